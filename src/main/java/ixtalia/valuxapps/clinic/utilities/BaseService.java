package ixtalia.valuxapps.clinic.utilities;

import android.app.Service;

import org.json.JSONObject;

/**
 * Base of a service that sends web requests and takes their results
 */

public abstract class BaseService extends Service {

    /**
     * May run on a background thread, as the OkHttp replies in the tests do.
     */
    public abstract void onCallBackResult(JSONObject result, ActivityHelper.Tags tag);

    /**
     * Called when no reply arrives, such as when nothing listens.
     */
    public abstract void onCallFailed(ActivityHelper.Tags tag);
}
