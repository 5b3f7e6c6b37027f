package logging;

import android.util.Log;

/** The app's debug log. */
public final class AppLogger {
    public static final String TAG = "AppLogger";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
