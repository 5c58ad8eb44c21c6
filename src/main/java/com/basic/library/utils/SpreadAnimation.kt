/*
 * Expands a view from height 0 to a given height, or collapses it to 0, over 300 ms. It can also
 * turn an arrow image and swap hint text at either end. Each animation frame writes the height
 * into layoutParams and requests layout.
 */
package com.basic.library.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * View展开收起动画
 * @param height 需要展开到的高度
 * @param imageView 箭头的ImageView控件
 * @param rotation 箭头需要旋转的角度
 * @param textView 展开/收起的提示文本控件
 * @param strSpread 默认展开提示
 * @param strPackup 默认收起提示
 */
fun View.setSpreadAnimation(
    height: Int,
    imageView: ImageView?,
    rotation: Float,
    textView: TextView?,
    strSpread: String = "",
    strPackup: String = ""
) {
    // Direction depends only on layoutParams.height being 0. Any other value, even WRAP_CONTENT,
    // collapses from height to 0.
    val valueAnimator = if (layoutParams.height == 0) {
        ValueAnimator.ofInt(0, height)
    } else {
        ValueAnimator.ofInt(height, 0)
    }
    valueAnimator.addUpdateListener {
        onSpreadAnimationUpdate(this, textView, strPackup, strSpread, it)
    }
    val animatorSet = AnimatorSet()
    animatorSet.run {
        if (imageView != null) {
            val objectAnimator = if (layoutParams.height == 0) {
                ObjectAnimator.ofFloat(
                    imageView, "rotation", 0.0f, rotation
                )
            } else {
                // Collapsing turns the arrow back from its current angle.
                ObjectAnimator.ofFloat(
                    imageView, "rotation", imageView.rotation, 0f
                )
            }
            play(valueAnimator).with(objectAnimator)
        } else {
            play(valueAnimator)
        }
        // The set's duration overrides each child animator's.
        duration = 300
        start()
    }
}

/**
 * 当前View变化时回调方法
 */
private fun onSpreadAnimationUpdate(
    view: View,
    textView: TextView?,
    strPackup: String,
    strSpread: String,
    animator: ValueAnimator
) {
    val height = animator.animatedValue as Int
    view.layoutParams.height = height
    view.requestLayout()
    view.parent.requestLayout()
    // view.height comes from the last finished layout pass, not from the layoutParams just set.
    if (height == view.height) { // 展开到最大高度
        textView ?: return
        textView.text = strPackup
    } else if (height == 0) { // 收起到0高度
        textView ?: return
        textView.text = strSpread
    }
}
