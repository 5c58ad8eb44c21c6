/*
 * A DialogFragment that appears as a full-width panel resting on the bottom of the screen, with a
 * submit button that opens OrderSubmitActivity. Its window setup is spread over the lifecycle.
 * onCreateDialog makes the status bar translucent, and onCreateView drops the title bar before
 * inflating dialog_comm_detail. onStart then sets position, size, animation and a transparent
 * background, and onViewCreated wires the button. Instances come from the shared Factory, whose
 * create returns a new dialog on each call.
 */
package com.evmera.industrial.cz.shop.detail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.shop.order.OrderSubmitActivity;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class CommDetailDialog extends DialogFragment {

    /**
     * This is the only Factory instance, since Factory's constructor is private, so callers write
     * CommDetailDialog.factory.create().
     */
    public static final Factory factory = new Factory();

    /**
     * item 文字 size
     */
    private int itemTextSize = 16;

    /**
     * item 文字 color
     */
    private int itemTextColor = Color.parseColor("#000000");

    /**
     * item 文字 gravity
     */
    private int itemTextGravity = Gravity.CENTER;

    /**
     * 是否显示 item 底部分割线
     */
    private boolean itemDivider;

    public CommDetailDialog() {
        // 菜单 adapter（创建后未挂载）
        ArrayList<String> menus = new ArrayList<>();
        new BaseQuickAdapter<String, BaseViewHolder>(R.layout.custom_cd_item, menus) {

            @Override
            protected void convert(@NotNull BaseViewHolder helper, @NotNull String item) {
                helper.setGone(R.id.bd_divider, CommDetailDialog.this.getItemDivider() && helper.getAdapterPosition() != (getData().size() - 1));

                TextView tvTitle = helper.getView(R.id.tv_bdf);
                tvTitle.setText(item);
                tvTitle.setTextColor(item.contains("删除") ? Color.parseColor("#FE9191") : CommDetailDialog.this.getItemTextColor());
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, CommDetailDialog.this.getItemTextSize());
                tvTitle.setGravity(CommDetailDialog.this.getItemTextGravity());
            }
        };
    }

    private void setView() {
        // Returns early when the fragment has no context, that is, when it is not attached to a
        // host.
        if (getContext() == null) {
            return;
        }

        // getView is the layout returned by onCreateView, and this runs from onViewCreated, after
        // that view exists.
        getView().findViewById(R.id.btnOrderSubmit).setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(@NotNull View v) {
        // The intent carries no extras, so OrderSubmitActivity receives nothing from this dialog.
        Intent intent = new Intent(getContext(), OrderSubmitActivity.class);
        startActivity(intent);
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The base class builds the Dialog, and FLAG_TRANSLUCENT_STATUS lets its window draw under
        // the status bar. The window can be null, hence the check.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // requestFeature has to come before the dialog's content is set, so the title bar
                // is removed here, before the inflated view is handed to the dialog.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        // When container is null, this two-argument inflate returns the new layout without
        // attaching it to any parent.
        return inflater.inflate(R.layout.dialog_comm_detail, container);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background, so only the layout's own background is visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                DisplayMetrics dm = new DisplayMetrics();
                if (getActivity() != null) {
                    WindowManager manager = getActivity().getWindowManager();
                    if (manager != null) {
                        Display display = manager.getDefaultDisplay();
                        if (display != null) {
                            display.getMetrics(dm);
                        }
                    }
                }

                // With gravity BOTTOM, MATCH_PARENT width and WRAP_CONTENT height, the dialog
                // spans the screen width and is only as tall as its layout.
                WindowManager.LayoutParams lp = window.getAttributes();
                if (lp != null) {
                    lp.windowAnimations = R.style.FragmentDialogAnimation;    // 动画效果。
                    lp.gravity = Gravity.BOTTOM;                            // 对话框位置。
                    lp.width = LinearLayout.LayoutParams.MATCH_PARENT;     // 宽度
                    lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;    // 高度
                }
                // The attributes are changed in place, but only setAttributes applies them to the
                // window.
                window.setAttributes(lp);   // 设置。
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setView();
    }

    @Override
    public int show(@NotNull FragmentTransaction transaction, @Nullable String tag) {
        // In this overload, a dialog that is already added is not shown again. It returns -1 in
        // place of the back stack id that super.show would give.
        return !isAdded() ? super.show(transaction, tag) : -1;
    }

    /**
     * 获取 item 文字 size
     */
    public final int getItemTextSize() {
        return itemTextSize;
    }

    /**
     * 获取 item 文字 color
     */
    public final int getItemTextColor() {
        return itemTextColor;
    }

    /**
     * 获取 item 文字 gravity
     */
    public final int getItemTextGravity() {
        return itemTextGravity;
    }

    /**
     * 是否显示 item 底部分割线
     */
    public final boolean getItemDivider() {
        return itemDivider;
    }

    public static final class Factory {

        private Factory() {
        }

        /**
         * Returns a new, unshown dialog on each call, so every show gets its own instance.
         */
        public final CommDetailDialog create() {
            return new CommDetailDialog();
        }
    }

}
