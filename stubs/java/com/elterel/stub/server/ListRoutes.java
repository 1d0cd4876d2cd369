package com.elterel.stub.server;

import com.elterel.hy.wsl.txedu.application.Constants_api;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Part of the school server stand-in: its lists, a student's arrivals or leavings, and a user's
 * documents of a type.
 */
final class ListRoutes {

    static void register(Map<String, SchoolServer.Route> routes) {
        // stuid, in=true|false: the records, their photo and video paths made whole on this server
        routes.put("/AttendanceHandler.ashx", request -> {
            JsonArray answer = new JsonArray();
            for (JsonElement element : SchoolServer.data("attendance").getAsJsonArray()) {
                JsonObject record = element.getAsJsonObject();
                if (record.get("stuid").getAsString().equals(request.params.get("stuid"))
                        && String.valueOf(record.get("in").getAsBoolean()).equals(request.params.get("in"))) {
                    for (String file : new String[]{"picurl", "videourl"}) {
                        if (!record.get(file).getAsString().isEmpty()) {
                            record.addProperty(file, Constants_api.BaseURL + record.get(file).getAsString());
                        }
                    }
                    answer.add(record);
                }
            }
            return answer.toString();
        });
        // type, userId: the documents, an empty body when there are none
        routes.put("/DocumentHandler.ashx", request -> {
            JsonArray answer = new JsonArray();
            for (JsonElement element : SchoolServer.data("documents").getAsJsonArray()) {
                JsonObject document = element.getAsJsonObject();
                if (document.get("type").getAsString().equals(request.params.get("type"))
                        && document.get("userId").getAsString().equals(request.params.get("userId"))) {
                    answer.add(document);
                }
            }
            return answer.size() == 0 ? "" : answer.toString();
        });
    }
}
