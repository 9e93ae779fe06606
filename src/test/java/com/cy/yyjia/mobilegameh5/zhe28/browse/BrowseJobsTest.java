/*
 * Drives the app's browsing screens under Robolectric: the home tab, the categories tab, ranking,
 * search, subjects, news, and the new-game and open-server screens. Each test starts from an
 * activity and polls with waitFor until the data fetched from the test server has reached the
 * views. It then asserts texts, row counts and the intents that taps start. Helpers from
 * BrowseTestCase and AppTestCase find fragments, rows and texts, while list and pager here find
 * the RecyclerView and the banner's ViewPager. The expected names and counts follow the catalogue
 * that server serves, and the booking test also reads server.state.
 */
package com.cy.yyjia.mobilegameh5.zhe28.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.CustomerActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MainActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.NewGamesActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.NewsDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.OpenActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.RankActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SearchActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SingleTypeNewsFragment;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SubjectActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SubjectDetailActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.TurnGameActivity;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.AllNewsFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.CustomSortFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.MobileGameFragment5144;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.NewGameFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.OpenFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.OpenServerFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.OrderGameFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.SortFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The browsing jobs, each from the screen the user taps, against the stand-in's catalogue. */
public class BrowseJobsTest extends BrowseTestCase {

    /**
     * Every list screen here uses the same id for its RecyclerView, so one lookup serves fragments
     * and activities alike.
     */
    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    /** The pager inside a banner. */
    private static ViewPager pager(View view) {
        // Searches depth-first: the view itself, then each child in order, returning the first
        // ViewPager it meets. The instanceof test in the loop condition stops at leaves, which
        // yield null.
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager pager = pager(((ViewGroup) view).getChildAt(i));
            if (pager != null) {
                return pager;
            }
        }
        return null;
    }

    @Test
    public void homeTabShowsBannerHintFeaturedGameListsAndShortcuts() throws Exception {
        MainActivity main = startApp();
        View home = fragment(main, MobileGameFragment5144.class).getView();
        // The featured name is empty until the fetch lands, so the wait keys on its length before
        // the exact value is checked.
        waitFor("the featured game", () -> text(home, R.id.tv_name).length() > 0);
        assertEquals("龙城霸业", text(home, R.id.tv_name));
        assertEquals("0.1", text(home, R.id.game_discount));
        waitFor("the search hint", () -> text(home, R.id.edt_keyword).contains("剑影"));
        ViewPager bannerPages = pager(home.findViewById(R.id.banner));
        // The banner's adapter is null until its data arrives, so both checks are needed; the wait
        // expects three pages.
        waitFor("the banner", () -> bannerPages.getAdapter() != null && bannerPages.getAdapter().getCount() == 3);

        // 热门游戏: the released games, most played first; refresh shows page 1 again, not twice.
        View hot = homeList(main, "热门游戏").getView();
        waitFor("the hot games", () -> list(hot).getAdapter().getItemCount() == 20);
        assertEquals("萌宠消消乐", text(row(list(hot), 0), R.id.tv_name));
        pullToRefresh(hot.findViewById(R.id.swipeRefreshLayout));
        waitFor("the refreshed list", () -> !((SwipeRefreshLayout) hot.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        assertEquals(20, list(hot).getAdapter().getItemCount());
        ((ViewPager) home.findViewById(R.id.vp)).setCurrentItem(3);
        settle();
        View noDownload = homeList(main, "无需下载").getView();
        waitFor("the web games", () -> list(noDownload).getAdapter().getItemCount() == 7);

        click(row(list(hot), 1));
        // Row 1 of the hot list is the second most played game, and tapping it must start the
        // detail with game_id 108.
        assertEquals("108", started(main, GameDetailActivity.class).getStringExtra("game_id"));

        // Shortcuts: 新游 and 开服 switch to the categories tab's page, 排行 opens the rank.
        ViewGroup shortcuts = home.findViewById(R.id.ll_screens);
        ViewPager mainPager = main.findViewById(R.id.main_pager);
        ViewPager sortPages = fragment(main, CustomSortFragment.class).getView().findViewById(R.id.view_pager);
        click(shortcuts.getChildAt(0));
        assertEquals(1, mainPager.getCurrentItem());
        assertEquals(2, sortPages.getCurrentItem());
        // Going back to the first page makes the next shortcut's switch to page 1 observable
        // rather than left over.
        mainPager.setCurrentItem(0);
        click(shortcuts.getChildAt(1));
        assertEquals(1, mainPager.getCurrentItem());
        assertEquals(1, sortPages.getCurrentItem());
        click(shortcuts.getChildAt(2));
        started(main, RankActivity.class);
        click(shortcuts.getChildAt(3));
        started(main, TurnGameActivity.class);
        click(shortcuts.getChildAt(4));
        started(main, CustomerActivity.class);
    }

    @Test
    public void categoriesTabShowsCategoriesServersNewGamesAndBooks() {
        // Signs in before the start so that the booking below is made by a user; its record must
        // carry uid 1101.
        signIn("browser1");
        MainActivity main = startApp();
        click(((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(1));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());

        View sort = fragment(main, SortFragment.class).getView();
        waitFor("the featured games", () -> list(sort).getAdapter() != null && list(sort).getAdapter().getItemCount() == 20);
        // Six category entries in the side ListView beside the featured grid.
        assertEquals(6, ((android.widget.ListView) sort.findViewById(R.id.listView)).getAdapter().getCount());
        // 精选: the flagged games first, most played first among them.
        assertEquals("方块大冒险", text(row(list(sort), 0), R.id.tv_name));

        View open = fragment(main, OpenServerFragment.class).getView();
        // 正在开服 comes in first; its rows change with the hour, and it can be empty.
        View empty = open.findViewById(R.id.empty_view);
        View loading = empty.findViewById(R.id.widget_empty_progress);
        // Passes once either the empty view is hidden (rows arrived) or its spinner is hidden (an
        // empty result finished loading). This way an hour with no openings does not stall the
        // test.
        waitFor("the current openings", () -> empty.getVisibility() != View.VISIBLE || loading.getVisibility() != View.VISIBLE);
        click(open.findViewById(R.id.btn_openserver_future));
        // Both conditions are needed, because the row count alone could match the current list
        // before the later list replaces it.
        waitFor("the later openings", () -> list(open).getAdapter().getItemCount() == 2
                && "霸业89服".equals(text(row(list(open), 0), R.id.tv_server)));
        assertEquals("龙城霸业", text(row(list(open), 0), R.id.tv_name));

        View news = fragment(main, NewGameFragment.class).getView();
        waitFor("the new games", () -> list(news).getAdapter().getItemCount() > 0);
        // Each new-game row is a day that holds its own nested RecyclerView of games.
        RecyclerView firstDay = row(list(news), 0).findViewById(R.id.item_recyclerView);
        assertEquals("萌宠消消乐", text(row(firstDay, 0), R.id.tv_name));

        View order = fragment(main, OrderGameFragment.class).getView();
        waitFor("the upcoming games", () -> list(order).getAdapter().getItemCount() == 3);
        View first = row(list(order), 0);
        assertEquals("英雄远征", text(first, R.id.tv_name));
        Button book = first.findViewById(R.id.btn_order);
        click(book);
        // The wait keys on the button turning disabled once the booking reply lands; the button
        // text and the toast are checked after it.
        waitFor("the booking", () -> !book.isEnabled());
        assertEquals(main.getString(R.string.already_order_game), book.getText().toString());
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // The booking must reach the server's state with the signed-in uid and game 113, the first
        // upcoming game.
        assertTrue(server.state.array("browse", "bookings").toString().contains("{\"uid\":\"1101\",\"gameId\":\"113\""));
    }

    @Test
    public void rankShowsTopThreeThenTheRestNumbered() {
        MainActivity main = startApp();
        View home = fragment(main, MobileGameFragment5144.class).getView();
        click(((ViewGroup) home.findViewById(R.id.ll_screens)).getChildAt(2));
        RankActivity rank = next(main, RankActivity.class);
        RecyclerView list = rank.findViewById(R.id.recyclerView);
        // There are 18 rows. Row 0 carries ranks one to three in its three name fields, and each
        // later row holds one game, so row 1 is rank 4.
        waitFor("the ranking", () -> list.getAdapter().getItemCount() == 18);
        View head = row(list, 0);
        assertEquals("萌宠消消乐", text(head, R.id.tv_name1));
        assertEquals("龙城霸业", text(head, R.id.tv_name2));
        assertEquals("方块大冒险", text(head, R.id.tv_name3));
        assertEquals("剑影江湖", text(row(list, 1), R.id.tv_name));
        assertEquals("4", text(row(list, 1), R.id.ranking_order));
    }

    @Test
    public void searchFromTheHomeHintShowsHotKeysRecommendedAndMatches() {
        MainActivity main = startApp();
        View home = fragment(main, MobileGameFragment5144.class).getView();
        waitFor("the search hint", () -> text(home, R.id.edt_keyword).contains("剑影"));
        click(home.findViewById(R.id.edt_keyword));
        SearchActivity search = next(main, SearchActivity.class);
        EditText box = search.findViewById(R.id.edt_search);
        // The search box's hint is the same text that the home tab showed as its hint.
        assertEquals(text(home, R.id.edt_keyword), box.getHint().toString());
        ViewGroup hotKeys = search.findViewById(R.id.ll_hot_keys);
        // Uses containsAll because the hot-key strip may show further keys beside these three.
        waitFor("the hot keys", () -> texts(hotKeys).containsAll(List.of("剑影", "三国", "消消乐")));
        GridView recommended = search.findViewById(R.id.gv_recommend);
        waitFor("the recommended games", () -> recommended.getAdapter() != null && recommended.getAdapter().getCount() == 8);

        box.setText("三国");
        click(search, R.id.tv_search);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        // The typed keyword matches a single game.
        waitFor("the matches", () -> results.getAdapter().getItemCount() == 1);
        assertEquals("三国志战歌", text(row(results, 0), R.id.tv_name));

        // texts lists children in order, so the index of 消消乐 picks the matching child as long as
        // each hot-key child shows exactly one text.
        click(hotKeys.getChildAt(texts(hotKeys).indexOf("消消乐")));
        waitFor("the hot key's matches", () -> results.getAdapter().getItemCount() == 1
                && "萌宠消消乐".equals(text(row(results, 0), R.id.tv_name)));
    }

    @Test
    public void subjectsListAndOneSubjectWithItsGames() {
        MainActivity main = startApp();
        View home = fragment(main, MobileGameFragment5144.class).getView();
        // shown finds the view showing the subject label; the tap goes to its parent, the shortcut
        // entry that holds it.
        click((View) shown(home.findViewById(R.id.ll_screens), main.getString(R.string.subject)).getParent());
        SubjectActivity subjects = next(main, SubjectActivity.class);
        RecyclerView list = subjects.findViewById(R.id.recyclerView);
        waitFor("the subjects", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("仙侠专题", text(row(list, 0), R.id.tv_title));
        click(row(list, 0));
        SubjectDetailActivity detail = next(subjects, SubjectDetailActivity.class);
        RecyclerView games = detail.findViewById(R.id.recyclerView);
        waitFor("the subject's games", () -> games.getAdapter().getItemCount() == 4);
        // Row 0 shows the subject's description text, and row 2 shows a game name.
        assertEquals("御剑江湖，仙侠精品合集", text(row(games, 0), R.id.tv_content));
        assertEquals("仙灵剑歌", text(row(games, 2), R.id.tv_name));
    }

    @Test
    public void newsTabsListsAndOneArticle() {
        MainActivity news = startApp();
        click(shown(news.findViewById(R.id.main_tab_bar), news.getString(R.string.news)));
        ViewPager pages = news.findViewById(R.id.new_vp);
        waitFor("the news tabs", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        assertEquals(List.of("全部", "新闻", "攻略", "活动"), texts(news.findViewById(R.id.new_slide)));
        View all = fragment(news, AllNewsFragment.class).getView();
        // Three rows, one per category; each row nests a RecyclerView of its newest items, and the
        // first holds five.
        waitFor("every category's news", () -> list(all).getAdapter().getItemCount() == 3);
        RecyclerView newest = row(list(all), 0).findViewById(R.id.recyclerView);
        assertEquals(5, newest.getAdapter().getItemCount());

        pages.setCurrentItem(2);
        // Settling after the page change lets the third page's fragment attach before the
        // fragments are searched.
        settle();
        SingleTypeNewsFragment guides = null;
        // Walks every attached SingleTypeNewsFragment and keeps the last one whose categoryId
        // argument is "2".
        for (SingleTypeNewsFragment page : fragments(news.getSupportFragmentManager(), SingleTypeNewsFragment.class)) {
            guides = "2".equals(page.getArguments().getString("categoryId")) ? page : guides;
        }
        View guideList = guides.getView();
        waitFor("the guides", () -> list(guideList).getAdapter().getItemCount() == 3);
        click(row(list(guideList), 1));
        Intent intent = started(news, NewsDetailActivity.class);
        // The tapped guide's intent carries the article's address under the server's base URL.
        assertEquals(server.baseUrl() + "article/8", intent.getStringExtra("news_url"));
        // Replays that intent into a real NewsDetailActivity to check that its WebView loads the
        // same address.
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        assertEquals(server.baseUrl() + "article/8", ((com.tencent.smtt.sdk.WebView) article.findViewById(R.id.web_view)).getUrl());
    }

    @Test
    public void newGamesAndOpenServerScreens() {
        // Built directly, without the home tab and with no extras; the title bar still shows the
        // new-game string.
        NewGamesActivity newGames = Robolectric.buildActivity(NewGamesActivity.class).setup().get();
        View days = fragment(newGames, NewGameFragment.class).getView();
        waitFor("the new games", () -> list(days).getAdapter().getItemCount() > 0);
        assertEquals(newGames.getString(R.string.new_game), text(newGames.getWindow().getDecorView(), R.id.tv_title));

        // OpenActivity picks its tabs from the open_sort extra: "server" gives the two opening
        // tabs, and "creditRecord" below gives the three record tabs.
        Intent servers = new Intent(app, OpenActivity.class).putExtra("open_sort", "server");
        OpenActivity open = Robolectric.buildActivity(OpenActivity.class, servers).setup().get();
        assertEquals(List.of("即将开服", "已开服"), texts(open.findViewById(R.id.open_slide)));
        List<OpenFragment> tabs = fragments(open.getSupportFragmentManager(), OpenFragment.class);
        // Both tabs load together, and the wait holds until the first shows 6 rows and the second
        // shows 5.
        waitFor("the openings", () -> list(tabs.get(0).getView()).getAdapter().getItemCount() == 6
                && list(tabs.get(1).getView()).getAdapter().getItemCount() == 5);
        assertEquals("星海舰队", text(row(list(tabs.get(0).getView()), 0), R.id.tv_name));
        assertEquals("三国志战歌", text(row(list(tabs.get(1).getView()), 0), R.id.tv_name));

        Intent credits = new Intent(app, OpenActivity.class).putExtra("open_sort", "creditRecord");
        OpenActivity record = Robolectric.buildActivity(OpenActivity.class, credits).setup().get();
        assertEquals(List.of("奖励记录", "礼包兑换", "商品兑换"), texts(record.findViewById(R.id.open_slide)));
    }
}
