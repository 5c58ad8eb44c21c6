// Stand-in for Matisse's picker screen: a grid of MediaStore images/videos to tap, a camera tile, and a "确定" button.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.engine.ImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_MIME_TYPES = "mime_types", EXTRA_COUNTABLE = "countable", EXTRA_CAPTURE = "capture",
            EXTRA_AUTHORITY = "authority", EXTRA_DIRECTORY = "directory", EXTRA_MAX = "max_selectable",
            EXTRA_GRID_SIZE = "grid_size", EXTRA_ORIENTATION = "orientation", EXTRA_THUMB_SCALE = "thumb_scale", EXTRA_THEME = "theme";
    private static final int REQUEST_CAPTURE = 24;
    /** Set by SelectionCreator.forResult. */
    public static ImageEngine engine;

    private final List<Uri> uris = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>(); // indexes into uris, in tap order
    private boolean capture, countable;
    private int max, gridSize, thumbSize;
    private Button done;
    private BaseAdapter adapter;
    private File captureFile;
    private Uri captureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent in = getIntent();
        int theme = in.getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(in.getIntExtra(EXTRA_ORIENTATION, -1));
        countable = in.getBooleanExtra(EXTRA_COUNTABLE, false);
        // Capture without an authority is silently turned off here, while Matisse throws a
        // RuntimeException when capture is on with no CaptureStrategy.
        capture = in.getBooleanExtra(EXTRA_CAPTURE, false) && in.getStringExtra(EXTRA_AUTHORITY) != null;
        max = in.getIntExtra(EXTRA_MAX, 1);
        gridSize = in.getIntExtra(EXTRA_GRID_SIZE, 0);
        if (gridSize <= 0) gridSize = getResources().getDisplayMetrics().widthPixels / 3;
        // The thumbnail side is the expected grid size times the scale here, while Matisse scales
        // the real column width after fitting the columns to the screen.
        thumbSize = (int) (gridSize * in.getFloatExtra(EXTRA_THUMB_SCALE, 0.5f));
        query(in.getStringArrayListExtra(EXTRA_MIME_TYPES));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("相册");
        title.setTextSize(18);
        title.setPadding(32, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = new Button(this);
        done.setOnClickListener(v -> {
            ArrayList<Uri> u = new ArrayList<>();
            ArrayList<String> p = new ArrayList<>();
            for (int i : selected) {
                u.add(uris.get(i));
                p.add(paths.get(i));
            }
            finishWith(u, p);
        });
        bar.addView(done);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setColumnWidth(gridSize);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setHorizontalSpacing(4);
        grid.setVerticalSpacing(4);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, pos, id) -> {
            if (capture && pos == 0) {
                startCapture();
                return;
            }
            Integer index = pos - (capture ? 1 : 0);
            if (selected.contains(index)) {
                selected.remove(index);
            } else if (selected.size() >= max) {
                Toast.makeText(this, "最多只能选择" + max + "个", Toast.LENGTH_SHORT).show();
                return;
            } else {
                selected.add(index);
            }
            adapter.notifyDataSetChanged();
            updateDone();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    /** Lists external media of the given mime types, newest first. */
    private void query(List<String> mimes) {
        StringBuilder where = new StringBuilder(MediaStore.Files.FileColumns.MIME_TYPE + " IN (");
        for (int i = 0; i < mimes.size(); i++) where.append(i == 0 ? "?" : ",?");
        where.append(')');
        Cursor c = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE},
                where.toString(), mimes.toArray(new String[0]), MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        if (c == null) return;
        while (c.moveToNext()) {
            Uri base = c.getString(2).startsWith("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            uris.add(ContentUris.withAppendedId(base, c.getLong(0)));
            paths.add(c.getString(1));
        }
        c.close();
    }

    private void updateDone() {
        done.setText("确定(" + selected.size() + "/" + max + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private void startCapture() {
        // The isPublic flag is not read here: captures always go under the app's own Pictures
        // directory, while Matisse uses the shared Pictures directory for a public strategy.
        File dir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), getIntent().getStringExtra(EXTRA_DIRECTORY));
        dir.mkdirs();
        captureFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        captureUri = FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_AUTHORITY), captureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK) {
            finishWith(new ArrayList<>(Collections.singletonList(captureUri)),
                    new ArrayList<>(Collections.singletonList(captureFile.getPath())));
        }
    }

    private void finishWith(ArrayList<Uri> uris, ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths));
        finish();
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return uris.size() + (capture ? 1 : 0);
        }

        @Override
        public Object getItem(int pos) {
            return null;
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int pos) {
            return capture && pos == 0 ? 1 : 0;
        }

        @Override
        public View getView(int pos, View view, ViewGroup parent) {
            if (getItemViewType(pos) == 1) {
                if (view != null) return view;
                TextView camera = new TextView(MatisseActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setTextColor(Color.WHITE);
                camera.setBackgroundColor(0xFF444444);
                camera.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, gridSize));
                return camera;
            }
            FrameLayout cell = (FrameLayout) view;
            if (cell == null) {
                cell = new FrameLayout(MatisseActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, gridSize));
                ImageView image = new ImageView(MatisseActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView badge = new TextView(MatisseActivity.this);
                badge.setTextColor(Color.WHITE);
                badge.setBackgroundColor(0xFF1E8AE8);
                badge.setPadding(12, 4, 12, 4);
                cell.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            int index = pos - (capture ? 1 : 0);
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView badge = (TextView) cell.getChildAt(1);
            // A null placeholder is passed in this stub, while Matisse passes a placeholder
            // drawable taken from its theme.
            engine.loadThumbnail(MatisseActivity.this, thumbSize, null, image, uris.get(index));
            int order = selected.indexOf(index);
            image.setAlpha(order < 0 ? 1f : 0.6f);
            badge.setVisibility(order < 0 ? View.GONE : View.VISIBLE);
            badge.setText(countable ? String.valueOf(order + 1) : "✓");
            return cell;
        }
    }
}
