/*
 * Builds its screen in code: a title, a multiple-choice list and a confirm button, filled by an
 * asynchronous search of the external storage root using the filter from the intent. Found files
 * go into a list kept index for index with the adapter's rows, and the confirm button turns the
 * checked rows back into paths through that shared index.
 */
package app.files.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.files.picker.constant.FilePickerKeys;
import app.util.MediaFileQuery;

/**
 * Lists the files under external storage whose extension passes the filter; up to the maximum can be checked,
 * and "确定" returns their paths.
 */
public class FilePickerActivity extends Activity {
    /**
     * Same order as the adapter's rows, so a checked position is also an index here.
     */
    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra(FilePickerKeys.MAX_NUM, 1);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(FilePickerKeys.TITLE));
        title.setTextSize(18);
        title.setPadding(32, 24, 32, 24);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The list has already toggled the row when this runs, so the count includes the new
            // check: with max 2, a third check gives 3 and is undone.
            if (list.getCheckedItemCount() > max) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "最多只能选择" + max + "个", Toast.LENGTH_SHORT).show();
            }
        });
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> {
            ArrayList<String> paths = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < files.size(); i++) {
                // Positions never checked read as false, so only checked rows add their path; with
                // none checked an empty list is returned.
                if (checked.get(i)) paths.add(files.get(i).getPath());
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(FilePickerKeys.RESULT_PATHS, paths));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        // Height 0 with weight 1 lets the list take the space left between title and button.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
        // the scan runs off the main thread and reports back on it
        MediaFileQuery.searchFiles(getIntent().getStringArrayExtra(FilePickerKeys.FILE_FILTER),
                new String[]{Environment.getExternalStorageDirectory().getPath()}, false, found -> {
                    // Files are appended before their names, so both lists grow together.
                    files.addAll(found);
                    for (File file : found) adapter.add(file.getName());
                });
    }
}
