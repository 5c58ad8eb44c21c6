package com.dorlalin.imageSelector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.evmera.industrial.cz.Screens;
import com.zhihu.matisse.ui.MatisseActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** The user's part in picking: answering the permission question and tapping pictures in the gallery. */
public final class Picking {
    private Picking() {
    }

    private static ShadowActivity.PermissionsRequest answered;

    /** Answers the permission request the activity has pending; false if none is pending. */
    public static boolean answer(FragmentActivity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) return false;
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // the system clears this before it answers, so that the answer may ask again
        org.robolectric.util.ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /** Grants what is asked until the gallery opens, taps the given cells and confirms; returns the gallery. */
    public static MatisseActivity pick(FragmentActivity host, int... cells) {
        while (answer(host, true)) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        MatisseActivity gallery = Screens.next(host, MatisseActivity.class);
        GridView grid = find(gallery.getWindow().getDecorView(), GridView.class);
        int camera = gallery.getIntent().getBooleanExtra(MatisseActivity.EXTRA_CAPTURE, false) ? 1 : 0;   // the first tile takes a photo
        for (int cell : cells) grid.performItemClick(null, cell + camera, cell + camera);
        find(gallery.getWindow().getDecorView(), Button.class).performClick();
        return gallery;
    }

    @SuppressWarnings("unchecked")
    public static <T> T find(android.view.View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Hands the finished screen's result to ImageSelector, as its hosts' onActivityResult does (MySetActivity). */
    public static void forward(androidx.appcompat.app.AppCompatActivity host, Activity finished) {
        ShadowActivity.IntentForResult started = Screens.startedFor(host, finished);
        ImageSelector.INSTANCE.onActivityResult(host, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent(), started.requestCode);
    }
}
