package com.elterel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.elterel.stub.server.SchoolServer.of;

/**
 * Part of the school server stand-in: the web pages' requests, a class's notices (GET), posting a
 * notice (POST) and an upload.
 */
final class WebRoutes {

    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static JsonArray notices;
    private static final JsonArray uploads = new JsonArray();

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("/web/notices", request -> {
            if (notices == null) {
                notices = SchoolServer.data("web").getAsJsonObject().getAsJsonArray("notices");
            }
            String classId = request.params.get("classId");
            if ("POST".equals(request.method)) {
                JsonObject notice = new JsonObject();
                notice.addProperty("id", notices.size() + 1);
                notice.addProperty("classId", classId);
                notice.addProperty("text", request.params.get("text"));
                notices.add(notice);
                return notice.toString();
            }
            return of(notices, "classId", classId).toString();
        });
        // A multipart form: each part with a file name is kept; the answer lists what came.
        routes.put("/web/upload", request -> {
            String boundary = "--" + request.contentType.substring(request.contentType.indexOf("boundary=") + 9);
            JsonArray files = new JsonArray();
            for (String part : new String(request.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                Matcher name = FILE_NAME.matcher(part);
                int start = part.indexOf("\r\n\r\n");
                if (name.find() && start > 0) {
                    JsonObject file = new JsonObject();
                    file.addProperty("name", new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    file.addProperty("size", part.length() - start - 6);
                    files.add(file);
                }
            }
            uploads.addAll(files);
            JsonObject answer = new JsonObject();
            answer.add("files", files);
            answer.addProperty("stored", uploads.size());
            return answer.toString();
        });
    }
}
