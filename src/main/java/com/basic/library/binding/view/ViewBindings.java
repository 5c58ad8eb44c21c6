/*
 * View-level binding helpers. The class maps android:backgroundTint to setBackgroundTintList,
 * pushes a view's content below the status bar, and turns clicks into ReplyCommand calls with
 * optional throttling. Clicks come through an Rx click stream, so the command runs inside that
 * stream's subscriber.
 */
package com.basic.library.binding.view;

import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;

import com.basic.library.command.ReplyCommand;
import com.basic.library.utils.WindowUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@BindingMethods({
        @BindingMethod(type = View.class, attribute = "android:backgroundTint", method = "setBackgroundTintList"),
})
public class ViewBindings {

    @BindingAdapter("fitSystemPadding")
    public static void applySystemPadding(View view, boolean apply) {
        if (apply) {
            // The status bar height is added to the existing top padding; for example, 8 plus a
            // 24-pixel bar gives 32. Taking the larger of start/left and end/right keeps
            // horizontal padding whichever way it was set.
            int top = view.getPaddingTop() + WindowUtils.getStatusBarHeight(view.getContext());
            int start = Math.max(view.getPaddingStart(), view.getPaddingLeft());
            int end = Math.max(view.getPaddingEnd(), view.getPaddingRight());
            view.setPadding(start, top, end, view.getPaddingBottom());
        }
    }

    @BindingAdapter(value = {"onClickCommand", "isNoThrottleFirst", "clickInterval"}, requireAll = false)
    public static void bindClick(final View view, final ReplyCommand clickCommand, boolean isNoThrottleFirst, int throttleDuration) {
        // A clickInterval that is unset or not positive falls back to 550 ms.
        throttleDuration = throttleDuration <= 0 ? 550 : throttleDuration;
        if (isNoThrottleFirst) {
            com.jakewharton.rxbinding3.view.RxView.clicks(view).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (clickCommand != null) {
                        // Both calls are made, but a ReplyCommand built with an Action runs only
                        // on execute(), and one built with a ParamAction runs only on executeWith,
                        // which here receives the view id.
                        clickCommand.execute();
                        clickCommand.executeWith(view.getId());
                    }
                }
            });
        } else {
            // throttleFirst lets the first click through and drops further clicks until
            // throttleDuration ms have passed. With 550 ms, a double tap 200 ms apart runs the
            // command once.
            com.jakewharton.rxbinding3.view.RxView.clicks(view).throttleFirst(throttleDuration, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (clickCommand != null) {
                        clickCommand.execute();
                        clickCommand.executeWith(view.getId());
                    }
                }
            });
        }
    }

}
