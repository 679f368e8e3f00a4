package cn.garvanor.express.courier.task;

/**
 * Receives the object a JsonFetchTask produced from the response, or null when the fetch or JSON
 * parsing failed.
 */
public interface ObjectCallback {
    public void onResult(Object result);
}
