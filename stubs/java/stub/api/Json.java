/*
 * Stand-in for the app's API server (not the real server): small Gson helpers shared by its classes.
 */
package stub.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

final class Json {

    /** Writes "=", "<", "&"... as they are (Gson escapes them by default), e.g. in payment URLs. */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** Builds an object from key/value pairs; values go through Gson, null values are left out. */
    static JsonObject object(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value != null) {
                object.add((String) keysAndValues[i], GSON.toJsonTree(value));
            }
        }
        return object;
    }

    static JsonObject parse(String text) {
        if (text == null) {
            throw new ApiError("no data");
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    static List<JsonObject> objects(JsonElement array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array.getAsJsonArray()) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    static boolean has(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull();
    }

    static int getInt(JsonObject object, String key, int fallback) {
        return has(object, key) ? object.get(key).getAsInt() : fallback;
    }

    static String getString(JsonObject object, String key, String fallback) {
        return has(object, key) ? object.get(key).getAsString() : fallback;
    }
}
