package com.evmera.industrial.cz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlalin.alibaba.oss.app.OSSHelper;
import com.dorlalin.imageSelector.bean.PictureInfo;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Test helpers: screens started for a result, texts on screen, pictures and MediaStore rows the tests make. */
public final class Screens {
    private Screens() {
    }

    /** Opens the screen the activity started last of this type, passing over other intents (a permission request). */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return Robolectric.buildActivity(type, intent).setup().get();
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /** The request the finished screen was started with, from the one that started it for a result. */
    public static ShadowActivity.IntentForResult startedFor(Activity from, Activity finished) {
        for (ShadowActivity.IntentForResult started; (started = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (started.intent.getComponent() != null && started.intent.getComponent().getClassName().equals(finished.getClass().getName())) {
                return started;
            }
        }
        throw new AssertionError("not started for a result: " + finished);
    }

    /** Hands the finished screen's result back to the one that started it for a result. */
    public static void returnResult(Activity from, Activity finished) {
        shadowOf(from).receiveResult(startedFor(from, finished).intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Uploads the files through OSSHelper, as the pickers do; each item's url is then its stored key. */
    public static ArrayList<PictureInfo> upload(File... files) throws InterruptedException {
        ArrayList<PictureInfo> list = new ArrayList<>();
        for (File f : files) list.add(new PictureInfo("", f.getPath()));
        boolean[] done = new boolean[1];
        OSSHelper.getInstance().uploadFilesWithACL(list, null, null, null,
                new OSSHelper.OnUploadListener<PictureInfo>() {
                    public void onSuccess(ArrayList<PictureInfo> l) {
                        done[0] = true;
                    }

                    public void onFail(ArrayList<PictureInfo> l) {
                    }
                }, "public-read");
        for (int i = 0; i < 250 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (!done[0]) throw new AssertionError("upload failed");
        return list;
    }

    /** The first visible view under root showing this text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** A finger's tap at the middle of the view, dispatched from its window's root. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Drags the view's content vertically by dy pixels from its middle. */
    public static void drag(View view, float dy) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Writes a w x h PNG of one colour. */
    public static File png(File file, int w, int h, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Adds a MediaStore row for the file, as the system's media scanner would; its content address reads the file. */
    public static Uri addMedia(Activity context, File file, String mime) {
        ContentValues v = new ContentValues();
        v.put(MediaStore.Files.FileColumns.DATA, file.getPath());
        v.put(MediaStore.Files.FileColumns.MIME_TYPE, mime);
        v.put(MediaStore.Files.FileColumns.TITLE, file.getName());
        v.put(MediaStore.Files.FileColumns.DATE_MODIFIED, file.lastModified() / 1000);
        Uri row = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), v);
        Uri media = ContentUris.withAppendedId(mime.startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(row));
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(media, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        return row;
    }

    /** Registers the stand-in MediaStore ("media" authority) for this test. */
    public static void mediaStore() {
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /** One table of files for every media address. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, title TEXT, date_modified INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("files", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
