/*
 * Fetches one URL on a background thread, parses the whole reply as a single JSON object, and
 * hands it to the screen, fragment or service that started the task, along with a tag so the owner
 * can tell which request answered. On any failure it hands over null instead. Each constructor
 * fills one owner field, and onPostExecute reports to that owner on the main thread.
 */
package ixtalia.valuxapps.clinic.web;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import ixtalia.valuxapps.clinic.utilities.ActivityHelper;
import ixtalia.valuxapps.clinic.utilities.BaseActivity;
import ixtalia.valuxapps.clinic.utilities.BaseFragment;
import ixtalia.valuxapps.clinic.utilities.BaseListFragment;
import ixtalia.valuxapps.clinic.utilities.BaseService;

public class WebRequestAsyncTask extends AsyncTask<String, String, JSONObject> {

    private BaseActivity mActivity;
    private BaseListFragment mListFragment;
    private BaseService mService;
    private ActivityHelper.Tags TAG;
    private BaseFragment mBaseFragment;

    /**
     * Every constructor stores one owner and nulls the other three, because onPostExecute calls
     * the first non-null owner in a fixed order.
     */
    public WebRequestAsyncTask(BaseActivity activity, ActivityHelper.Tags tag) {
        this.mActivity = activity;
        this.mListFragment = null;
        this.mService = null;
        this.mBaseFragment = null;
        this.TAG = tag;
    }
    public WebRequestAsyncTask(BaseFragment baseFragment, ActivityHelper.Tags tag) {
        this.mBaseFragment = baseFragment;
        this.mActivity = null;
        this.mListFragment = null;
        this.mService = null;
        this.TAG = tag;
    }

    public WebRequestAsyncTask(BaseService service, ActivityHelper.Tags tag) {
        this.mActivity = null;
        this.mListFragment = null;
        this.mBaseFragment = null;
        this.mService = service;
        this.TAG = tag;
    }
    public WebRequestAsyncTask(BaseListFragment listFragment, ActivityHelper.Tags tag) {
        this.mListFragment = listFragment;
        this.mActivity = null;
        this.mBaseFragment = null;
        this.mService = null;
        this.TAG = tag;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        HttpURLConnection con = null;
        String inputStr = "";
        JSONObject object = null;
        try {
            // Only the first argument is read, and it is used as the full URL; any further
            // arguments passed to execute are ignored.
            URL url = new URL(params[0]);
            con = (HttpURLConnection) url.openConnection();
            con.connect();


            BufferedReader streamReader = new BufferedReader(new InputStreamReader(con.getInputStream()));

            StringBuilder responseStrBuilder = new StringBuilder();
            // readLine drops line endings, so the reply's lines are joined with no separator
            // before parsing.
            while ((inputStr = streamReader.readLine()) != null)
                responseStrBuilder.append(inputStr);

           return new JSONObject(responseStrBuilder.toString());

        } catch (MalformedURLException e) {
            e.printStackTrace();
            object = null;
        } catch (IOException e) {
            e.printStackTrace();
            object = null;
        } catch (JSONException e) {
            e.printStackTrace();
            object = null;
        }catch (Exception e){
        } finally {
            // Closes the connection's socket, and with it the stream that the reader wraps.
            if (con != null)
                con.disconnect();
        }

        return object;

    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
           // Owners are checked in the order activity, list fragment, fragment, service; the
           // service is used whenever the other three are null.
           if(mActivity!=null)
           mActivity.onCallBackResult(jsonObject, TAG);
           else if(mListFragment!=null)
               mListFragment.onCallBackResult(jsonObject,TAG);
           else if(mBaseFragment!=null){
               mBaseFragment.onCallBackResult(jsonObject,TAG);
           }
           else
               mService.onCallBackResult(jsonObject, TAG);
    }
}
