/*
 * Part of the app's backend stand-in (see StubServer): one game's pages. ac=game (the detail of a game of
 * the catalogue that data/browse.json holds, with the detail-only fields of data/game.json "details"),
 * ac=my (each user's favourites and played games), index.php?ac=message (the user's messages) and
 * index.php?ac=help (help texts), the files the app downloads (/files/NAME: APKs and micro-client zips,
 * served by range as a file server does) and each H5 game's page (its download address), which records a play for the user its cookies name.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class GameApi {

    private GameApi() {
    }

    static void install(StubServer server) {
        server.api("game", GameApi::game);
        server.api("my", GameApi::my);
        server.page("message", GameApi::message);
        server.page("help", GameApi::help);
        server.page("files", GameApi::file);
        server.page("h5", GameApi::h5Page);
    }

    // ---- the catalogue (data/browse.json "games") and this part's own data (data/game.json) ----

    static List<JsonObject> games(State state) {
        return Json.objects(state.array("browse", "games"));
    }

    static JsonObject game(State state, String id) {
        for (JsonObject game : games(state)) {
            if (!id.isEmpty() && id.equals(Json.str(game, "id"))) {
                return game;
            }
        }
        return null;
    }

    private static JsonObject own(State state) {
        return state.file("game");
    }

    private static JsonObject details(State state, String id) {
        JsonObject all = own(state).has("details") ? own(state).getAsJsonObject("details") : new JsonObject();
        return all.has(id) ? all.getAsJsonObject(id) : new JsonObject();
    }

    private static boolean isApp(JsonObject game) {
        return "gameapp".equals(Json.str(game, "type"));
    }

    /**
     * The file a game's APK (a gameapp: the last part of its download address, else its package) or
     * micro-client zip (any other type) is served under.
     */
    private static String defaultFile(JsonObject game) {
        String download = Json.str(game, "download");
        if (isApp(game)) {
            return download.isEmpty() ? Json.str(game, "androidPackage") + ".apk"
                    : download.substring(download.lastIndexOf('/') + 1);
        }
        return "h5-" + Json.str(game, "id") + ".zip";
    }

    /** The address of a game: its APK for a gameapp, else its H5 page. */
    private static String download(Req req, JsonObject game) {
        String own = Json.str(game, "download");
        if (!own.isEmpty()) {
            return req.url(own);
        }
        return req.url(isApp(game) ? "files/" + defaultFile(game) : "h5/" + Json.str(game, "id"));
    }

    /** A game row as the app's GameInfo reads it, addresses made full. */
    private static JsonObject gameInfo(Req req, JsonObject game) {
        JsonObject info = game.deepCopy();
        info.addProperty("icon", req.url(Json.str(game, "icon")));
        info.addProperty("download", download(req, game));
        JsonArray pics = new JsonArray();
        if (game.has("gamePic") && game.get("gamePic").isJsonArray()) {
            for (JsonElement pic : game.getAsJsonArray("gamePic")) {
                pics.add(req.url(pic.getAsString()));
            }
        }
        info.add("gamePic", pics);
        countWelfare(req.server.state, info, Json.str(game, "id"));
        return info;
    }

    /** Sets a game's giftNum and yhqNum: the gift packs and coupons data/welfare.json holds for it. */
    static void countWelfare(State state, JsonObject info, String gameId) {
        for (String[] kind : new String[][]{{"giftNum", "gifts"}, {"yhqNum", "coupons"}}) {
            int count = 0;
            for (JsonObject row : Json.objects(state.array("welfare", kind[1]))) {
                count += gameId.equals(Json.str(row, "gameId")) ? 1 : 0;
            }
            info.addProperty(kind[0], String.valueOf(count));
        }
    }

    // ---- ac=game ----

    private static Reply game(Req req) {
        State state = req.server.state;
        JsonObject game = game(state, req.str("id"));
        if (game == null) {
            return Reply.error("游戏不存在");
        }
        String id = Json.str(game, "id");
        JsonObject info = gameInfo(req, game);
        JsonObject extra = details(state, id);
        for (String key : extra.keySet()) {
            info.add(key, extra.get(key).deepCopy());
        }
        for (String key : new String[]{"video", "gameDetailBackground", "background"}) {
            info.addProperty(key, req.url(Json.str(info, key)));
        }
        if (!info.has("vipQy") || !info.get("vipQy").isJsonArray()) {
            info.add("vipQy", new JsonArray());
        }
        if (Json.str(info, "yhqAmount").isEmpty()) {
            info.addProperty("yhqAmount", "0");
        }
        // Every game that is no APK also comes as a micro-client: a zip of its page to play offline.
        if (!isApp(game)) {
            String zip = defaultFile(game);
            info.addProperty("androidDownloadType", "weiduan");
            info.addProperty("androidDownloadOther", req.url("files/" + zip));
            info.addProperty("packetSize", Json.amount(fileBytes(state, zip).length / 1048576.0));
        } else {
            info.addProperty("androidDownloadType", "apk");
            info.addProperty("androidDownloadOther", "");
        }
        // The request names no user, so the detail learns a user's favourites from ac=my.
        info.addProperty("favorite", "0");
        return Reply.data(info);
    }

    // ---- ac=my: favourites and played games per user, most recent first ----

    private static List<String> ids(State state, String list, String uid) {
        JsonObject lists = own(state).has(list) ? own(state).getAsJsonObject(list) : new JsonObject();
        own(state).add(list, lists);
        if (!lists.has(uid) || !lists.get(uid).isJsonArray()) {
            lists.add(uid, new JsonArray());
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement id : lists.getAsJsonArray(uid)) {
            ids.add(id.getAsString());
        }
        return ids;
    }

    private static void store(State state, String list, String uid, List<String> ids) {
        JsonArray array = new JsonArray();
        for (String id : ids) {
            array.add(new JsonPrimitive(id));
        }
        own(state).getAsJsonObject(list).add(uid, array);
    }

    private static Reply my(Req req) {
        State state = req.server.state;
        String uid = req.str("uid");
        User user = uid.isEmpty() ? null : state.users.get(uid);
        if (user == null) {
            return Reply.error("请先登录");
        }
        String type = req.str("type");
        String list;
        if ("favorite".equals(type)) {
            list = "favorites";
        } else if ("play".equals(type)) {
            list = "plays";
        } else {
            return Reply.error("不支持的类型");
        }
        List<String> ids = ids(state, list, user.uid);
        String op = req.op();
        if ("add".equals(op) && list.equals("favorites")) {
            String gameId = req.str("gameId");
            if (game(state, gameId) == null) {
                return Reply.error("游戏不存在");
            }
            if (ids.contains(gameId)) {
                return Reply.error("已收藏");
            }
            ids.add(0, gameId);
            store(state, list, user.uid, ids);
            return Reply.message("收藏成功");
        }
        if ("delete".equals(op) && list.equals("favorites")) {
            Set<String> wanted = new LinkedHashSet<>(Arrays.asList(req.str("gameId").split(",")));
            if (!ids.removeAll(wanted)) {
                return Reply.error("请选择要删除的游戏");
            }
            store(state, list, user.uid, ids);
            return Reply.message("删除成功");
        }
        if (!op.isEmpty()) {
            return Reply.error("不支持的操作");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject game = game(state, id);
            if (game != null) {
                rows.add(gameInfo(req, game));
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", Reply.GSON.toJsonTree(Json.page(rows, req.num("page", 1), req.num("perPage", 20))));
        return Reply.data(data);
    }

    /** Puts the game first in the user's played list and counts one more play. */
    static void recordPlay(State state, User user, JsonObject game) {
        String id = Json.str(game, "id");
        List<String> ids = ids(state, "plays", user.uid);
        ids.remove(id);
        ids.add(0, id);
        store(state, "plays", user.uid, ids);
        game.addProperty("playNum", String.valueOf((long) Json.num(game, "playNum") + 1));
        state.log("play " + id + " by " + user.uid);
    }

    // ---- index.php pages: plain {"status":1,"content":...} ----

    private static Reply message(Req req) {
        State state = req.server.state;
        User user = state.users.get(req.form.getOrDefault("uid", ""));
        JsonObject reply = new JsonObject();
        if (user == null) {
            reply.addProperty("status", 0);
            return Reply.plain(reply);
        }
        StringBuilder html = new StringBuilder("<html><body>");
        int shown = 0;
        for (JsonObject message : Json.objects(state.array("game", "messages"))) {
            if (user.uid.equals(Json.str(message, "uid"))) {
                html.append("<h4>").append(Json.str(message, "title")).append("</h4><p>")
                        .append(Json.str(message, "content")).append("</p><small>")
                        .append(Json.str(message, "dateline")).append("</small>");
                message.addProperty("read", true);
                shown++;
            }
        }
        if (shown == 0) {
            html.append("<p>暂无消息</p>");
        }
        user.messageCount = 0;
        reply.addProperty("status", 1);
        reply.addProperty("content", html.append("</body></html>").toString());
        return Reply.plain(reply);
    }

    private static Reply help(Req req) {
        JsonObject texts = own(req.server.state).has("help") ? own(req.server.state).getAsJsonObject("help") : new JsonObject();
        String op = req.query.getOrDefault("op", "");
        JsonObject reply = new JsonObject();
        if (!texts.has(op)) {
            reply.addProperty("status", 0);
            return Reply.plain(reply);
        }
        reply.addProperty("status", 1);
        reply.addProperty("content", Json.str(texts, op));
        return Reply.plain(reply);
    }

    // ---- files and H5 pages ----

    /**
     * The bytes of a file the stand-in holds: those data/game.json "files" lists by name and size, and the
     * APK / micro-client zip of every game of the catalogue; null for any other name.
     */
    static byte[] fileBytes(State state, String name) {
        JsonObject files = own(state).has("files") ? own(state).getAsJsonObject("files") : new JsonObject();
        int size = files.has(name) ? files.get(name).getAsInt() : 0;
        JsonObject game = null;
        for (JsonObject row : games(state)) {
            if (defaultFile(row).equals(name)) {
                game = row;
            }
        }
        if (size == 0 && game == null) {
            return null;
        }
        if (name.endsWith(".zip") && game != null) {
            return zip(game);
        }
        if (size == 0) {
            size = (int) Json.num(own(state), "apkBytes");
        }
        byte[] bytes = new byte[size];
        // Unlike a real APK, which a file server sends as stored, this body is random bytes seeded
        // by the name's hash, so it is no installable package. The same name gives the same bytes
        // on every run, and so separate range requests for one file fit together.
        new Random(name.hashCode()).nextBytes(bytes);
        return bytes;
    }

    private static Reply file(Req req) {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1);
        byte[] bytes = fileBytes(req.server.state, name);
        if (bytes == null) {
            return Reply.notFound();
        }
        String range = req.headers.getFirst("Range");
        req.server.state.log("file " + name + " (" + bytes.length + " bytes" + (range == null ? "" : ", " + range) + ")");
        return Reply.file(name.endsWith(".zip") ? "application/zip" : "application/vnd.android.package-archive", bytes, range);
    }

    /** The page of an H5 game; fetched with a user's login cookie, it records a play for that user. */
    private static Reply h5Page(Req req) {
        State state = req.server.state;
        JsonObject game = null;
        for (JsonObject row : games(state)) {
            if (!isApp(row) && req.path.equals(java.net.URI.create(download(req, row)).getPath())) {
                game = row;
            }
        }
        if (game == null) {
            return Reply.notFound();
        }
        User user = null;
        for (String header : req.headers.getOrDefault("Cookie", new ArrayList<>())) {
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && State.TOKEN_COOKIE.equals(pair[0])) {
                    user = state.userByToken(pair[1]);
                }
            }
        }
        if (user != null) {
            recordPlay(state, user, game);
        }
        return Reply.html(page(game, user == null ? "" : user.nickName));
    }

    private static String page(JsonObject game, String player) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Json.str(game, "name") + "</title></head>"
                + "<body><h3>" + Json.str(game, "name") + "</h3>"
                + (player.isEmpty() ? "<p><button onclick=\"" + TradeApi.BRIDGE + ".checkWebLogin()\">登录</button></p>"
                : "<p>玩家：" + player + "</p>")
                + "<p><button onclick=\"" + TradeApi.BRIDGE + ".exitGame()\">退出游戏</button></p></body></html>";
    }

    /** A game's micro-client: a zip holding its page as index.html. */
    private static byte[] zip(JsonObject game) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("index.html"));
                zip.write(page(game, "").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
