package com.cy.yyjia.mobilegameh5.zhe28.welfare;

import com.cy.yyjia.mobilegameh5.zhe28.AppTestCase;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.Json;

/**
 * Helpers of the gift, coupon and points tests: the stand-in's records.
 * A tall screen, so that whole lists are laid out.
 */
@Config(qualifiers = "w360dp-h2400dp")
abstract class WelfareTestCase extends AppTestCase {

    /** Rows of the stand-in's welfare data with the given field values (pairs of key, value). */
    List<JsonObject> records(String table, String... match) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Json.objects(server.state.array("welfare", table))) {
            boolean all = true;
            for (int i = 0; i + 1 < match.length; i += 2) {
                all &= match[i + 1].equals(Json.str(row, match[i]));
            }
            if (all) {
                rows.add(row);
            }
        }
        return rows;
    }
}
