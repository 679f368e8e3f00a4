/*
 * Fetches a URL with an HTTP GET off the main thread and passes the response text unchanged to a
 * StringCallback on the main thread. doInBackground calls fetch, and AsyncTask routes its String
 * result through onPostExecute to deliverResult.
 */
package cn.garvanor.express.courier.task;

import android.os.AsyncTask;

import cn.garvanor.express.courier.common.http.HttpClient;

public class TextFetchTask extends AsyncTask {

    private String mUrl = null;
    private StringCallback mCallback;

    public TextFetchTask(String url, StringCallback callback) {
        mCallback = callback;
        mUrl = url;
    }

    /**
     * The arguments are ignored; the request always goes to the URL given to the constructor.
     */
    protected String fetch(String... args) {
        return HttpClient.get(mUrl);
    }

    protected void deliverResult(String result) {
        super.onPostExecute(result);
        // Runs on the main thread, and the text is passed exactly as fetch returned it, with no
        // parsing or checks.
        mCallback.onResult(result);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetch((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((String) result);
    }
}
