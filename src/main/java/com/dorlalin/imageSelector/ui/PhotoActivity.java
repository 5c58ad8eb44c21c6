/*
 * Shows one image full screen in a zoomable PhotoView. The static showPhoto methods put either a
 * drawable resource id under "imgid" or a URL under "imgurl" into the Intent. They then clear
 * hasAnimate and start the activity, and onCreate loads whichever extra is present with Glide.
 * While hasAnimate is false, both onCreate and finish apply a fade transition, and a tap on the
 * image goes back.
 */
package com.dorlalin.imageSelector.ui;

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

public class PhotoActivity extends AppCompatActivity {
    /**
     * Each launch through showPhoto sets this to false, so the viewer fades in and out. It stays
     * false until setHasAnimate(true) is called.
     */
    private static boolean hasAnimate = true;


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade replaces the default exit transition.
        if (!hasAnimate) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);  //设置成浅色状态栏(即文字图标是黑色的)
        }
        if (!hasAnimate) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        setContentView(R.layout.is_activity_photo);
        // imgid wins when both extras are present; with neither, the view stays empty.
        if (getIntent().hasExtra("imgid")) {
            Glide.with(this)
                    .load(getIntent().getIntExtra("imgid", 0))
                    .fitCenter()
                    .into((PhotoView) findViewById(R.id.photo_view));
        } else if (getIntent().hasExtra("imgurl")) {
            SelfGlideUrlKt.loadUrl(Glide.with(this), getIntent().getStringExtra("imgurl"))
                    .fitCenter()
                    .into((PhotoView) findViewById(R.id.photo_view));
        }
        // A NullPointerException thrown while going back is caught and dropped.
        findViewById(R.id.photo_view).setOnClickListener(v -> {
            try {
                onBackPressed();
            }catch (NullPointerException e){

            }

        });
    }



    public static boolean getHasAnimate() {
        return PhotoActivity.hasAnimate;
    }

    public static void setHasAnimate(boolean hasAnimate) {
        PhotoActivity.hasAnimate = hasAnimate;
    }

    public static void showPhoto(Activity activity,int imgId, View srcView) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra("imgid", imgId);
        startActivity(srcView, activity, intent);
    }

    private static void startActivity(View srcView, Activity activity, Intent data) {
        // The flag is cleared even when activity is null and nothing is started.
        setHasAnimate(false);
        if (activity != null) {
            activity.startActivity(data);
        }


    }

    public static void showPhoto(Activity activity,String imgUrl, View srcView, String msg) {

        // A null or empty URL starts nothing and instead toasts msg, if msg has text.
        if (imgUrl != null && imgUrl.length() > 0) {
            Intent intent = new Intent(activity, PhotoActivity.class);
            intent.putExtra("imgurl", imgUrl);
            startActivity(srcView, activity, intent);
        } else if (msg != null && msg.length() != 0) {
            ToastCompat.show(activity, msg);
        }

    }
}
