/*
 * Checks that a sub-account with a live listing cannot be deleted. The test writes the sub-account
 * and a listing straight into the server state through TradeApi, then selects the row, asks to
 * delete and confirms. It expects the refusal toast, the row still in the list and the record
 * still in the state.
 */
package com.cy.yyjia.mobilegameh5.zhe28.trade;

import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SubsidiaryBelongGameActivity;
import com.google.gson.JsonArray;

import org.junit.Test;

import server.TradeApi;

/** The refusal the trading screens show. */
public class TradeRulesTest extends TradeTestCase {

    @Test
    public void aListedSubAccountCannotBeDeleted() {
        signIn("trader1");
        String id = TradeApi.addSubAccount(server.state, "3001", "101", "在售小号");
        TradeApi.addListing(server.state, TradeApi.subAccount(server.state, id), 20, "在售的商品", "一区", new JsonArray());
        SubsidiaryBelongGameActivity subs = open(SubsidiaryBelongGameActivity.class, "game_Id", "101");
        RecyclerView list = subs.findViewById(R.id.recyclerView);
        click(waitForRow(list, "在售小号").findViewById(R.id.checkbox_select));
        click(subs, R.id.btn_sure_delete);
        click(dialog().findViewById(R.id.btn_ok));
        waitToast("小号正在出售中，不能删除");
        // The row must still be listed after the refusal.
        waitForRow(list, "在售小号");
        assertNotNull(TradeApi.subAccount(server.state, id));
    }
}
