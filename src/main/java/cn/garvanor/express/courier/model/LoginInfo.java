/*
 * Extracts the account token and nickname from a successful login response, on top of the status
 * that ApiResult keeps.
 */
package cn.garvanor.express.courier.model;

import cn.garvanor.express.courier.common.http.api.ApiResult;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginInfo extends ApiResult {

    // API返回结果中包含的字段
    private String accountToken;
    private String nickname;

    /**
     * On success both account_token and nickname are required; a missing key throws JSONException
     * from getString.
     */
    public LoginInfo(JSONObject json) throws JSONException {
        super(json);
        if (errorCode == 0) {
            accountToken = json.getString("account_token");
            nickname = json.getString("nickname");
        }
    }

    public String getAccountToken() {
        return accountToken;
    }
}
