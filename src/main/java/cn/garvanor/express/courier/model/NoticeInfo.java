/*
 * Reads a notice's caption, content and optional last date from a successful API response.
 */
package cn.garvanor.express.courier.model;

import cn.garvanor.express.courier.common.http.api.ApiResult;
import cn.garvanor.express.courier.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeInfo extends ApiResult {

    private String lastDate;
    private String caption;
    private String content;

    public NoticeInfo(JSONObject json) throws JSONException {
        super(json);
        if (errorCode == 0) {
            caption = json.getString("caption");
            content = json.getString("content");
            // last_date is optional and, when present, is passed through AppUtils.formatTimestamp;
            // without it getLastDate returns null.
            if (json.has("last_date")) {
                lastDate = AppUtils.formatTimestamp(json.getString("last_date"));
            }
        }
    }

    public String getLastDate() {
        return lastDate;
    }

    public String getCaption() {
        return caption;
    }

    public String getContent() {
        return content;
    }
}
