/*
 * Plain holder for one file's title, MIME type, data path and optional tags, with public mutable
 * fields and two constructors that fill different subsets.
 */
package app.util;

public class FileDetail {

    public String title;

    public String type;

    public String data;

    public String[] tags;

    /**
     * Leaves tags null; MediaFileQuery.queryFiles fills this form from MediaStore columns.
     */
    public FileDetail(String title, String type, String data) {
        this.title = title;
        this.type = type;
        this.data = data;
    }

    /**
     * Leaves type and data null.
     */
    public FileDetail(String title, String... tags) {
        this.title = title;
        this.tags = tags;
    }

    @Override
    public String toString() {
        // Tags are not included in the output.
        return "FileDetail{" +
                "title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
