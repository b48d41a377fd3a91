package ixtalia.valuxapps.clinic.utilities;

import android.support.v4.app.ListFragment;

import org.json.JSONObject;

/**
 * Base of a list fragment that sends web requests and takes their results
 */

public abstract class BaseListFragment extends ListFragment {

    /**
     * Gets the parsed reply, or null when the body is not JSON.
     */
    public abstract void onCallBackResult(JSONObject result, ActivityHelper.Tags tag);

    /**
     * Called when no reply arrives at all, such as when nothing listens.
     */
    public abstract void onCallFailed(ActivityHelper.Tags tag);
}
