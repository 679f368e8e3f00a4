/*
 * Base for the parsed response models: it reads errcode and an optional errmsg from the response
 * JSON.
 */
package cn.garvanor.express.courier.common.http.api;

import cn.garvanor.express.courier.util.AppUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResult implements Serializable {

	protected int errorCode;
	private String errorMessage;

	public ApiResult(JSONObject json) throws JSONException {
		// errcode is required, and getString throws JSONException when it is absent.
		errorCode = AppUtils.parseInteger(json.getString("errcode"));
		// Without errmsg, errorMessage stays null.
		if (json.has("errmsg")) {
			errorMessage = json.getString("errmsg");
		}
	}
	public int getErrorCode() {
		return errorCode;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
}
