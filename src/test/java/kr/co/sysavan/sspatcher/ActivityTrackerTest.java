/*
 * Checks under Robolectric that ActivityTracker, once installed on the application, reports
 * activities as present from an activity's start until its stop.
 */
package kr.co.sysavan.sspatcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    @Test
    public void tracksStartedActivitiesUntilStopped() {
        // The tracker is installed before any activity is built, so it sees their lifecycle, and
        // with nothing started it must report none.
        ActivityTracker.install(RuntimeEnvironment.getApplication());
        assertFalse(ActivityTracker.hasActivities());

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        assertTrue(ActivityTracker.hasActivities());

        // Stopping the only started activity must make hasActivities false again, so an activity
        // that was created but stopped does not count.
        controller.stop();
        assertFalse(ActivityTracker.hasActivities());
    }
}
