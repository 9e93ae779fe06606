/*
 * Part of the app's backend stand-in (see StubServer): its in-memory state, loaded at start from the plain
 * data files in stubs/server/data (one JSON object per file, read by file name without ".json"; the
 * "users" array of every file seeds the users).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class State {

    /** The cookie that carries a login token in the "cookies" array the login reply hands out. */
    public static final String TOKEN_COOKIE = "auth_token";

    /** Each data file's object, by file name. Endpoints keep their changes here too. */
    public final Map<String, JsonObject> data = new LinkedHashMap<>();
    /** Users by uid. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** What the stand-in writes to its log (codes it sends, for instance): a tester reads it there. */
    public final List<String> log = new ArrayList<>();
    private int lastId = 1000;
    /** Verification codes sent, by codeType + ":" + contact. */
    private final Map<String, Code> codes = new LinkedHashMap<>();
    private final java.util.Random random = new java.util.Random();

    /** A code sent by SMS or e-mail: valid for ten minutes, once. */
    private static final class Code {
        final String value;
        final long sentAt;

        Code(String value, long sentAt) {
            this.value = value;
            this.sentAt = sentAt;
        }
    }

    public static final long CODE_LIFETIME_MS = 10 * 60 * 1000;
    public static final long CODE_RESEND_MS = 60 * 1000;

    State(String dataDir) throws IOException {
        File[] files = new File(dataDir).listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no data folder " + new File(dataDir).getAbsolutePath());
        }
        for (File file : files) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            data.put(file.getName().replace(".json", ""), JsonParser.parseString(text).getAsJsonObject());
        }
        List<JsonObject> userRows = new ArrayList<>();
        for (JsonObject file : data.values()) {
            if (file.has("users") && file.get("users").isJsonArray()) {
                userRows.addAll(Json.objects(file.getAsJsonArray("users")));
            }
        }
        for (JsonObject row : userRows) {
            User user = Reply.GSON.fromJson(row, User.class);
            if (!Json.str(row, "password").isEmpty()) {
                user.setPassword(Json.str(row, "password"));
            }
            users.put(user.uid, user);
            lastId = Math.max(lastId, Integer.parseInt(user.uid));
        }
    }

    /** A data file's object. */
    public JsonObject file(String name) {
        return data.computeIfAbsent(name, k -> new JsonObject());
    }

    /** An array member of a data file, created empty when missing. */
    public JsonArray array(String file, String key) {
        JsonObject object = file(file);
        if (!object.has(key) || !object.get(key).isJsonArray()) {
            object.add(key, new JsonArray());
        }
        return object.getAsJsonArray(key);
    }

    /** The configuration every part shares (data/core.json "config"). */
    public JsonObject config() {
        JsonObject core = file("core");
        if (!core.has("config")) {
            core.add("config", new JsonObject());
        }
        return core.getAsJsonObject("config");
    }

    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    public void log(String line) {
        log.add(line);
        System.out.println("[stand-in] " + line);
    }

    /**
     * Sends a new code of the given type (reg, lostPasswd, code, bind...) to a phone or e-mail, writing it
     * to the log, where a tester reads it. Returns null when the last one went out less than a minute ago.
     */
    public String sendCode(String codeType, String contact) {
        String key = codeType + ":" + contact;
        Code last = codes.get(key);
        long now = System.currentTimeMillis();
        if (last != null && now - last.sentAt < CODE_RESEND_MS) {
            return null;
        }
        String value = String.format("%06d", random.nextInt(1000000));
        codes.put(key, new Code(value, now));
        log("code " + value + " sent to " + contact + " for " + codeType);
        return value;
    }

    /** Whether code is the unexpired code last sent for this type and contact; a good code is used up. */
    public boolean takeCode(String codeType, String contact, String code) {
        String key = codeType + ":" + contact;
        Code sent = codes.get(key);
        if (sent == null || code.isEmpty() || !sent.value.equals(code)
                || System.currentTimeMillis() - sent.sentAt > CODE_LIFETIME_MS) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    /** The code last sent for this type and contact, as a tester reads it from the log (null if none). */
    public String lastCode(String codeType, String contact) {
        Code sent = codes.get(codeType + ":" + contact);
        return sent == null ? null : sent.value;
    }

    public User userByName(String userName) {
        for (User user : users.values()) {
            if (user.userName.equalsIgnoreCase(userName)) {
                return user;
            }
        }
        return null;
    }

    public User userByPhone(String phone) {
        for (User user : users.values()) {
            if (!phone.isEmpty() && phone.equals(user.telphone)) {
                return user;
            }
        }
        return null;
    }

    /** The user a request names: by info.uid where it sends one, else by the login token in info.cookies. */
    public User user(Req req) {
        String uid = req.str("uid");
        if (!uid.isEmpty()) {
            return users.get(uid);
        }
        return userByCookies(req.info().get("cookies"));
    }

    public User userByCookies(JsonElement cookies) {
        if (cookies != null && cookies.isJsonArray()) {
            for (JsonObject cookie : Json.objects(cookies.getAsJsonArray())) {
                if (TOKEN_COOKIE.equals(Json.str(cookie, "name"))) {
                    return userByToken(Json.str(cookie, "value"));
                }
            }
        }
        return null;
    }

    public User userByToken(String token) {
        for (User user : users.values()) {
            if (!token.isEmpty() && user.tokens.contains(token)) {
                return user;
            }
        }
        return null;
    }

    /** Starts a login session: the "cookies" array the login reply hands out. */
    public JsonArray login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.tokens.add(token);
        JsonArray cookies = new JsonArray();
        cookies.add(cookie(TOKEN_COOKIE, token));
        cookies.add(cookie("uid", user.uid));
        return cookies;
    }

    private static JsonObject cookie(String name, String value) {
        JsonObject cookie = new JsonObject();
        cookie.addProperty("name", name);
        cookie.addProperty("value", value);
        return cookie;
    }

    public User addUser(String userName, String password) {
        User user = new User();
        user.uid = nextId();
        user.userName = userName;
        user.nickName = userName;
        user.setPassword(password);
        users.put(user.uid, user);
        return user;
    }
}
