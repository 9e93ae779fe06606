/*
 * Part of the app's backend stand-in (see StubServer): sub-accounts (小号) and their trading, from
 * data/trade.json. ac=account (list, edit, delete, add, game-list), ac=sellaccount (list, detail, sell,
 * order), ac=selllist, ac=mytrade (list, confirm, outsell); the wallet page index.php?ac=wallet; the
 * checkout page that ac=sellaccount op=order answers to the app's WebView; and the billing stand-in
 * under /pay/: an outside payment channel that answers "unpaid" until a test's own call
 * (markPaid) marks the bill paid. Pictures uploaded with a listing are served at /tradepic/ID.jpg.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public final class TradeApi {

    /** The name the app gives its JavaScript bridge (SdkJs.NAME), which the pages here and GameApi's call. */
    static final String BRIDGE = "SdkJs";
    /** How long a checkout keeps a listing locked for its buyer. */
    static final long LOCK_SECONDS = 15 * 60;
    /** How long a buyer has to confirm receipt before the trade finishes by itself. */
    static final long CONFIRM_SECONDS = 24 * 60 * 60;

    private TradeApi() {
    }

    static void install(StubServer server) {
        server.api("account", TradeApi::account);
        server.api("sellaccount", TradeApi::sellAccount);
        server.api("selllist", TradeApi::sellList);
        server.api("mytrade", TradeApi::myTrade);
        server.page("wallet", TradeApi::wallet);
        server.page("pay", TradeApi::pay);
        server.page("tradepic", TradeApi::picture);
    }

    // ------------------------------------------------------------------ state

    private static JsonArray subAccounts(State state) {
        return state.array("trade", "subAccounts");
    }

    private static JsonArray listings(State state) {
        return state.array("trade", "listings");
    }

    private static JsonArray bills(State state) {
        return state.array("trade", "bills");
    }

    private static JsonObject byId(JsonArray array, String id) {
        for (JsonObject object : Json.objects(array)) {
            if (!id.isEmpty() && id.equals(Json.str(object, "id"))) {
                return object;
            }
        }
        return null;
    }

    /** A game of the catalogue (data/browse.json). */
    static JsonObject game(State state, String gameId) {
        JsonObject game = byId(state.array("browse", "games"), gameId);
        if (game != null) {
            return game;
        }
        JsonObject unknown = new JsonObject();
        unknown.addProperty("id", gameId);
        unknown.addProperty("name", "");
        unknown.addProperty("icon", "");
        unknown.addProperty("type", "");
        return unknown;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static double money(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The platform's fee on a price: max(price × profitfee %, profitfee_low), from ac=version's accountConfig. */
    static double fee(State state, double price) {
        JsonObject config = state.config().getAsJsonObject("accountConfig");
        return round(Math.max(price * Json.num(config, "profitfee") / 100, Json.num(config, "profitfee_low")));
    }

    /** Adds a sub-account of a user in a game; returns its id. */
    public static String addSubAccount(State state, String uid, String gameId, String name) {
        JsonObject sub = new JsonObject();
        sub.addProperty("id", state.nextId());
        sub.addProperty("uid", uid);
        sub.addProperty("gameId", gameId);
        sub.addProperty("name", name);
        sub.addProperty("status", "no");
        sub.addProperty("dateline", String.valueOf(now()));
        sub.addProperty("totalMoney", "0");
        subAccounts(state).add(sub);
        return Json.str(sub, "id");
    }

    /** Puts a sub-account on sale: the listing, with the fee of its price, and the sub-account marked "sell". */
    public static JsonObject addListing(State state, JsonObject sub, double price, String productName, String service, JsonArray pics) {
        String time = String.valueOf(now());
        JsonObject listing = new JsonObject();
        listing.addProperty("id", state.nextId());
        listing.addProperty("accountId", Json.str(sub, "id"));
        listing.addProperty("uid", Json.str(sub, "uid"));
        listing.addProperty("buyerUid", "");
        listing.addProperty("gameId", Json.str(sub, "gameId"));
        listing.addProperty("name", Json.str(sub, "name"));
        listing.addProperty("totalMoney", Json.str(sub, "totalMoney"));
        listing.addProperty("productName", productName);
        listing.addProperty("roleName", productName);
        listing.addProperty("service", service);
        listing.addProperty("description", "");
        listing.addProperty("security", "");
        listing.addProperty("device", "");
        listing.addProperty("sellMoney", Json.amount(price));
        listing.addProperty("fee", Json.amount(fee(state, price)));
        listing.addProperty("dateline", time);
        listing.addProperty("startTime", time);
        listing.addProperty("confirmTime", "");
        listing.addProperty("status", "sell");
        listing.add("pic", pics);
        listings(state).add(listing);
        sub.addProperty("status", "sell");
        return listing;
    }

    /** A sub-account by id. */
    public static JsonObject subAccount(State state, String id) {
        return byId(subAccounts(state), id);
    }

    /** A listing by id. */
    public static JsonObject listing(State state, String id) {
        return byId(listings(state), id);
    }

    /**
     * Time passing: a checkout left unpaid past its lock frees the listing again, and a paid trade whose
     * buyer has not confirmed by confirmTime finishes by itself.
     */
    private static void expire(State state) {
        long now = now();
        for (JsonObject listing : Json.objects(listings(state))) {
            String status = Json.str(listing, "status");
            if (status.equals("locking") && now - (long) Json.num(listing, "lockedAt") > LOCK_SECONDS) {
                listing.addProperty("status", "sell");
                listing.addProperty("buyerUid", "");
            } else if (status.equals("confirm") && now > (long) Json.num(listing, "confirmTime")) {
                finish(state, listing);
            }
        }
    }

    /** The trade is over: the seller is paid the price less the fee. */
    private static void finish(State state, JsonObject listing) {
        listing.addProperty("status", "selled");
        User seller = state.users.get(Json.str(listing, "uid"));
        if (seller != null) {
            seller.money = round(seller.money + Json.num(listing, "sellMoney") - Json.num(listing, "fee"));
        }
    }

    // ------------------------------------------------------------------ ac=account

    private static Reply account(Req req) {
        State state = req.server.state;
        User user = state.user(req);
        if (user == null) {
            return Reply.error("用户不存在");
        }
        String gameId = Json.str(req.gameInfo(), "gameId");
        switch (req.op()) {
            case "list":
                return Reply.data(subAccountRows(state, user.uid, gameId));
            case "game-list":
                return Reply.data(gameRows(state, user.uid));
            case "add": {
                String name = req.str("name").trim();
                if (name.isEmpty() || gameId.isEmpty() || gameId.equals("0")) {
                    return Reply.error("请填写小号名称和游戏");
                }
                addSubAccount(state, user.uid, gameId, name);
                return Reply.data(subAccountRows(state, user.uid, gameId));
            }
            case "edit": {
                JsonObject sub = owned(state, user, req.str("id"));
                String name = req.str("name").trim();
                if (sub == null) {
                    return Reply.error("小号不存在");
                }
                if (name.isEmpty() || name.length() > 20) {
                    return Reply.error("小号名称须为1到20个字");
                }
                sub.addProperty("name", name);
                return Reply.data(subAccountRows(state, user.uid, "0"));
            }
            case "delete": {
                JsonObject sub = owned(state, user, req.str("id"));
                if (sub == null) {
                    return Reply.error("小号不存在");
                }
                if (!Json.str(sub, "status").equals("no")) {
                    return Reply.error("小号正在出售中，不能删除");
                }
                subAccounts(state).remove(sub);
                return Reply.data("");
            }
            default:
                return Reply.error("不支持的操作");
        }
    }

    private static JsonObject owned(State state, User user, String id) {
        JsonObject sub = byId(subAccounts(state), id);
        return sub != null && Json.str(sub, "uid").equals(user.uid) ? sub : null;
    }

    private static JsonArray subAccountRows(State state, String uid, String gameId) {
        expire(state);
        JsonArray rows = new JsonArray();
        for (JsonObject sub : Json.objects(subAccounts(state))) {
            if (!Json.str(sub, "uid").equals(uid)
                    || !(gameId.isEmpty() || gameId.equals("0") || gameId.equals(Json.str(sub, "gameId")))) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "name", "gameId", "status", "dateline", "totalMoney"}) {
                row.addProperty(key, Json.str(sub, key));
            }
            JsonObject listing = activeListing(state, Json.str(sub, "id"));
            row.addProperty("sellMoney", listing == null ? "" : Json.str(listing, "sellMoney"));
            rows.add(row);
        }
        return rows;
    }

    private static JsonArray gameRows(State state, String uid) {
        List<String> order = new ArrayList<>();
        for (JsonObject sub : Json.objects(subAccounts(state))) {
            if (Json.str(sub, "uid").equals(uid) && !order.contains(Json.str(sub, "gameId"))) {
                order.add(Json.str(sub, "gameId"));
            }
        }
        JsonArray rows = new JsonArray();
        for (String gameId : order) {
            JsonObject game = game(state, gameId);
            JsonObject row = new JsonObject();
            row.addProperty("id", gameId);
            row.addProperty("name", Json.str(game, "name"));
            row.addProperty("icon", Json.str(game, "icon"));
            row.addProperty("type", Json.str(game, "type"));
            row.addProperty("accountNum", String.valueOf(subAccountRows(state, uid, gameId).size()));
            rows.add(row);
        }
        return rows;
    }

    /** The listing a sub-account is on sale (or being bought) through, if any. */
    private static JsonObject activeListing(State state, String accountId) {
        for (JsonObject listing : Json.objects(listings(state))) {
            String status = Json.str(listing, "status");
            if (Json.str(listing, "accountId").equals(accountId)
                    && (status.equals("sell") || status.equals("locking") || status.equals("pending"))) {
                return listing;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ ac=sellaccount, ac=selllist

    private static Reply sellAccount(Req req) throws Exception {
        State state = req.server.state;
        expire(state);
        switch (req.op()) {
            case "list":
                return Reply.data(marketPage(req, state));
            case "detail": {
                JsonObject listing = byId(listings(state), req.str("id"));
                if (listing == null) {
                    return Reply.error("该商品不存在");
                }
                JsonObject data = row(req, state, listing, "sell", Json.str(listing, "status"));
                JsonArray more = new JsonArray();
                for (JsonObject other : Json.objects(listings(state))) {
                    if (other != listing && Json.str(other, "status").equals("sell") && more.size() < 4) {
                        more.add(row(req, state, other, "sell", "sell"));
                    }
                }
                data.add("more", more);
                return Reply.data(data);
            }
            case "sell":
                return sell(req, state);
            case "order":
                return order(req, state);
            default:
                return Reply.error("不支持的操作");
        }
    }

    private static JsonObject marketPage(Req req, State state) {
        String category = req.str("catagoryId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject listing : Json.objects(listings(state))) {
            if (Json.str(listing, "status").equals("sell") && (category.isEmpty()
                    || category.equals(Json.str(game(state, Json.str(listing, "gameId")), "catagoryId")))) {
                found.add(listing);
            }
        }
        String field = req.str("orderStr").equals("sellMoney") ? "sellMoney" : "startTime";
        Comparator<JsonObject> order = Comparator.comparingDouble(l -> Json.num(l, field));
        order = order.thenComparingDouble(l -> Json.num(l, "id"));
        found.sort(req.str("orderType").equals("asc") ? order : order.reversed());
        return listPage(req, state, found, req.num("page", 1), req.num("perPage", 20));
    }

    private static Reply sellList(Req req) {
        State state = req.server.state;
        expire(state);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject listing : Json.objects(listings(state))) {
            if (Json.str(listing, "status").equals("sell") && Json.str(listing, "gameId").equals(req.str("gameId"))) {
                found.add(listing);
            }
        }
        found.sort(Comparator.comparingDouble((JsonObject l) -> Json.num(l, "startTime"))
                .thenComparingDouble(l -> Json.num(l, "id")).reversed());
        return Reply.data(listPage(req, state, found, req.num("page", 1), req.num("perPage", 20)));
    }

    private static JsonObject listPage(Req req, State state, List<JsonObject> listings, int page, int perPage) {
        JsonArray list = new JsonArray();
        for (JsonObject listing : Json.page(listings, page, perPage)) {
            list.add(row(req, state, listing, "sell", Json.str(listing, "status")));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** A listing as the app's SellSubsidiaryInfo reads it, with the viewer's side and status. */
    private static JsonObject row(Req req, State state, JsonObject listing, String treadType, String status) {
        JsonObject game = game(state, Json.str(listing, "gameId"));
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "accountId", "uid", "gameId", "name", "productName", "roleName",
                "service", "sellMoney", "totalMoney", "description", "dateline", "startTime", "confirmTime", "device"}) {
            row.addProperty(key, Json.str(listing, key));
        }
        row.addProperty("gameName", Json.str(game, "name"));
        row.addProperty("gameIcon", req.url(Json.str(game, "icon")));
        row.addProperty("status", status);
        row.addProperty("treadType", treadType);
        User seller = state.users.get(Json.str(listing, "uid"));
        row.addProperty("isRealNameVerified", String.valueOf(seller != null && !seller.idCard.isEmpty()));
        JsonArray pics = new JsonArray();
        for (JsonElement pic : listing.getAsJsonArray("pic")) {
            pics.add(req.url(pic.getAsString()));
        }
        row.add("pic", pics);
        return row;
    }

    private static Reply sell(Req req, State state) {
        User user = state.user(req);
        if (user == null) {
            return Reply.error("请先登录");
        }
        JsonObject sub = owned(state, user, req.str("id"));
        if (sub == null) {
            return Reply.error("只能出售自己的小号");
        }
        if (!Json.str(sub, "status").equals("no")) {
            return Reply.error("该小号已在出售中");
        }
        JsonObject config = state.config().getAsJsonObject("accountConfig");
        double price = money(req.str("sellMoney"));
        double max = Json.num(config, "moneymax");
        if (Double.isNaN(price) || price < Json.num(config, "moneymin")) {
            return Reply.error("出售价格不能低于" + Json.str(config, "moneymin") + "元");
        }
        if (max > 0 && price > max) {
            return Reply.error("出售价格不能高于" + Json.str(config, "moneymax") + "元");
        }
        if (req.str("service").trim().isEmpty() || req.str("productName").trim().isEmpty()) {
            return Reply.error("请填写区服和商品名称");
        }
        String phone = req.str("tellphone");
        if (user.telphone.isEmpty() || !user.telphone.equals(phone)) {
            return Reply.error("请使用账号绑定的手机号");
        }
        if (!state.takeCode("code", phone, req.str("code"))) {
            return Reply.error("验证码错误或已过期");
        }
        JsonArray pics = new JsonArray();
        JsonElement sent = req.info().get("pic");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement pic : sent.getAsJsonArray()) {
                if (pic.isJsonPrimitive() && !pic.getAsString().trim().isEmpty()) {
                    String picId = state.nextId();
                    byte[] bytes = Base64.getMimeDecoder().decode(pic.getAsString());
                    state.file("trade").add("picture" + picId, new com.google.gson.JsonPrimitive(
                            Base64.getEncoder().encodeToString(bytes)));
                    pics.add("tradepic/" + picId + ".jpg");
                }
            }
        }
        JsonObject listing = addListing(state, sub, price, req.str("productName").trim(), req.str("service").trim(), pics);
        listing.addProperty("roleName", req.str("roleName").isEmpty() ? Json.str(listing, "productName") : req.str("roleName"));
        listing.addProperty("description", req.str("description"));
        listing.addProperty("security", req.str("security"));
        listing.addProperty("device", req.str("device"));
        return Reply.data(Json.str(listing, "id"));
    }

    // ------------------------------------------------------------------ checkout and billing

    /** ac=sellaccount op=order, posted by the app's WebView: locks the listing for the buyer, answers the checkout page. */
    private static Reply order(Req req, State state) {
        JsonObject listing = activeListing(state, req.str("id"));
        if (listing == null || !Json.str(listing, "uid").equals(req.str("uid"))) {
            return page("购买失败", "<p>该小号不存在、已售出或已下架。</p>");
        }
        User buyer = state.userByPhone(req.str("phoneNum"));
        if (buyer == null) {
            return page("购买失败", "<p>请先绑定手机号。</p>");
        }
        if (!state.takeCode("code", buyer.telphone, req.str("verifyCode"))) {
            return page("购买失败", "<p>验证码错误或已过期。</p>");
        }
        if (buyer.uid.equals(Json.str(listing, "uid"))) {
            return page("购买失败", "<p>不能购买自己出售的小号。</p>");
        }
        if (!Json.str(listing, "status").equals("sell")) {
            return page("购买失败", "<p>该小号已被他人锁定或已售出。</p>");
        }
        listing.addProperty("status", "locking");
        listing.addProperty("buyerUid", buyer.uid);
        listing.addProperty("lockedAt", now());
        JsonObject bill = newBill(state, "order", buyer.uid, Json.num(listing, "sellMoney"));
        bill.addProperty("listingId", Json.str(listing, "id"));
        JsonObject game = game(state, Json.str(listing, "gameId"));
        String billId = Json.str(bill, "id");
        return page("确认订单", "<p>游戏：" + esc(Json.str(game, "name")) + "</p>"
                + "<p>小号：" + esc(Json.str(listing, "name")) + "（" + esc(Json.str(listing, "productName")) + "）</p>"
                + "<p>区服：" + esc(Json.str(listing, "service")) + "</p>"
                + "<p>价格：<b>" + Json.str(listing, "sellMoney") + "</b> 元</p>"
                + "<p>账户余额：" + Json.amount(buyer.money) + " 元</p>"
                + "<p><a id=\"balance\" href=\"/pay/balance?bill=" + billId + "\">余额支付</a></p>"
                + "<p><a id=\"channel\" href=\"/pay/channel?bill=" + billId + "\">在线支付</a></p>"
                + "<p>请在" + LOCK_SECONDS / 60 + "分钟内完成支付。</p>");
    }

    private static JsonObject newBill(State state, String kind, String uid, double amount) {
        JsonObject bill = new JsonObject();
        bill.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        bill.addProperty("kind", kind);
        bill.addProperty("uid", uid);
        bill.addProperty("money", Json.amount(amount));
        bill.addProperty("status", "unpaid");
        bill.addProperty("created", now());
        bills(state).add(bill);
        return bill;
    }

    /** /pay/balance, /pay/channel, /pay/check, /pay/recharge: the pages that pay a bill. */
    private static Reply pay(Req req) {
        State state = req.server.state;
        expire(state);
        String action = req.path.substring(req.path.lastIndexOf('/') + 1);
        if (action.equals("recharge")) {
            String uid = Json.str(state.file("trade").getAsJsonObject("walletSessions"), req.query.getOrDefault("session", ""));
            double amount = money(req.query.getOrDefault("money", ""));
            if (uid.isEmpty() || !(amount > 0)) {
                return page("充值失败", "<p>页面已过期，请重新打开钱包。</p>");
            }
            return channelPage(newBill(state, "recharge", uid, amount));
        }
        JsonObject bill = byId(bills(state), req.query.getOrDefault("bill", ""));
        if (bill == null) {
            return page("支付失败", "<p>订单不存在。</p>");
        }
        switch (action) {
            case "balance": {
                User user = state.users.get(Json.str(bill, "uid"));
                double amount = Json.num(bill, "money");
                if (!Json.str(bill, "kind").equals("order") || !Json.str(bill, "status").equals("unpaid")) {
                    return checkPage(state, bill);
                }
                if (user == null || user.money < amount) {
                    return page("余额不足", "<p>账户余额不足，请选择在线支付。</p>"
                            + "<p><a id=\"channel\" href=\"/pay/channel?bill=" + Json.str(bill, "id") + "\">在线支付</a></p>");
                }
                if (!paid(state, bill)) {
                    return page("支付失败", "<p>订单已失效。</p>");
                }
                user.money = round(user.money - amount);
                return checkPage(state, bill);
            }
            case "channel":
                return channelPage(bill);
            case "check":
                return checkPage(state, bill);
            default:
                return Reply.notFound();
        }
    }

    /** The outside channel's page: it waits for the payer, who pays elsewhere. */
    private static Reply channelPage(JsonObject bill) {
        return page("在线支付", "<p>订单号：" + Json.str(bill, "id") + "</p>"
                + "<p>金额：" + Json.str(bill, "money") + " 元</p>"
                + "<p>请在支付平台完成付款，付款后点击下方按钮。</p>"
                + "<p><a id=\"check\" href=\"/pay/check?bill=" + Json.str(bill, "id") + "\">我已完成支付</a></p>");
    }

    private static Reply checkPage(State state, JsonObject bill) {
        if (!Json.str(bill, "status").equals("paid")) {
            return page("尚未支付", "<p>支付平台尚未收到该订单的付款。</p>"
                    + "<p><a id=\"check\" href=\"/pay/check?bill=" + Json.str(bill, "id") + "\">刷新支付结果</a></p>");
        }
        return page("支付成功", "<p>支付成功。</p><script>window." + BRIDGE + ".payCompletion('success','','');</script>");
    }

    /** The payment of a bill has arrived: the trade waits for the buyer's confirmation, or the balance grows. */
    private static boolean paid(State state, JsonObject bill) {
        if (!Json.str(bill, "status").equals("unpaid")) {
            return false;
        }
        if (Json.str(bill, "kind").equals("order")) {
            JsonObject listing = byId(listings(state), Json.str(bill, "listingId"));
            if (listing == null || !Json.str(listing, "status").equals("locking")
                    || !Json.str(listing, "buyerUid").equals(Json.str(bill, "uid"))) {
                bill.addProperty("status", "void");
                return false;
            }
            listing.addProperty("status", "confirm");
            listing.addProperty("confirmTime", String.valueOf(now() + CONFIRM_SECONDS));
            JsonObject sub = byId(subAccounts(state), Json.str(listing, "accountId"));
            if (sub != null) {
                sub.addProperty("uid", Json.str(bill, "uid"));
                sub.addProperty("status", "no");
            }
        } else {
            User user = state.users.get(Json.str(bill, "uid"));
            if (user == null) {
                bill.addProperty("status", "void");
                return false;
            }
            user.money = round(user.money + Json.num(bill, "money"));
        }
        bill.addProperty("status", "paid");
        state.log("bill " + Json.str(bill, "id") + " paid: " + Json.str(bill, "kind") + " " + Json.str(bill, "money"));
        return true;
    }

    /**
     * Test-only: the outside payment channel reports that the payer paid this bill (the stand-in never
     * does so by itself). Returns whether the bill was waiting for its payment.
     */
    public static boolean markPaid(StubServer server, String billId) {
        synchronized (server.state) {
            JsonObject bill = byId(bills(server.state), billId);
            return bill != null && paid(server.state, bill);
        }
    }

    // ------------------------------------------------------------------ the wallet page

    /** index.php?ac=wallet, posted by the app's WebView with the login cookies in info. */
    private static Reply wallet(Req req) {
        State state = req.server.state;
        User user = state.user(req);
        if (user == null) {
            return page("我的钱包", "<p>请先登录。</p><script>window." + BRIDGE + ".checkWebLogin();</script>");
        }
        JsonObject trade = state.file("trade");
        if (!trade.has("walletSessions")) {
            trade.add("walletSessions", new JsonObject());
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        trade.getAsJsonObject("walletSessions").addProperty(session, user.uid);
        StringBuilder body = new StringBuilder("<p>账户余额：<b id=\"money\">" + Json.amount(user.money) + "</b> 元</p><p>选择充值金额：</p>");
        for (JsonElement amount : state.array("trade", "rechargeAmounts")) {
            body.append("<p><a class=\"recharge\" href=\"/pay/recharge?session=").append(session).append("&money=")
                    .append(amount.getAsString()).append("\">充值 ").append(amount.getAsString()).append(" 元</a></p>");
        }
        return page("我的钱包", body.toString());
    }

    // ------------------------------------------------------------------ ac=mytrade

    private static Reply myTrade(Req req) {
        State state = req.server.state;
        expire(state);
        User user = state.user(req);
        if (user == null) {
            return Reply.error("请先登录");
        }
        if (req.op().equals("list")) {
            String wanted = req.str("status");
            List<JsonObject[]> found = new ArrayList<>();
            for (JsonObject listing : Json.objects(listings(state))) {
                String side = Json.str(listing, "uid").equals(user.uid) ? "sell"
                        : Json.str(listing, "buyerUid").equals(user.uid) ? "buy" : null;
                if (side == null) {
                    continue;
                }
                String status = Json.str(listing, "status");
                if (side.equals("buy") && status.equals("selled")) {
                    status = "got";
                }
                if (wanted.isEmpty() || wanted.equals("all") || wanted.equals(status)) {
                    JsonObject view = new JsonObject();
                    view.addProperty("side", side);
                    view.addProperty("status", status);
                    found.add(new JsonObject[]{listing, view});
                }
            }
            found.sort(Comparator.comparingDouble((JsonObject[] f) -> Json.num(f[0], "dateline"))
                    .thenComparingDouble(f -> Json.num(f[0], "id")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject[] f : Json.page(found, req.num("page", 1), req.num("perPage", 20))) {
                list.add(row(req, state, f[0], Json.str(f[1], "side"), Json.str(f[1], "status")));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.data(data);
        }
        JsonObject listing = byId(listings(state), req.str("id"));
        if (listing == null) {
            return Reply.error("交易不存在");
        }
        switch (req.op()) {
            case "confirm":
                if (!Json.str(listing, "buyerUid").equals(user.uid) || !Json.str(listing, "status").equals("confirm")) {
                    return Reply.error("该交易不能确认收货");
                }
                finish(state, listing);
                return Reply.message("确认收货成功");
            case "outsell": {
                String status = Json.str(listing, "status");
                if (!Json.str(listing, "uid").equals(user.uid) || !(status.equals("sell") || status.equals("pending"))) {
                    return Reply.error("该交易不能下架");
                }
                listing.addProperty("status", "outline");
                JsonObject sub = byId(subAccounts(state), Json.str(listing, "accountId"));
                if (sub != null) {
                    sub.addProperty("status", "no");
                }
                return Reply.message("下架成功");
            }
            default:
                return Reply.error("不支持的操作");
        }
    }

    // ------------------------------------------------------------------ pages

    /** tradepic/ID.jpg: a picture uploaded with a listing. */
    private static Reply picture(Req req) {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1).replace(".jpg", "");
        String data = Json.str(req.server.state.file("trade"), "picture" + name);
        return data.isEmpty() ? Reply.notFound() : Reply.bytes("image/jpeg", Base64.getDecoder().decode(data));
    }

    private static Reply page(String title, String body) {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title)
                + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>");
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
