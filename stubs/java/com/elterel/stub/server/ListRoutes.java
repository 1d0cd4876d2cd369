package com.elterel.stub.server;

import com.elterel.hy.wsl.txedu.application.Constants_api;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static com.elterel.stub.server.SchoolServer.of;

/**
 * Part of the school server stand-in: its lists, a student's arrivals or leavings, and a user's
 * documents of a type.
 */
final class ListRoutes {

    static void register(Map<String, SchoolServer.Route> routes) {
        // stuid, in=true|false: the records, their photo and video paths made whole on this server
        routes.put("/AttendanceHandler.ashx", request -> {
            JsonArray answer = of(of(SchoolServer.data("attendance").getAsJsonArray(), "stuid", request.params.get("stuid")),
                    "in", request.params.get("in"));
            for (JsonElement element : answer) {
                JsonObject record = element.getAsJsonObject();
                for (String file : new String[]{"picurl", "videourl"}) {
                    if (!record.get(file).getAsString().isEmpty()) {
                        record.addProperty(file, Constants_api.BaseURL + record.get(file).getAsString());
                    }
                }
            }
            return answer.toString();
        });
        // type, userId: the documents, an empty body when there are none
        routes.put("/DocumentHandler.ashx", request -> {
            JsonArray answer = of(of(SchoolServer.data("documents").getAsJsonArray(), "type", request.params.get("type")),
                    "userId", request.params.get("userId"));
            return answer.size() == 0 ? "" : answer.toString();
        });
    }
}
