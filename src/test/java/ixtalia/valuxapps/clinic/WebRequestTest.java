/*
 * Tests both request classes against a MockWebServer, with a bare BaseService as the owner that
 * records every callback into a queue. WebRequestOkHttp calls back on its own thread, so its tests
 * wait with a timed poll. WebRequestAsyncTask delivers through the main looper, so its tests first
 * run the looper with MainLooper.idleUntil. A body that is not JSON comes back as a null result,
 * while a refused connection comes back as a failure.
 */
package ixtalia.valuxapps.clinic;

import android.content.Intent;
import android.os.IBinder;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import ixtalia.valuxapps.clinic.utilities.ActivityHelper;
import ixtalia.valuxapps.clinic.utilities.BaseService;
import ixtalia.valuxapps.clinic.web.WebRequestAsyncTask;
import ixtalia.valuxapps.clinic.web.WebRequestOkHttp;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WebRequestTest {

    private static final ActivityHelper.Tags TAG = ActivityHelper.Tags.GetClinics;

    private final MockWebServer server = new MockWebServer();

    /** What the owner was handed, in order: the object, "null" for a null result, or "failed". */
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();

    /**
     * Never started as an Android service; only its two callbacks are used, and onBind exists
     * because Service requires it.
     */
    private final BaseService owner = new BaseService() {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public void onCallBackResult(JSONObject result, ActivityHelper.Tags tag) {
            // A BlockingQueue rejects null elements, so a null result is recorded as the string
            // "null".
            results.add(result == null ? "null" : result);
        }

        @Override
        public void onCallFailed(ActivityHelper.Tags tag) {
            results.add("failed");
        }
    };

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void okHttpSendsEachRequestTypeWithItsBodyAndHandsOnTheReply() throws Exception {
        for (ActivityHelper.RequestType type : ActivityHelper.RequestType.values()) {
            // Each reply echoes its type so the result can be matched to its request; the server
            // hands out enqueued replies in order.
            server.enqueue(new MockResponse().setBody("{\"type\":\"" + type + "\"}"));
            new WebRequestOkHttp(owner, server.url("/clinics").toString(),
                    RequestBody.create(MediaType.parse("application/json"), "{\"id\":1}"), TAG, type);

            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            // The enum name in upper case is the HTTP method, so Get is sent as GET.
            assertEquals(type.name().toUpperCase(Locale.ROOT), request.getMethod());
            // A GET carries no body even though one was passed, so its recorded body is empty; the
            // other three types send the JSON.
            assertEquals(type == ActivityHelper.RequestType.Get ? "" : "{\"id\":1}", request.getBody().readUtf8());
            assertEquals(type.name(), ((JSONObject) results.poll(10, TimeUnit.SECONDS)).getString("type"));
        }
    }

    @Test
    public void okHttpHandsOnNullForABodyThatIsNotJsonAndFailsWhenNothingListens() throws Exception {
        server.enqueue(new MockResponse().setBody("<html>"));
        new WebRequestOkHttp(owner, server.url("/").toString(), null, TAG, ActivityHelper.RequestType.Get);
        assertEquals("null", results.poll(10, TimeUnit.SECONDS));

        // A closed port refuses the connection, which ends in onCallFailed instead of a null
        // result.
        new WebRequestOkHttp(owner, closedAddress(), null, TAG, ActivityHelper.RequestType.Get);
        assertEquals("failed", results.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void asyncTaskHandsOnTheParsedReplyOrNull() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ok\":true}"));
        server.enqueue(new MockResponse().setBody("not json"));

        new WebRequestAsyncTask(owner, TAG).execute(server.url("/").toString());
        MainLooper.idleUntil(() -> !results.isEmpty());
        assertEquals(true, ((JSONObject) results.poll()).getBoolean("ok"));

        new WebRequestAsyncTask(owner, TAG).execute(server.url("/").toString());
        MainLooper.idleUntil(() -> !results.isEmpty());
        assertEquals("null", results.poll());
    }

    /** An address on this machine where nothing listens. */
    static String closedAddress() throws Exception {
        // Port 0 makes the system pick a free port. Try-with-resources closes the socket, so
        // nothing listens there once the address is returned.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }
}
