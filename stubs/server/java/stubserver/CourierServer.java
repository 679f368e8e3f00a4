// A stand-in for the courier server that can't be had: it serves the app's API over HTTP and
// HTTPS and the order socket from this machine, with state seeded from stubs/server/seed.json.
package stubserver;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lifecycle, state and the few accessors a test of the app needs. The state is guarded by this
 * object's monitor; Api and OrderSocket take it for every change.
 */
public final class CourierServer {
    static final String HOST = "127.0.0.1";
    static final int HTTP_PORT = 80, HTTPS_PORT = 443, SOCKET_PORT = 5255;
    /** Folder holding hosts, server.p12 and server/ (seed.json, voice.amr). */
    static final Path STUBS = Paths.get(System.getProperty("courier.stubs", "stubs"));
    static final Path SEED = Paths.get(System.getProperty("courier.seed",
            STUBS.resolve("server").resolve("seed.json").toString()));

    private static CourierServer instance;
    private static final SecureRandom RANDOM = new SecureRandom();

    // State, reloaded by reset(). All values are strings, as the app reads them.
    JSONObject version;
    List<JSONObject> express;
    Map<String, JSONObject> users;          // phone -> user
    Map<String, JSONObject> orders;         // orderno -> order ("courier" = owner phone, "" while waiting)
    Map<String, String> articles;           // articleid -> html
    final Map<String, String> tokens = new HashMap<>();   // account token -> phone
    final Map<String, String> codes = new HashMap<>();    // phone -> last verification code
    final Map<String, String> regids = new HashMap<>();   // regid -> phone
    final Map<String, double[]> locations = new HashMap<>();
    final List<JSONObject> complaints = new ArrayList<>();
    final List<JSONObject> suggestions = new ArrayList<>();

    final OrderSocket socket = new OrderSocket(this);

    private CourierServer() {
        load();
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** Starts the HTTP, HTTPS and socket servers once in this process; returns the running one. */
    public static synchronized CourierServer start() {
        if (instance == null) {
            instance = launch();
        }
        return instance;
    }

    private static CourierServer launch() {
        CourierServer server = new CourierServer();
        try {
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "courier-http");
                t.setDaemon(true);
                return t;
            });
            Api api = new Api(server);
            HttpServer http = HttpServer.create(new InetSocketAddress(HOST, HTTP_PORT), 50);
            http.createContext("/", api);
            http.setExecutor(pool);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(HOST, HTTPS_PORT), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", api);
            https.setExecutor(pool);
            server.socket.bind();
            // The servers' dispatcher threads take the daemon flag of the thread that starts them,
            // so an in-process start does not keep a test JVM alive.
            Thread starter = new Thread(() -> {
                http.start();
                https.start();
                server.socket.start();
            });
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (Exception e) {
            throw new IllegalStateException("courier stub server could not start: " + e, e);
        }
        log("started: http " + HOST + ":" + HTTP_PORT + ", https :" + HTTPS_PORT
                + ", socket :" + SOCKET_PORT + ", seed " + SEED.toAbsolutePath());
        return server;
    }

    private static SSLContext sslContext() throws Exception {
        char[] pass = "courier".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(STUBS.resolve("server.p12").toFile())) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** Reloads all state from the seed file and closes the open courier sockets. */
    public synchronized void reset() {
        socket.closeAll();
        load();
        log("reset from " + SEED);
    }

    private synchronized void load() {
        try {
            load(new JSONObject(new String(Files.readAllBytes(SEED), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read seed " + SEED.toAbsolutePath(), e);
        }
    }

    private void load(JSONObject seed) throws JSONException {
        version = seed.getJSONObject("version");
        express = objects(seed.getJSONArray("express"));
        users = new LinkedHashMap<>();
        for (JSONObject u : objects(seed.getJSONArray("users"))) {
            users.put(u.getString("phone"), u);
        }
        orders = new LinkedHashMap<>();
        for (JSONObject o : objects(seed.getJSONArray("orders"))) {
            orders.put(o.getString("orderno"), o);
        }
        articles = new HashMap<>();
        JSONObject a = seed.getJSONObject("articles");
        for (String key : a.keySet()) {
            articles.put(key, a.getString(key));
        }
        tokens.clear();
        codes.clear();
        regids.clear();
        locations.clear();
        complaints.clear();
        suggestions.clear();
    }

    private static List<JSONObject> objects(JSONArray array) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    // ---- accessors for tests (the outside world's part) ----

    /** The last verification code issued to that phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Sets the version that the version call answers (e.g. "2.0" to offer an update). */
    public synchronized void setVersion(String v) {
        try {
            version.put("version", v);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** {longitude, latitude} last reported over the socket by that courier, or null. */
    public synchronized double[] lastLocation(String phone) {
        double[] l = locations.get(phone);
        return l == null ? null : l.clone();
    }

    /** A copy of an order's stored fields (status, courier, cancel_reason, complaint...), or null. */
    public synchronized JSONObject order(String orderno) {
        JSONObject o = orders.get(orderno.trim());
        try {
            return o == null ? null : new JSONObject(o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The feedback texts received through user/suggest, oldest first. */
    public synchronized List<String> feedback() {
        List<String> list = new ArrayList<>();
        for (JSONObject s : suggestions) {
            list.add(s.optString("suggest"));
        }
        return list;
    }

    /** Whether that courier has a socket logged in right now. */
    public boolean socketLoggedIn(String phone) {
        return socket.loggedIn(phone);
    }

    // ---- helpers ----

    static String random(int length, String alphabet) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    static void log(String line) {
        System.out.println("[courier-stub " + LocalTime.now() + "] " + line);
    }
}
