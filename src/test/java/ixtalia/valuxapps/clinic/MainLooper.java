package ixtalia.valuxapps.clinic;

import android.os.Looper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Replies arrive on other threads and are handed to the main looper, which tests run by hand. */
final class MainLooper {

    /** Runs the main looper's tasks until the condition holds, for ten seconds at most. */
    static void idleUntil(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline; the assertion below fails the test once it passes.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            // Posted results run only when the main looper is idled. The condition is checked
            // first, so one that already holds returns at once.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
