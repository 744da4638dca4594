package files;

import java.io.File;

/**
 * The temporary path a download writes to before it is renamed to dir/fileName.
 */
public class FileNameFormatter {

    public static String format(String dir, String fileName) {
        // For example, dir "a" and name "b.mp4" give "a/b.mp4.temp" when the separator is "/".
        return dir + File.separator + fileName + ".temp";
    }
}
