/*
 * Activity base with two input behaviors. On each touch-down it hides the soft keyboard when the
 * focused view is an EditText and the touch falls outside it. onClick forwards to onNoDoubleClick
 * only when more than clickInterval milliseconds have passed since the last forwarded click;
 * subclasses implement onNoDoubleClick.
 */
package com.basic.library.base;

import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Calendar;

public abstract class NoDoubleClickActivity extends RxAppCompatActivity implements View.OnClickListener {
    /**
     * Static, so a change applies to every instance of this class, but not to
     * NoDoubleClickFragment, which has its own interval.
     */
    public static int clickInterval = 600;

    //上次点击时间
    private long lastClickTime = 0;

    public boolean hideKeyboardOnTouch = true;
    /**
     * When true, touch-downs pass through without hiding the keyboard, even if hideKeyboardOnTouch
     * is on.
     */
    protected boolean skipKeyboardHide = false;


    private boolean isOutsideEditText(View v, MotionEvent event) {
        if (v instanceof EditText) {
            /*
           获取EditText在窗口中的位置，计算它的左、上、右、下坐标
             */
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds are exclusive. Example: an EditText with left 100 and width 200 covers x
            // strictly between 100 and 300, so a touch at x 300 counts as outside.
            boolean isInEt = event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;
            return !isInEt;
        }
        // A null or non-EditText focused view never causes the keyboard to be hidden.
        return false;
    }

    public void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //重写点击事件
    protected abstract void onNoDoubleClick(View v);


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (hideKeyboardOnTouch && ev.getAction() == MotionEvent.ACTION_DOWN) {//把操作放在用户点击的时候
            if (skipKeyboardHide) {
                return super.dispatchTouchEvent(ev);
            }
            //获取当前获得焦点的view
            View v = getCurrentFocus();
            //点击位置不在输入框内时隐藏软键盘
            if (isOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        //防止快速点击
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = calendar.getTimeInMillis();
        // Example with interval 600: of clicks at t, t+500 and t+700, the first and third are
        // forwarded. 700 exceeds 600, and the next gap is then measured from t+700.
        if (timeInMillis - lastClickTime > clickInterval) {
            lastClickTime = timeInMillis;
            onNoDoubleClick(v);
        }
    }
}
