package app.scan.search;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks folders on a background thread and hands the files that pass a filter to a callback.
 */
public class FileScanner {
    public interface Callback {
        void onResult(List<File> files);
    }

    /**
     * @param recursive also walk the folders below each path
     * @param minSize   files smaller than this many bytes are left out
     */
    public static void scan(String[] paths, FileFilter filter, boolean recursive, long minSize, Callback callback) {
        new Thread(() -> {
            List<File> found = new ArrayList<>();
            for (String path : paths) {
                walk(new File(path), filter, recursive, minSize, found);
            }
            callback.onResult(found);
        }, "FileScanner").start();
    }

    private static void walk(File dir, FileFilter filter, boolean recursive, long minSize, List<File> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (recursive) {
                    walk(child, filter, recursive, minSize, found);
                }
            } else if (child.length() >= minSize && filter.accept(child)) {
                found.add(child);
            }
        }
    }
}
