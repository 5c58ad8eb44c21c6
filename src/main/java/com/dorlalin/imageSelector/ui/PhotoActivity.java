package com.dorlalin.imageSelector.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.dorlalin.imageSelector.R;
import com.dorlalin.imageSelector.toast.ToastCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class PhotoActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Each launch through Companion sets this to false, so the viewer fades in and out. It stays
     * false until setHasAnimate(true) is called.
     */
    private static boolean hasAnimate = true;


    @Override
    public void finish() {
        // Must run after super.finish for the fade to replace the default exit animation.
        super.finish();
        if (!hasAnimate) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This flag only exists from API 23.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);  //设置成浅色状态栏(即文字图标是黑色的)
        }
        if (!hasAnimate) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        setContentView(R.layout.is_activity_photo);
        // An image id wins over an image URL when both are present. With neither, the view stays
        // empty.
        if (getIntent().hasExtra("imgid")) {
            Glide.with(this)
                    .load(getIntent().getIntExtra("imgid", 0))
                    .fitCenter()
                    .into((com.github.chrisbanes.photoview.PhotoView) findViewById(R.id.photo_view));
        } else if (getIntent().hasExtra("imgurl")) {
            SelfGlideUrlKt.loadUrl(Glide.with(this), getIntent().getStringExtra("imgurl"))
                    .fitCenter()
                    .into((com.github.chrisbanes.photoview.PhotoView) findViewById(R.id.photo_view));
        }
        ((PhotoView)findViewById(R.id.photo_view)).setOnClickListener(v -> {
            try {
                onBackPressed();
            }catch (NullPointerException e){

            }

        });
    }



    // for Kotlin callers, which cannot reach the Companion field
    public static void showPhoto(Activity activity, int imgId, View srcView) {
        Companion.showPhoto(activity, imgId, srcView);
    }

    public static void showPhoto(Activity activity, String imgUrl, View srcView, String msg) {
        Companion.showPhoto(activity, imgUrl, srcView, msg);
    }

    @SuppressLint("ObsoleteSdkInt")
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final boolean getHasAnimate() {
            return PhotoActivity.hasAnimate;
        }

        public final void setHasAnimate(boolean hasAnimate) {
            PhotoActivity.hasAnimate = hasAnimate;
        }

        public final void showPhoto(Activity activity,int imgId, View srcView) {
            Intent intent = new Intent(activity, PhotoActivity.class);
            intent.putExtra("imgid", imgId);
            this.startActivity(srcView, activity, intent);
        }

        /**
         * A null activity launches nothing, but the fade flag is still set.
         */
        private final void startActivity(View srcView, Activity activity, Intent data) {
            this.setHasAnimate(false);
            if (activity != null) {
                activity.startActivity(data);
            }


        }

        public final void showPhoto(Activity activity,String imgUrl, View srcView, String msg) {

            // A null or empty URL shows msg as a toast instead. When msg is also empty, nothing
            // happens.
            if (imgUrl != null && imgUrl.length() > 0) {
                Intent intent = new Intent(activity, PhotoActivity.class);
                intent.putExtra("imgurl", imgUrl);
                this.startActivity(srcView, activity, intent);
            } else if (msg != null && msg.length() != 0) {
                ToastCompat.show(activity, msg);
            }

        }
    }
}
