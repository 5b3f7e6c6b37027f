/*
 * Writes debug messages to Logcat under the fixed AppLogger tag.
 */
package logging;

import android.util.Log;

public final class AppLogger {
    public static final String TAG = "AppLogger";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
