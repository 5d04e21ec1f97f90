/*
 * Callback with an int progress report and a completion signal.
 */
package app.device;

public interface SessionCallback {
    void onComplete();

    void onProgress(int progress);
}
