/*
 * Wraps an API response as an ApiResult; the constructor only hands the JSON to the superclass and
 * reads no extra fields.
 */
package cn.garvanor.express.courier.model;

import cn.garvanor.express.courier.common.http.api.ApiResult;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletInfo extends ApiResult {

    public WalletInfo(JSONObject json) throws JSONException {
        super(json);
        if (errorCode != 0) {

        }
    }
}
