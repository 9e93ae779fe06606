/* Part of the app's backend stand-in (see StubServer): a reply in the app's protocol. */
package server;

import com.cy.yyjia.mobilegameh5.zhe28.utils.AuthcodeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Reply {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int code;
    final String contentType;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int code, String contentType, byte[] body) {
        this.code = code;
        this.contentType = contentType;
        this.body = body;
    }

    /** {"status":"success","data":data}, as CodeDataResult reads it. */
    public static Reply data(Object data) {
        JsonObject json = status("success");
        json.add("data", GSON.toJsonTree(data));
        return encoded(json);
    }

    /** {"status":"success","message":message}, as CodeMsgResult reads it. */
    public static Reply message(String message) {
        JsonObject json = status("success");
        json.addProperty("message", message);
        return encoded(json);
    }

    /** {"status":"success","url":url}, as PayDataResult reads it. */
    public static Reply url(String url) {
        JsonObject json = status("success");
        json.addProperty("url", url);
        return encoded(json);
    }

    public static Reply error(String message) {
        JsonObject json = status("error");
        json.addProperty("message", message);
        return encoded(json);
    }

    /** Plain, unencoded JSON (ContentMsgResult reads {"status":1,"content":...} this way). */
    public static Reply plain(Object json) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    /**
     * A file as a file server sends it: whole, or for a request's Range "bytes=FROM-[TO]" that part of it
     * (206 with Content-Range, 416 for a range past its end), with its ETag.
     */
    public static Reply file(String contentType, byte[] file, String range) {
        // Only one range of the form "bytes=FROM-" or "bytes=FROM-TO" is read here. A suffix range
        // such as "bytes=-500", a list of several ranges, or any other form gets the whole file
        // with status 200. HTTP lets a server ignore Range this way, whereas a full file server
        // would send just the part asked for.
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range == null ? "" : range);
        Reply reply = new Reply(200, contentType, file);
        if (m.matches()) {
            long from = Long.parseLong(m.group(1));
            long to = m.group(2).isEmpty() ? file.length - 1 : Math.min(Long.parseLong(m.group(2)), file.length - 1);
            reply = from > to ? new Reply(416, contentType, new byte[0])
                    : new Reply(206, contentType, Arrays.copyOfRange(file, (int) from, (int) to + 1));
            reply.headers.put("Content-Range", from > to ? "bytes */" + file.length : "bytes " + from + "-" + to + "/" + file.length);
        }
        reply.headers.put("Accept-Ranges", "bytes");
        reply.headers.put("ETag", "\"" + Integer.toHexString(Arrays.hashCode(file)) + "\"");
        return reply;
    }

    static Reply notFound() {
        return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject status(String status) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        return json;
    }

    private static Reply encoded(JsonObject json) {
        try {
            String text = URLEncoder.encode(AuthcodeUtils.authcodeEncode(GSON.toJson(json), "123"), "UTF-8");
            return new Reply(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
