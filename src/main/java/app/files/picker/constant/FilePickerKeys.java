package app.files.picker.constant;

/**
 * Intent extra keys of the file picker: what it is started with, and RESULT_PATHS for the chosen paths it returns.
 */
public class FilePickerKeys {
    public static final String RESULT_PATHS = "result_paths";
    public static final String MAX_NUM = "max_num";
    public static final String TITLE = "title";
    public static final String FILE_FILTER = "file_filter";
}
