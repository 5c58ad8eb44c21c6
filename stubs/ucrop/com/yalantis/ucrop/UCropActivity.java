// Stand-in for uCrop's UCropActivity: crops the centre region of the source at the requested aspect ratio, without a gesture UI.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final int SCALE = 1, ROTATE = 2, ALL = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        if (in.hasExtra(UCrop.EXTRA_STATUS_BAR_COLOR)) getWindow().setStatusBarColor(in.getIntExtra(UCrop.EXTRA_STATUS_BAR_COLOR, 0));
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            crop(in.getParcelableExtra(UCrop.EXTRA_INPUT_URI), output, in.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0),
                    in.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0), in.getIntExtra(UCrop.EXTRA_MAX_X, 0), in.getIntExtra(UCrop.EXTRA_MAX_Y, 0),
                    Bitmap.CompressFormat.valueOf(in.hasExtra(UCrop.EXTRA_FORMAT) ? in.getStringExtra(UCrop.EXTRA_FORMAT) : "JPEG"));
            // Only the output URI goes back, while uCrop also puts the cropped width, height,
            // aspect ratio and offsets in the result.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    /** Ratio x:y of 0 keeps the whole picture; a max size of 0 leaves the size unbounded. */
    private void crop(Uri source, Uri output, float x, float y, int maxW, int maxH, Bitmap.CompressFormat format) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        try (InputStream s = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(s, null, opts);
        }
        if (opts.outWidth <= 0) throw new IOException("Cannot decode " + source);
        int degrees = 0;
        // Only the plain 90, 180 and 270 degree EXIF rotations are applied, and only from API 24
        // on; uCrop also handles the mirrored orientations.
        if (Build.VERSION.SDK_INT >= 24) try (InputStream s = getContentResolver().openInputStream(source)) {
            int o = new ExifInterface(s).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = o == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : o == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : o == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        }
        // Subsample while the decoded picture stays at least twice the bounded result size.
        int sample = 1;
        if (maxW > 0 && maxH > 0) {
            int longSide = Math.max(opts.outWidth, opts.outHeight);
            while (longSide / (sample * 2) >= 2 * Math.max(maxW, maxH)) sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream s = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(s, null, opts);
        }
        if (bitmap == null) throw new IOException("Cannot decode " + source);
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);

        int w = bitmap.getWidth(), h = bitmap.getHeight(), cw = w, ch = h;
        if (x > 0 && y > 0) {
            if (w * y > h * x) cw = Math.round(h * x / y);
            else ch = Math.round(w * y / x);
        }
        float scale = 1f;
        if (maxW > 0 && maxH > 0) scale = Math.min(1f, Math.min((float) maxW / cw, (float) maxH / ch));
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        Bitmap result = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch, m, true);
        // A file address is written as a file, as uCrop writes its output path
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : getContentResolver().openOutputStream(output)) {
            // Quality is fixed at 90 here, whereas uCrop reads it from its options and uses 90
            // only as the default.
            result.compress(format, 90, out);
        }
    }
}
