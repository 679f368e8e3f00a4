/*
 * Turns a successful list response into a raw List of ExpressOrder objects plus a total count,
 * mapping each element of the orders array with the same keys and setters OrderInfo uses for a
 * single order. total and orders are read independently: total comes from its own key and is not
 * checked against the array, so with paging it can exceed the number of orders returned. On a
 * failed response neither is read, leaving total at 0 and the list null.
 */
package cn.garvanor.express.courier.model;

import cn.garvanor.express.courier.common.http.api.ApiResult;
import cn.garvanor.express.courier.model2.ExpressOrder;
import cn.garvanor.express.courier.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListInfo extends ApiResult {

    // API返回结果中包含的字段
    private List orders;
    /**
     * Defaults to 0 when the response has no total key or errorCode is non-zero.
     */
    private int total;

    public OrderListInfo(JSONObject json) throws JSONException {
        super(json);
        if (errorCode == 0) {
            if (json.has("total")) {
                total = AppUtils.parseInteger(json.getString("total"));
            }
            if (json.has("orders")) {
                // The list is created only when an orders key exists, so callers must handle null
                // from getOrders; an empty array gives an empty list rather than null.
                orders = new ArrayList();
                ExpressOrder order;
                JSONArray array = json.getJSONArray("orders");
                // Array order is kept, so the order at index i of the JSON array ends up at index
                // i of the list.
                for (int i = 0; i < array.length(); i++) {
                    order = new ExpressOrder();
                    JSONObject jsonObject = array.getJSONObject(i);
                    if (jsonObject.has("province")) {
                        order.setProvince(jsonObject.getString("province"));
                    }
                    if (jsonObject.has("city")) {
                        order.setCity(jsonObject.getString("city"));
                    }
                    if (jsonObject.has("region")) {
                        order.setRegion(jsonObject.getString("region"));
                    }
                    // addr, destination, user_phone, orderno, createdate and status are required
                    // in every element; one element missing any of them throws JSONException and
                    // fails the whole list, not only that order.
                    order.setAddr(jsonObject.getString("addr"));
                    order.setDestination(jsonObject.getString("destination"));
                    if (jsonObject.has("voice")) {
                        order.setVoice(jsonObject.getString("voice"));
                    }
                    order.setUserPhone(jsonObject.getString("user_phone"));
                    order.setOrderno(jsonObject.getString("orderno"));
                    order.setCreateDate(AppUtils.formatTimestamp(jsonObject.getString("createdate")));
                    order.setStatus(AppUtils.parseInteger(jsonObject.getString("status")));
                    // The remaining keys are optional per element; an absent key leaves that
                    // order's field at the ExpressOrder default, so orders in the same list can be
                    // filled differently.
                    if (jsonObject.has("complaint")) {
                        order.setComplaint(jsonObject.getString("complaint"));
                    }
                    if (jsonObject.has("comment")) {
                        order.setComment(jsonObject.getString("comment"));
                    }
                    if (jsonObject.has("score")) {
                        order.setScore(AppUtils.parseInteger(jsonObject.getString("score")));
                    }
                    if (jsonObject.has("cancel_reason")) {
                        order.setCancelReason(jsonObject.getString("cancel_reason"));
                    }
                    if (jsonObject.has("type")) {
                        order.setType(AppUtils.parseInteger(jsonObject.getString("type")));
                    }
                    if (jsonObject.has("express_phone")) {
                        order.setExpressPhone(jsonObject.getString("express_phone"));
                    }
                    if (jsonObject.has("express_name")) {
                        order.setExpressName(jsonObject.getString("express_name"));
                    }
                    if (jsonObject.has("express")) {
                        order.setExpress(jsonObject.getString("express"));
                    }
                    if (jsonObject.has("express_score")) {
                        order.setExpressScore(AppUtils.parseInteger(jsonObject.getString("express_score")));
                    }
                    if (jsonObject.has("order_src")) {
                        order.setOrderSrc(AppUtils.parseInteger(jsonObject.getString("order_src")));
                    }
                    // Only fully mapped orders reach the list, because any exception earlier in
                    // the loop body leaves the constructor before this add.
                    orders.add(order);
                }
            }
        }
    }

    /**
     * Reports the count sent by the server, not the size of getOrders; for example, total 25 with
     * a 10-element array returns 25.
     */
    public int getTotal() {
        return total;
    }

    /**
     * Returns the list itself as a raw List whose elements are ExpressOrder, or null when no
     * orders were read.
     */
    public List getOrders() {
        return orders;
    }
}
