/*
 * Part of the app's backend stand-in (see StubServer): the game catalogue and what is browsed from it.
 * ads (banners), search (hot keys), gamelist (type / category / order / the "Custome" name filter, paged),
 * gamecatagory, servicelist (server openings by day), gamenew (released games by day), opengame (upcoming
 * games with the user's bookings), gameorder (booking one), subject, news, newscatagory, service (a game's
 * server openings), and the article pages that news items link to. Data: data/browse.json. Its "games"
 * rows carry each game's own GameInfo fields (pictures and downloads as paths on this stand-in), plus "status"
 * (yunying released / yugao upcoming), "online" (minutes from now of the release or the opening),
 * "recommend" and "specialRecommend". Server openings are "startIn" minutes from now.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BrowseApi {

    static final String FILE = "browse";
    /** Keys of a game row that are the stand-in's own, not GameInfo fields. */
    private static final String[] INTERNAL = {"status", "online", "recommend", "specialRecommend"};
    /** Game row members that are paths of pictures or files on this stand-in. */
    private static final String[] PATHS = {"icon", "download", "background", "gameDetailBackground", "img2qrcode", "video"};
    /** The keyword inside the name filter that getGamelist's comment documents: app_name like '%KEY%'. */
    private static final Pattern LIKE = Pattern.compile("like\\s*'%(.*?)%'", Pattern.CASE_INSENSITIVE);

    private BrowseApi() {
    }

    static void install(StubServer s) {
        s.api("ads", BrowseApi::ads);
        s.api("search", BrowseApi::search);
        s.api("gamelist", BrowseApi::gamelist);
        s.api("gamecatagory", req -> Reply.data(req.server.state.array(FILE, "categories")));
        s.api("servicelist", BrowseApi::servicelist);
        s.api("gamenew", BrowseApi::gamenew);
        s.api("opengame", BrowseApi::opengame);
        s.api("gameorder", BrowseApi::gameorder);
        s.api("subject", BrowseApi::subject);
        s.api("news", BrowseApi::news);
        s.api("newscatagory", req -> Reply.data(req.server.state.array(FILE, "newsCategories")));
        s.api("service", BrowseApi::service);
        s.page("article", BrowseApi::article);
    }

    // ---- the catalogue, shared with the game detail (ac=game reads the same rows) ----

    /** The stored game row of an id, or null. */
    public static JsonObject gameRow(State state, String id) {
        for (JsonObject row : Json.objects(state.array(FILE, "games"))) {
            if (Json.str(row, "id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** A game row as the app reads a GameInfo: own keys dropped, paths made full addresses, today's opening time. */
    public static JsonObject gameInfo(Req req, JsonObject row) {
        JsonObject out = row.deepCopy();
        for (String key : INTERNAL) {
            out.remove(key);
        }
        for (String key : PATHS) {
            if (out.has(key)) {
                out.addProperty(key, req.url(Json.str(out, key)));
            }
        }
        if (out.has("gamePic") && out.get("gamePic").isJsonArray()) {
            JsonArray pics = new JsonArray();
            for (JsonElement pic : out.getAsJsonArray("gamePic")) {
                pics.add(req.url(pic.getAsString()));
            }
            out.add("gamePic", pics);
        }
        String catagoryId = Json.str(row, "catagoryId");
        for (JsonObject category : Json.objects(req.server.state.array(FILE, "categories"))) {
            if (Json.str(category, "id").equals(catagoryId)) {
                out.addProperty("catagoryName", Json.str(category, "name"));
            }
        }
        out.addProperty("time", todaysOpening(req.server.state, Json.str(row, "id")));
        GameApi.countWelfare(req.server.state, out, Json.str(row, "id"));
        return out;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static long minutesFromNow(JsonObject row, String key) {
        return now() + (long) Json.num(row, key) * 60;
    }

    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** Start of the day that lies the given number of days after today, in unix seconds. */
    private static long dayStart(int daysAfterToday) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, daysAfterToday);
        return c.getTimeInMillis() / 1000;
    }

    /** "HH:mm" of the game's first server opening today, "" when it opens none today. */
    private static String todaysOpening(State state, String gameId) {
        long best = Long.MAX_VALUE;
        for (JsonObject server : Json.objects(state.array(FILE, "servers"))) {
            long start = minutesFromNow(server, "startIn");
            if (Json.str(server, "gameId").equals(gameId) && start >= dayStart(0) && start < dayStart(1)) {
                best = Math.min(best, start);
            }
        }
        return best == Long.MAX_VALUE ? "" : format("HH:mm", best);
    }

    private static int perPage(Req req) {
        return req.num("perPage", 20);
    }

    private static JsonObject list(List<JsonObject> rows) {
        JsonObject data = new JsonObject();
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        data.add("list", array);
        return data;
    }

    // ---- endpoints ----

    private static Reply ads(Req req) {
        String cate = req.str("cate");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject banner : Json.objects(req.server.state.array(FILE, "banners"))) {
            if (cate.isEmpty() || cate.equals(Json.str(banner, "cate"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Json.str(banner, "id"));
                row.addProperty("title", Json.str(banner, "title"));
                row.addProperty("pic", req.url(Json.str(banner, "pic")));
                row.addProperty("gameId", Json.str(banner, "gameId"));
                out.add(row);
            }
        }
        return Reply.data(list(out));
    }

    /** The hot keys: the most searched first. */
    private static Reply search(Req req) {
        State state = req.server.state;
        List<Map.Entry<String, JsonElement>> counts = new ArrayList<>(state.file(FILE).has("searchCounts")
                ? state.file(FILE).getAsJsonObject("searchCounts").entrySet() : new ArrayList<>());
        counts.sort((a, b) -> Integer.compare(b.getValue().getAsInt(), a.getValue().getAsInt()));
        JsonArray keys = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : counts) {
            if (keys.size() < 8) {
                keys.add(nameRow(entry.getKey()));
            }
        }
        return Reply.data(keys);
    }

    private static JsonObject nameRow(String name) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        return row;
    }

    private static void countSearch(State state, String keyword) {
        JsonObject file = state.file(FILE);
        if (!file.has("searchCounts")) {
            file.add("searchCounts", new JsonObject());
        }
        JsonObject counts = file.getAsJsonObject("searchCounts");
        counts.addProperty(keyword, (counts.has(keyword) ? counts.get(keyword).getAsInt() : 0) + 1);
    }

    private static List<JsonObject> released(State state) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : Json.objects(state.array(FILE, "games"))) {
            if ("yunying".equals(Json.str(row, "status"))) {
                out.add(row);
            }
        }
        return out;
    }

    private static boolean flag(JsonObject row, String key) {
        return "1".equals(Json.str(row, key)) || "true".equals(Json.str(row, key));
    }

    /**
     * type: all, gameapp / gameh5 / gameweb, specialRecommend or recommend (flagged games), Custome (the name
     * filter in selectStr); operation: the status (yunying / yugao); catagoryId; orderType: hot (most played),
     * new (latest release), recommend (flagged first), asc / desc (by id); page, perPage.
     */
    private static Reply gamelist(Req req) {
        State state = req.server.state;
        String type = req.str("type");
        String operation = req.str("operation");
        String catagoryId = req.str("catagoryId");
        String keyword = null;
        if (type.equalsIgnoreCase("Custome")) {
            Matcher m = LIKE.matcher(req.str("selectStr"));
            if (m.find()) {
                keyword = m.group(1).trim();
                countSearch(state, keyword);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Json.objects(state.array(FILE, "games"))) {
            String t = Json.str(row, "type");
            if ((type.equals("gameapp") || type.equals("gameh5") || type.equals("gameweb")) && !type.equals(t)) {
                continue;
            }
            if (type.equalsIgnoreCase("specialRecommend") && !flag(row, "specialRecommend")) {
                continue;
            }
            if (type.equalsIgnoreCase("recommend") && !flag(row, "recommend")) {
                continue;
            }
            if ((operation.equals("yunying") || operation.equals("yugao")) && !operation.equals(Json.str(row, "status"))) {
                continue;
            }
            if (!catagoryId.isEmpty() && !catagoryId.equals(Json.str(row, "catagoryId"))) {
                continue;
            }
            if (keyword != null && !Json.str(row, "name").toLowerCase(Locale.ROOT)
                    .contains(keyword.toLowerCase(Locale.ROOT))) {
                continue;
            }
            rows.add(row);
        }
        switch (req.str("orderType")) {
            case "hot":
                rows.sort(Comparator.comparingDouble((JsonObject g) -> -Json.num(g, "playNum")));
                break;
            case "new":
                rows.sort(Comparator.comparingDouble((JsonObject g) -> -Json.num(g, "online")));
                break;
            case "recommend":
                rows.sort(Comparator.comparingInt((JsonObject g) -> flag(g, "recommend") ? 0 : 1)
                        .thenComparingDouble(g -> -Json.num(g, "playNum")));
                break;
            case "asc":
                rows.sort(Comparator.comparingDouble((JsonObject g) -> Json.num(g, "id")));
                break;
            case "desc":
                rows.sort(Comparator.comparingDouble((JsonObject g) -> -Json.num(g, "id")));
                break;
            default:
                break;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : Json.page(rows, req.num("page", 1), perPage(req))) {
            out.add(gameInfo(req, row));
        }
        return Reply.data(list(out));
    }

    /** Server openings of op rightNow (today, already open), today (later today), tomorrow, future (after tomorrow). */
    private static Reply servicelist(Req req) {
        State state = req.server.state;
        long from;
        long to;
        switch (req.op().isEmpty() ? "rightNow" : req.op()) {
            case "rightNow":
                from = dayStart(0);
                to = now() + 1;
                break;
            case "today":
                from = now() + 1;
                to = dayStart(1);
                break;
            case "tomorrow":
                from = dayStart(1);
                to = dayStart(2);
                break;
            case "future":
                from = dayStart(2);
                to = Long.MAX_VALUE;
                break;
            default:
                return Reply.error("未知的开服类型");
        }
        List<JsonObject> servers = new ArrayList<>();
        for (JsonObject server : Json.objects(state.array(FILE, "servers"))) {
            long start = minutesFromNow(server, "startIn");
            if (start >= from && start < to && gameRow(state, Json.str(server, "gameId")) != null) {
                servers.add(server);
            }
        }
        servers.sort(Comparator.comparingDouble(s -> Json.num(s, "startIn")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject server : Json.page(servers, req.num("page", 1), perPage(req))) {
            JsonObject game = gameInfo(req, gameRow(state, Json.str(server, "gameId")));
            game.addProperty("gameId", Json.str(server, "gameId"));
            game.addProperty("server", Json.str(server, "server"));
            game.addProperty("daytime", format("HH:mm", minutesFromNow(server, "startIn")));
            out.add(game);
        }
        return Reply.data(list(out));
    }

    /** Released games grouped by their release day, newest day first, paged over the days. */
    private static Reply gamenew(Req req) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject row : released(req.server.state)) {
            if (Json.num(row, "online") <= 0) {
                games.add(row);
            }
        }
        games.sort(Comparator.comparingDouble((JsonObject g) -> -Json.num(g, "online")));
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonObject game : games) {
            String day = format("MM-dd", minutesFromNow(game, "online"));
            days.computeIfAbsent(day, k -> new JsonArray()).add(gameInfo(req, game));
        }
        List<JsonObject> groups = new ArrayList<>();
        for (Map.Entry<String, JsonArray> entry : days.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("day", entry.getKey());
            group.addProperty("daytime", "");
            group.add("list", entry.getValue());
            groups.add(group);
        }
        return Reply.data(list(Json.page(groups, req.num("page", 1), perPage(req))));
    }

    private static boolean booked(State state, String uid, String gameId) {
        for (JsonObject booking : Json.objects(state.array(FILE, "bookings"))) {
            if (Json.str(booking, "uid").equals(uid) && Json.str(booking, "gameId").equals(gameId)) {
                return true;
            }
        }
        return false;
    }

    /** Upcoming games, soonest first, with their opening ("MM-dd HH:mm") and whether the user booked them. */
    private static Reply opengame(Req req) {
        State state = req.server.state;
        User user = state.user(req);
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject row : Json.objects(state.array(FILE, "games"))) {
            if ("yugao".equals(Json.str(row, "status"))) {
                games.add(row);
            }
        }
        games.sort(Comparator.comparingDouble(g -> Json.num(g, "online")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : Json.page(games, req.num("page", 1), perPage(req))) {
            JsonObject game = gameInfo(req, row);
            game.addProperty("day", format("MM-dd HH:mm", minutesFromNow(row, "online")));
            game.addProperty("isOrder", String.valueOf(user != null && booked(state, user.uid, Json.str(row, "id"))));
            out.add(game);
        }
        return Reply.data(list(out));
    }

    /** op add: books an upcoming game for the user; once per user and game. */
    private static Reply gameorder(Req req) {
        State state = req.server.state;
        if (!req.op().equals("add")) {
            return Reply.error("不支持的操作");
        }
        User user = state.user(req);
        if (user == null) {
            return Reply.error("请先登录");
        }
        String gameId = req.str("gameId");
        JsonObject game = gameRow(state, gameId);
        if (game == null) {
            return Reply.error("游戏不存在");
        }
        if (!"yugao".equals(Json.str(game, "status"))) {
            return Reply.error("该游戏已上线，无需预约");
        }
        if (booked(state, user.uid, gameId)) {
            return Reply.error("您已预约过该游戏");
        }
        JsonObject booking = new JsonObject();
        booking.addProperty("uid", user.uid);
        booking.addProperty("gameId", gameId);
        booking.addProperty("dateline", String.valueOf(now()));
        state.array(FILE, "bookings").add(booking);
        state.log("booking: user " + user.uid + " game " + gameId);
        return Reply.message("预约成功");
    }

    private static JsonObject subjectRow(Req req, JsonObject subject) {
        JsonObject row = new JsonObject();
        row.addProperty("id", Json.str(subject, "id"));
        row.addProperty("name", Json.str(subject, "name"));
        row.addProperty("pic", req.url(Json.str(subject, "pic")));
        row.addProperty("dateline", format("yyyy-MM-dd", minutesFromNow(subject, "online")));
        row.addProperty("content", Json.str(subject, "content"));
        return row;
    }

    /** op list: subjects, newest first for orderType new, paged; op detail: one subject with its games. */
    private static Reply subject(Req req) {
        State state = req.server.state;
        List<JsonObject> subjects = Json.objects(state.array(FILE, "subjects"));
        if (req.op().equals("detail")) {
            for (JsonObject subject : subjects) {
                if (Json.str(subject, "id").equals(req.str("id"))) {
                    JsonObject row = subjectRow(req, subject);
                    JsonArray games = new JsonArray();
                    for (JsonElement id : subject.getAsJsonArray("gameIds")) {
                        JsonObject game = gameRow(state, id.getAsString());
                        if (game != null) {
                            games.add(gameInfo(req, game));
                        }
                    }
                    row.add("games", games);
                    return Reply.data(row);
                }
            }
            return Reply.error("专题不存在");
        }
        if ("new".equals(req.str("orderType"))) {
            subjects.sort(Comparator.comparingDouble((JsonObject s) -> -Json.num(s, "online")));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject subject : Json.page(subjects, req.num("page", 1), perPage(req))) {
            out.add(subjectRow(req, subject));
        }
        return Reply.data(list(out));
    }

    private static String newsCategoryName(State state, String id) {
        for (JsonObject category : Json.objects(state.array(FILE, "newsCategories"))) {
            if (Json.str(category, "id").equals(id)) {
                return Json.str(category, "name");
            }
        }
        return "";
    }

    private static JsonObject newsRow(Req req, JsonObject item) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "title", "subTitle", "catagoryId", "gameId", "viewNum"}) {
            row.addProperty(key, Json.str(item, key));
        }
        row.addProperty("catagoryName", newsCategoryName(req.server.state, Json.str(item, "catagoryId")));
        row.addProperty("pic", req.url(Json.str(item, "pic")));
        row.addProperty("dateline", format("yyyy-MM-dd", minutesFromNow(item, "online")));
        row.addProperty("url", req.url("article/" + Json.str(item, "id")));
        return row;
    }

    /** News newest first, of one category, one game and a title part where given. */
    private static List<JsonObject> newsItems(State state, String catagoryId, String gameId, String title) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : Json.objects(state.array(FILE, "news"))) {
            if ((catagoryId.isEmpty() || catagoryId.equals(Json.str(item, "catagoryId")))
                    && (gameId.isEmpty() || gameId.equals(Json.str(item, "gameId")))
                    && Json.str(item, "title").contains(title)) {
                items.add(item);
            }
        }
        items.sort(Comparator.comparingDouble((JsonObject n) -> -Json.num(n, "online")));
        return items;
    }

    /**
     * op list: without category and game, the categories each with its newest five articles (paged over the
     * categories); else the articles of that category / game, newest first, paged. op detail: one article.
     */
    private static Reply news(Req req) {
        State state = req.server.state;
        if (req.op().equals("detail")) {
            for (JsonObject item : Json.objects(state.array(FILE, "news"))) {
                if (Json.str(item, "id").equals(req.str("id"))) {
                    return Reply.data(newsRow(req, item));
                }
            }
            return Reply.error("资讯不存在");
        }
        String catagoryId = req.str("catagoryId");
        String gameId = req.str("gameId");
        int page = req.num("page", 1);
        if (catagoryId.isEmpty() && gameId.isEmpty()) {
            List<JsonObject> groups = new ArrayList<>();
            for (JsonObject category : Json.objects(state.array(FILE, "newsCategories"))) {
                JsonObject group = new JsonObject();
                group.addProperty("id", Json.str(category, "id"));
                group.addProperty("name", Json.str(category, "name"));
                JsonArray news = new JsonArray();
                for (JsonObject item : Json.page(newsItems(state, Json.str(category, "id"), "", req.str("title")), 1, 5)) {
                    news.add(newsRow(req, item));
                }
                group.add("news", news);
                groups.add(group);
            }
            return Reply.data(list(Json.page(groups, page, perPage(req))));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : Json.page(newsItems(state, catagoryId, gameId, req.str("title")), page, perPage(req))) {
            out.add(newsRow(req, item));
        }
        return Reply.data(list(out));
    }

    /** A game's server openings: type ready (not yet open, soonest first), already (open, latest first) or all. */
    private static Reply service(Req req) {
        State state = req.server.state;
        String type = req.str("type");
        String gameId = req.str("gameId");
        long now = now();
        List<JsonObject> servers = new ArrayList<>();
        for (JsonObject server : Json.objects(state.array(FILE, "servers"))) {
            long start = minutesFromNow(server, "startIn");
            if ((gameId.isEmpty() || gameId.equals(Json.str(server, "gameId")))
                    && gameRow(state, Json.str(server, "gameId")) != null
                    && (type.equals("ready") ? start > now : !type.equals("already") || start <= now)) {
                servers.add(server);
            }
        }
        servers.sort(Comparator.comparingDouble(s -> (type.equals("already") ? -1 : 1) * Json.num(s, "startIn")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject server : Json.page(servers, req.num("page", 1), perPage(req))) {
            JsonObject game = gameRow(state, Json.str(server, "gameId"));
            long start = minutesFromNow(server, "startIn");
            JsonObject row = new JsonObject();
            row.addProperty("id", Json.str(server, "id"));
            row.addProperty("gameId", Json.str(game, "id"));
            row.addProperty("name", Json.str(game, "name"));
            row.addProperty("icon", req.url(Json.str(game, "icon")));
            row.addProperty("server", Json.str(server, "server"));
            row.addProperty("day", format("MM-dd", start));
            row.addProperty("time", format("HH:mm", start));
            row.addProperty("dateline", String.valueOf(start));
            row.addProperty("startTime", String.valueOf(start));
            row.addProperty("showDisscount", Json.str(game, "showDisscount"));
            out.add(row);
        }
        return Reply.data(list(out));
    }

    /** article/ID: the page a news item links to. */
    private static Reply article(Req req) {
        String id = req.path.substring(req.path.lastIndexOf('/') + 1);
        for (JsonObject item : Json.objects(req.server.state.array(FILE, "news"))) {
            if (Json.str(item, "id").equals(id)) {
                return Reply.html("<html><head><meta charset=\"utf-8\"><title>" + Json.str(item, "title")
                        + "</title></head><body><h1>" + Json.str(item, "title") + "</h1><p>"
                        + Json.str(item, "subTitle") + "</p><div>" + Json.str(item, "content") + "</div></body></html>");
            }
        }
        return Reply.notFound();
    }
}
