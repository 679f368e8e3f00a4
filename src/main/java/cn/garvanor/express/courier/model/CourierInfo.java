/*
 * Turns a successful API response into a courier profile: nickname, optional number and express
 * fields, and a numeric score with its level, all read straight from the response's top-level
 * keys.
 */
package cn.garvanor.express.courier.model;

import cn.garvanor.express.courier.common.http.api.ApiResult;
import cn.garvanor.express.courier.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CourierInfo extends ApiResult {

    // API返回结果中包含的字段
    private String nickname;
    private String number;
    private String express;
    private String expressCode;
    private double score;
    private int scoreLevel;

    /**
     * Fields are read only when the inherited errorCode is 0 after super(json); nickname, score
     * and score_level are required, so a success response missing any of them makes getString
     * throw JSONException.
     */
    public CourierInfo(JSONObject json) throws JSONException {
        super(json);
        if (errorCode == 0) {
            nickname = json.getString("nickname");
            if (json.has("number")) {
                number = json.getString("number");
            }
            if (json.has("express")) {
                express = json.getString("express");
            }
            if (json.has("express_code")) {
                expressCode = json.getString("express_code");
            }
            // The score arrives as text and is parsed with Double.valueOf, so "4.5" becomes 4.5
            // and non-numeric text throws NumberFormatException.
            score = Double.valueOf(json.getString("score"));
            scoreLevel = AppUtils.parseInteger(json.getString("score_level"));
        }
    }

    public String getNickname() {
        return nickname;
    }

    public String getExpress() {
        return express;
    }

    public double getScore() {
        return score;
    }
}
