/*
 * Writes every entry of a directory listing into a zip under its bare name, and writes each
 * non-directory entry of a zip back into a folder under its last name part. Both use one shared
 * buffer loop. Progress goes to the ProgressListener synchronously on the calling thread.
 */
package app;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import util.ProgressListener;

/**
 * Packs a folder's files into one flat archive and unpacks such an archive into a folder.
 */
public final class ZipUtils {

    /**
     * Progress is the share of files written so far, ending at 1.
     */
    public static void zip(String sourceDir, String zipPath, ProgressListener progressListener) throws IOException {
        // listFiles gives null when sourceDir isn't a directory or can't be read; the empty array
        // then yields an archive with no entries and a single progress report of 1.
        File[] files = new File(sourceDir).listFiles();
        if (files == null) {
            files = new File[0];
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            for (int i = 0; i < files.length; i++) {
                // The listing from listFiles is not sorted, so the entry order in the archive
                // follows whatever order the file system returns.
                out.putNextEntry(new ZipEntry(files[i].getName()));
                try (InputStream in = new FileInputStream(files[i])) {
                    copy(in, out);
                }
                out.closeEntry();
                // With 4 files this reports 0.25, 0.5, 0.75 and 1. The loop bound also keeps the
                // division from running when there are no files.
                progressListener.onProgress((float) (i + 1) / files.length);
            }
        }
        // Sent even after the loop's last report, so a listener sees 1 twice when there were
        // files.
        progressListener.onProgress(1f);
    }

    /**
     * Reads the archive through the ContentResolver, so a content Uri works as well as a file one.
     * The number of entries isn't known before the end, so progress goes from 0 to 1 only.
     * Entries are written by their bare names, as zip() makes them, so none lands outside
     * destDir.
     */
    public static void unzip(String destDir, Uri uri, ProgressListener progressListener, Context context) throws IOException {
        progressListener.onProgress(0f);
        try (ZipInputStream in = new ZipInputStream(context.getContentResolver().openInputStream(uri))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                if (!entry.isDirectory()) {
                    // A name such as a/b.txt becomes destDir/b.txt, and two entries with the same
                    // last part write the same file, the later one winning. destDir must already
                    // exist, or FileOutputStream throws.
                    try (OutputStream out = new FileOutputStream(new File(destDir, new File(entry.getName()).getName()))) {
                        // A ZipInputStream read stops at the end of the current entry, so copy
                        // writes that entry's bytes only.
                        copy(in, out);
                    }
                }
            }
        }
        progressListener.onProgress(1f);
    }

    /**
     * Leaves both streams open for the callers to close, which lets unzip keep reading later
     * entries from the same stream.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int count;
        // Stops at -1, the end of input; with a 4096-byte buffer, read blocks rather than
        // returning 0.
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
    }
}
