/*
 * Holds the contents of a pushed message: a top-level title and description plus a nested
 * custom_content object whose optional keys carry order, courier and notice details. Unlike the
 * ApiResult models it never throws, since parse errors are caught inside the constructor and leave
 * the remaining fields unset. Fields not present in the payload stay null for Strings and 0 for
 * ints, so callers must check getKey and the fields they need before use. All fields are Strings
 * or ints, which lets the default Java serialization handle the object, for example when it is
 * passed between components.
 */
package cn.garvanor.express.courier.model;

import cn.garvanor.express.courier.util.AppUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageInfo implements Serializable {

    private String title;
    private String description;

    private int key;
    private String orderno;
    private int status;
    private String expressPhone;
    private String expressName;
    private String express;
    private int expressScore;
    private String datetime;
    private String reason;
    private String utel;
    private String expnum;

    private String caption;
    private String content;

    private int flag;
    private int billCount;

    private String msg;

    private String usertel;

    private String addr;
    private String destination;

    private int orderSrc;

    /**
     * A null json leaves every field at its default, giving an object whose getKey returns 0.
     */
    public MessageInfo(JSONObject json) {
        if (json != null) {
            try {
                // Parsing runs in this order and stops at the first JSONException, so fields read
                // before the failure keep their values; for example, if custom_content is absent,
                // title and description are set but key stays 0 and every later field stays unset.
                title = json.getString("title");
                description = json.getString("description");
                JSONObject customContent = json.getJSONObject("custom_content");
                // key is the only required entry inside custom_content; a payload without it ends
                // parsing here, before any optional field is read.
                key = AppUtils.parseInteger(customContent.getString("key"));
                // Each optional key is read only when present, so an absent key leaves its field
                // at null or 0 instead of aborting the rest of the parse.
                if (customContent.has("orderno")) {
                    orderno = customContent.getString("orderno");
                }
                if (customContent.has("status")) {
                    status = AppUtils.parseInteger(customContent.getString("status"));
                }
                if (customContent.has("express_phone")) {
                    expressPhone = customContent.getString("express_phone");
                }
                if (customContent.has("express_name")) {
                    expressName = customContent.getString("express_name");
                }
                if (customContent.has("express")) {
                    express = customContent.getString("express");
                }
                if (customContent.has("express_score")) {
                    expressScore = AppUtils.parseInteger(customContent.getString("express_score"));
                }
                if (customContent.has("datetime")) {
                    // The raw datetime value goes through AppUtils.formatTimestamp, so getDatetime
                    // returns the formatted text, not the value as sent.
                    datetime = AppUtils.formatTimestamp(customContent.getString("datetime"));
                }
                if (customContent.has("reason")) {
                    reason = customContent.getString("reason");
                }
                if (customContent.has("utel")) {
                    utel = customContent.getString("utel");
                }
                if (customContent.has("expnum")) {
                    expnum = customContent.getString("expnum");
                }

                if (customContent.has("caption")) {
                    caption = customContent.getString("caption");
                }
                if (customContent.has("content")) {
                    content = customContent.getString("content");
                }

                if (customContent.has("flag")) {
                    flag = AppUtils.parseInteger(customContent.getString("flag"));
                }
                if (customContent.has("bill_count")) {
                    billCount = AppUtils.parseInteger(customContent.getString("bill_count"));
                }

                if (customContent.has("msg")) {
                    msg = customContent.getString("msg");
                }

                if (customContent.has("usertel")) {
                    usertel = customContent.getString("usertel");
                }

                if (customContent.has("addr")) {
                    addr = customContent.getString("addr");
                }
                if (customContent.has("destination")) {
                    destination = customContent.getString("destination");
                }

                if (customContent.has("order_src")) {
                    orderSrc = AppUtils.parseInteger(customContent.getString("order_src"));
                }
            } catch (JSONException e) {
                // The exception is only printed, so callers cannot tell a partly parsed message
                // from a complete one except by inspecting fields.
                e.printStackTrace();
            }
        }
    }

    public int getKey() {
        return key;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getCaption() {
        return caption;
    }

    public String getContent() {
        return content;
    }

    public String getUsertel() {
        return usertel;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMsg() {
        return msg;
    }

    public String getAddr() {
        return addr;
    }

    public String getDestination() {
        return destination;
    }

    public int getOrderSrc() {
        return orderSrc;
    }

}
