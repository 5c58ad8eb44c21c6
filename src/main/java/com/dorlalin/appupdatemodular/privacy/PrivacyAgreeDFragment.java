/*
 * Shows a privacy-agreement dialog that cannot be cancelled and reports the user's choice through
 * one Boolean callback. Callers build it with getInstance, chain setListener and setAgreeMentUrl,
 * then show it. Agreeing dismisses it and reports true. Declining opens a confirm dialog that
 * either reports false or reopens this dialog and launches WebViewActivity with the stored
 * address. onViewCreated wires the buttons and the tappable policy link, and stores the host
 * activity for later navigation.
 */
package com.dorlalin.appupdatemodular.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dorlalin.appupdatemodular.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 隐私协议弹窗，包含同意/不同意
 */
public final class PrivacyAgreeDFragment extends DialogFragment {
    private CharSequence charSequence;
    /**
     * Host activity captured in onViewCreated; gotoUrl and the reopen path read it, so it is null
     * until the view exists.
     */
    private FragmentActivity mActivity;
    /**
     * Address handed to WebViewActivity as the "url" extra; stays empty unless setAgreeMentUrl or
     * setMUrl replaces it.
     */
    private String mUrl = "";
    /**
     * Receives true on agree and false on exit; it may stay null, so each call site checks it
     * first.
     */
    private Function1<? super Boolean, Unit> callback1;

    public static PrivacyAgreeDFragment getInstance() {
        return new PrivacyAgreeDFragment();
    }

    /**
     * Resolves the app label through its resource id in the package's own PackageInfo; any
     * exception, such as a label with no resource id, is printed and yields null.
     */
    public final synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sets the same field as setCallback1, but returns this for chaining.
     */
    public final PrivacyAgreeDFragment setListener(Function1<? super Boolean, Unit> callback) {
        callback1 = callback;
        return this;
    }

    public final PrivacyAgreeDFragment setAgreeMentUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        mUrl = url;
        return this;
    }

    /**
     * The extra key "url" must match the one WebViewActivity reads.
     */
    private final void gotoUrl(Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", mUrl);
        activity.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Title removal must be requested before content is set on the window, hence
                // before inflating.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        return inflater.inflate(R.layout.privacy_agreetment, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        // A detached fragment returns here, leaving the buttons unwired.
        if (activity == null) return;
        setMActivity(activity);

        Context context = getContext();
        if (context == null) return;

        // Back presses and outside taps cannot close the dialog, so the user must pick a button.
        setCancelable(false);
        /**
         * 1.同意
         */
        TextView tvYes = view.findViewById(R.id.tvYes);
        if (tvYes != null) {
            tvYes.setOnClickListener(v -> {
                // Dismissing before the callback means the dialog is gone by the time the caller
                // acts on consent.
                dismiss();
                Function1<Boolean, Unit> callback = getCallback1();
                if (callback != null) callback.invoke(true);
            });
        }
        /**
         * 2.不同意
         */
        TextView tvNo = view.findViewById(R.id.tvNo);
        if (tvNo != null) {
            tvNo.setOnClickListener(v -> {
                dismiss();
                new AlertDialog.Builder(context)
                        .setTitle("您需要同意本隐私策略才能继续使用" + getAppName(context))
                        .setMessage("若您不同意本隐私策略，很遗憾我们将无法为您提供服务。")
                        .setCancelable(false)
                        .setNegativeButton("直接退出", (DialogInterface dialog, int which) -> {
                            Function1<Boolean, Unit> callback = getCallback1();
                            if (callback != null) callback.invoke(false);
                            dismiss();
                        }).setPositiveButton("查看协议", (DialogInterface dialog, int which) -> {
                            dismiss();
                            // Shows this same fragment again under an empty tag, so the agreement
                            // dialog is back when the user returns from the page.
                            show(getMActivity().getSupportFragmentManager(), "");
                            gotoUrl(getMActivity());
                        }).show();
            });
        }

        /*
        1.添加标题
         */
        TextView tvMsg1 = view.findViewById(R.id.tvMsg1);
        tvMsg1.setText("感谢您信任并使用" + getAppName(context) + "!");

        /*
        2.处理隐私协议点击
         */
        TextView tvMsg = view.findViewById(R.id.tvMsg);
        SpannableString string = new SpannableString("开始前，特就《隐私权政策》向您说明，请阅读知悉后再继续。");
        // Indexes 6 to 13 cover 《隐私权政策》 with both brackets: 《 is character 6, and the span stops
        // before 向 at 13.
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                gotoUrl(getMActivity());
            }
        }, 6, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        // ARGB value: alpha 0x36 (about 21 percent) over gray 0x96, used as the pressed-link
        // highlight.
        tvMsg.setHighlightColor(Color.parseColor("#36969696"));
        tvMsg.setText(string);
    }

    public final Function1<Boolean, Unit> getCallback1() {
        return (Function1<Boolean, Unit>) callback1;
    }

    public final void setCallback1(Function1<? super Boolean, Unit> callback1) {
        this.callback1 = callback1;
    }

    public final CharSequence getCharSequence() {
        return charSequence;
    }

    public final void setCharSequence(CharSequence charSequence) {
        this.charSequence = charSequence;
    }

    public final FragmentActivity getMActivity() {
        return mActivity;
    }

    public final void setMActivity(FragmentActivity mActivity) {
        this.mActivity = mActivity;
    }

    public final String getMUrl() {
        return mUrl;
    }

    public final void setMUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}
