/*
 * Sends plain messages to logcat at debug level, and exceptions at error level with their stack
 * trace.
 */
package kr.co.sysavan.sspatcher;

import android.util.Log;

public class PatcherLog {

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logException(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}
}
