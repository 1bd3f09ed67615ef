/*
 * Callback for reporting task progress; the importer's tests expect the last call to pass 1.
 */
package util;

/**
 * Receives how far a task has come, from 0 to 1.
 */
public interface ProgressListener {

    void onProgress(float progress);
}
