package com.cy.yyjia.mobilegameh5.zhe28.welfare;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.zhe28.AppTestCase;
import com.cy.yyjia.mobilegameh5.zhe28.model.SPModel;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Json;
import server.User;

/**
 * Helpers of the gift, coupon and points tests: finding what a screen shows, and the stand-in's records.
 * A tall screen, so that whole lists are laid out.
 */
@Config(qualifiers = "w360dp-h2400dp")
abstract class WelfareTestCase extends AppTestCase {

    /** Signs in as the login screen would, with the points balance the login reply carries. */
    User member(String userName) {
        User user = signIn(userName);
        SPModel.setUserCredit(app, String.valueOf(user.allCredit));
        return user;
    }

    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /** The first TextView under root showing exactly the text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView waitText(View root, String text) {
        waitFor("\"" + text + "\" shown", () -> text(root, text) != null);
        return text(root, text);
    }

    /** The list row (a RecyclerView's child) that shows the text, once it is there. */
    static View row(View root, String text) {
        View view = waitText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static String textOf(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("view " + id, view);
        return ((TextView) view).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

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
