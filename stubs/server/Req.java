/* Part of the app's backend stand-in (see StubServer): one decoded request. */
package server;

import com.cy.yyjia.mobilegameh5.zhe28.utils.AuthcodeUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {

    public final StubServer server;
    public final String method;
    public final String path;
    /** The query's "ac" ("" when absent). */
    public final String ac;
    public final Map<String, String> query;
    public final Map<String, String> form;
    public final String rawBody;
    /** The decoded JSON of "params" (empty when there was none or it did not decode). */
    public final JsonObject params;
    /** Whether "params" was present and decoded. */
    public final boolean decoded;
    /** The request's HTTP headers (a page fetched by a WebView carries its cookies here). */
    public final com.sun.net.httpserver.Headers headers;

    Req(StubServer server, String method, URI uri, byte[] body, com.sun.net.httpserver.Headers headers) {
        this.server = server;
        this.headers = headers;
        this.method = method;
        this.path = uri.getPath();
        this.query = parseForm(uri.getRawQuery());
        this.ac = query.getOrDefault("ac", "");
        this.rawBody = new String(body, StandardCharsets.UTF_8);
        this.form = parseForm(rawBody);
        JsonObject json = null;
        String raw = rawValue(rawBody, "params");
        if (raw == null) {
            raw = rawValue(uri.getRawQuery(), "params");
        }
        if (raw != null) {
            json = decodeParams(raw);
        }
        this.decoded = json != null;
        this.params = json != null ? json : new JsonObject();
    }

    /**
     * The app's form posts carry params URL-encoded twice (once by HttpRequest.put, once by the form
     * body); its WebView posts send the authcode text as it is, where '+' must stay '+'.
     */
    private static JsonObject decodeParams(String raw) {
        String twice = urlDecode(urlDecode(raw));
        for (String candidate : new String[]{twice, raw, urlDecode(raw.replace("+", "%2B"))}) {
            String plain = AuthcodeUtils.authcodeDecode(candidate, "123");
            if (!plain.isEmpty()) {
                try {
                    JsonElement element = JsonParser.parseString(plain);
                    if (element.isJsonObject()) {
                        return element.getAsJsonObject();
                    }
                } catch (RuntimeException ignored) {
                    // not JSON: try the next reading
                }
            }
        }
        return null;
    }

    /** The call's own fields: "info", else "userInfo", else an empty object. */
    public JsonObject info() {
        for (String key : new String[]{"info", "userInfo"}) {
            if (params.has(key) && params.get(key).isJsonObject()) {
                return params.getAsJsonObject(key);
            }
        }
        return new JsonObject();
    }

    /** A field of info() as text: "" when missing or null. */
    public String str(String key) {
        return Json.str(info(), key);
    }

    public int num(String key, int def) {
        try {
            return Integer.parseInt(str(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String op() {
        String op = str("op");
        return op.isEmpty() ? query.getOrDefault("op", "") : op;
    }

    public JsonObject gameInfo() {
        return params.has("gameInfo") && params.get("gameInfo").isJsonObject()
                ? params.getAsJsonObject("gameInfo") : new JsonObject();
    }

    /** A path from a data file (such as "img/game1.png") as a full address on this stand-in; "" stays "". */
    public String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.baseUrl() + path;
    }

    private static String rawValue(String text, String key) {
        if (text == null) {
            return null;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return pair.substring(eq + 1);
            }
        }
        return null;
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(urlDecode(pair.substring(0, eq)), urlDecode(pair.substring(eq + 1)));
            } else if (!pair.isEmpty()) {
                map.put(urlDecode(pair), "");
            }
        }
        return map;
    }

    static String urlDecode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
