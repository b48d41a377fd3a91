package ixtalia.valuxapps.clinic.utilities;

import android.support.v4.app.Fragment;

import org.json.JSONObject;

/**
 * Base of a fragment that sends web requests and takes their results
 */

public abstract class BaseFragment extends Fragment {

    /**
     * Gets the parsed reply, or null when the body is not JSON. This base has no failure callback.
     */
    public abstract void onCallBackResult(JSONObject result, ActivityHelper.Tags tag);
}
