// A stand-in for the courier server that can't be had: its order socket (TCP 5255). Couriers log
// in with their account token, send heartbeats and locations, and get waiting orders pushed.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Frame: head 4170 (2 LE), type (1), data length (4 LE), data, flag (3 ascii), tail 4110 (2 LE).
 * The client mixes frames with raw 2-byte heartbeats (1955), answered with raw 2011. The client
 * takes each read() as one frame, so every frame goes out in one write, 150 ms apart per client.
 */
final class OrderSocket {
    static final int HEAD = 4170, TAIL = 4110, HEARTBEAT = 1955, HEARTBEAT_REPLY = 2011;
    static final long GAP_MS = 150;
    static final int TOKEN_LENGTH = 32;

    private final CourierServer s;
    private final List<Conn> conns = new ArrayList<>();
    private ServerSocket server;

    OrderSocket(CourierServer server) {
        s = server;
    }

    void bind() throws IOException {
        server = new ServerSocket(CourierServer.SOCKET_PORT, 50, InetAddress.getByName(CourierServer.HOST));
    }

    void start() {
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    socket.setTcpNoDelay(true);
                    Conn c = new Conn(socket);
                    synchronized (conns) {
                        conns.add(c);
                    }
                    CourierServer.log("socket: connection from " + socket.getRemoteSocketAddress());
                    Thread reader = new Thread(c::read, "courier-socket-" + socket.getPort());
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    CourierServer.log("socket: accept failed: " + e);
                }
            }
        }, "courier-socket-accept");
        t.setDaemon(true);
        t.start();
    }

    void closeAll() {
        List<Conn> all;
        synchronized (conns) {
            all = new ArrayList<>(conns);
            conns.clear();
        }
        for (Conn c : all) {
            c.close();
        }
    }

    boolean loggedIn(String phone) {
        synchronized (conns) {
            for (Conn c : conns) {
                if (phone.equals(c.phone)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Pushes an order frame of that level to every logged-in courier except {@code except}. */
    void pushOrder(JSONObject order, int level, String except) {
        byte[] frame = frame(31, orderData(order, level), "s31");
        synchronized (conns) {
            for (Conn c : conns) {
                if (c.phone != null && !c.phone.equals(except)) {
                    CourierServer.log("socket: push order " + order.optString("orderno") + " level " + level + " to " + c.phone);
                    c.send(frame);
                }
            }
        }
    }

    // ---- encoding ----

    static byte[] frame(int type, byte[] data, String flag) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(le(HEAD, 2));
        out.write(type);
        out.writeBytes(le(data.length, 4));
        out.writeBytes(data);
        out.writeBytes(flag.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(le(TAIL, 2));
        return out.toByteArray();
    }

    static byte[] le(int value, int length) {
        byte[] b = new byte[length];
        for (int i = 0; i < length; i++) {
            b[i] = (byte) (value >> (8 * i));
        }
        return b;
    }

    /** Type 31 data: order number 20, level 1, kind 1, phone 11, then the voice or text part. */
    static byte[] orderData(JSONObject o, int level) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean voice = "1".equals(o.optString("type"));
        out.writeBytes(padded(o.optString("orderno"), 20));
        out.write(level);
        out.write(voice ? 1 : 2);
        out.writeBytes(padded(o.optString("user_phone"), 11));
        if (voice) {
            byte[] url = o.optString("voice").getBytes(StandardCharsets.UTF_8);
            out.writeBytes(padded(o.optString("addr"), 100));
            out.writeBytes(le(url.length, 4));
            out.writeBytes(url);
        } else {
            out.writeBytes(padded(o.optString("province"), 10));
            out.writeBytes(padded(o.optString("city"), 20));
            out.writeBytes(padded(o.optString("region"), 20));
            out.writeBytes(padded(o.optString("addr"), 100));
            out.writeBytes(padded(o.optString("destination"), 100));
        }
        return out.toByteArray();
    }

    /** UTF-8, cut at a character boundary to fit, then padded with spaces to exactly n bytes. */
    static byte[] padded(String text, int n) {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        int len = Math.min(b.length, n);
        while (len < b.length && len > 0 && (b[len] & 0xC0) == 0x80) {
            len--;
        }
        byte[] out = new byte[n];
        System.arraycopy(b, 0, out, 0, len);
        for (int i = len; i < n; i++) {
            out[i] = ' ';
        }
        return out;
    }

    // ---- one courier connection ----

    private final class Conn {
        final Socket socket;
        final ExecutorService sender;
        volatile String phone;
        private long lastWrite;

        Conn(Socket socket) {
            this.socket = socket;
            sender = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "courier-socket-send-" + socket.getPort());
                t.setDaemon(true);
                return t;
            });
        }

        /** Queues one whole frame; frames go out one write each, at least GAP_MS apart. */
        void send(byte[] bytes) {
            try {
                sender.execute(() -> {
                    try {
                        long wait = lastWrite + GAP_MS - System.currentTimeMillis();
                        if (wait > 0) {
                            Thread.sleep(wait);
                        }
                        OutputStream out = socket.getOutputStream();
                        out.write(bytes);
                        out.flush();
                        lastWrite = System.currentTimeMillis();
                    } catch (IOException | InterruptedException e) {
                        close();
                    }
                });
            } catch (RuntimeException closed) {
                // executor already shut down: the connection is gone
            }
        }

        void read() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte();
                while (true) {
                    int word = b0 | (b1 << 8);
                    if (word == HEARTBEAT) {
                        CourierServer.log("socket: heartbeat from " + who());
                        send(le(HEARTBEAT_REPLY, 2));
                    } else if (word == HEAD) {
                        int type = in.readUnsignedByte();
                        byte[] len = new byte[4];
                        in.readFully(len);
                        int length = ByteBuffer.wrap(len).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt();
                        if (length < 0 || length > 1 << 20) {
                            throw new IOException("bad frame length " + length);
                        }
                        byte[] data = new byte[length];
                        in.readFully(data);
                        byte[] flag = new byte[3];
                        in.readFully(flag);
                        int tail = in.readUnsignedByte() | (in.readUnsignedByte() << 8);
                        if (tail != TAIL) {
                            CourierServer.log("socket: frame without tail 4110 from " + who() + " (" + tail + ")");
                        }
                        frame(type, data, new String(flag, StandardCharsets.US_ASCII));
                    } else {
                        // Out of step: slide one byte and look again.
                        CourierServer.log("socket: skipping byte " + b0 + " from " + who());
                        b0 = b1;
                        b1 = in.readUnsignedByte();
                        continue;
                    }
                    b0 = in.readUnsignedByte();
                    b1 = in.readUnsignedByte();
                }
            } catch (EOFException e) {
                CourierServer.log("socket: " + who() + " disconnected");
            } catch (IOException e) {
                CourierServer.log("socket: " + who() + " closed (" + e.getMessage() + ")");
            } finally {
                close();
            }
        }

        private void frame(int type, byte[] data, String flag) {
            switch (type) {
                case 0: { // login: push user id followed by the account token
                    String text = new String(data, StandardCharsets.UTF_8);
                    String token = text.length() >= TOKEN_LENGTH ? text.substring(text.length() - TOKEN_LENGTH) : "";
                    // Under the state's lock, so no grab slips between the waiting list and the
                    // courier's joining the pushes (send only queues).
                    synchronized (s) {
                        String who = s.tokens.get(token);
                        if (who == null) {
                            CourierServer.log("socket: login refused (" + text + ")");
                            send(OrderSocket.frame(1, "00003".getBytes(StandardCharsets.US_ASCII), "s01"));
                            return;
                        }
                        phone = who;
                        CourierServer.log("socket: login " + who + " (push user id "
                                + text.substring(0, text.length() - TOKEN_LENGTH) + ")");
                        send(OrderSocket.frame(1, "00000".getBytes(StandardCharsets.US_ASCII), "s01"));
                        for (JSONObject o : s.orders.values()) {
                            if ("1".equals(o.optString("status"))) {
                                CourierServer.log("socket: push order " + o.optString("orderno") + " level 0 to " + who);
                                send(OrderSocket.frame(31, orderData(o, 0), "s31"));
                            }
                        }
                    }
                    return;
                }
                case 50: { // location: two big-endian doubles, longitude then latitude
                    if (phone == null || data.length < 16) {
                        CourierServer.log("socket: location refused from " + who());
                        send(OrderSocket.frame(51, "00003".getBytes(StandardCharsets.US_ASCII), "s51"));
                        return;
                    }
                    ByteBuffer b = ByteBuffer.wrap(data);
                    double lon = b.getDouble(), lat = b.getDouble();
                    synchronized (s) {
                        s.locations.put(phone, new double[] {lon, lat});
                    }
                    CourierServer.log("socket: location of " + phone + ": lon " + lon + ", lat " + lat);
                    send(OrderSocket.frame(51, "00000".getBytes(StandardCharsets.US_ASCII), "s51"));
                    return;
                }
                case 20: { // stop work
                    CourierServer.log("socket: " + who() + " stops work");
                    send(OrderSocket.frame(21, "00000".getBytes(StandardCharsets.US_ASCII), "s21"));
                    phone = null;
                    return;
                }
                default:
                    CourierServer.log("socket: unknown frame type " + type + " flag " + flag + " from " + who());
            }
        }

        private String who() {
            return phone != null ? phone : String.valueOf(socket.getRemoteSocketAddress());
        }

        void close() {
            synchronized (conns) {
                conns.remove(this);
            }
            sender.shutdownNow();
            try {
                socket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
    }
}
