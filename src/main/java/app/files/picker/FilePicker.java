/*
 * Collects the picker's options through chained setters that each return this, then start() packs
 * them into Intent extras and launches FilePickerActivity for a result. withActivity must be set
 * before start(), which uses that activity both to build the intent and to launch it, so the
 * chosen paths come back to its onActivityResult with the same request code.
 */
package app.files.picker;

import android.app.Activity;
import android.content.Intent;

import app.files.picker.constant.FilePickerKeys;

/**
 * Starts FilePickerActivity for a result; the chosen paths come back under FilePickerKeys.RESULT_PATHS.
 */
public class FilePicker {
    private Activity activity;
    private int requestCode;
    /**
     * One pick unless withMaxNum says otherwise.
     */
    private int maxNum = 1;
    private String title;
    private String[] fileFilter;

    public FilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public FilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public FilePicker withMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public FilePicker withTitle(String title) {
        this.title = title;
        return this;
    }

    /** Extensions without the dot ("pdf"); null lists every file. */
    public FilePicker withFileFilter(String[] fileFilter) {
        this.fileFilter = fileFilter;
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, FilePickerActivity.class)
                .putExtra(FilePickerKeys.MAX_NUM, maxNum)
                .putExtra(FilePickerKeys.TITLE, title)
                .putExtra(FilePickerKeys.FILE_FILTER, fileFilter);
        activity.startActivityForResult(intent, requestCode);
    }
}
