/*
 * Writes a caught throwable to logcat at error level under the tag CrashReporter, with its stack
 * trace.
 */
package unnamed;

import android.util.Log;

/**
 * Reports caught exceptions to the log.
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static void logException(Throwable e) {
        Log.e("CrashReporter", "Caught exception", e);
    }
}
