/* Part of the app's backend stand-in (see StubServer): small JSON reading helpers. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class Json {

    private Json() {
    }

    /** A member as text: "" when missing or null; objects and arrays as JSON text. */
    public static String str(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    public static double num(JsonObject object, String key) {
        try {
            return Double.parseDouble(str(object, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                if (element.isJsonObject()) {
                    list.add(element.getAsJsonObject());
                }
            }
        }
        return list;
    }

    /** One page (1-based) of a list. */
    public static <T> List<T> page(List<T> list, int page, int perPage) {
        if (page < 1 || perPage < 1) {
            return list;
        }
        int from = (page - 1) * perPage;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + perPage)));
    }

    /** A money or points amount as the app shows it: "12" or "12.5". */
    public static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(Math.round(value * 100) / 100.0);
    }
}
