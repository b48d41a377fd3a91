/*
 * Drives the real screens under Robolectric against a MockWebServer that answers each path from
 * the replies map. ActivityHelper.ServerUrl is pointed at that server before every test. Replies
 * arrive on other threads, so each test runs the main looper through MainLooper.idleUntil until an
 * adapter or a toast appears, and only then reads the views. A screen that a tap would open is
 * built by hand from the intent the tap started.
 */
package ixtalia.valuxapps.clinic;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import ixtalia.valuxapps.clinic.activity.ClinicDetailedActivity;
import ixtalia.valuxapps.clinic.activity.DoctorActivity;
import ixtalia.valuxapps.clinic.activity.MainActivity;
import ixtalia.valuxapps.clinic.activity.NotificationsActivity;
import ixtalia.valuxapps.clinic.utilities.ActivityHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Two clinics: the first has no description or doctors. The second has every field and one
     * fully filled doctor, which the detail and doctor pages check.
     */
    private static final String CLINICS = "{\"clinics\":[{\"name\":\"North Clinic\",\"phone\":\"111\"},"
            + "{\"name\":\"South Clinic\",\"description\":\"Family care\",\"phone\":\"222\",\"doctors\":"
            + "[{\"name\":\"Dr Lee\",\"specialty\":\"Dentist\",\"phone\":\"333\",\"workfrom\":\"9\","
            + "\"workto\":\"17\",\"description\":\"Teeth\"}]}]}";

    private final MockWebServer server = new MockWebServer();

    /** The server's reply body for each path; other paths get 404. */
    private final Map<String, String> replies = new HashMap<>();

    @Before
    public void startServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The map is read at request time, so a test fills it after startServer and before
                // it launches a screen.
                String body = replies.get(request.getPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        // ServerUrl is a shared static, so each test sets it again. The trailing slash lets
        // screens append "clinics" or "notifications" to form the request path.
        ActivityHelper.ServerUrl = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private MainActivity launch() {
        // setup takes the activity through create, start and resume, so onCreate has already sent
        // its request by the time this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private GridView clinicsGrid(MainActivity main) throws Exception {
        GridView grid = main.findViewById(R.id.grid);
        // Only the callback sets the adapter, so once it appears the reply has been handled.
        MainLooper.idleUntil(() -> grid.getAdapter() != null);
        return grid;
    }

    @Test
    public void launcherShowsTheServersClinicsInTheGrid() throws Exception {
        replies.put("/clinics", CLINICS);
        GridView grid = clinicsGrid(launch());

        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("North Clinic", text(grid.getAdapter().getView(0, null, grid), R.id.txt_clinic_name));
        assertEquals("South Clinic", text(grid.getAdapter().getView(1, null, grid), R.id.txt_clinic_name));
    }

    @Test
    public void launcherShowsTheMessageWhenTheReplyIsNotJson() throws Exception {
        // A body that is not JSON yields a null result, which the launcher treats like no reply: a
        // toast and no adapter.
        replies.put("/clinics", "<html>");
        MainActivity main = launch();

        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.connection_failed), ShadowToast.getTextOfLatestToast());
        assertNull(((GridView) main.findViewById(R.id.grid)).getAdapter());
    }

    @Test
    public void tappingAClinicThenADoctorOpensTheirPages() throws Exception {
        replies.put("/clinics", CLINICS);
        MainActivity main = launch();
        GridView grid = clinicsGrid(main);

        // Position 1 is South Clinic, the one with a doctor. The click records the detail screen's
        // intent, which getNextStartedActivity hands back.
        grid.getAdapter().getView(1, null, grid).performClick();
        // Recreated once, as a rotation does, so the system rebuilds the doctors fragment.
        ClinicDetailedActivity detail = Robolectric.buildActivity(ClinicDetailedActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().recreate().get();
        View page = detail.getWindow().getDecorView();
        assertEquals("South Clinic", text(page, R.id.txt_clinic_name));
        assertEquals("Family care", text(page, R.id.txt_clinic_description));
        assertEquals("222", text(page, R.id.txt_clinic_phone));

        // This grid lives in the doctors fragment, so finding it filled proves that the fragment
        // rebuilt after recreate still got the clinic's doctors.
        GridView doctors = detail.findViewById(R.id.grid);
        assertEquals(1, doctors.getAdapter().getCount());
        View cell = doctors.getAdapter().getView(0, null, doctors);
        assertEquals("Dentist", text(cell, R.id.txt_doctor_type));

        // The doctor page reads its name from the intent and every other field from shared state,
        // so each field is checked on its own.
        cell.performClick();
        DoctorActivity doctor = Robolectric.buildActivity(DoctorActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        page = doctor.getWindow().getDecorView();
        assertEquals("Dr Lee", text(page, R.id.txt_doctor_name));
        assertEquals("Dentist", text(page, R.id.txt_doctor_type));
        assertEquals("333", text(page, R.id.txt_doctor_phone));
        // Built from the work_hours format with workfrom "9" and workto "17".
        assertEquals("Works 9 to 17", text(page, R.id.txt_work_hours));
        assertEquals("Teeth", text(page, R.id.txt_doctor_description));
    }

    @Test
    public void launcherButtonOpensNotificationsWhoseMoreShowsTheLongText() throws Exception {
        // Only /notifications is answered here. The launcher's own clinics request gets a 404,
        // which this test does not inspect.
        replies.put("/notifications", "{\"notifications\":[{\"image\":\"0\",\"shorttext\":\"Flu shots\","
                + "\"longtext\":\"Flu shots every Monday\"}]}");
        MainActivity main = launch();
        main.findViewById(R.id.btn_notifications).performClick();
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        ListView list = screen.findViewById(R.id.list);
        MainLooper.idleUntil(() -> list.getAdapter() != null);
        View row = list.getAdapter().getView(0, null, list);
        TextView more = row.findViewById(R.id.txt_show_more);
        assertEquals("Flu shots", text(row, R.id.txt_main));
        assertEquals("more", more.getText().toString());

        // Each click on the label swaps the row between short and long text and the label between
        // "more" and "less", so two clicks restore the starting state.
        more.performClick();
        assertEquals("Flu shots every Monday", text(row, R.id.txt_main));
        assertEquals("less", more.getText().toString());

        more.performClick();
        assertEquals("Flu shots", text(row, R.id.txt_main));
        assertEquals("more", more.getText().toString());
    }

    @Test
    public void notificationsShowTheMessageWhenNothingListens() throws Exception {
        // Nothing listens at this address, so the connection fails and onCallFailed shows its
        // toast through runOnUiThread.
        ActivityHelper.ServerUrl = WebRequestTest.closedAddress();
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();

        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.connection_failed), ShadowToast.getTextOfLatestToast());
    }
}
