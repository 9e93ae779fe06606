package com.cy.yyjia.mobilegameh5.zhe28.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cy.yyjia.mobilegameh5.zhe28.constants.HttpConstants;
import com.cy.yyjia.mobilegameh5.zhe28.http.result.CodeMsgResult;
import com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;

import server.Json;
import server.TradeApi;
import server.User;

/** The rules the trading jobs rest on, asked through the app's own requests. */
public class TradeRulesTest extends TradeTestCase {

    private JsonObject newListing(String uid, String name, double price) {
        JsonObject sub = TradeApi.subAccount(server.state, TradeApi.addSubAccount(server.state, uid, "101", name));
        return TradeApi.addListing(server.state, sub, price, name + "的商品", "一区", new JsonArray());
    }

    /** The checkout page an order of the listing gets, as PayActivity posts it, with a code sent to the buyer. */
    private String checkout(User buyer, JsonObject listing) throws Exception {
        String params = HttpModel.getPayParams(app, "order", Json.str(listing, "accountId"), Json.str(listing, "uid"),
                "", "", "", buyer.telphone, server.state.sendCode("code", buyer.telphone), "", "");
        return browse(HttpConstants.URL_GET_SALE_SUBSIDIARY, params);
    }

    @Test
    public void aPriceUnderTheMinimumIsRefused() {
        User seller = server.state.userByName("trader1");
        String id = TradeApi.addSubAccount(server.state, seller.uid, "101", "便宜小号");
        String code = server.state.sendCode("code", seller.telphone);
        Answer answer = call(listener -> HttpModel.saleSubsidiary(app, "sell", id, seller.uid, "5.5", "描述", new ArrayList<>(),
                "一区", "", "0", "0", "", "", "", "", "", seller.telphone, "", code, "android", "便宜的商品名称", listener));
        assertEquals("error:出售价格不能低于6元", answer.text);
        assertEquals("no", Json.str(TradeApi.subAccount(server.state, id), "status"));
        Answer atMinimum = call(listener -> HttpModel.saleSubsidiary(app, "sell", id, seller.uid, "6", "描述", new ArrayList<>(),
                "一区", "", "0", "0", "", "", "", "", "", seller.telphone, "", code, "android", "便宜的商品名称", listener));
        assertTrue(atMinimum.text, atMinimum.text.startsWith("ok:"));
        assertEquals("5", Json.str(TradeApi.listing(server.state, atMinimum.text.substring(3)), "fee"));
    }

    @Test
    public void buyingOnesOwnListingIsRefused() throws Exception {
        JsonObject listing = newListing("3001", "自己的小号", 40);
        String page = checkout(server.state.userByName("trader1"), listing);
        assertTrue(page, page.contains("不能购买自己出售的小号"));
        assertEquals("sell", Json.str(listing, "status"));
    }

    @Test
    public void anUnpaidOrderStaysUnpaid() throws Exception {
        JsonObject listing = newListing("3001", "未付款小号", 60);
        User buyer = server.state.userByName("trader2");
        double money = buyer.money;
        String channel = follow(checkout(buyer, listing), "channel");
        String result = follow(channel, "check");
        assertTrue(result, result.contains("尚未支付") && !result.contains("payCompletion"));
        assertEquals("locking", Json.str(listing, "status"));
        assertEquals("3001", Json.str(TradeApi.subAccount(server.state, Json.str(listing, "accountId")), "uid"));
        assertEquals(money, buyer.money, 0.001);
        // Locked for its buyer, the listing is not sold to another.
        assertTrue(checkout(server.state.userByName("trader3"), listing).contains("已被他人锁定或已售出"));
    }

    @Test
    public void receiptIsConfirmedOnce() throws Exception {
        JsonObject listing = newListing("3001", "确认两次小号", 200);
        User seller = server.state.users.get("3001");
        String channel = follow(checkout(server.state.userByName("trader2"), listing), "channel");
        assertTrue(TradeApi.markPaid(server, billOf(channel)));
        assertFalse(TradeApi.markPaid(server, billOf(channel)));
        signIn("trader2");
        double money = seller.money;
        String[] answers = new String[2];
        for (int i = 0; i < 2; i++) {
            int n = i;
            HttpModel.getMyTransactions(app, "confirm", Json.str(listing, "id"), "3002", "", "", "", "", "", "",
                    new CodeMsgResult() {
                        @Override
                        public void onSuccess(String message) {
                            answers[n] = "ok:" + message;
                        }

                        @Override
                        public void onError(int code, String message, Exception e) {
                            answers[n] = "error:" + message;
                        }
                    });
            waitFor("the answer", () -> answers[n] != null);
        }
        assertEquals("ok:确认收货成功", answers[0]);
        assertEquals("error:该交易不能确认收货", answers[1]);
        assertEquals(money + 190, seller.money, 0.001);
    }

    @Test
    public void aListedSubAccountCannotBeDeleted() {
        JsonObject listing = newListing("3001", "在售小号", 20);
        String id = Json.str(listing, "accountId");
        Answer answer = call(listener -> HttpModel.subsidiaryAccount(app, "delete", id, "3001", "", "101", "", listener));
        assertEquals("error:小号正在出售中，不能删除", answer.text);
        assertNotNull(TradeApi.subAccount(server.state, id));
    }
}
