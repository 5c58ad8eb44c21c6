/*
 * Runs one walkthrough test outside the normal suite. main executes the nested test class with
 * JUnitCore, prints the trace of each failure and exits with 0 or 1. The test starts the package's
 * launcher activity, waits for its start button and ad image, and records it. It then waits for a
 * dialog, clicks its accept button, builds the activity the launcher started next and records that
 * too. Each record prints the texts on screen and writes a PNG named after the screen's class
 * under target/screens.
 */
package com.evmera.industrial.cz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app for a person (mvn -q test-compile exec:exec@app): the servers' stand-in, then the app under Robolectric
 * from its launcher activity through to the main screen, printing the texts each screen shows and writing a PNG of it.
 */
public class ShowApp {
    /**
     * JUnitCore runs the class synchronously, and the exit status tells the caller whether the
     * walkthrough passed.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Screens.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes Canvas drawing produce real pixels, so the saved PNGs show the
     * screens; the backend and proxy setup come from AppTestBase.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screens extends AppTestBase {
        @Test
        public void fromTheLauncherToTheMainScreen() throws Exception {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The activity class comes from the launch intent resolved from the manifest, and
            // asSubclass fails if that class is not an Activity.
            Activity start = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                    .setup().get();
            // Both conditions must hold, the button shown and the ad image holding a drawable,
            // before the first capture; otherwise the wait gives up after about 5 s.
            idleUntil(() -> start.findViewById(R.id.btn_start).isShown() && ((ImageView) start.findViewById(R.id.iv_ad)).getDrawable() != null);
            show(start.getClass().getSimpleName(), start.getWindow().getDecorView());

            idleUntil(() -> dialog(start) != null);                 // the countdown ends: the privacy agreement
            DialogFragment privacy = dialog(start);
            show(privacy.getClass().getSimpleName(), privacy.requireDialog().getWindow().getDecorView());
            privacy.requireView().findViewById(R.id.tvYes).performClick();
            // A condition that is never true makes idleUntil run all 250 rounds, about 5 s of
            // looper idling, so delayed work such as starting the next activity can complete.
            idleUntil(() -> false);

            Intent next = shadowOf(start).getNextStartedActivity();
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            idleUntil(() -> false);                                 // the pages' replies arrive
            show(main.getClass().getSimpleName(), main.getWindow().getDecorView());
        }

        /**
         * Returns the first fragment that is a DialogFragment with a live dialog, or null, so the
         * method also serves as the wait condition above.
         */
        private static DialogFragment dialog(Activity activity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
            }
            return null;
        }

        private static void show(String name, View root) throws Exception {
            System.out.println("== " + name);
            printTexts(root);
            // The bitmap takes the root's laid-out size, so the root must already have been
            // measured and laid out, which setup() does.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);                                      // starts the pictures' fade-in,
            // Advancing the paused looper's clock by 500 ms runs the animation frames scheduled in
            // that interval.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            root.draw(canvas);                                      // which has ended by now
            // The path is relative to the working directory, and a rerun overwrites the file of
            // the same screen.
            File png = new File("target/screens/" + name + ".png");
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + png.getAbsolutePath());
        }

        /** Each text view that is shown and on screen (a pager's off-screen pages are not), as: Class #id "text". */
        private static void printTexts(View view) {
            // The return comes before the recursion, so a hidden or fully off-screen group also
            // hides all of its children from the listing.
            if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                // Views with no id print without the # part; otherwise the resource entry name is
                // used.
                String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
                System.out.println(view.getClass().getSimpleName() + id + " \"" + ((TextView) view).getText() + "\"");
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
