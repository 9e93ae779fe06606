/*
 * Checks the rules the browsing screens follow, using the test server and server.state that
 * BrowseTestCase provides. Small helpers find a fragment's recycler list and read each row's name,
 * count the bookings server.state holds for a game, and open the upcoming-games tab once its three
 * rows have loaded. Each test starts the app or a screen, drives it through clicks, loads and
 * pulls, and waits for the lists to reach a known size. It then checks what the screen shows, and
 * for bookings what server.state holds. The tests cover paging, home shortcuts after recreation, a
 * reply that arrives after the screen is gone, the category filter, search input, and booking
 * signed in and signed out.
 */
package com.cy.yyjia.mobilegameh5.zhe28.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.MainActivity;
import com.cy.yyjia.mobilegameh5.zhe28.activity.SearchActivity;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.CustomSortFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.MainPageModuleFragment5144;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.MobileGameFragment5144;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.OrderGameFragment;
import com.cy.yyjia.mobilegameh5.zhe28.fragment.SortFragment;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The rules the browsing screens follow: paging, the category filter, searching, booking. */
public class BrowseRulesTest extends BrowseTestCase {

    /**
     * Every browse list uses the same recyclerView id, so one lookup serves the home, category,
     * booking and search screens.
     */
    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    private static List<String> names(RecyclerView list) {
        // Walks adapter positions 0 to itemCount-1 through row(), so the names come in list order.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.tv_name));
        }
        return names;
    }

    /** How many bookings of the game the stand-in holds. */
    private int bookings(String gameId) {
        // Matches on gameId across every booking in browse.bookings; an empty array gives 0.
        int count = 0;
        for (JsonElement booking : server.state.array("browse", "bookings")) {
            count += booking.getAsJsonObject().get("gameId").getAsString().equals(gameId) ? 1 : 0;
        }
        return count;
    }

    private View orderPage(MainActivity main) {
        // The tab bar's second child opens the upcoming-games page.
        click(((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(1));
        View order = fragment(main, OrderGameFragment.class).getView();
        // Three rows is the size of that page on the test server; waiting for it means a row can
        // be tapped by index safely.
        waitFor("the upcoming games", () -> list(order).getAdapter().getItemCount() == 3);
        return order;
    }

    @Test
    public void homeShortcutsSwitchTheCategoriesPageOfARecreatedMainScreen() {
        startApp();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The lists' replies come in before the screen is recreated.
        View sort = fragment(controller.get(), SortFragment.class).getView();
        // The adapter is null until the first reply is shown, hence the null check; 20 rows is a
        // full first page.
        waitFor("the featured games", () -> list(sort).getAdapter() != null && list(sort).getAdapter().getItemCount() == 20);
        // Draining pending work first means no reply is still in flight when recreate runs.
        settle();
        controller.recreate();
        MainActivity main = controller.get();
        // Taps the second shortcut in the home fragment's ll_screens row. Both the outer
        // main_pager and the categories fragment's inner pager must move to index 1, on the
        // fragments restored by recreate.
        click(((ViewGroup) fragment(main, MobileGameFragment5144.class).getView().findViewById(R.id.ll_screens)).getChildAt(1));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
        assertEquals(1, ((ViewPager) fragment(main, CustomSortFragment.class).getView().findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void aHomeListLeftWhileItsNextPageLoadsDropsTheReply() {
        startApp();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View hot = homeList(controller.get(), "热门游戏").getView();
        waitFor("page 1", () -> list(hot).getAdapter().getItemCount() == 20);
        settle();
        // autoLoadMore returns true when it starts a load, so page 2 is requested just before the
        // screen is torn down.
        assertTrue(((RefreshLayout) hot.findViewById(R.id.refreshLayout)).autoLoadMore());
        controller.pause().stop().destroy();
        settle();
    }

    @Test
    public void aListPagesOnUntilAPageComesBackEmpty() {
        MainActivity main = startApp();
        View hot = null;
        // The home tabs are told apart only by their "title" argument; the loop keeps the view of
        // the page titled 热门游戏.
        for (MainPageModuleFragment5144 page : fragments(main.getSupportFragmentManager(), MainPageModuleFragment5144.class)) {
            hot = "热门游戏".equals(page.getArguments().getString("title")) ? page.getView() : hot;
        }
        RecyclerView games = list(hot);
        RefreshLayout loadMore = hot.findViewById(R.id.refreshLayout);
        waitFor("page 1", () -> games.getAdapter().getItemCount() == 20);
        assertTrue(loadMore.autoLoadMore());
        // Page 2 adds 4 rows, so 20 + 4 = 24 and the last row is index 23.
        waitFor("page 2", () -> games.getAdapter().getItemCount() == 24);
        assertEquals("星际矿工", text(row(games, 23), R.id.tv_name));
        // Clearing toasts lets the wait below see only the toast from the third load.
        ShadowToast.reset();
        assertTrue(loadMore.autoLoadMore());
        waitFor("the end of the list", () -> ShadowToast.getTextOfLatestToast() != null);
        // A page that comes back empty gives the no-more-data toast and adds no rows, so the count
        // stays at 24.
        assertEquals(main.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
        assertEquals(24, games.getAdapter().getItemCount());
    }

    @Test
    public void aCategoryShowsOnlyItsGamesNewestFirst() {
        MainActivity main = startApp();
        click(((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(1));
        View sort = fragment(main, SortFragment.class).getView();
        ListView categories = sort.findViewById(R.id.listView);
        waitFor("the categories", () -> categories.getAdapter() != null && list(sort).getAdapter() != null);
        // The category list starts with entries made on the device; position 0 is the featured
        // entry, which brings back the 20 featured games further down.
        assertEquals("休闲益智", text(categories.getAdapter().getView(4, null, categories), R.id.tv_sort_name));
        // Passes position 4 and id 4 with a null view, the same way a tap on that row reports it.
        categories.performItemClick(null, 4, 4);
        waitFor("the category's games", () -> list(sort).getAdapter().getItemCount() == 6);
        // The category's six games must come back newest first.
        assertEquals(List.of("萌宠消消乐", "方块大冒险", "水果忍者跳跳", "农场物语", "泡泡龙传奇", "星际矿工"), names(list(sort)));
        categories.performItemClick(null, 0, 0);
        waitFor("the featured games again", () -> list(sort).getAdapter().getItemCount() == 20);
    }

    @Test
    public void aSearchWithNoMatchShowsNothingAndAnEmptyOneIsNotSent() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.edt_search);
        // Text of only spaces counts as empty: the screen shows a toast, and the result panel
        // stays GONE.
        box.setText("   ");
        click(search, R.id.tv_search);
        assertEquals(search.getString(R.string.search_input_keyword), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.ll_result).getVisibility());

        box.setText("不存在的游戏");
        click(search, R.id.tv_search);
        // A keyword with no match shows the empty-and-retry text and zero rows.
        waitText(root(search), search.getString(R.string.widget_empty_retry));
        assertEquals(0, list(root(search)).getAdapter().getItemCount());
    }

    @Test
    public void aBookedGameShowsBookedWhenTheListIsLoadedAgain() throws Exception {
        signIn("browser1");
        View order = orderPage(startApp());
        Button book = row(list(order), 1).findViewById(R.id.btn_order);
        click(book);
        // The button turns disabled only once the booking reply has come back.
        waitFor("the booking", () -> !book.isEnabled());
        // After the pull the list comes from the server again, so the booked state must come from
        // the server, not from the button that was tapped.
        pullToRefresh(order.findViewById(R.id.swipeRefreshLayout));
        waitFor("the reloaded list", () -> !((SwipeRefreshLayout) order.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        Button again = row(list(order), 1).findViewById(R.id.btn_order);
        assertFalse(again.isEnabled());
        assertEquals(app.getString(R.string.already_order_game), again.getText().toString());
    }

    @Test
    public void bookingWhileLoggedOutAsksToLogIn() {
        MainActivity main = startApp();
        View order = orderPage(main);
        // Row 2 is the game the server knows as id 115, which the bookings count below checks.
        Button book = row(list(order), 2).findViewById(R.id.btn_order);
        click(book);
        // A signed-out tap on book opens LoginActivity instead of sending a booking.
        started(main, LoginActivity.class);
        // Nothing changes: the button stays enabled and server.state holds no booking for game
        // 115.
        assertTrue(book.isEnabled());
        assertEquals(0, bookings("115"));
    }
}
