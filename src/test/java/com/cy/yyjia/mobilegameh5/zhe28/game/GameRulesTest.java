/*
 * Checks the game screens' refusals: a download whose path has been changed, an unknown game id,
 * favouriting without a user, and the played list without a user. The download test edits the
 * catalogue row in the server state and puts the original path back in finally, so later tests get
 * the working download.
 */
package com.cy.yyjia.mobilegameh5.zhe28.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MyPlayedActivity;
import com.cy.yyjia.mobilegameh5.zhe28.download.TasksManager;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The rules the game jobs rest on, and their refusals as the screens show them. */
public class GameRulesTest extends GameTestCase {

    /**
     * Waits until the game name is filled in, so that taps go to a screen whose game has loaded.
     */
    private GameDetailActivity detail(String id) {
        GameDetailActivity detail = open(GameDetailActivity.class, "game_id", id);
        waitFor("the detail", () -> text(root(detail), R.id.tv_game_name).length() > 0);
        return detail;
    }

    @Test
    public void aDownloadThatFailsShowsTheErrorStatus() {
        network(true);
        JsonObject game = game("104");
        String download = game.get("download").getAsString();
        // game() returns the row object held in server.state, so changing it here changes what the
        // server serves for game 104.
        game.addProperty("download", "gone/" + download);
        try {
            GameDetailActivity detail = detail("104");
            click(detail, R.id.tv_download);
            waitDownload("the error", () -> text(root(detail), R.id.tv_download).equals(app.getString(R.string.status_error)));
            // The failed download must leave no file at the path TasksManager builds from the
            // game's name.
            assertEquals(false, new java.io.File(TasksManager.getInstance().createPath("三国志战歌")).exists());
        } finally {
            game.addProperty("download", download);
        }
    }

    @Test
    public void anUnknownGameIsRefusedAndItsScreenCloses() {
        // Opened without detail(), since for an unknown id the name never loads and detail() would
        // keep waiting.
        GameDetailActivity detail = open(GameDetailActivity.class, "game_id", "999999");
        waitToast("游戏不存在");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void favouritingAsksForALogin() {
        GameDetailActivity detail = detail("107");
        click(detail, R.id.iv_collection);
        next(detail, LoginActivity.class);
    }

    @Test
    public void thePlayedListNeedsAUser() {
        open(MyPlayedActivity.class);
        waitToast("请先登录");
    }
}
