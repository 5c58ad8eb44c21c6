// Stand-in for Matisse's SelectionCreator: collects the picker options and starts the picker Activity.
package com.zhihu.matisse;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final Intent intent;
    private ImageEngine engine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        ArrayList<String> mimes = new ArrayList<>();
        for (MimeType type : mimeTypes) mimes.add(type.mime);
        intent = new Intent(matisse.activity, MatisseActivity.class)
                .putStringArrayListExtra(MatisseActivity.EXTRA_MIME_TYPES, mimes)
                .putExtra(MatisseActivity.EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public SelectionCreator countable(boolean countable) {
        intent.putExtra(MatisseActivity.EXTRA_COUNTABLE, countable);
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        intent.putExtra(MatisseActivity.EXTRA_CAPTURE, enable);
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) {
        intent.putExtra(MatisseActivity.EXTRA_AUTHORITY, strategy.authority)
                .putExtra(MatisseActivity.EXTRA_DIRECTORY, strategy.directory);
        return this;
    }

    public SelectionCreator maxSelectable(int max) {
        // No range check here, while Matisse throws IllegalArgumentException for a maximum below
        // 1.
        intent.putExtra(MatisseActivity.EXTRA_MAX, max);
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        intent.putExtra(MatisseActivity.EXTRA_GRID_SIZE, size);
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        intent.putExtra(MatisseActivity.EXTRA_ORIENTATION, orientation);
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        // No range check here, while Matisse throws IllegalArgumentException unless the scale lies
        // in (0, 1].
        intent.putExtra(MatisseActivity.EXTRA_THUMB_SCALE, scale);
        return this;
    }

    public SelectionCreator theme(int themeId) {
        intent.putExtra(MatisseActivity.EXTRA_THEME, themeId);
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        this.engine = engine;
        return this;
    }

    public void forResult(int requestCode) {
        // The engine is not parcelable, so it is handed over in a static field.
        MatisseActivity.engine = engine;
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
