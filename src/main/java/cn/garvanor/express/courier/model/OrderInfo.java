/*
 * Builds one ExpressOrder from a successful API response, copying address, customer, status,
 * feedback and courier fields into it through its setters. The key-to-setter mapping matches the
 * one OrderListInfo applies to each element of its array, so a field added to one usually needs
 * adding to the other. Integer fields are converted with AppUtils.parseInteger and the creation
 * date with AppUtils.formatTimestamp.
 */
package cn.garvanor.express.courier.model;

import cn.garvanor.express.courier.common.http.api.ApiResult;
import cn.garvanor.express.courier.model2.ExpressOrder;
import cn.garvanor.express.courier.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfo extends ApiResult {

    // API返回结果中包含的字段
    private ExpressOrder order;

    public OrderInfo(JSONObject json) throws JSONException {
        super(json);
        // The ExpressOrder is created before the errorCode check, so getOrder never returns null
        // for a constructed object; after a failed response it returns an order on which no setter
        // has been called.
        order = new ExpressOrder();
        if (errorCode == 0) {
            if (json.has("province")) {
                order.setProvince(json.getString("province"));
            }
            if (json.has("city")) {
                order.setCity(json.getString("city"));
            }
            if (json.has("region")) {
                order.setRegion(json.getString("region"));
            }
            // addr, destination, user_phone, orderno, createdate and status are required on
            // success; a missing one throws JSONException out of the constructor.
            order.setAddr(json.getString("addr"));
            order.setDestination(json.getString("destination"));
            if (json.has("voice")) {
                order.setVoice(json.getString("voice"));
            }
            order.setUserPhone(json.getString("user_phone"));
            order.setOrderno(json.getString("orderno"));
            order.setCreateDate(AppUtils.formatTimestamp(json.getString("createdate")));
            order.setStatus(AppUtils.parseInteger(json.getString("status")));
            // From here every key is optional; when a key is absent its setter is not called, so
            // the ExpressOrder keeps whatever value it had at construction.
            if (json.has("complaint")) {
                order.setComplaint(json.getString("complaint"));
            }
            if (json.has("comment")) {
                order.setComment(json.getString("comment"));
            }
            if (json.has("score")) {
                order.setScore(AppUtils.parseInteger(json.getString("score")));
            }
            if (json.has("cancel_reason")) {
                order.setCancelReason(json.getString("cancel_reason"));
            }
            if (json.has("type")) {
                order.setType(AppUtils.parseInteger(json.getString("type")));
            }
            if (json.has("express_phone")) {
                order.setExpressPhone(json.getString("express_phone"));
            }
            if (json.has("express_name")) {
                order.setExpressName(json.getString("express_name"));
            }
            if (json.has("express")) {
                order.setExpress(json.getString("express"));
            }
            if (json.has("express_score")) {
                order.setExpressScore(AppUtils.parseInteger(json.getString("express_score")));
            }
            if (json.has("order_src")) {
                order.setOrderSrc(AppUtils.parseInteger(json.getString("order_src")));
            }
        }
    }

    /**
     * Returns the same ExpressOrder instance on every call, so changes made through it are seen by
     * every holder of this OrderInfo.
     */
    public ExpressOrder getOrder() {
        return order;
    }
}
