/*
 * Reads version information from a successful response: the version string, its description, a
 * datetime and the package URL to download.
 */
package cn.garvanor.express.courier.model;

import cn.garvanor.express.courier.common.http.api.ApiResult;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionInfo extends ApiResult {

    private String version;
    private String description;
    private String datetime;
    private String packUrl;

    /**
     * All four keys are required on success, and the description comes from the key spelled
     * descrption in the response; any missing key throws JSONException.
     */
    public VersionInfo(JSONObject json) throws JSONException {
        super(json);
        if (errorCode == 0) {
            version = json.getString("version");
            description = json.getString("descrption");
            datetime = json.getString("datetime");
            packUrl = json.getString("pack_url");
        }
    }

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getPackUrl() {
        return packUrl;
    }
}
