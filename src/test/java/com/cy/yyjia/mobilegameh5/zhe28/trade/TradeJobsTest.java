/*
 * Runs the trading jobs from the screens a user taps, against the test server and server.state
 * that TradeTestCase provides. The jobs are deleting and renaming sub-accounts, selling one,
 * filtering and sorting the market, showing a game's listings, buying, confirming receipt, taking
 * a listing down and recharging the wallet. Tests that need sub-accounts, listings or a paid order
 * first write them into server.state through TradeApi, so they start from a known state. Each then
 * drives the screens and checks the outcome twice: on screen and in server.state. Payments fetch
 * the checkout or wallet page with browse and follow its channel and check links, with
 * TradeApi.markPaid standing in for the outside payment. The test then calls the page's SdkJs
 * bridge method payCompletion, and PayCompletions counts the PayCompleteEvent that results.
 * smsConfirm fills the phone-code dialogs using the code server.state recorded.
 */
package com.cy.yyjia.mobilegameh5.zhe28.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.AllSubsidiaryActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MainActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.PayActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.RechargeActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SellSubsidiaryActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SubsidiaryBelongGameActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SubsidiaryMgrActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SubsidiaryTransactionActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.TradeNoteActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.TransactionDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.constants.HttpConstants;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.BuyPhoneTipDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.SubsidiaryInfoDialog;
import com.cy.yyjia.mobilegameh5.zhe28.dialog.SubsidiaryPhoneTipDialog;
import com.cy.yyjia.mobilegameh5.zhe28.event.PayCompleteEvent;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.GameTransactionFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.MineFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.MyTransactionFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.SubsidiaryTransactionFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.TransactionFragment;
import com.cy.yyjia.mobilegameh5.zhe28.js.SdkJs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Json;
import server.TradeApi;
import server.User;

/** The trading jobs, each from the screen the user taps, against the stand-in. */
public class TradeJobsTest extends TradeTestCase {

    private String newSubAccount(String uid, String gameId, String name) {
        // Returns the id TradeApi gives the new sub-account.
        return TradeApi.addSubAccount(server.state, uid, gameId, name);
    }

    private String newListing(String uid, String gameId, String name, double price) {
        // Creates a sub-account, then a listing for it titled name + "的商品", in district "一区", with
        // an empty picture array. It returns the listing's id, and tests look for rows with that
        // title.
        JsonObject sub = TradeApi.subAccount(server.state, newSubAccount(uid, gameId, name));
        return Json.str(TradeApi.addListing(server.state, sub, price, name + "的商品", "一区", new JsonArray()), "id");
    }

    @Test
    public void subAccountsByGameThenDeleteOne() {
        signIn("trader1");
        // User 3001 already has one sub-account for game 108 (龙城小号, checked below), so this one
        // makes the count 2.
        String id = newSubAccount("3001", "108", "要删的小号");
        MainActivity main = startApp();
        click(waitForFragment(main, MineFragment.class).getView().findViewById(R.id.imv_subsidiary));
        AllSubsidiaryActivity games = next(main, AllSubsidiaryActivity.class);
        View game = waitForRow(games.findViewById(R.id.recyclerView), "龙城霸业");
        assertEquals("2个小号", text(game, R.id.subsidiary_all_number));
        click(game);
        SubsidiaryBelongGameActivity subs = next(games, SubsidiaryBelongGameActivity.class);
        RecyclerView list = subs.findViewById(R.id.recyclerView);
        // Ticking a row's checkbox is what shows the delete bar asserted next.
        click(waitForRow(list, "要删的小号").findViewById(R.id.checkbox_select));
        assertEquals(View.VISIBLE, subs.findViewById(R.id.ll_delete_bar).getVisibility());
        click(subs, R.id.btn_sure_delete);
        // The delete asks for confirmation in a dialog; ok sends the request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // The row disappears only after the server confirms, so the wait needs both the row gone
        // and the success toast.
        waitFor("the row to go", () -> rowWith(list, "要删的小号") == null && "小号删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the ticked sub-account is gone from server.state; the other one for the game is
        // still listed.
        assertNull(TradeApi.subAccount(server.state, id));
        assertNotNull(rowWith(list, "龙城小号"));
    }

    @Test
    public void subAccountManagementRenames() {
        signIn("trader1");
        String id = newSubAccount("3001", "104", "旧名字");
        MainActivity main = startApp();
        click(waitForFragment(main, MineFragment.class).getView().findViewById(R.id.imv_subsidiary));
        AllSubsidiaryActivity games = next(main, AllSubsidiaryActivity.class);
        // tv_right on the games screen opens the management list.
        click(games, R.id.tv_right);
        SubsidiaryMgrActivity mgr = next(games, SubsidiaryMgrActivity.class);
        ListView list = mgr.findViewById(R.id.listView);
        click(waitForRow(list, "旧名字").findViewById(R.id.tv_modify));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's input is found under its content root, not in the activity's views.
        type(dialog.findViewById(android.R.id.content), R.id.edt_username, "新名字");
        click(dialog.findViewById(R.id.btn_ok));
        waitForRow(list, "新名字");
        // The new name must reach server.state, not just the list row.
        assertEquals("新名字", Json.str(TradeApi.subAccount(server.state, id), "name"));
    }

    @Test
    public void sellPicksGameAndSubAccountThenLists() throws Exception {
        signIn("trader1");
        String id = newSubAccount("3001", "101", "待售小号");
        MainActivity main = startApp();
        SubsidiaryTransactionFragment market = waitForFragment(main, SubsidiaryTransactionFragment.class);
        click(market.getView().findViewById(R.id.go_sale_subsidiary));
        SellSubsidiaryActivity sell = next(main, SellSubsidiaryActivity.class);

        // The game, then the sub-account: each picker hands its choice back.
        click(sell, R.id.add_sale_game);
        // Robolectric records the pick-game request without launching it, so the picker is built
        // by hand from the same intent.
        Intent pickGame = shadowOf(sell).getNextStartedActivityForResult().intent;
        AllSubsidiaryActivity games = Robolectric.buildActivity(AllSubsidiaryActivity.class, pickGame).setup().get();
        // Setting the caller lets the games screen hand its choice back to the sell screen.
        shadowOf(games).setCallingActivity(sell.getComponentName());
        click(waitForRow(games.findViewById(R.id.recyclerView), "剑影江湖"));
        // Tapping a game on the picker starts the sub-account picker for a result in turn.
        Intent pickSub = shadowOf(games).getNextStartedActivityForResult().intent;
        SubsidiaryBelongGameActivity subs = Robolectric.buildActivity(SubsidiaryBelongGameActivity.class, pickSub).setup().get();
        click(waitForRow(subs.findViewById(R.id.recyclerView), "待售小号").findViewById(R.id.checkbox_select));
        click(subs, R.id.btn_sure_sale);
        // Each picker finishes once it has chosen.
        assertTrue(subs.isFinishing());
        // Results are passed back by hand from the innermost picker outwards: the sub-account
        // choice goes to the games screen, and the games screen's result then goes to the sell
        // screen.
        shadowOf(games).receiveResult(pickSub, Activity.RESULT_OK, shadowOf(subs).getResultIntent());
        assertTrue(games.isFinishing());
        shadowOf(sell).receiveResult(pickGame, Activity.RESULT_OK, shadowOf(games).getResultIntent());
        // The sell screen shows the chosen sub-account's name once the chain of results is
        // delivered.
        assertEquals("待售小号", data(sell, R.id.add_sale_subsidiary));

        fill(sell, R.id.sale_subsidiary_district, "双线三区");
        fill(sell, R.id.subsidiary_role_name, "满级剑客出售中");
        click(sell, R.id.add_mobile_type);
        // Picks the android option in the device-type dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.android));
        // Below the start-up configuration's minimum (6) the screen refuses the price itself.
        type(sell.getWindow().getDecorView(), R.id.sale_subsidiary_price, "5");
        click(sell, R.id.sale_subsidiary_confirm);
        assertEquals("出售的价格必须大于6", ShadowToast.getTextOfLatestToast());
        type(sell.getWindow().getDecorView(), R.id.sale_subsidiary_price, "50");
        // Once the price is 50, the screen shows 45.00, which is 50 less the fee of 5 that the
        // saved listing records below.
        assertEquals("出售后您将获得45.00元", text(sell, R.id.money_by_share));

        // Two screenshots from two gallery picks; the first is deleted again.
        ViewGroup gallery = sell.findViewById(R.id.subsidiary_image);
        // Each pass adds one screenshot, and the image count is checked after each.
        for (int pick = 1; pick <= 2; pick++) {
            // The picker ignores an open within 800 ms of the last one.
            Thread.sleep(900);
            // The first pick uses the add button. After that the gallery's last child is the add
            // tile, which is why gallery.getChildCount() - 1 is the image count.
            click(pick == 1 ? sell.findViewById(R.id.add_subsidiary_image) : gallery.getChildAt(gallery.getChildCount() - 1));
            Intent picker = shadowOf(sell).getNextStartedActivityForResult().intent;
            // The picked-image result is made with PictureSelector.putIntentResult and handed to
            // the sell screen directly.
            shadowOf(sell).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(screenshot()))));
            assertEquals(pick, gallery.getChildCount() - 1);
        }
        // Deleting the first image leaves one, so the listing must carry exactly one picture.
        click(gallery.getChildAt(0).findViewById(R.id.widget_picture_delete));
        assertEquals(1, gallery.getChildCount() - 1);

        click(sell, R.id.sale_subsidiary_confirm);
        SubsidiaryPhoneTipDialog tip = waitForFragment(sell, SubsidiaryPhoneTipDialog.class);
        // Agreed with no code: a warning, and the dialog stays open (the tick is taken back for smsConfirm).
        click(tip.getView().findViewById(R.id.confirm_protocol));
        click(tip.getView().findViewById(R.id.confirm_sell));
        assertEquals(sell.getString(R.string.verify_code_can_not_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(tip.getDialog() != null && tip.getDialog().isShowing());
        // The tick is taken off here because smsConfirm ticks it again; without this the second
        // tick would leave it off.
        click(tip.getView().findViewById(R.id.confirm_protocol));
        smsConfirm(tip, "13900003001");
        // The success toast comes with a move to SubsidiaryTransactionActivity, where the new
        // listing must show up.
        waitFor("the listing", () -> "小号出售成功".equals(ShadowToast.getTextOfLatestToast()));
        SubsidiaryTransactionActivity listed = next(sell, SubsidiaryTransactionActivity.class);
        waitForRow(waitForFragment(listed, SubsidiaryTransactionFragment.class).getView().findViewById(R.id.recyclerView), "满级剑客出售中");
        // Listing a sub-account sets its status to sell.
        assertEquals("sell", Json.str(TradeApi.subAccount(server.state, id), "status"));
        JsonObject listing = null;
        // Scans every listing and keeps the last one whose accountId matches.
        for (JsonObject each : Json.objects(server.state.array("trade", "listings"))) {
            if (Json.str(each, "accountId").equals(id)) {
                listing = each;
            }
        }
        assertEquals("50", Json.str(listing, "sellMoney"));
        assertEquals("5", Json.str(listing, "fee"));
        assertEquals(1, listing.getAsJsonArray("pic").size());
        // The stored picture path is relative; joined to the base URL, it must return a non-empty
        // body, so the upload was stored.
        assertTrue(browse(server.baseUrl()
                + listing.getAsJsonArray("pic").get(0).getAsString(), null).length() > 0);
    }

    private LocalMedia screenshot() throws Exception {
        // Writes an 8x8 PNG into the cache dir so the sell screen has a real file to upload; every
        // call rewrites the same file.
        java.io.File file = new java.io.File(app.getCacheDir(), "screenshot.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        return media;
    }

    /** Fills a row of the sell screen through its input dialog. */
    private void fill(SellSubsidiaryActivity sell, int rowId, String value) {
        // Opens the row's input dialog, types the value, confirms, and settles before checking
        // that the row holds the value.
        click(sell, rowId);
        SubsidiaryInfoDialog dialog = waitForFragment(sell, SubsidiaryInfoDialog.class);
        type(dialog.getView(), R.id.subsidiary_info_content, value);
        click(dialog.getView().findViewById(R.id.confirm_info));
        settle();
        assertEquals(value, data(sell, rowId));
    }

    private static String data(Activity activity, int rowId) {
        // The rows of the sell screen are ItemMenuViews; getData is the value entered, not the
        // label.
        return ((com.cy.yyjia.mobilegameh5.zhe28.widget.ItemMenuView) activity.findViewById(rowId)).getData();
    }

    /** The phone tip dialog: ask for the code, type it, agree, confirm. */
    private void smsConfirm(DialogFragment tip, String phone) {
        View view = tip.getView();
        // Asks for a code, then waits until server.state has recorded one for the phone before
        // typing it.
        click(view.findViewById(R.id.get_verify_code));
        waitFor("the code", () -> server.state.lastCode("code", phone) != null);
        type(view, R.id.verify_code, codeSentTo(phone));
        // Ticks the agreement, so the caller must leave it unticked.
        click(view.findViewById(R.id.confirm_protocol));
        click(view.findViewById(R.id.confirm_sell));
    }

    @Test
    public void marketSortsByPriceAndOpensAListing() {
        signIn("trader2");
        MainActivity main = startApp();
        View trading = waitForFragment(main, TransactionFragment.class).getView();
        SubsidiaryTransactionFragment market = waitForFragment(main, SubsidiaryTransactionFragment.class);
        RecyclerView list = market.getView().findViewById(R.id.recyclerView);
        // Waiting for a known row first keeps the later absence checks from passing on a list that
        // has not loaded.
        waitForRow(list, "三国满V战力号");
        // A category: only its games' listings.
        click(trading.findViewById(R.id.ll_type));
        // ll_type opens the category filter as a popup window, looked up through the application
        // shadow.
        waitFor("the categories", () -> shadowOf(app).getLatestPopupWindow() != null);
        click(waitForRow(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.options), "卡牌养成"));
        closePopup();
        // The filter has taken effect once a card listing shows and the other listing is gone.
        waitFor("the card games only", () -> waitForRow(list, "卡组齐全的卡牌号") != null && rowWith(list, "三国满V战力号") == null);
        click(trading.findViewById(R.id.ll_type));
        click(waitForRow(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.options), "全部"));
        closePopup();
        waitFor("every category again", () -> waitForRow(list, "三国满V战力号") != null && rowWith(list, "卡组齐全的卡牌号") != null);
        // One tap on rl_price sorts by price, dearest first.
        click(trading.findViewById(R.id.rl_price));
        waitFor("the dearest first", () -> {
            waitForRow(list, "江湖老号全收集");
            // getChildAt(0) is the top row on screen; the dearest listing must be there.
            return list.getChildCount() > 0 && rowWith(list, "江湖老号全收集") == list.getChildAt(0);
        });
        click(rowWith(list, "江湖老号全收集").findViewById(R.id.btn_purchase));
        TransactionDetailActivity detail = next(main, TransactionDetailActivity.class);
        // The detail's fields come from its own request, so the price is waited for before the
        // other fields are read.
        waitFor("the listing", () -> "520".equals(text(detail, R.id.td_role_price)));
        assertEquals("江湖老号", text(detail, R.id.td_role_name));
        assertEquals("双线二区", text(detail, R.id.td_district_service));
        // The question icon opens a dialog that must be showing.
        click(detail, R.id.iv_question);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(detail, R.id.td_transactionrule);
        next(detail, TradeNoteActivity.class);
    }

    /** The filter closes at the end of its exit animation, which does not run here: close it as that end would. */
    private void closePopup() {
        ((com.cy.yyjia.mobilegameh5.zhe28.dialog.SelectPopupWindow) shadowOf(app).getLatestPopupWindow()).dismissPopup();
    }

    @Test
    public void aGamesListingsOnly() {
        // Game 115 has only this listing, so the game detail's trading tab must show exactly one
        // row.
        newListing("3003", "115", "飙车小号", 66);
        // The game detail's trading tab.
        Activity host = Robolectric.buildActivity(com.cy.yyjia.mobilegameh5.zhe28.activity.GameDetailActivity.class,
                new Intent().putExtra("game_id", "115")).setup().get();
        RecyclerView list = waitForFragment(host, GameTransactionFragment.class).getView().findViewById(R.id.recyclerView);
        waitForRow(list, "飙车小号的商品");
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void buyThroughTheBillingChannel() throws Exception {
        // Seller 3001 lists and trader2 buys, whose phone is the one used in smsConfirm below.
        String listing = newListing("3001", "101", "被买的小号", 88);
        signIn("trader2");
        Activity detail = Robolectric.buildActivity(TransactionDetailActivity.class,
                new Intent().putExtra("roleId", listing)).setup().get();
        waitFor("the listing", () -> "88".equals(text(detail, R.id.td_role_price)));
        click(detail, R.id.td_purchase);
        smsConfirm(waitForFragment(detail, BuyPhoneTipDialog.class), "13900003002");
        PayActivity pay = next(detail, PayActivity.class);

        // payParams builds the same parameters that PayActivity posts, and browse fetches the
        // checkout page with them.
        String checkout = browse(HttpConstants.URL_GET_SALE_SUBSIDIARY, payParams(pay));
        assertTrue(checkout, checkout.contains("被买的小号") && checkout.contains("88"));
        // The checkout page links to the channel, and the channel page links to the check page;
        // follow reads each link by name.
        String channel = follow(checkout, "channel");
        String bill = billOf(channel);
        // markPaid settles the bill on the server in place of a real payment.
        assertTrue(TradeApi.markPaid(server, bill));
        String result = follow(channel, "check");
        // Once the bill is paid, the check page calls payCompletion with success.
        assertTrue(result, result.contains("payCompletion('success'"));
        // The counter is registered before the bridge call so the event it causes is counted.
        PayCompletions completions = new PayCompletions();
        // Calls the bridge directly, the way the check page's script would.
        bridge(pay).payCompletion("success", "", "");
        // Draining the main looper runs the work the bridge posted, so the finish and the event
        // happen before the asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(pay.isFinishing());
        assertEquals(1, completions.count());
        JsonObject sold = TradeApi.listing(server.state, listing);
        // A sale confirmed by payment leaves the listing at confirm and moves the sub-account to
        // the buyer, uid 3002.
        assertEquals("confirm", Json.str(sold, "status"));
        assertEquals("3002", Json.str(TradeApi.subAccount(server.state, Json.str(sold, "accountId")), "uid"));
    }

    private static SdkJs bridge(Activity activity) {
        // The screen's web view wraps a platform WebView; the bridge is fetched from that one's
        // shadow under SdkJs.NAME.
        com.tencent.smtt.sdk.WebView web = activity.findViewById(R.id.web_view);
        return (SdkJs) shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface(SdkJs.NAME);
    }

    /** Counts the PayCompleteEvents posted while it lives. */
    public static final class PayCompletions {
        /**
         * Counts every PayCompleteEvent from registration until count() is called.
         */
        private int count;

        PayCompletions() {
            // Registers as soon as it is built, so it must be built before the action that posts
            // the event.
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void onPay(PayCompleteEvent event) {
            count++;
        }

        int count() {
            // Unregisters before returning, so count() should be called once, after the event is
            // expected.
            EventBus.getDefault().unregister(this);
            return count;
        }
    }

    @Test
    public void myTradesConfirmReceiptAndTakeDown() throws Exception {
        // User 3003 sells both listings in this test.
        User seller = server.state.users.get("3003");
        String bought = newListing("3003", "104", "已付款小号", 100);
        // The order is bought and paid through server.state before the UI is opened.
        buyAndPay("trader2", bought);
        // The balance is read after payment, so the check below sees only the credit from the
        // receipt.
        double before = seller.money;
        signIn("trader2");
        MyTransactionFragment mine = waitForFragment(startApp(), MyTransactionFragment.class);
        View row = waitForRow(mine.getView().findViewById(R.id.recyclerView), "已付款小号的商品");
        assertEquals("确认收货", text(row, R.id.btn_handle));
        click(row.findViewById(R.id.btn_handle));
        waitFor("the receipt", () -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming receipt credits the seller 95 of the 100 price.
        assertEquals(before + 95, seller.money, 0.001);

        String onSale = newListing("3003", "104", "要下架小号", 30);
        // trader3 is the seller, user 3003, so its trades include both the paid listing and the
        // one on sale.
        signIn("trader3");
        mine = waitForFragment(startApp(), MyTransactionFragment.class);
        click(mine.getView().findViewById(R.id.all_my_transaction));
        // The selling filter must show the listing on sale and drop the one already paid.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_selling));
        ViewGroup list = mine.getView().findViewById(R.id.recyclerView);
        row = waitForRow(list, "要下架小号的商品");
        assertNull(rowWith(list, "已付款小号的商品"));
        click(row.findViewById(R.id.btn_handle));
        waitFor("the take-down", () -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        // Taking the listing down sets its status to outline.
        assertEquals("outline", Json.str(TradeApi.listing(server.state, onSale), "status"));
    }

    /** A buyer's order of a listing paid through the channel (the checkout as PayActivity posts it). */
    protected void buyAndPay(String buyer, String listingId) throws Exception {
        User user = server.state.userByName(buyer);
        JsonObject listing = TradeApi.listing(server.state, listingId);
        // Builds the same parameters PayActivity posts with HttpModel.getPayParams. They carry the
        // listing's sub-account and seller, and the buyer's phone with a fresh code from sendCode.
        String params = com.cy.yyjia.mobilegameh5.zhe28.model.HttpModel.getPayParams(app, "order",
                Json.str(listing, "accountId"), Json.str(listing, "uid"), "", "", "", user.telphone,
                server.state.sendCode("code", user.telphone), "", "");
        // The checkout page is fetched and its channel link followed, and the bill is then marked
        // paid, so no screen is needed.
        String channel = follow(browse(HttpConstants.URL_GET_SALE_SUBSIDIARY, params), "channel");
        assertTrue(TradeApi.markPaid(server, billOf(channel)));
    }

    @Test
    public void walletRechargeAddsToTheBalance() throws Exception {
        // User 3003 is trader3, who signs in below.
        User user = server.state.users.get("3003");
        double before = user.money;
        signIn("trader3");
        MainActivity main = startApp();
        MineFragment me = waitForFragment(main, MineFragment.class);
        click(me.getView().findViewById(R.id.ll_wallet));
        RechargeActivity wallet = next(main, RechargeActivity.class);
        // rechargeParams builds the parameters that RechargeActivity sends, and browse fetches the
        // wallet page with them.
        String page = browse(HttpConstants.URL_GET_WALLET, rechargeParams(wallet));
        // The page shows the current balance, formatted with Json.amount, as the whole text of an
        // element.
        assertTrue(page, page.contains(">" + Json.amount(before) + "<"));
        String channel = browse(server.baseUrl()
                + page.replaceAll("(?s).*href=\"/(pay/recharge[^\"]*money=30)\".*", "$1").replace("&amp;", "&"), null);
        String bill = billOf(channel);
        // Before markPaid, the check page reports the bill unpaid.
        assertTrue(follow(channel, "check").contains("尚未支付"));
        assertTrue(TradeApi.markPaid(server, bill));
        assertTrue(follow(channel, "check").contains("payCompletion('success'"));
        PayCompletions completions = new PayCompletions();
        bridge(wallet).payCompletion("success", "", "");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, completions.count());
        // A paid recharge of 30 adds exactly 30 to the balance.
        assertEquals(before + 30, user.money, 0.001);
        // The "me" tab asks for the balance again.
        waitFor("the new balance", () -> String.format("%.2f", before + 30).equals(text(me.getView(), R.id.tv_my_platform_coins)));
    }
}
