/*
 * Manages one PopupWindow tied to an Activity, dimming the activity window while the popup is
 * shown and restoring it on dismissal. create must run first: it inflates the layout once,
 * configures the window and hands the view to a caller-supplied callback. showAsDropDown toggles
 * the popup and applies the dim through setWindowAlpha, and the dismiss listener registered in
 * create resets the alpha to 1 however the popup closes.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PopupHelper {

    /**
     * Built only once, by the first create call; later calls reuse it.
     */
    private PopupWindow popupWindow;
    /**
     * Replaced on every create call; setWindowAlpha does nothing while it is null.
     */
    private Activity activity;


    /**
     * Changes the whole host window's alpha attribute and adds FLAG_DIM_BEHIND before reapplying
     * the attributes.
     */
    public final void setWindowAlpha(float alpha) {
        Activity activity = this.activity;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = alpha;
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setAttributes(params);
            }
        }
    }

    // Restores full window opacity once the popup is dismissed.
    private static final void resetAlpha(PopupHelper helper) {
        helper.setWindowAlpha(1f);
    }

    public final PopupHelper create(Activity activity,
                                    int layoutId,
                                    int width,
                                    int height,
                                    Function2<? super View, ? super PopupHelper, Unit> viewListener) {
        this.activity = activity;
        // The layout is inflated and viewListener invoked only on the first call, so a later
        // call's layoutId, size and listener are ignored.
        if (popupWindow == null) {
            View contentView = View.inflate(activity, layoutId, null);
            this.popupWindow = new PopupWindow(contentView, width, height);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

            viewListener.invoke(contentView, this);
        }

        PopupWindow window = this.popupWindow;
        if (window != null) {
            // Registered on every call; it fires for dismiss(), outside touches and the toggle in
            // showAsDropDown alike.
            window.setOnDismissListener(() -> {
                resetAlpha(this);
            });
        }

        return this;
    }

    public final void dismiss() {
        PopupWindow window = this.popupWindow;
        if (window != null) {
            window.dismiss();
        }

    }

    public final void showAsDropDown(View anchor, int xOff, int yOff, float alpha) {
        PopupWindow window = this.popupWindow;
        if (window != null) {

            // A second call while showing closes the popup, and the dismiss listener then restores
            // full opacity.
            if (window.isShowing()) {

                window.dismiss();
            } else if (anchor != null) {

                window.showAsDropDown(anchor, xOff, yOff);

                // Dimming is applied only after the popup is actually shown; a null anchor leaves
                // both popup and alpha unchanged.
                setWindowAlpha(alpha);
            }
        }

    }


}
