/*
 * Reads the details of one order from a successful API response into flat fields: the address
 * parts, destination, optional voice, the customer phone, the order number, a formatted creation
 * date and a numeric type. Nothing is read when errorCode is non-zero, so every getter then
 * returns null or 0.
 */
package cn.garvanor.express.courier.model;

import cn.garvanor.express.courier.common.http.api.ApiResult;
import cn.garvanor.express.courier.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailInfo extends ApiResult {

    // API返回结果中包含的字段
    private String province;
    private String city;
    private String region;
    private String addr;
    private String destination;
    private String voice;
    private String userPhone;
    private String orderno;
    private int type;
    private String createDate;

    /**
     * On success addr, destination, user_phone, orderno, createdate and type are required, while
     * province, city, region and voice are optional and stay null when absent; a missing required
     * key throws JSONException and no object is produced.
     */
    public OrderDetailInfo(JSONObject json) throws JSONException {
        super(json);
        if (errorCode == 0) {
            if (json.has("province")) {
                province = json.getString("province");
            }
            if (json.has("city")) {
                city = json.getString("city");
            }
            if (json.has("region")) {
                region = json.getString("region");
            }
            addr = json.getString("addr");
            destination = json.getString("destination");
            if (json.has("voice")) {
                voice = json.getString("voice");
            }
            userPhone = json.getString("user_phone");
            orderno = json.getString("orderno");
            // createdate is stored after AppUtils.formatTimestamp, so getCreateDate returns
            // formatted text; it is read before type, so a missing createdate throws before type
            // is examined.
            createDate = AppUtils.formatTimestamp(json.getString("createdate"));
            type = AppUtils.parseInteger(json.getString("type"));
        }
    }

    public String getAddr() {
        return addr;
    }

    public String getDestination() {
        return destination;
    }

    public String getVoice() {
        return voice;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getType() {
        return type;
    }
}
