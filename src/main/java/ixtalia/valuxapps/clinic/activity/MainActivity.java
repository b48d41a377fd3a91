/*
 * Runs the launcher: onCreate sends one request for the clinics, and onCallBackResult parses the
 * reply into the shared ActivityHelper.Clinics and shows that list in the grid.
 * ClinicDetailedActivity looks a clinic up by its grid position in the same list, so the list and
 * the grid must keep the same order. A missing or malformed reply goes to onCallFailed, which only
 * shows a toast.
 */
package ixtalia.valuxapps.clinic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import ixtalia.valuxapps.clinic.R;
import ixtalia.valuxapps.clinic.adapter.ListClinicAdapter;
import ixtalia.valuxapps.clinic.model.Clinic;
import ixtalia.valuxapps.clinic.utilities.ActivityHelper;
import ixtalia.valuxapps.clinic.utilities.BaseActivity;
import ixtalia.valuxapps.clinic.web.WebRequestAsyncTask;

/**
 * The launcher: a grid of the clinics from the server, and a button to the notifications
 */

public class MainActivity extends BaseActivity {

    GridView mGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Assigned before the request goes out, so the callback can set the grid's adapter.
        mGridView = findViewById(R.id.grid);

        findViewById(R.id.btn_notifications).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, NotificationsActivity.class));
            }
        });

        new WebRequestAsyncTask(this, ActivityHelper.Tags.GetClinics)
                .execute(ActivityHelper.ServerUrl + "clinics");
    }

    /**
     * A null result (no server, or a body that is not JSON) shows the failure message.
     */
    @Override
    public void onCallBackResult(JSONObject result, ActivityHelper.Tags tag) {
        // optJSONArray gives null both when the key is absent and when its value is not an array,
        // so either case fails the same way as a missing reply.
        JSONArray clinics = result == null ? null : result.optJSONArray("clinics");
        if (clinics == null) {
            onCallFailed(tag);
            return;
        }
        // Cleared first so a second reply replaces the list. Appending would add duplicates and
        // shift the positions the grid relies on.
        ActivityHelper.Clinics.clear();
        for (int i = 0; i < clinics.length(); i++)
            ActivityHelper.Clinics.add(new Clinic(clinics.optJSONObject(i)));
        mGridView.setAdapter(new ListClinicAdapter(this, ActivityHelper.Clinics));
    }

    @Override
    public void onCallFailed(ActivityHelper.Tags tag) {
        Toast.makeText(this, R.string.connection_failed, Toast.LENGTH_SHORT).show();
    }
}
