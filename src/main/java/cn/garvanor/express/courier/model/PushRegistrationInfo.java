/*
 * Reads the push registration id returned by a successful registration response.
 */
package cn.garvanor.express.courier.model;

import cn.garvanor.express.courier.common.http.api.ApiResult;

import org.json.JSONException;
import org.json.JSONObject;

public class PushRegistrationInfo extends ApiResult {

    private String regid;

    /**
     * regid is required on success; when errorCode is non-zero it is not read and getRegid returns
     * null.
     */
    public PushRegistrationInfo(JSONObject json) throws JSONException {
        super(json);
        if (errorCode == 0) {
            regid = json.getString("regid");
        }
    }

    public String getRegid() {
        return regid;
    }
}
