/*
 * Posts form parameters to a URL off the main thread and hands the parsed result to a callback.
 * doInBackground calls fetch, which does the HTTP POST; AsyncTask then passes the response text to
 * onPostExecute on the main thread, which calls deliverResult. There the text is parsed as JSON
 * and turned into a model object by ApiResultParser using the API id. The callback runs once per
 * execution and receives null if no text came back or JSON parsing failed.
 */
package cn.garvanor.express.courier.task;

import android.os.AsyncTask;

import cn.garvanor.express.courier.common.http.HttpClient;
import cn.garvanor.express.courier.common.http.api.ApiResultParser;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFetchTask extends AsyncTask {

    private String mUrl = null;
    private Map mParams;
    private String mApiId = null;

    private ObjectCallback mCallback;

    public JsonFetchTask(String url, Map params, ObjectCallback callback, String apiId) {
        mParams = params;
        mCallback = callback;
        mUrl = url;
        mApiId = apiId;
    }

    /**
     * Sends mParams to mUrl with HttpClient.post; the returned String becomes the task result.
     */
    protected String fetch(String... args) {
        return HttpClient.post(mUrl, mParams);
    }

    /**
     * Runs on the main thread through onPostExecute, so the callback may touch UI; a JSONException
     * is only printed and leaves object null.
     */
    protected void deliverResult(String result) {
        super.onPostExecute(result);
        Object object = null;
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                object = ApiResultParser.parse(jsonObject, mApiId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Called outside the null and try checks, so the callback fires even when the fetch or
        // parse failed and must accept null.
        mCallback.onResult(object);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // fetch ignores its arguments, so execute() may be called with none.
        return fetch();
    }

    @Override
    protected void onPostExecute(Object result) {
        // The cast relies on doInBackground returning the String produced by fetch.
        deliverResult((String) result);
    }
}
