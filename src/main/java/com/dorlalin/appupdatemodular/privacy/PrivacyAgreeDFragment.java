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
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 隐私协议弹窗，包含同意/不同意
 */
public final class PrivacyAgreeDFragment extends DialogFragment {
    public CharSequence charSequence;
    public FragmentActivity mActivity;
    private String mUrl = "";
    private Function1<? super Boolean, Unit> callback1;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker g2) {
            this();
        }

        public final PrivacyAgreeDFragment getInstance() {
            return new PrivacyAgreeDFragment();
        }
    }

    public final synchronized String getAppName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            PackageManager packageManager = context.getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager, "context.getPackageManager()");
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "packageManager.getPackag…text.getPackageName(), 0)");
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final PrivacyAgreeDFragment setListener(Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        callback1 = callback;
        return this;
    }

    public final PrivacyAgreeDFragment setAgreeMentUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        mUrl = url;
        return this;
    }

    private final void gotoUrl(Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", mUrl);
        activity.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        View contentView = inflater.inflate(R.layout.privacy_agreetment, container);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity == null) return;
        setMActivity(activity);

        Context context = getContext();
        if (context == null) return;

        {
            {
                setCancelable(false);
                /**
                 * 1.同意
                 */
                TextView view1 = view.findViewById(R.id.tvYes);
                if (view1 != null) {
                    view1.setOnClickListener((View v) -> {
                        Intrinsics.checkNotNullParameter(this, "this$0");
                        {
                            dismiss();
                            Function1<Boolean, Unit> callback = getCallback1();
                            if (callback != null) callback.invoke(true);
                            return;
                        }

                    });
                }
                /**
                 * 2.不同意
                 */
                TextView view2 = view.findViewById(R.id.tvNo);
                if (view2 != null) {
                    view2.setOnClickListener((View v) -> {
                        Intrinsics.checkNotNullParameter(this, "this$0");
                        {
                            Intrinsics.checkNotNullParameter(context, "$this_run");
                            {
                                dismiss();
                                new AlertDialog.Builder(context)
                                        .setTitle(Intrinsics.stringPlus("您需要同意本隐私策略才能继续使用", getAppName(context)))
                                        .setMessage("若您不同意本隐私策略，很遗憾我们将无法为您提供服务。")
                                        .setCancelable(false)
                                        .setNegativeButton("直接退出", (DialogInterface dialog, int which) -> {
                                            Intrinsics.checkNotNullParameter(this, "this$0");
                                            {
                                                Function1<Boolean, Unit> callback = getCallback1();
                                                if (callback != null) callback.invoke(false);
                                                dismiss();
                                                return;
                                            }

                                        }).setPositiveButton("查看协议", (DialogInterface dialog, int which) -> {
                                            Intrinsics.checkNotNullParameter(this, "this$0");
                                            {
                                                dismiss();
                                                show(getMActivity().getSupportFragmentManager(), "");
                                                gotoUrl(getMActivity());
                                                return;
                                            }

                                        }).show();
                                return;
                            }

                        }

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
                string.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intrinsics.checkNotNullParameter(widget, "widget");
                        gotoUrl(getMActivity());
                    }
                }, 6, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
                tvMsg.setHighlightColor(Color.parseColor("#36969696"));
                tvMsg.setText(string);
            }

        }

    }

    public final Function1<Boolean, Unit> getCallback1() {
        return (Function1<Boolean, Unit>) callback1;
    }

    public final void setCallback1(Function1<? super Boolean, Unit> callback1) {
        this.callback1 = callback1;
    }

    public final CharSequence getCharSequence() {
        CharSequence charSequence = this.charSequence;
        if (charSequence != null) {
            return charSequence;
        }
        Intrinsics.throwUninitializedPropertyAccessException("charSequence");
        throw null;
    }

    public final void setCharSequence(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "<set-?>");
        this.charSequence = charSequence;
    }

    public final FragmentActivity getMActivity() {
        FragmentActivity fragmentActivity = this.mActivity;
        if (fragmentActivity != null) {
            return fragmentActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
        throw null;
    }

    public final void setMActivity(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "<set-?>");
        this.mActivity = fragmentActivity;
    }

    public final String getMUrl() {
        return mUrl;
    }

    public final void setMUrl(String mUrl) {
        Intrinsics.checkNotNullParameter(mUrl, "<set-?>");
        this.mUrl = mUrl;
    }

    public void _$_clearFindViewByIdCache() {
    }

}
