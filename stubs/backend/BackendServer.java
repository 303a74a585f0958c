// Stands in for the app's backend server (the calls app.shirts.ApiClient makes), on 127.0.0.1 only.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers every ApiClient call (all POST, url-encoded form fields) from the data file
 * backend-data.json, and serves the placeholder PNGs and pages its data names.
 * Start with {@link #start(int)} (0 = a free port); {@link #getBaseUrl()} is the value for the
 * {@code rssr.backend} system property that ApiClient reads.
 */
public final class BackendServer {
    private static final Pattern CATEGORY = Pattern.compile("/json/rblx-([a-z0-9]+)-data/(\\d+)");

    private final HttpServer server;
    private final String baseUrl;
    private final JsonObject config;
    private final Map<String, JsonArray> categories = new HashMap<>();
    private final int pageSize;
    private final Set<String> tokens = new HashSet<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        JsonObject data = JsonParser.parseString(new String(resource("backend-data.json"), StandardCharsets.UTF_8)
                .replace("{base}", baseUrl)).getAsJsonObject();
        config = data.getAsJsonObject("config");
        pageSize = data.get("page_size").getAsInt();
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("categories").entrySet()) {
            categories.put(entry.getKey(), entry.getValue().getAsJsonArray());
        }
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = a free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Test hook: changes one value of the config served from now on, e.g. ("version", "app_update", "true"). */
    public synchronized void setConfigValue(String section, String key, String value) {
        config.getAsJsonObject(section).addProperty(key, value);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.getBaseUrl());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] file = path.matches("/files/[a-z0-9-]+\\.png") ? resource(path.substring(1)) : null;
                if (file == null) json(exchange, 404, message("not found"));
                else reply(exchange, 200, "image/png", file);
            } else if (path.matches("/pages/[a-z]+\\.html")) {
                String page = "<html><body><h1>" + path.substring(7, path.length() - 5) + "</h1>"
                        + "<p>Page of the backend stand-in.</p></body></html>";
                reply(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                json(exchange, 405, message("method not allowed"));
            } else {
                Map<String, String> form = readForm(exchange);
                json(exchange, 200, answer(path, form));
            }
        } catch (RuntimeException e) {
            json(exchange, 400, message("bad request"));
        } finally {
            exchange.close();
        }
    }

    private JsonObject answer(String path, Map<String, String> form) {
        if (path.startsWith("/view-application-data/")) {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            JsonObject reply = config.deepCopy();
            JsonObject response = new JsonObject();
            response.addProperty("auth", token);
            reply.add("response", response);
            return reply;
        }
        if (!tokens.contains(form.get("api_token"))) {
            return message("permission denied");
        }
        String call = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        switch (call) {
            case "/json/rblx-liked-data":
                if ("Like".equals(form.get("skin_likes"))) return count(form, "skin_likes", 1);
                if ("Unlike".equals(form.get("skin_likes"))) return count(form, "skin_likes", -1);
                return message("bad request");
            case "/json/rblx-viewed-data":
                return count(form, "skin_views", 1);
            case "/json/rblx-download-data":
                return count(form, "skin_downloads", 1);
        }
        Matcher matcher = CATEGORY.matcher(path);
        if (!matcher.matches()) return message("not found");
        JsonArray skins;
        if (matcher.group(1).equals("search")) {
            skins = new JsonArray();
            String name = form.getOrDefault("skin_name", "").trim().toLowerCase();
            for (JsonArray category : categories.values()) {
                for (JsonElement skin : category) {
                    if (skin.getAsJsonObject().get("skin_name").getAsString().toLowerCase().contains(name)) skins.add(skin);
                }
            }
        } else if (categories.containsKey(matcher.group(1))) {
            skins = categories.get(matcher.group(1));
        } else {
            return message("not found");
        }
        // Pages count from 1; page 0 (the search screen's) is the first page too.
        int first = (Math.max(Integer.parseInt(matcher.group(2)), 1) - 1) * pageSize;
        JsonArray page = new JsonArray();
        for (int i = first; i < Math.min(first + pageSize, skins.size()); i++) {
            page.add(skins.get(i).deepCopy());
        }
        return success(page);
    }

    /** Moves one count of the skin named by skin_id (never below 0) and answers the updated item. */
    private JsonObject count(Map<String, String> form, String key, int step) {
        for (JsonArray category : categories.values()) {
            for (JsonElement element : category) {
                JsonObject skin = element.getAsJsonObject();
                if (String.valueOf(skin.get("skin_id").getAsInt()).equals(form.get("skin_id"))) {
                    skin.addProperty(key, String.valueOf(Math.max(0, Integer.parseInt(skin.get(key).getAsString()) + step)));
                    JsonArray data = new JsonArray();
                    data.add(skin.deepCopy());
                    return success(data);
                }
            }
        }
        return message("not found");
    }

    private static JsonObject success(JsonArray data) {
        JsonObject reply = message("success");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", text);
        return reply;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void json(HttpExchange exchange, int status, JsonObject body) throws IOException {
        reply(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }
}
