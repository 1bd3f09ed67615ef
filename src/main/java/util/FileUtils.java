/*
 * Recurses depth first so that a folder is emptied before its own delete. listFiles gives null for
 * a plain or missing file, which ends the recursion.
 */
package util;

import java.io.File;

public final class FileUtils {

    /**
     * Deletes a file, or a folder with everything in it. A missing file is left as it is.
     */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        //noinspection ResultOfMethodCallIgnored
        file.delete();
    }
}
