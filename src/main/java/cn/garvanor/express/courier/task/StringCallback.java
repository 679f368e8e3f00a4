package cn.garvanor.express.courier.task;

/**
 * Receives the response text a TextFetchTask fetched, passed through without parsing.
 */
public interface StringCallback {
    public void onResult(String result);
}
