package com.elterel.stub.server;

import com.elterel.hy.wsl.txedu.application.Constants_api;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

import static com.elterel.stub.server.SchoolServer.of;

/**
 * Part of the school server stand-in: the recipes' requests (data/recipes.json): a school's foods
 * by page; a day's recipes, for a member of the school of the asked type, being the school's weekly
 * menu for that weekday and what was published for that date; publishing, which stores each named
 * food for the date.
 */
final class RecipesRoutes {

    private static final JsonArray PUBLISHED = new JsonArray();

    static void register(Map<String, SchoolServer.Route> routes) {
        routes.put("/api/Recipes/GetFoodList", request -> {
            JsonArray foods = of(SchoolServer.data("recipes").getAsJsonObject().getAsJsonArray("foods"),
                    "SchSerID", request.params.get("SchSerID"));
            int size = Integer.parseInt(request.params.get("PageSize"));
            int from = Integer.parseInt(request.params.get("PageIndex")) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(from + size, foods.size()); i++) {
                page.add(food(foods.get(i)));
            }
            JsonObject result = new JsonObject();
            result.add("Result", page);
            return answer(200, "", result);
        });
        routes.put("/api/Recipes/GetRecipesList", request -> {
            JsonObject data = SchoolServer.data("recipes").getAsJsonObject();
            String school = request.params.get("schserid");
            JsonArray members = of(of(of(data.getAsJsonArray("members"), "SchSerID", school),
                    "UserID", request.params.get("userid")), "types", request.params.get("types"));
            if (members.size() == 0) {
                return answer(403, "无权查看该校食谱", null);
            }
            String date = request.params.get("RecipesTime");
            String weekday = String.valueOf(LocalDate.parse(date).getDayOfWeek().getValue());
            JsonArray list = new JsonArray();
            for (JsonElement recipe : of(of(data.getAsJsonArray("week"), "SchSerID", school), "Weekday", weekday)) {
                list.add(food(recipe));
            }
            synchronized (PUBLISHED) {
                list.addAll(of(of(PUBLISHED, "SchSerID", school), "RecipesTime", date));
            }
            return answer(200, "", list);
        });
        routes.put("/api/Recipes/AddRecipes", request -> {
            if (request.params.get("Name").isEmpty()) {
                return answer(400, "请选择食物", null);
            }
            String[] names = request.params.get("Name").split(",");
            String[] urls = request.params.get("ImgUrl").split("\\|");
            JsonArray added = new JsonArray();
            for (int i = 0; i < names.length; i++) {
                JsonObject recipe = new JsonObject();
                recipe.addProperty("SchSerID", request.params.get("SchSerID"));
                recipe.addProperty("RecipesTime", request.params.get("RecipesTime"));
                recipe.addProperty("Name", names[i]);
                recipe.addProperty("ImgUrl", urls[i]);
                added.add(recipe);
            }
            synchronized (PUBLISHED) {
                PUBLISHED.addAll(added);
            }
            return answer(200, "", added);
        });
    }

    /** A food with its image's full address on this server. */
    private static JsonObject food(JsonElement item) {
        JsonObject food = new JsonObject();
        food.addProperty("Name", item.getAsJsonObject().get("Name").getAsString());
        food.addProperty("ImgUrl", Constants_api.BaseURL + item.getAsJsonObject().get("ImgUrl").getAsString());
        return food;
    }

    private static String answer(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Code", code);
        answer.addProperty("Msg", msg);
        answer.add("Data", data);
        return answer.toString();
    }
}
