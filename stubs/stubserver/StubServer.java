// Stand-in for the app's server: a small HTTP server answering the calls the app makes
// (connect/client/@/..., connect/harvester/@/..., connect/graph, images), used by tests and the
// start command. State lives in StubState, seeded from stubserver/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final StubState state;
    private final Map<String, byte[]> pngCache = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/app/";
        state = new StubState(baseUrl);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a fresh server on a free loopback port. */
    public static StubServer start() {
        return start(0);
    }

    private static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The app's base URL for this server, "http://127.0.0.1:<port>/app/". */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Starts the server (optional port argument) and prints its base URL. */
    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    // ---- routing ----

    private void handle(HttpExchange ex) throws IOException {
        long t0 = System.nanoTime();
        try {
            // Match on the last path segments, so "/app/connect/client/@/x" and "//connect" both work.
            List<String> segs = new ArrayList<>();
            for (String s : ex.getRequestURI().getPath().split("/")) {
                if (!s.isEmpty()) {
                    segs.add(s);
                }
            }
            String last = segs.isEmpty() ? "" : segs.get(segs.size() - 1);
            String parent = segs.size() < 2 ? "" : segs.get(segs.size() - 2);
            boolean get = ex.getRequestMethod().equals("GET");
            boolean post = ex.getRequestMethod().equals("POST");
            Map<String, String> query = query(ex);

            if (parent.equals("images") && last.endsWith(".png")) {
                String colour = state.imageColour(last.substring(0, last.length() - 4));
                if (!get || colour == null) {
                    send(ex, 404, "text/plain", bytes("Not found"));
                } else {
                    send(ex, 200, "image/png", pngCache.computeIfAbsent(colour, StubServer::png));
                }
                return;
            }
            switch (last) {
                case "user_invite", "disconnect_user", "environment_update",
                     "complete_tasks", "incomplete_tasks" -> {
                    if (!post) {
                        badMethod(ex, t0);
                        return;
                    }
                    JsonObject body = jsonBody(ex);
                    if (body == null) {
                        json(ex, 400, t0, StubState.Reply.fail("Body is not a JSON object",
                            StubState.BAD_PAYLOAD, new JsonObject()));
                        return;
                    }
                    StubState.Reply reply = switch (last) {
                        case "user_invite" -> state.invite(body);
                        case "disconnect_user" -> state.disconnect(body);
                        case "environment_update" -> state.environmentUpdate(body);
                        case "complete_tasks" -> state.setTasks(body, true);
                        default -> state.setTasks(body, false);
                    };
                    json(ex, 200, t0, reply);
                }
                case "company_info", "user_goals" -> {
                    if (!get) {
                        badMethod(ex, t0);
                        return;
                    }
                    String vid = query.get("vid");
                    json(ex, 200, t0, last.equals("company_info")
                        ? state.companyInfo(vid) : state.userGoals(vid));
                }
                case "graph" -> {
                    String page = get ? state.graphPage(query.get("vid"), query.get("chart")) : null;
                    if (page == null) {
                        send(ex, 404, "text/html; charset=utf-8",
                            bytes("<!DOCTYPE html><html><head><title>Not found</title></head>"
                                + "<body><h1>Unknown chart</h1></body></html>"));
                    } else {
                        send(ex, 200, "text/html; charset=utf-8", bytes(page));
                    }
                }
                default -> send(ex, 404, "text/plain", bytes("Not found"));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", bytes("Stub server error: " + e));
        } finally {
            ex.close();
        }
    }

    private void badMethod(HttpExchange ex, long t0) throws IOException {
        json(ex, 405, t0, StubState.Reply.fail("Bad method " + ex.getRequestMethod(),
            1001, new JsonObject()));
    }

    // ---- request / response helpers ----

    /** The body as a JSON object, or null when it is not one. */
    private static JsonObject jsonBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                map.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** Writes the app's response shape: success, failure, failureCode, payload, benchmarkSeconds. */
    private static void json(HttpExchange ex, int status, long t0, StubState.Reply r) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("success", r.success());
        if (r.failure() != null) {
            out.addProperty("failure", r.failure());
            out.addProperty("failureCode", r.failureCode());
        }
        if (r.payload() != null) {
            out.add("payload", r.payload());
        }
        out.addProperty("benchmarkSeconds", (System.nanoTime() - t0) / 1e9);
        send(ex, status, "application/json; charset=utf-8", bytes(GSON.toJson(out)));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    // ---- PNG ----

    /** A 96x96 solid PNG of a "#RRGGBB" colour, written by hand (no AWT needed). */
    private static byte[] png(String colour) {
        int rgb = Integer.parseInt(colour.substring(1), 16);
        int size = 96;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < size; y++) {
                    z.write(0); // filter: none
                    for (int x = 0; x < size; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            // IHDR: width, height, 8-bit depth, colour type 2 (RGB), default methods.
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size)
                .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
