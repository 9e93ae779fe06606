package com.cy.yyjia.mobilegameh5.zhe28.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyCollectionActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyPlayedActivity;
import com.cy.yyjia.mobilegameh5.zhe28.download.TasksManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import server.User;

/** The rules the game jobs rest on, and their refusals as the screens show them. */
public class GameRulesTest extends GameTestCase {

    private GameDetailActivity detail(String id) {
        GameDetailActivity detail = open(GameDetailActivity.class, "game_id", id);
        waitFor("the detail", () -> text(root(detail), R.id.tv_game_name).length() > 0);
        return detail;
    }

    @Test
    public void aGameIsFavouritedOnlyOnce() {
        User user = signIn("gamer4");
        GameDetailActivity first = detail("105");
        GameDetailActivity second = detail("105");
        click(first, R.id.iv_collection);
        waitFor("the favourite", () -> first.findViewById(R.id.iv_collection).isSelected());
        click(second, R.id.iv_collection);
        waitToast("已收藏");
        assertEquals(Collections.singletonList("105"), list("favorites", user));
    }

    @Test
    public void deletingWithNothingCheckedKeepsEveryFavourite() {
        User user = signIn("gamer5");
        JsonArray ids = new JsonArray();
        ids.add("101");
        server.state.file("game").getAsJsonObject("favorites").add(user.uid, ids);
        MyCollectionActivity favourites = open(MyCollectionActivity.class);
        row(root(favourites), "剑影江湖");
        click(favourites, R.id.tv_right);
        click(favourites, R.id.btn_sure_delete);
        settle();
        assertNotEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("101"), list("favorites", user));
        assertEquals(1, ((RecyclerView) favourites.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aDownloadThatFailsShowsTheErrorStatus() {
        network(true);
        JsonObject game = game("104");
        String download = game.get("download").getAsString();
        game.addProperty("download", "gone/" + download);
        try {
            GameDetailActivity detail = detail("104");
            click(detail, R.id.tv_download);
                waitDownload("the error", () -> text(root(detail), R.id.tv_download).equals(app.getString(R.string.status_error)));
            assertEquals(false, new java.io.File(TasksManager.getInstance().createPath("三国志战歌")).exists());
        } finally {
            game.addProperty("download", download);
        }
    }

    @Test
    public void anUnknownGameIsRefusedAndItsScreenCloses() {
        GameDetailActivity detail = open(GameDetailActivity.class, "game_id", "999999");
        waitToast("游戏不存在");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void playingOnlineAndFavouritingAskForALogin() {
        GameDetailActivity detail = detail("107");
        click(detail, R.id.play_online);
        next(detail, LoginActivity.class);
        click(detail, R.id.iv_collection);
        next(detail, LoginActivity.class);
    }

    @Test
    public void thePlayedListNeedsAUser() {
        open(MyPlayedActivity.class);
        waitToast("请先登录");
    }
}
