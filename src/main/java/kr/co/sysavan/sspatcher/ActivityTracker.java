/*
 * Records which of the app's activities are currently started, so other code can ask whether any
 * are still on screen. install registers one lifecycle callback object on the application, only on
 * API 14 and later, and stores the application in ApplicationHolder. The callbacks add an activity
 * to a weak-keyed set when it is started or resumed and drop it when it is stopped. hasActivities
 * reads that set.
 */
package kr.co.sysavan.sspatcher;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import java.util.WeakHashMap;

public class ActivityTracker {

    private static TrackingCallbacks callbacks = null;

    /**
     * A null application is ignored. Once callbacks is set, later calls return early, so the
     * callbacks are registered only once.
     */
    public static void install(Application application) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // No Event for LifeCycle.
            return;
        }
        if (application != null && callbacks == null) {
            ApplicationHolder.set(application);
            callbacks = new TrackingCallbacks();
            application.registerActivityLifecycleCallbacks(callbacks);
        }
    }

    public static boolean hasActivities() {
        // Returns false before install and on API levels below 14, because callbacks stays null
        // there.
        return callbacks != null && !callbacks.activities.isEmpty();
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static class TrackingCallbacks implements
            Application.ActivityLifecycleCallbacks {

        /**
         * Used as a set: every value is null. The weak keys do not keep an activity alive if it
         * goes away without a stop event.
         */
        WeakHashMap<Activity, Void> activities = new WeakHashMap<Activity, Void>();
        Class<? extends Activity> lastActivityClass = null;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // A resume also adds the activity, so it is counted even if its start event was
            // missed. Adding a key that is already present leaves the set unchanged.
            activities.put(activity, null);
            lastActivityClass = activity.getClass();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity,
                Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activities.put(activity, null);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activities.remove(activity);
        }

    };

}
