package ixtalia.valuxapps.clinic;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ixtalia.valuxapps.clinic.activity.MainActivity;

import static org.junit.Assert.assertNull;

/**
 * The README's start: runs the launcher under Robolectric against the server at
 * ActivityHelper.ServerUrl (the stand-in, stubs/server.py) and prints what its grid shows.
 * Its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class ClinicsStart {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.grid);
        // Waits for either outcome, so a server that is down ends in the toast rather than the
        // ten-second timeout.
        MainLooper.idleUntil(() -> grid.getAdapter() != null || ShadowToast.getTextOfLatestToast() != null);
        // A toast means the request failed, so the run stops here before printing anything.
        assertNull(ShadowToast.getTextOfLatestToast());

        System.out.println("Clinics on the launcher's grid:");
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Passing null to getView builds a fresh cell, bound to clinic i.
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.txt_clinic_name);
            System.out.println("  " + name.getText());
        }
    }
}
