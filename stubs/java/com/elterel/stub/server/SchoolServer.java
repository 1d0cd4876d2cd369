package com.elterel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the school server, which can't be had here: a small HTTP server on this machine, at
 * the port of the address that the app's setting names. It answers the app's requests from the
 * data files it ships with (stubs/resources/data), computing each answer from the request;
 * requests that store something change that data in memory.
 */
public final class SchoolServer {

    /** One request: its query and form parameters, its raw body and its content type. */
    public static final class Request {
        public final Map<String, String> params = new HashMap<>();
        public byte[] body;
        public String contentType;
        public String method;
    }

    /** Answers a request with a String (JSON or text) or bytes; null is 404. */
    public interface Route {
        Object answer(Request request) throws Exception;
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static HttpServer server;

    static {
        // Each screen's requests, in a class of its own beside this one.
        WebRoutes.register(ROUTES);
        ListRoutes.register(ROUTES);
        RecipesRoutes.register(ROUTES);
    }

    /**
     * Starts the server once for this JVM. A server that an earlier test sandbox of this JVM
     * started on the port keeps serving.
     */
    public static synchronized void start(String baseUrl) throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(baseUrl).getPort()), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.createContext("/", SchoolServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "school-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        request.body = readAll(exchange.getRequestBody());
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        if (request.contentType != null && request.contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(request.body, StandardCharsets.UTF_8), request.params);
        }
        int status = 200;
        byte[] answer;
        try {
            String path = exchange.getRequestURI().getPath();
            Route route = ROUTES.get(path);
            // Files (photos, videos) are served from the stand-in's files/ folder.
            Object result = route != null ? route.answer(request) : path.startsWith("/files/") ? resource(path) : null;
            if (result == null) {
                status = 404;
                answer = new byte[0];
            } else {
                answer = result instanceof byte[] ? (byte[]) result : result.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static void parse(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Reads one of the data files, stubs/resources/data/NAME.json. */
    static JsonElement data(String name) throws IOException {
        try (InputStream in = SchoolServer.class.getResourceAsStream("/data/" + name + ".json")) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    /** The items whose key has the value. */
    static JsonArray of(JsonArray items, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                found.add(item);
            }
        }
        return found;
    }

    static byte[] resource(String path) throws IOException {
        try (InputStream in = SchoolServer.class.getResourceAsStream(path)) {
            return in == null ? null : readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
