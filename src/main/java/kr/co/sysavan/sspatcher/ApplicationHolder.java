/*
 * Keeps one process-wide Application reference, null until set is called and replaced by each
 * later call.
 */
package kr.co.sysavan.sspatcher;

import android.app.Application;

public class ApplicationHolder {

    private static Application application = null;

    public static void set(Application application) {
        ApplicationHolder.application = application;
    }
}
