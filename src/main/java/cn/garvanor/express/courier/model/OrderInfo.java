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
        // Created before the errorCode check, so getOrder never returns null; on an error it is an
        // empty ExpressOrder.
        order = new ExpressOrder();
        if (errorCode == 0) {
            // These key-to-setter pairs must stay the same as in OrderListInfo, which maps each
            // order element identically.
            if (json.has("province")) {
                order.setSenderName(json.getString("province"));
            }
            if (json.has("city")) {
                order.setSenderPhone(json.getString("city"));
            }
            if (json.has("region")) {
                order.setSenderAddress(json.getString("region"));
            }
            // addr, destination, user_phone, orderno, createdate and status are required; a
            // missing one throws JSONException out of the constructor.
            order.setReceiverName(json.getString("addr"));
            order.setReceiverPhone(json.getString("destination"));
            if (json.has("voice")) {
                order.setReceiverAddress(json.getString("voice"));
            }
            order.setGoodsName(json.getString("user_phone"));
            order.setRemark(json.getString("orderno"));
            order.setPickupTime(AppUtils.formatTimestamp(json.getString("createdate")));
            order.setGoodsCount(AppUtils.parseInteger(json.getString("status")));
            if (json.has("complaint")) {
                order.setPayType(json.getString("complaint"));
            }
            if (json.has("comment")) {
                order.setCourierName(json.getString("comment"));
            }
            if (json.has("score")) {
                order.setPackageCount(AppUtils.parseInteger(json.getString("score")));
            }
            if (json.has("cancel_reason")) {
                order.setDeliveryTime(json.getString("cancel_reason"));
            }
            if (json.has("type")) {
                order.setPriority(AppUtils.parseInteger(json.getString("type")));
            }
            if (json.has("express_phone")) {
                order.setPickupCode(json.getString("express_phone"));
            }
            if (json.has("express_name")) {
                order.setTrackingNumber(json.getString("express_name"));
            }
            if (json.has("express")) {
                order.setTrackingUrl(json.getString("express"));
            }
            if (json.has("express_score")) {
                order.setOrderStatus(AppUtils.parseInteger(json.getString("express_score")));
            }
            if (json.has("order_src")) {
                order.setTotalPrice(AppUtils.parseInteger(json.getString("order_src")));
            }
        }
    }

    public ExpressOrder getOrder() {
        return order;
    }
}
