/*
 * Shows the server's notifications: onCreate sends one GET with no body for ServerUrl +
 * "notifications". The reply comes back to onCallBackResult, which turns each array item into a
 * Notification and shows the list. Both callbacks arrive off the UI thread, so each posts its work
 * with runOnUiThread. A null reply, or one without a "notifications" array, ends in the same toast
 * as a failed connection.
 */
package ixtalia.valuxapps.clinic.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import ixtalia.valuxapps.clinic.R;
import ixtalia.valuxapps.clinic.adapter.ListNotificationAdapter;
import ixtalia.valuxapps.clinic.model.Notification;
import ixtalia.valuxapps.clinic.utilities.ActivityHelper;
import ixtalia.valuxapps.clinic.utilities.BaseActivity;
import ixtalia.valuxapps.clinic.web.WebRequestOkHttp;

/**
 * The list of notifications from the server
 */

public class NotificationsActivity extends BaseActivity {

    ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        mListView = findViewById(R.id.list);

        // The constructor itself starts the request; nothing else has to be called on the object.
        new WebRequestOkHttp(this, ActivityHelper.ServerUrl + "notifications", null,
                ActivityHelper.Tags.GetNotifications, ActivityHelper.RequestType.Get);
    }

    /**
     * OkHttp calls back on a background thread, so the views are touched on the UI thread.
     */
    @Override
    public void onCallBackResult(final JSONObject result, final ActivityHelper.Tags tag) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONArray items = result == null ? null : result.optJSONArray("notifications");
                if (items == null) {
                    // This already runs on the UI thread, so the runOnUiThread inside onCallFailed
                    // runs its toast at once.
                    onCallFailed(tag);
                    return;
                }
                ArrayList<Notification> notifications = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    // Missing keys read as empty strings through optString. The constructor takes
                    // the image first, then the long text, then the short text.
                    notifications.add(new Notification(item.optString("image"),
                            item.optString("longtext"), item.optString("shorttext")));
                }
                mListView.setAdapter(new ListNotificationAdapter(NotificationsActivity.this, notifications));
            }
        });
    }

    @Override
    public void onCallFailed(ActivityHelper.Tags tag) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(NotificationsActivity.this, R.string.connection_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
