// A stand-in for the courier server that can't be had: its HTTP(S) API under /mobile/api/, plus
// the voice files, the update package and the article pages, answered from CourierServer's state.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Api implements HttpHandler {
    private static final String PREFIX = "/mobile/api/";
    /** Fields kept in the state but never answered. */
    private static final String INTERNAL = "courier";

    private final CourierServer s;

    Api(CourierServer server) {
        s = server;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            CourierServer.log(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host")
                    + path + " " + p);
            if (path.startsWith("/voice/") && path.endsWith(".amr")) {
                send(ex, 200, "audio/amr", Files.readAllBytes(CourierServer.STUBS.resolve("server/voice.amr")));
            } else if (path.equals("/download/courier.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", placeholderApk());
            } else if (path.equals(PREFIX + "article")) {
                String html;
                synchronized (s) {
                    html = s.articles.get(p.getOrDefault("articleid", ""));
                }
                if (html == null) {
                    send(ex, 404, "text/html; charset=utf-8", "<html><body>404</body></html>".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith(PREFIX)) {
                JSONObject answer;
                synchronized (s) {
                    answer = call(path.substring(PREFIX.length()), p);
                }
                if (answer == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    CourierServer.log("  -> " + answer);
                    send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            CourierServer.log("error: " + e);
            e.printStackTrace(System.out);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /**
     * The app sends form values URL-encoded in UTF-8: split on & and the first =, and URL-decode a
     * value only where that succeeds (a value that is no valid encoding passes through raw).
     */
    static void parseForm(String body, Map<String, String> into) {
        if (body == null || body.isEmpty()) {
            return;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            try {
                value = URLDecoder.decode(value, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException keepRaw) {
                // a raw value holding a % that is no escape
            }
            into.put(pair.substring(0, eq), value);
        }
    }

    private JSONObject call(String api, Map<String, String> p) throws JSONException {
        switch (api) {
            case "version": {
                JSONObject v = ok();
                for (String k : new String[] {"version", "descrption", "datetime", "pack_url"}) {
                    v.put(k, s.version.optString(k, ""));
                }
                return v;
            }
            case "user/token/valid": {
                String token = p.containsKey("account_token") ? p.get("account_token") : p.get("password");
                String phone = token == null ? null : s.tokens.get(token);
                if (phone == null || !phone.equals(p.get("phone"))) {
                    return tokenInvalid();
                }
                s.users.get(phone).put("push_userid", p.getOrDefault("push_userid", ""));
                return ok();
            }
            case "user/token": {
                JSONObject u = s.users.get(p.getOrDefault("phone", ""));
                if (u == null) {
                    return error(10001, "该手机号未注册");
                }
                if (!u.getString("password").equals(p.get("password"))) {
                    return error(10004, "密码错误");
                }
                String token = CourierServer.random(32, "0123456789abcdef");
                s.tokens.put(token, u.getString("phone"));
                u.put("push_userid", p.getOrDefault("push_userid", ""));
                CourierServer.log("login " + u.getString("phone") + " token " + token);
                return ok().put("account_token", token).put("nickname", u.getString("nickname"));
            }
            case "user/register/vcode":
            case "user/password/vcode": {
                String phone = p.getOrDefault("phone", "");
                if (!phone.matches("1\\d{10}")) {
                    return error(10004, "手机号码格式不正确");
                }
                boolean register = api.startsWith("user/register");
                if (register && s.users.containsKey(phone)) {
                    return error(10004, "该手机号已注册");
                }
                if (!register && !s.users.containsKey(phone)) {
                    return error(10001, "该手机号未注册");
                }
                String code = CourierServer.random(6, "0123456789");
                s.codes.put(phone, code);
                // No SMS is sent here; the code only reaches the log and lastCode, whereas a real
                // verification service texts it to the phone.
                CourierServer.log("SMS to " + phone + ": 您的验证码是" + code + "（" + (register ? "注册" : "找回密码") + "）");
                return ok();
            }
            case "user/register/valid": {
                String phone = p.getOrDefault("phone", "");
                String code = s.codes.get(phone);
                if (code == null || !code.equals(p.get("vcode"))) {
                    return error(10004, "验证码错误");
                }
                String regid = CourierServer.random(24, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789");
                s.regids.put(regid, phone);
                return ok().put("regid", regid);
            }
            case "user/register/express": {
                JSONArray list = new JSONArray();
                for (JSONObject e : s.express) {
                    list.put(new JSONObject().put("express_name", e.getString("express_name"))
                            .put("express_id", e.getString("express_id")));
                }
                return ok().put("errmsg", "成功").put("express", list);
            }
            case "user/register/submit": {
                String phone = p.getOrDefault("phone", "");
                if (!phone.equals(s.regids.get(p.getOrDefault("regid", "")))) {
                    return error(10004, "注册信息已失效，请重新验证手机号");
                }
                if (s.users.containsKey(phone)) {
                    return error(10004, "该手机号已注册");
                }
                JSONObject company = company(p.getOrDefault("express", ""));
                if (company == null) {
                    return error(10004, "请选择快递公司");
                }
                String nickname = p.getOrDefault("nickname", "").trim();
                String password = p.getOrDefault("password", "");
                if (nickname.isEmpty() || password.isEmpty()) {
                    return error(10003, "请填写完整的注册信息");
                }
                s.regids.remove(p.get("regid"));
                JSONObject u = new JSONObject().put("phone", phone).put("password", password)
                        .put("nickname", nickname).put("express", company.getString("express_id"))
                        .put("idcard", p.getOrDefault("idcard", "")).put("score", "0").put("score_level", "0")
                        .put("number", company.getString("express_code") + String.format("%04d", s.users.size() + 1));
                s.users.put(phone, u);
                CourierServer.log("registered " + phone + " " + nickname);
                return ok();
            }
            case "user/password/submit": {
                String phone = p.getOrDefault("phone", "");
                JSONObject u = s.users.get(phone);
                if (u == null) {
                    return error(10001, "该手机号未注册");
                }
                String code = s.codes.get(phone);
                if (code == null || !code.equals(p.get("vcode"))) {
                    return error(10004, "验证码错误");
                }
                if (p.getOrDefault("newpassword", "").isEmpty()) {
                    return error(10003, "请输入新密码");
                }
                u.put("password", p.get("newpassword"));
                return ok();
            }
            case "user/reset": {
                JSONObject u = courier(p);
                if (u == null) {
                    return tokenInvalid();
                }
                if (!u.getString("password").equals(p.get("oldpass"))) {
                    return error(10004, "原密码错误");
                }
                if (p.getOrDefault("newpass", "").isEmpty()) {
                    return error(10003, "请输入新密码");
                }
                u.put("password", p.get("newpass"));
                return ok();
            }
            case "user/center": {
                JSONObject u = courier(p);
                if (u == null) {
                    return tokenInvalid();
                }
                JSONObject company = company(u.getString("express"));
                return ok().put("nickname", u.getString("nickname")).put("score", u.getString("score"))
                        .put("score_level", u.getString("score_level")).put("number", u.getString("number"))
                        .put("express", company == null ? "" : company.getString("express_name"))
                        .put("express_code", company == null ? "" : company.getString("express_code"));
            }
            case "user/suggest": {
                JSONObject u = courier(p);
                if (u == null) {
                    return tokenInvalid();
                }
                if (p.getOrDefault("suggest", "").trim().isEmpty()) {
                    return error(10003, "请输入反馈内容");
                }
                s.suggestions.add(new JSONObject().put("phone", u.getString("phone"))
                        .put("suggest", p.get("suggest")).put("type", p.getOrDefault("type", ""))
                        .put("apptype", p.getOrDefault("apptype", "")));
                CourierServer.log("feedback from " + u.getString("phone") + ": " + p.get("suggest"));
                return ok();
            }
            case "order/list": {
                JSONObject u = courier(p);
                if (u == null) {
                    return tokenInvalid();
                }
                List<JSONObject> mine = new ArrayList<>();
                for (JSONObject o : s.orders.values()) {
                    if (u.getString("phone").equals(o.optString(INTERNAL))) {
                        mine.add(o);
                    }
                }
                mine.sort((a, b) -> Long.compare(b.optLong("createdate"), a.optLong("createdate")));
                int page = Math.max(1, number(p.get("page"), 1));
                int size = Math.max(1, number(p.get("pagesize"), 10));
                JSONArray list = new JSONArray();
                for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                    list.put(view(mine.get(i)));
                }
                return ok().put("total", String.valueOf(mine.size())).put("orders", list);
            }
            case "order/details": {
                JSONObject u = courier(p);
                if (u == null) {
                    return tokenInvalid();
                }
                JSONObject o = s.orders.get(p.getOrDefault("orderno", "").trim());
                if (o == null || !(u.getString("phone").equals(o.optString(INTERNAL)) || "1".equals(o.getString("status")))) {
                    return error(11001, "订单不存在");
                }
                return top(view(o));
            }
            case "order/submit": {
                JSONObject u = courier(p);
                if (u == null) {
                    return tokenInvalid();
                }
                JSONObject o = s.orders.get(p.getOrDefault("orderno", "").trim());
                if (o == null) {
                    return error(11001, "订单不存在");
                }
                if (!"1".equals(o.getString("status"))) {
                    return error(11002, "手慢了，订单已被抢走");
                }
                o.put("status", "0").put(INTERNAL, u.getString("phone"));
                CourierServer.log("order " + o.getString("orderno") + " grabbed by " + u.getString("phone"));
                s.socket.pushOrder(o, 1, u.getString("phone"));
                JSONObject answer = top(view(o));
                if (!answer.has("voice")) {
                    answer.put("voice", "");
                }
                return answer;
            }
            case "order/cancel": {
                JSONObject u = courier(p);
                if (u == null) {
                    return tokenInvalid();
                }
                JSONObject o = s.orders.get(p.getOrDefault("orderno", "").trim());
                if (o == null || !u.getString("phone").equals(o.optString(INTERNAL))) {
                    return error(11001, "订单不存在");
                }
                String st = o.getString("status");
                if (!"0".equals(st) && !"3".equals(st)) {
                    return error(11004, "订单已结束，不能放弃");
                }
                o.put("status", "1").put(INTERNAL, "").put("cancel_reason", p.getOrDefault("reason", ""));
                CourierServer.log("order " + o.getString("orderno") + " given up by " + u.getString("phone")
                        + ": " + p.get("reason"));
                s.socket.pushOrder(o, 0, u.getString("phone"));
                return ok();
            }
            case "order/complaint": {
                JSONObject u = courier(p);
                if (u == null) {
                    return tokenInvalid();
                }
                JSONObject o = s.orders.get(p.getOrDefault("orderno", "").trim());
                if (o == null || !u.getString("phone").equals(o.optString(INTERNAL))) {
                    return error(11001, "订单不存在");
                }
                if (p.getOrDefault("reason", "").trim().isEmpty()) {
                    return error(10003, "请选择投诉原因");
                }
                o.put("complaint", p.get("reason"));
                s.complaints.add(new JSONObject().put("phone", u.getString("phone"))
                        .put("orderno", o.getString("orderno")).put("type", p.getOrDefault("type", ""))
                        .put("reason", p.get("reason")));
                CourierServer.log("complaint on " + o.getString("orderno") + ": " + p.get("reason"));
                return ok();
            }
            default:
                return null;
        }
    }

    /** The courier whose account_token this is (and whose phone matches when one is sent), or null. */
    private JSONObject courier(Map<String, String> p) throws JSONException {
        String phone = s.tokens.get(p.getOrDefault("account_token", ""));
        if (phone == null || (p.containsKey("phone") && !phone.equals(p.get("phone")))) {
            return null;
        }
        return s.users.get(phone);
    }

    private JSONObject company(String id) throws JSONException {
        for (JSONObject e : s.express) {
            if (e.getString("express_id").equals(id)) {
                return e;
            }
        }
        return null;
    }

    /** An order as answered: its stored fields less the internal ones, plus its courier's. */
    private JSONObject view(JSONObject o) throws JSONException {
        JSONObject v = new JSONObject();
        for (String k : o.keySet()) {
            if (!INTERNAL.equals(k)) {
                v.put(k, String.valueOf(o.get(k)));
            }
        }
        JSONObject u = s.users.get(o.optString(INTERNAL));
        if (u != null) {
            JSONObject company = company(u.getString("express"));
            v.put("express_phone", u.getString("phone")).put("express_name", u.getString("nickname"))
                    .put("express", company == null ? "" : company.getString("express_name"))
                    .put("express_score", String.valueOf(Math.round(Double.parseDouble(u.getString("score")))));
        }
        return v;
    }

    private static JSONObject top(JSONObject order) throws JSONException {
        return order.put("errcode", "0");
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("errcode", "0");
    }

    private static JSONObject error(int code, String msg) throws JSONException {
        return new JSONObject().put("errcode", String.valueOf(code)).put("errmsg", msg);
    }

    private static JSONObject tokenInvalid() throws JSONException {
        return error(2, "登录已失效，请重新登录");
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** A minimal, empty zip archive: a placeholder for the update package. */
    private static byte[] placeholderApk() {
        byte[] zip = new byte[22];
        zip[0] = 'P';
        zip[1] = 'K';
        zip[2] = 5;
        zip[3] = 6;
        return zip;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
