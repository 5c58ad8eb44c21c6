/*
 * Finds files by extension, either by walking directories with FileScanner or by querying the
 * external MediaStore, and hands the result list to a callback on the main thread. searchFiles
 * picks the route from its fromDB flag: the scan route adds a leading dot to each extension and
 * uses ExtensionFilter, while the database route passes the bare extensions to queryFiles, which
 * maps them to MIME types through getMimeTypes. Both routes share the static mainHandler, and the
 * database route needs the static context set through setContext first. The static extension and
 * directory arrays supply ready-made arguments.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import app.scan.filter.ExtensionFilter;
import app.scan.search.FileScanner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaFileQuery {

    /**
     * Extensions are stored without a leading dot; searchFiles adds the dot only on the scan
     * route.
     */
    public static String[] imageExtensions = new String[]{"png", "jpeg", "jpg", "gif", "bmp", "webp"};

    public static String[] videoExtensions = {"mpeg", "mpg", "mp4", "m4v",
            "mov", "3gpp", "3gp", "3g2", "3gpp2", "mkv", "webm", "ts", "avi"};

    /**
     * Repeats the image list followed by the video list, in the same order.
     */
    public static String[] mediaExtensions = {"png", "jpeg", "jpg", "gif", "bmp", "webp",
            "mpeg", "mpg", "mp4", "m4v", "mov", "3gpp", "3gp", "3g2", "3gpp2", "mkv", "webm", "ts", "avi"};

    public static String[] docExtensions = {"doc", "docx"};

    public static String[] pdfExtensions = {"pdf"};

    public static String[] pptExtensions = {"ppt", "pptx"};

    public static String[] excelExtensions = {"xls", "xlsx"};

    public static String[] textExtensions = {"txt"};

    /**
     * Absolute directory prefixes under primary shared storage, in the form searchFiles and
     * queryFiles take as paths.
     */
    public static String[] wechatPaths = new String[]{
            "/storage/emulated/0/Pictures/WeiXin",
            "/storage/emulated/0/TransferData/Pictures/WeiXin",
            "/storage/emulated/0/tencent/MicroMsg/WeiXin"
    };

    public static String[] qqPaths = new String[]{
            "/storage/emulated/0/tencent/Tim_Images",
            "/storage/emulated/0/tencent/QQ_Images"
    };


    /**
     * Static and shared by every caller; queryFiles dereferences it for the content resolver.
     */
    public static Context context;

    public static void setContext(Context context) {
        MediaFileQuery.context = context;
    }

    /**
     * Keeps input order and duplicates, e.g. {"a"} and {"b","c"} give {"a","b","c"}.
     */
    public static String[] concatArrays(String[]... arrays) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < arrays.length; ++i) {
            String[] array = arrays[i];
            for (int j = 0; j < array.length; ++j) {
                list.add(array[j]);
            }
        }
        return list.toArray(new String[0]);
    }

    /**
     * Combines image, video, doc, pdf, ppt and excel extensions; the media and text lists are not
     * included.
     */
    public static String[] getSearchExtensions() {
        return concatArrays(imageExtensions, videoExtensions, docExtensions, pdfExtensions, pptExtensions, excelExtensions);
    }

    public static void searchFiles(String[] extensions, String[] paths, boolean fromDB, final FileScanner.Callback listener) {
        // A null extensions array is treated as empty, giving an ExtensionFilter with no entries.
        String[] extensionList = extensions == null ? new String[]{} : extensions;
        String[] exts = new String[extensionList.length];
        for (int i = 0; i < extensionList.length; i++) {
            String e = extensionList[i];
            // For example, "jpg" becomes ".jpg" for the ExtensionFilter.
            exts[i] = "." + e;
        }
        ExtensionFilter fileFilter = new ExtensionFilter(exts);
        long start = System.currentTimeMillis();
        if (!fromDB) {
            FileScanner.scan(paths, fileFilter
                    , true, 0L, new FileScanner.Callback() {
                        @Override
                        public void onResult(List<File> files) {
                            // A null scan result is replaced by an empty list, so the listener
                            // never receives null.
                            if (files == null) {
                                files = new ArrayList<>();
                            }
                            if (listener != null) {
                                List<File> finalFiles = files;
                                // Posting moves delivery onto the main thread whatever thread
                                // FileScanner calls back on.
                                mainHandler.post(() -> {
                                    listener.onResult(finalFiles);
                                });
                            }
                        }
                    });
        } else {
            // With no listener the database query is skipped entirely. Otherwise the posted
            // runnable runs queryFiles itself, so the query executes on the main thread, and the
            // logged time includes the wait in the handler queue.
            if (listener != null) {
                Logger.log("数据库开始查询：");
                mainHandler.post(() -> {
                    ArrayList<File> files = queryFiles(extensionList, paths);
                    listener.onResult(files);
                    Logger.log("数据库查询耗时：" + (System.currentTimeMillis() - start) + " 文件数：" + files.size());
                });
            }
        }
    }


    /**
     * Queries the external MediaStore for files whose MIME type matches one of the extensions,
     * optionally limited to the given path prefixes, newest first.
     */
    public static ArrayList<File> queryFiles(String[] extensions, String[] fileFilterPaths) {
        // imageDetails is filled alongside images but only the File list is returned.
        ArrayList<FileDetail> imageDetails = new ArrayList<>();
        ArrayList<File> images = new ArrayList<>();
        String[] projection = new String[]{
                MediaStore.Files.FileColumns.TITLE,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.MIME_TYPE};
        String finalFilterClause = "";
        List<String> filterArgs = new ArrayList<>();
        if (fileFilterPaths == null) {
            fileFilterPaths = new String[]{};
        }
        // For paths {"/a","/b"} this builds " AND (_data LIKE ? or _data LIKE ?)" with arguments
        // "/a%" and "/b%", matching any file under either prefix.
        if (fileFilterPaths.length != 0) {
            finalFilterClause += " AND ";
            finalFilterClause += "(";
            for (int i = 0; i < fileFilterPaths.length; i++) {
                String path = fileFilterPaths[i];
                finalFilterClause += MediaStore.Files.FileColumns.DATA + " LIKE ?";
                filterArgs.add(path + "%");
                if (i < fileFilterPaths.length - 1) {
                    finalFilterClause += " or ";
                } else {
                    finalFilterClause += ")";
                }
            }
        }
        Uri queryUri = MediaStore.Files.getContentUri("external");

        List<String> mimeTypesList = new ArrayList<>();
        // Yields one MIME type per extension, in the same order.
        String[] mimeTypes = getMimeTypes(extensions);
        for (String mimeType : mimeTypes) {
            mimeTypesList.add(mimeType);
        }
        // The MIME types are written into the SQL as quoted literals, so the "?" placeholders and
        // filterArgs cover only the path prefixes; e.g. {"jpg","png"} gives mime_type in
        // ('image/jpeg','image/png').
        String SELECTION = MediaStore.Files.FileColumns.MIME_TYPE + " in ('" +
                TextUtils.join("','", mimeTypesList) + "')" + finalFilterClause;
        // With no extensions the whole selection is dropped, path filter included, so every row of
        // the collection is returned.
        if (mimeTypes.length == 0) {
            SELECTION = null;
        }
        // Arguments are passed only when a selection exists and has path placeholders, keeping
        // placeholder and argument counts equal.
        String[] selectionArgs = SELECTION == null || filterArgs.isEmpty()
                ? null : filterArgs.toArray(new String[0]);
        Cursor mCursor = context.getContentResolver().query(queryUri,
                projection, SELECTION, selectionArgs,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");

        while (mCursor.moveToNext()) {
            FileDetail imageDetail = new FileDetail(mCursor.getString(mCursor.getColumnIndexOrThrow(
                    MediaStore.Files.FileColumns.TITLE)),
                    mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)),
                    mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
            imageDetails.add(imageDetail);
            // Each File is built from the DATA column, the file's stored path.
            images.add(new File(imageDetail.data));
        }
        mCursor.close();
        return images;
    }


    /**
     * Returns an array parallel to the input; each entry is MimeTypeMap's lookup for that
     * extension.
     */
    public static String[] getMimeTypes(String... extensions) {
        String[] mimeTypes = new String[extensions.length];
        for (int i = 0; i < extensions.length; i++) {
            String extension = extensions[i];
            mimeTypes[i] = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return mimeTypes;
    }

    /**
     * Created at class load and bound to the main looper, so every posted callback runs on the UI
     * thread.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());


}
