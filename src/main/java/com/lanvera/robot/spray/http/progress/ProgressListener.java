/*
 * Callback for transfer progress: bytes loaded so far, total length, and whether the transfer has
 * finished.
 */
package com.lanvera.robot.spray.http.progress;

public interface ProgressListener {

    void onProgress(long loaded, long total, boolean done);

}
