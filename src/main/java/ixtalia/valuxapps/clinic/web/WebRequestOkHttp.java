/*
 * Sends one HTTP request with OkHttp as soon as an instance is built, then delivers the parsed
 * JSON reply or a failure signal to the activity, service or list fragment that created it, tagged
 * so the owner can match the answer. Each constructor stores the owner and request details, then
 * onRequest picks the HTTP method and enqueues the call with this object as its callback.
 * onFailure and onResponse run later on OkHttp's worker thread, not the caller's thread.
 */
package ixtalia.valuxapps.clinic.web;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONObject;

import ixtalia.valuxapps.clinic.utilities.ActivityHelper;
import ixtalia.valuxapps.clinic.utilities.BaseActivity;
import ixtalia.valuxapps.clinic.utilities.BaseListFragment;
import ixtalia.valuxapps.clinic.utilities.BaseService;

public class WebRequestOkHttp implements Callback {
    private BaseActivity mBaseActivity;
    private BaseService mBaseService;
    private BaseListFragment mBaseListFragment;
    private String mLink;
    private RequestBody mFormBody;
    private ActivityHelper.Tags TAG;
    private ActivityHelper.RequestType Type;
    /**
     * Each request method replaces this with a fresh client, so no client is shared between
     * instances.
     */
    private OkHttpClient okHttpClient;

    /**
     * The fields are assigned before onRequest runs because the request is built and enqueued
     * inside the constructor; the service and list fragment constructors work the same way.
     */
    public WebRequestOkHttp(BaseActivity baseActivity, String link, RequestBody formBody, ActivityHelper.Tags tag, ActivityHelper.RequestType type) {
        this.mBaseActivity = baseActivity;
        this.mLink = link;
        this.mFormBody = formBody;
        this.TAG = tag;
        this.Type = type;
        onRequest();
    }

    public WebRequestOkHttp(BaseService baseService, String link, RequestBody formBody, ActivityHelper.Tags tag, ActivityHelper.RequestType type) {
        this.mBaseService = baseService;
        this.mLink = link;
        this.mFormBody = formBody;
        this.TAG = tag;
        this.Type = type;
        onRequest();
    }

    public WebRequestOkHttp(BaseListFragment baseListFragment, String link,
                            RequestBody formBody, ActivityHelper.Tags tag, ActivityHelper.RequestType type) {
        this.mBaseListFragment = baseListFragment;
        this.mLink = link;
        this.mFormBody = formBody;
        this.TAG = tag;
        this.Type = type;
        onRequest();
    }

    /**
     * request to all requests ( Put , Delete ,Post ,Get)
     * whatever was their purpose
     */
    public void onRequest() {
        // Any type other than Post, Delete or Put, including null, falls through to a GET.
        if (Type == ActivityHelper.RequestType.Post) {
            onPost();
        } else if (Type == ActivityHelper.RequestType.Delete) {
            onDelete();
        } else if(Type==ActivityHelper.RequestType.Put){
            onPut();

        }else {
            onGet();
        }
    }
    /**
     * The put, delete and post methods build the same request: a JSON Content-Type header and
     * mFormBody as the body. They differ only in the HTTP method used.
     */
    private void onPut() {
        okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .url(mLink)
                .put(mFormBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(this);
    }

    private void onDelete() {
        okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .url(mLink)
                .delete(mFormBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(this);
    }

    public void onPost() {
        okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .url(mLink)
                .post(mFormBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(this);
    }

    /**
     * A GET carries no body, so mFormBody is ignored here.
     */
    public void onGet() {
        okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .url(mLink)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(this);
    }


    @Override
    public void onFailure(Request request, IOException e) {
        try {
            if (mBaseActivity != null)
                mBaseActivity.onCallFailed(TAG);
            else if(mBaseService!=null){
                mBaseService.onCallFailed(TAG);
            }
            else
                mBaseListFragment.onCallFailed(TAG);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResponse(Response response) throws IOException {
        JSONObject model = null;
        try {
            // The whole body is parsed without checking the status code, so an error reply with a
            // JSON body arrives as a normal result. A body that is not a JSON object throws and
            // reaches the catch with model still null.
            model = new JSONObject(response.body().string());
            if (mBaseActivity != null) {
                mBaseActivity.onCallBackResult(model, TAG);
            } else if(mBaseService!=null) {
                mBaseService.onCallBackResult(model, TAG);
            }else{
                mBaseListFragment.onCallBackResult(model, TAG);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // A parsed reply was handed on already; the owner's own failure is not reported again.
            if (model != null)
                return;
            // For example, an HTML error page fails to parse, model stays null, and the owner
            // receives onCallBackResult(null, TAG) rather than onCallFailed.
            if (mBaseActivity != null)
                mBaseActivity.onCallBackResult(null, TAG);
            else if(mBaseService!=null){
                mBaseService.onCallBackResult(null,TAG);
            }
            else
                mBaseListFragment.onCallBackResult(null, TAG);
        }
    }
}
