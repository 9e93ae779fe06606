/*
 * Part of the app's backend stand-in (see StubServer): gift packs and their code pools, coupons,
 * daily sign-in, points tasks, the points log, the points mall with its orders, and invitations.
 * State lives in data/welfare.json (loaded into State under "welfare"); every user's points balance
 * is User.allCredit, the same one ac=user and ac=login report.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class WelfareApi {

    private static final String FILE = "welfare";
    private static final String LOGIN_FIRST = "请先登录";

    private WelfareApi() {
    }

    static void install(StubServer server) {
        server.api("gift", WelfareApi::gift);
        server.api("giftcatagory", WelfareApi::giftCategories);
        server.api("yhq", WelfareApi::coupon);
        server.api("myyhq", WelfareApi::myCoupons);
        server.api("sign", WelfareApi::sign);
        server.api("credit", WelfareApi::credit);
        server.api("creditlog", WelfareApi::creditLog);
        server.api("mallgoods", WelfareApi::mallGoods);
        server.api("mallorder", WelfareApi::mallOrder);
        server.api("invite", WelfareApi::invite);
    }

    // ---------------------------------------------------------------- gifts

    private static Reply gift(Req req) {
        State state = req.server.state;
        User user = state.user(req);
        switch (req.op()) {
            case "list": {
                List<JsonObject> gifts = new ArrayList<>();
                for (JsonObject gift : rows(state, "gifts")) {
                    if (matches(req.str("gameId"), gift, "gameId") && matches(req.str("catagoryId"), gift, "catagoryId")) {
                        gifts.add(gift);
                    }
                }
                if ("new".equals(req.str("orderType"))) {
                    gifts.sort((a, b) -> Long.compare(num(b, "addTime"), num(a, "addTime")));
                }
                return giftPage(req, user, gifts);
            }
            case "shop": {
                List<JsonObject> gifts = new ArrayList<>();
                for (JsonObject gift : rows(state, "gifts")) {
                    if (num(gift, "credit") > 0) {
                        gifts.add(gift);
                    }
                }
                return giftPage(req, user, gifts);
            }
            case "detail": {
                JsonObject gift = byId(state, "gifts", req.str("id"));
                return gift == null ? Reply.error("礼包不存在") : Reply.data(giftInfo(req, user, gift));
            }
            case "gift":
                return claimGift(req, user);
            case "my": {
                if (user == null) {
                    return Reply.error(LOGIN_FIRST);
                }
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject claim : rows(state, "giftClaims")) {
                    JsonObject gift = byId(state, "gifts", Json.str(claim, "giftId"));
                    if (user.uid.equals(Json.str(claim, "uid")) && gift != null) {
                        mine.add(gift);
                    }
                }
                Collections.reverse(mine);
                return giftPage(req, user, mine);
            }
            default:
                return Reply.error("未知操作");
        }
    }

    private static Reply giftPage(Req req, User user, List<JsonObject> gifts) {
        JsonArray list = new JsonArray();
        for (JsonObject gift : page(req, gifts)) {
            list.add(giftInfo(req, user, gift));
        }
        return list(list);
    }

    private static Reply claimGift(Req req, User user) {
        State state = req.server.state;
        if (user == null) {
            return Reply.error(LOGIN_FIRST);
        }
        JsonObject gift = byId(state, "gifts", req.str("id"));
        if (gift == null) {
            return Reply.error("礼包不存在");
        }
        long now = now();
        if (num(gift, "startTime") > now) {
            return Reply.error("礼包领取尚未开始");
        }
        if (num(gift, "endTime") > 0 && num(gift, "endTime") < now) {
            return Reply.error("礼包已过期");
        }
        if (!codeOf(state, user, gift).isEmpty()) {
            return Reply.error("您已领取过该礼包");
        }
        JsonArray codes = gift.getAsJsonArray("codes");
        if (codes.size() == 0) {
            return Reply.error("礼包已领完");
        }
        int credit = (int) num(gift, "credit");
        if (credit > 0 && user.allCredit < credit) {
            return Reply.error("积分不足");
        }
        user.allCredit -= credit;
        String code = codes.remove(0).getAsString();
        JsonObject claim = new JsonObject();
        claim.addProperty("giftId", Json.str(gift, "id"));
        claim.addProperty("uid", user.uid);
        claim.addProperty("code", code);
        claim.addProperty("time", String.valueOf(now));
        state.array(FILE, "giftClaims").add(claim);
        state.log("gift " + Json.str(gift, "id") + " code " + code + " to " + user.uid);
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.addProperty("allCredit", String.valueOf(user.allCredit));
        return Reply.data(data);
    }

    private static JsonObject giftInfo(Req req, User user, JsonObject gift) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "name", "gameId", "gameName", "content", "howToUser", "startTime", "endTime",
                "credit", "servicelife"}) {
            info.addProperty(key, Json.str(gift, key));
        }
        info.addProperty("gameIcon", req.url(Json.str(gift, "gameIcon")));
        info.addProperty("icon", req.url(Json.str(gift, "icon")));
        JsonObject category = byId(req.server.state, "giftCategories", Json.str(gift, "catagoryId"));
        info.addProperty("categoryName", category == null ? "" : Json.str(category, "name"));
        long end = num(gift, "endTime");
        info.addProperty("dateline", end == 0 ? "永久有效" : date(end) + "到期");
        long total = Math.max(1, num(gift, "total"));
        info.addProperty("percent", String.valueOf(gift.getAsJsonArray("codes").size() * 100 / total));
        info.addProperty("code", user == null ? "" : codeOf(req.server.state, user, gift));
        return info;
    }

    private static String codeOf(State state, User user, JsonObject gift) {
        for (JsonObject claim : rows(state, "giftClaims")) {
            if (user.uid.equals(Json.str(claim, "uid")) && Json.str(gift, "id").equals(Json.str(claim, "giftId"))) {
                return Json.str(claim, "code");
            }
        }
        return "";
    }

    private static Reply giftCategories(Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject category : rows(req.server.state, "giftCategories")) {
            list.add(category.deepCopy());
        }
        return list(list);
    }

    // ---------------------------------------------------------------- coupons

    private static Reply coupon(Req req) {
        State state = req.server.state;
        User user = state.user(req);
        switch (req.op()) {
            case "couponlist": {
                List<JsonObject> coupons = new ArrayList<>();
                for (JsonObject coupon : rows(state, "coupons")) {
                    if (matches(req.str("gameId"), coupon, "gameId")) {
                        coupons.add(coupon);
                    }
                }
                JsonArray list = new JsonArray();
                for (JsonObject coupon : page(req, coupons)) {
                    list.add(couponInfo(state, user, coupon));
                }
                return list(list);
            }
            case "receive": {
                if (user == null) {
                    return Reply.error(LOGIN_FIRST);
                }
                JsonObject coupon = byId(state, "coupons", req.str("id"));
                if (coupon == null) {
                    return Reply.error("优惠券不存在");
                }
                if (expired(coupon)) {
                    return Reply.error("优惠券已过期");
                }
                if (userCoupon(state, user, coupon) != null) {
                    return Reply.error("已领取过该优惠券");
                }
                if (num(coupon, "stock") <= 0) {
                    return Reply.error("优惠券已领完");
                }
                coupon.addProperty("stock", num(coupon, "stock") - 1);
                JsonObject mine = new JsonObject();
                mine.addProperty("couponId", Json.str(coupon, "id"));
                mine.addProperty("uid", user.uid);
                mine.addProperty("used", false);
                mine.addProperty("time", String.valueOf(now()));
                state.array(FILE, "userCoupons").add(mine);
                return Reply.message("领取成功");
            }
            case "detail": {
                JsonObject coupon = byId(state, "coupons", req.str("id"));
                return coupon == null ? Reply.error("优惠券不存在") : Reply.data(couponInfo(state, user, coupon));
            }
            case "game-list": {
                List<JsonObject> games = new ArrayList<>();
                for (JsonObject coupon : rows(state, "coupons")) {
                    if (expired(coupon)) {
                        continue;
                    }
                    JsonObject game = null;
                    for (JsonObject g : games) {
                        if (Json.str(g, "id").equals(Json.str(coupon, "gameId"))) {
                            game = g;
                        }
                    }
                    if (game == null) {
                        game = new JsonObject();
                        game.addProperty("id", Json.str(coupon, "gameId"));
                        game.addProperty("name", Json.str(coupon, "gameName"));
                        game.addProperty("icon", req.url("img/game-" + Json.str(coupon, "gameId") + ".png"));
                        game.addProperty("yhqNum", "0");
                        game.addProperty("yhqAmount", "0");
                        games.add(game);
                    }
                    game.addProperty("yhqNum", String.valueOf(Integer.parseInt(Json.str(game, "yhqNum")) + 1));
                    game.addProperty("yhqAmount", Json.amount(Math.max(Json.num(game, "yhqAmount"), Json.num(coupon, "amount"))));
                }
                JsonArray list = new JsonArray();
                for (JsonObject game : page(req, games)) {
                    list.add(game);
                }
                return list(list);
            }
            default:
                return Reply.error("未知操作");
        }
    }

    private static Reply myCoupons(Req req) {
        State state = req.server.state;
        User user = state.user(req);
        if (user == null) {
            return Reply.error(LOGIN_FIRST);
        }
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonObject mine : rows(state, "userCoupons")) {
            JsonObject coupon = byId(state, "coupons", Json.str(mine, "couponId"));
            if (coupon == null || !user.uid.equals(Json.str(mine, "uid"))) {
                continue;
            }
            String isUse = isUse(mine, coupon);
            String op = req.op();
            if (("unused".equals(op) && !"false".equals(isUse)) || ("used".equals(op) && !"true".equals(isUse))
                    || ("overdue".equals(op) && !"beOverdue".equals(isUse))) {
                continue;
            }
            coupons.add(coupon);
        }
        JsonArray list = new JsonArray();
        for (JsonObject coupon : page(req, coupons)) {
            list.add(couponInfo(state, user, coupon));
        }
        return list(list);
    }

    private static JsonObject couponInfo(State state, User user, JsonObject coupon) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "gameId", "title", "desc", "cateName", "useCondition", "amount"}) {
            info.addProperty(key, Json.str(coupon, key));
        }
        info.addProperty("name", Json.str(coupon, "gameName"));
        info.addProperty("start", date(num(coupon, "startTime")));
        info.addProperty("end", date(num(coupon, "endTime")));
        JsonObject mine = user == null ? null : userCoupon(state, user, coupon);
        info.addProperty("isGet", String.valueOf(mine != null));
        info.addProperty("isUse", isUse(mine, coupon));
        return info;
    }

    /** "true" once used, "beOverdue" when its time is over, else "false". */
    private static String isUse(JsonObject mine, JsonObject coupon) {
        if (mine != null && mine.get("used").getAsBoolean()) {
            return "true";
        }
        return expired(coupon) ? "beOverdue" : "false";
    }

    private static boolean expired(JsonObject coupon) {
        return num(coupon, "endTime") < now();
    }

    private static JsonObject userCoupon(State state, User user, JsonObject coupon) {
        for (JsonObject mine : rows(state, "userCoupons")) {
            if (user.uid.equals(Json.str(mine, "uid")) && Json.str(coupon, "id").equals(Json.str(mine, "couponId"))) {
                return mine;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- sign-in, tasks, points log

    private static Reply sign(Req req) {
        State state = req.server.state;
        User user = state.user(req);
        if (user == null) {
            return Reply.error(LOGIN_FIRST);
        }
        JsonObject sign = signOf(state, user);
        String op = req.op();
        if ("sign".equals(op)) {
            long last = num(sign, "lastTime");
            if (last > 0 && date(last).equals(date(now()))) {
                return Reply.error("今日已签到");
            }
            int days = (int) num(sign, "signDays");
            days = signedYesterday(last) && days < 7 ? days + 1 : 1;
            JsonArray credits = state.file(FILE).getAsJsonArray("signCredits");
            int credit = credits.get(days - 1).getAsInt();
            sign.addProperty("signDays", days);
            sign.addProperty("lastTime", String.valueOf(now()));
            sign.remove("daysAgo");
            user.allCredit += credit;
            addCreditLog(state, user, "每日签到", credit);
        } else if (!"info".equals(op)) {
            return Reply.error("未知操作");
        }
        long last = num(sign, "lastTime");
        boolean current = last > 0 && (date(last).equals(date(now())) || signedYesterday(last));
        JsonObject signInfo = new JsonObject();
        signInfo.addProperty("signDays", current ? Json.str(sign, "signDays") : "0");
        signInfo.addProperty("lastTime", String.valueOf(last));
        signInfo.add("credit", state.file(FILE).getAsJsonArray("signCredits").deepCopy());
        JsonObject data = new JsonObject();
        data.add("signInfo", signInfo);
        data.add("userInfo", userInfo(user));
        return Reply.data(data);
    }

    private static JsonObject signOf(State state, User user) {
        for (JsonObject sign : rows(state, "signs")) {
            if (user.uid.equals(Json.str(sign, "uid"))) {
                // A seeded sign-in says how many days before today it happened, whenever it is read.
                if (sign.has("daysAgo")) {
                    Calendar day = Calendar.getInstance();
                    day.add(Calendar.DAY_OF_YEAR, -sign.get("daysAgo").getAsInt());
                    day.set(Calendar.HOUR_OF_DAY, 12);
                    sign.addProperty("lastTime", String.valueOf(day.getTimeInMillis() / 1000));
                }
                return sign;
            }
        }
        JsonObject sign = new JsonObject();
        sign.addProperty("uid", user.uid);
        sign.addProperty("signDays", 0);
        sign.addProperty("lastTime", "0");
        state.array(FILE, "signs").add(sign);
        return sign;
    }

    private static boolean signedYesterday(long last) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return last > 0 && date(last).equals(date(yesterday.getTimeInMillis() / 1000));
    }

    private static Reply credit(Req req) {
        State state = req.server.state;
        User user = state.user(req);
        switch (req.op()) {
            case "list": {
                JsonArray list = new JsonArray();
                for (JsonObject task : rows(state, "tasks")) {
                    JsonObject group = null;
                    for (JsonElement g : list) {
                        if (Json.str(g.getAsJsonObject(), "taskType").equals(Json.str(task, "group"))) {
                            group = g.getAsJsonObject();
                        }
                    }
                    if (group == null) {
                        group = new JsonObject();
                        group.addProperty("taskType", Json.str(task, "group"));
                        group.add("taskinfos", new JsonArray());
                        list.add(group);
                    }
                    boolean complete = user != null && complete(state, user, task);
                    JsonObject info = new JsonObject();
                    for (String key : new String[]{"id", "name", "shortDesc", "credit", "appPage"}) {
                        info.addProperty(key, Json.str(task, key));
                    }
                    info.addProperty("complete", complete ? "yes" : "no");
                    info.addProperty("receive", user != null && rewarded(state, user, task) ? "yes" : "no");
                    info.addProperty("completeNum", complete ? "1" : "0");
                    info.addProperty("times", "1");
                    group.getAsJsonArray("taskinfos").add(info);
                }
                return list(list);
            }
            case "receiver": {
                if (user == null) {
                    return Reply.error(LOGIN_FIRST);
                }
                JsonObject task = byId(state, "tasks", req.str("creditId"));
                if (task == null) {
                    return Reply.error("任务不存在");
                }
                if (!complete(state, user, task)) {
                    return Reply.error("任务未完成");
                }
                if (rewarded(state, user, task)) {
                    return Reply.error("奖励已领取");
                }
                int credit = (int) num(task, "credit");
                JsonObject reward = new JsonObject();
                reward.addProperty("uid", user.uid);
                reward.addProperty("taskId", Json.str(task, "id"));
                reward.addProperty("date", date(now()));
                state.array(FILE, "taskRewards").add(reward);
                user.allCredit += credit;
                addCreditLog(state, user, Json.str(task, "name"), credit);
                JsonObject data = new JsonObject();
                data.addProperty("credit", String.valueOf(credit));
                data.addProperty("allCredit", String.valueOf(user.allCredit));
                return Reply.data(data);
            }
            default:
                return Reply.error("未知操作");
        }
    }

    /** Whether the user has done what the task asks, judged from the user's state now. */
    private static boolean complete(State state, User user, JsonObject task) {
        switch (Json.str(task, "rule")) {
            case "register":
                return true;
            case "phone":
                return !user.telphone.isEmpty();
            case "email":
                return !user.email.isEmpty();
            case "realname":
                return !user.idCard.isEmpty();
            case "sign":
                long last = num(signOf(state, user), "lastTime");
                return last > 0 && date(last).equals(date(now()));
            case "invite":
                for (JsonObject invite : rows(state, "invites")) {
                    if (user.uid.equals(Json.str(invite, "inviterUid"))) {
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    /** Whether the reward was taken: once for good, or once a day for a daily task. */
    private static boolean rewarded(State state, User user, JsonObject task) {
        boolean daily = task.has("daily") && task.get("daily").getAsBoolean();
        for (JsonObject reward : rows(state, "taskRewards")) {
            if (user.uid.equals(Json.str(reward, "uid")) && Json.str(task, "id").equals(Json.str(reward, "taskId"))
                    && (!daily || date(now()).equals(Json.str(reward, "date")))) {
                return true;
            }
        }
        return false;
    }

    private static void addCreditLog(State state, User user, String name, int credit) {
        JsonObject log = new JsonObject();
        log.addProperty("uid", user.uid);
        log.addProperty("name", name);
        log.addProperty("credit", String.valueOf(credit));
        log.addProperty("dateline", String.valueOf(now()));
        state.array(FILE, "creditLogs").add(log);
    }

    private static Reply creditLog(Req req) {
        State state = req.server.state;
        User user = state.user(req);
        if (user == null) {
            return Reply.error(LOGIN_FIRST);
        }
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject log : rows(state, "creditLogs")) {
            if (user.uid.equals(Json.str(log, "uid"))) {
                logs.add(log);
            }
        }
        Collections.reverse(logs);
        JsonArray list = new JsonArray();
        for (JsonObject log : page(req, logs)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"name", "credit", "dateline"}) {
                row.addProperty(key, Json.str(log, key));
            }
            list.add(row);
        }
        return list(list);
    }

    // ---------------------------------------------------------------- points mall

    private static Reply mallGoods(Req req) {
        State state = req.server.state;
        switch (req.op()) {
            case "list": {
                JsonArray list = new JsonArray();
                for (JsonObject goods : page(req, rows(state, "goods"))) {
                    list.add(goodsInfo(req, goods));
                }
                return list(list);
            }
            case "detail": {
                JsonObject goods = byId(state, "goods", req.str("id"));
                return goods == null ? Reply.error("商品不存在") : Reply.data(goodsInfo(req, goods));
            }
            default:
                return Reply.error("未知操作");
        }
    }

    private static JsonObject goodsInfo(Req req, JsonObject goods) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "name", "credit", "content", "useMethod", "startTime", "endTime", "type"}) {
            info.addProperty(key, Json.str(goods, key));
        }
        info.addProperty("pic", req.url(Json.str(goods, "pic")));
        info.addProperty("percent", String.valueOf(num(goods, "stock") * 100 / Math.max(1, num(goods, "total"))));
        return info;
    }

    private static Reply mallOrder(Req req) {
        State state = req.server.state;
        User user = state.user(req);
        if (user == null) {
            return Reply.error(LOGIN_FIRST);
        }
        switch (req.op()) {
            case "list": {
                List<JsonObject> orders = new ArrayList<>();
                for (JsonObject order : rows(state, "orders")) {
                    if (user.uid.equals(Json.str(order, "uid"))) {
                        orders.add(order);
                    }
                }
                Collections.reverse(orders);
                JsonArray list = new JsonArray();
                for (JsonObject order : page(req, orders)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("goodName", Json.str(order, "goodName"));
                    row.addProperty("pic", req.url(Json.str(order, "pic")));
                    row.addProperty("credit", Json.str(order, "credit"));
                    row.addProperty("dateline", time(num(order, "dateline")));
                    row.addProperty("status", Json.str(order, "status"));
                    list.add(row);
                }
                return list(list);
            }
            case "exc":
                return exchange(req, user);
            default:
                return Reply.error("未知操作");
        }
    }

    private static Reply exchange(Req req, User user) {
        State state = req.server.state;
        JsonObject goods = byId(state, "goods", req.str("id"));
        if (goods == null) {
            return Reply.error("商品不存在");
        }
        if (num(goods, "stock") <= 0) {
            return Reply.error("库存不足");
        }
        int credit = (int) num(goods, "credit");
        if (user.allCredit < credit) {
            return Reply.error("积分不足");
        }
        boolean physical = "physical".equals(Json.str(goods, "type"));
        String[] address = new String[3];
        String[] keys = {"address", "addressee", "telephone"};
        for (int i = 0; i < keys.length; i++) {
            address[i] = req.str(keys[i]);
            if (physical && address[i].isEmpty()) {
                return Reply.error("请先填写收货地址");
            }
        }
        user.allCredit -= credit;
        goods.addProperty("stock", num(goods, "stock") - 1);
        JsonObject order = new JsonObject();
        order.addProperty("id", state.nextId());
        order.addProperty("uid", user.uid);
        order.addProperty("goodsId", Json.str(goods, "id"));
        order.addProperty("goodName", Json.str(goods, "name"));
        order.addProperty("pic", Json.str(goods, "pic"));
        order.addProperty("credit", String.valueOf(credit));
        order.addProperty("dateline", String.valueOf(now()));
        order.addProperty("status", physical ? "待发货" : "已完成");
        for (int i = 0; i < keys.length; i++) {
            order.addProperty(keys[i], physical ? address[i] : "");
        }
        state.array(FILE, "orders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", Json.str(order, "id"));
        data.addProperty("allCredit", String.valueOf(user.allCredit));
        return Reply.data(data);
    }

    // ---------------------------------------------------------------- invitations

    private static Reply invite(Req req) {
        State state = req.server.state;
        User user = state.user(req);
        if (user == null) {
            return Reply.error(LOGIN_FIRST);
        }
        String op = req.op();
        if (op.isEmpty()) {
            int count = 0;
            double reward = 0;
            for (JsonObject invite : rows(state, "invites")) {
                count += user.uid.equals(Json.str(invite, "inviterUid")) ? 1 : 0;
            }
            for (JsonObject income : rows(state, "incomes")) {
                reward += user.uid.equals(Json.str(income, "inviterUid")) ? Json.num(income, "reward") : 0;
            }
            JsonObject texts = state.file(FILE).getAsJsonObject("invitation");
            JsonObject data = new JsonObject();
            data.addProperty("inviteCount", String.valueOf(count));
            data.addProperty("inviteReward", Json.amount(reward));
            data.addProperty("inviteUrl", req.url("register?inviter=" + user.uid));
            data.addProperty("invitePic", req.url(Json.str(texts, "invitePic")));
            for (String key : new String[]{"inviteTitle", "inviteDesc", "inviteRule"}) {
                data.addProperty(key, Json.str(texts, key));
            }
            return Reply.data(data);
        }
        String table = "invite".equals(op) ? "invites" : "income".equals(op) ? "incomes" : null;
        if (table == null) {
            return Reply.error("未知操作");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rows(state, table)) {
            if (user.uid.equals(Json.str(row, "inviterUid"))) {
                rows.add(row);
            }
        }
        Collections.reverse(rows);
        JsonArray list = new JsonArray();
        for (JsonObject row : page(req, rows)) {
            JsonObject out = new JsonObject();
            out.addProperty("account", Json.str(row, "account"));
            if ("invites".equals(table)) {
                out.addProperty("regTime", time(num(row, "regTime")));
            } else {
                out.addProperty("payTime", time(num(row, "payTime")));
                out.addProperty("reward", Json.str(row, "reward"));
            }
            list.add(out);
        }
        return list(list);
    }

    // ---------------------------------------------------------------- helpers

    private static List<JsonObject> rows(State state, String key) {
        return Json.objects(state.array(FILE, key));
    }

    private static JsonObject byId(State state, String key, String id) {
        for (JsonObject row : rows(state, key)) {
            if (Json.str(row, "id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** An empty filter matches everything. */
    private static boolean matches(String filter, JsonObject row, String key) {
        return filter.isEmpty() || filter.equals(Json.str(row, key));
    }

    private static <T> List<T> page(Req req, List<T> rows) {
        return Json.page(rows, req.num("page", 1), req.num("perPage", 20));
    }

    private static Reply list(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.data(data);
    }

    private static JsonObject userInfo(User user) {
        JsonObject info = new JsonObject();
        info.addProperty("uid", user.uid);
        info.addProperty("userName", user.userName);
        info.addProperty("nickName", user.nickName);
        info.addProperty("money", Json.amount(user.money));
        info.addProperty("allCredit", String.valueOf(user.allCredit));
        info.addProperty("allExperience", String.valueOf(user.allExperience));
        return info;
    }

    private static long num(JsonObject row, String key) {
        return (long) Json.num(row, key);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A time in seconds as the server's local date, "yyyy-MM-dd". */
    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
