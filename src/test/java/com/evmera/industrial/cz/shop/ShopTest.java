/*
 * Robolectric tests for the shop screens, reached by building MainActivity and clicking its
 * iv_lease view, which must start a ContainerActivity hosting ShopFragment. The main looper is
 * paused, so time only moves when later advances it. Posted work, delayed starts and list layout
 * run only then. Each click or row tap is followed by next, which pops the started intent, checks
 * its target class and builds that activity from the intent. This keeps the started-activity queue
 * in step with the clicks. Lists are addressed by their index in a depth-first walk of the content
 * view.
 */
package com.evmera.industrial.cz.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.basic.library.base.ContainerActivity;
import com.basic.library.utils.ClickUtils;
import com.basic.library.utils.PreferenceUtils;
import com.evmera.industrial.cz.AppTestBase;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.main.MainActivity;
import com.evmera.industrial.cz.shop.category.ShopCategoryActivity;
import com.evmera.industrial.cz.shop.category.list.CommodityListActivity;
import com.evmera.industrial.cz.shop.detail.CommDetailActivity;
import com.evmera.industrial.cz.shop.detail.CommDetailFragment;
import com.evmera.industrial.cz.shop.msg.MsgCenterActivity;
import com.evmera.industrial.cz.shop.order.CartActivity;
import com.evmera.industrial.cz.shop.order.MyCollsActivity;
import com.evmera.industrial.cz.shop.order.MyOrdersActivity;
import com.evmera.industrial.cz.shop.order.OrderDetailActivity;
import com.evmera.industrial.cz.shop.order.OrderSubmitActivity;
import com.evmera.industrial.cz.shop.search.ShopSearchActivity;
import com.evmera.map.CityChooseActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The shop, reached from the my page's banner, with its own sample data. */
public class ShopTest extends AppTestBase {
    @Before
    public void forgetLastTap() {
        // Runs before every test. The call is made only for its effect on ClickUtils, and its
        // boolean result is dropped.
        ClickUtils.isFastClick(-1, 0);
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due in that window.
     * For example, later(200) runs work posted with a delay of up to 200 ms.
     */
    private void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Intent started() {
        // The 20 ms lets a start that the clicked code posts rather than makes at once reach the
        // queue.
        later(20);
        // Pops the oldest started intent recorded on the application, or null if there is none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the screen just started, which must be cls. */
    private <T extends Activity> T next(Class<T> cls) {
        Intent i = started();
        // Fails the test when the click started some other screen. A null intent fails here too,
        // with a NullPointerException.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // Built from the recorded intent, so its extras (such as a search keyword) reach the new
        // screen; setup takes it through create, start, resume and visible.
        T a = Robolectric.buildActivity(cls, i).setup().get();
        // Gives the new screen 200 ms of looper time to post and load its first data.
        later(200);
        return a;
    }

    private <T extends Activity> T open(View v, Class<T> cls) {
        v.performClick();
        return next(cls);
    }

    /** A finger's tap on a list row (the lists take taps through touch listeners). */
    private void tap(RecyclerView rv, int pos) {
        // A full second of looper time lets the list lay out its rows first. Otherwise
        // findViewByPosition returns null for a row not yet bound, and the next line throws.
        later(1000);
        View c = rv.getLayoutManager().findViewByPosition(pos);
        // Aims at the row's centre in the list's coordinates. A row at left 0 with width 720 gives
        // x = 360.
        float x = c.getLeft() + c.getWidth() / 2f, y = c.getTop() + c.getHeight() / 2f;
        // Down and up land at the same point only 50 ms apart, so they read as a short tap rather
        // than a drag or long press.
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        later(50);
    }

    private <T extends Activity> T openRow(RecyclerView rv, int pos, Class<T> cls) {
        tap(rv, pos);
        return next(cls);
    }

    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        // The walk stops at a RecyclerView and does not look inside it, so lists nested inside
        // rows are never collected. Order follows the child order in the layout.
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static RecyclerView list(Activity a, int n) {
        // n counts from 0 in that walk, so list(a, 0) is the first list under the content view. A
        // short walk throws IndexOutOfBoundsException.
        return lists(a.findViewById(android.R.id.content), new ArrayList<>()).get(n);
    }

    private static String text(RecyclerView rv, int pos) {
        // Gives the first non-empty text in the row at pos. It returns null when that row is not
        // laid out, because firstText treats null as neither a TextView nor a ViewGroup.
        return firstText(rv.getLayoutManager().findViewByPosition(pos));
    }

    private static String firstText(View v) {
        // Empty TextViews are skipped, so a blank icon label does not hide the real title after
        // it.
        if (v instanceof TextView && ((TextView) v).length() > 0) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = firstText(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        // Only a TextView that isShown and whose text matches exactly counts. Hidden tabs or pages
        // holding the same text do not.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private ContainerActivity shop() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main screen finish loading before the banner is clicked.
        later(200);
        return open(main.findViewById(R.id.iv_lease), ContainerActivity.class);
    }

    @Test
    public void myPageBannerOpensTheShopHome() {
        ContainerActivity shop = shop();
        assertTrue(shop.getSupportFragmentManager().getFragments().get(0) instanceof ShopFragment);
        // The shop home is expected to have six tabs, and its first three lists hold the menu, the
        // featured products and a four-item grid.
        assertEquals(6, ((TabLayout) shop.findViewById(R.id.tl_shop)).getTabCount());
        assertEquals("我的收藏", text(list(shop, 0), 0));
        assertEquals("锐科切割头U-900通用型号", text(list(shop, 1), 0));
        assertEquals(4, list(shop, 2).getAdapter().getItemCount());
    }

    @Test
    public void homeTabsMenuItemsAndLinksOpenTheirScreens() {
        ContainerActivity shop = shop();
        // Tab 2's view is clicked, not selected, because the tab is expected to start the product
        // list.
        open(((TabLayout) shop.findViewById(R.id.tl_shop)).getTabAt(2).view, CommodityListActivity.class);
        open(shop.findViewById(R.id.tvCity), CityChooseActivity.class);
        open(shop.findViewById(R.id.tvSearch), ShopSearchActivity.class);
        open(shop.findViewById(R.id.ivMsg), MsgCenterActivity.class);
        open(shop.findViewById(R.id.iv_more), ShopCategoryActivity.class);
        open(shop.findViewById(R.id.ivComms), CommodityListActivity.class);
        open(shop.findViewById(R.id.textView19), CommodityListActivity.class);
        // Rows are opened from the same shop activity over and over; each open consumes its
        // intent, so one stale intent can't be mistaken for the next.
        openRow(list(shop, 0), 2, MyOrdersActivity.class);
        openRow(list(shop, 1), 1, CommDetailActivity.class);
        openRow(list(shop, 2), 3, CommDetailActivity.class);
        // The collections screen must show the same label as the menu row that opened it.
        assertTrue(shows(openRow(list(shop, 0), 0, MyCollsActivity.class).findViewById(android.R.id.content), "我的收藏"));
    }

    @Test
    public void customerServiceDialsItsNumber() {
        ContainerActivity shop = shop();
        // Row 3 of the menu opens a dialog fragment tagged "tel" in the home fragment's child
        // fragment manager, not in the activity's.
        tap(list(shop, 0), 3);
        Fragment home = shop.getSupportFragmentManager().getFragments().get(0);
        DialogFragment dialog = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("tel");
        RecyclerView numbers = dialog.getView().findViewById(com.dorlalin.library.R.id.rcv_custom_dbf);
        assertEquals("0000-0000000", text(numbers, 0));
        // Clicking the number row must start an ACTION_DIAL whose data is that number with the
        // tel: scheme.
        numbers.getLayoutManager().findViewByPosition(0).performClick();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-0000000", dial.getDataString());
    }

    @Test
    public void categoriesSelectOnTapAndABrandOpensTheList() {
        ShopCategoryActivity cat = openRow(list(shop(), 0), 1, ShopCategoryActivity.class);
        RecyclerView left = list(cat, 0), right = list(cat, 1);
        assertEquals(5, left.getAdapter().getItemCount());
        assertEquals("IPG", text(right, 0));
        // Each category row has a line view that is visible only on the selected row, and row 0
        // starts selected.
        assertEquals(View.VISIBLE, left.getLayoutManager().findViewByPosition(0).findViewById(R.id.line).getVisibility());
        tap(left, 2);
        // Extra looper time for the selection change to redraw the rows before their lines are
        // read.
        later(100);
        assertEquals(View.VISIBLE, left.getLayoutManager().findViewByPosition(2).findViewById(R.id.line).getVisibility());
        assertEquals(View.INVISIBLE, left.getLayoutManager().findViewByPosition(0).findViewById(R.id.line).getVisibility());
        openRow(right, 1, CommodityListActivity.class);
    }

    @Test
    public void aCategoryNamedInTheTypeIsSelected() {
        // The "type" extra names a category, so the screen selects the row with that name, here
        // row 2, instead of the first.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopCategoryActivity.class).putExtra("type", "水冷机");
        ShopCategoryActivity cat = Robolectric.buildActivity(ShopCategoryActivity.class, i).setup().get();
        later(100);
        assertEquals(View.VISIBLE, list(cat, 0).getLayoutManager().findViewByPosition(2).findViewById(R.id.line).getVisibility());
        assertEquals(View.INVISIBLE, list(cat, 0).getLayoutManager().findViewByPosition(0).findViewById(R.id.line).getVisibility());
    }

    private void search(ShopSearchActivity s, String kw) {
        EditText et = s.findViewById(R.id.et_search);
        et.setText(kw);
        // Fires the keyboard's search action on the field, as pressing search on the soft keyboard
        // would.
        et.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchOpensTheListWithItsKeywordAndKeepsIt() throws Exception {
        ShopSearchActivity s = open(shop().findViewById(R.id.tvSearch), ShopSearchActivity.class);
        search(s, "激光器");
        CommodityListActivity list = next(CommodityListActivity.class);
        later(1000);
        // The keyword travels to the product list in the intent and is shown in its search box.
        assertEquals("激光器", ((TextView) list.findViewById(R.id.tv_search)).getText().toString());
        list.findViewById(R.id.iv_clear).performClick();
        later(100);
        assertEquals("", ((TextView) list.findViewById(R.id.tv_search)).getText().toString());
        // Clearing empties the list's search box and hides the clear button.
        assertEquals(View.GONE, list.findViewById(R.id.iv_clear).getVisibility());
        EditText et = s.findViewById(R.id.et_search);
        // Back on the search screen, its own clear button empties only the field; the keyword
        // stays in the history list.
        s.findViewById(R.id.iv_clear).performClick();
        assertEquals("", et.getText().toString());
        RecyclerView history = s.findViewById(R.id.lv_search_his);
        assertEquals("激光器", text(history, 0));
        // Clicking a history row puts its keyword back in the field.
        history.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals("激光器", et.getText().toString());
        // Sleeps in wall-clock time, which idling the looper does not advance, before the next
        // click.
        Thread.sleep(650);
        s.findViewById(R.id.historyClear).performClick();
        later(100);
        assertEquals(0, history.getAdapter().getItemCount());
        // History is stored as a JSON array string under the "history" preference, so an emptied
        // history reads "[]".
        assertEquals("[]", PreferenceUtils.getString(s.getPackageName(), "history", ""));
    }

    @Test
    public void historyKeepsFifteenNewestFirstAcrossVisits() {
        ShopSearchActivity s = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        later(200);
        // Sixteen searches, newest first, give k16 down to k1. With room for fifteen, k1 is
        // dropped and k16 to k2 remain.
        for (int k = 1; k <= 16; k++) search(s, "k" + k);
        // Searching k3 again moves it to the front rather than adding a duplicate, giving k3, k16,
        // k15 and so on down to k4, then k2.
        search(s, "k3");
        // An empty search is not recorded, so the count stays at 15.
        search(s, "");
        later(1000);
        // A new activity must read the saved history back, which shows the list outlives the
        // screen.
        s = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        later(200);
        RecyclerView history = s.findViewById(R.id.lv_search_his);
        assertEquals(15, history.getAdapter().getItemCount());
        assertEquals("k3", text(history, 0));
        assertEquals("k16", text(history, 1));
        // The oldest two kept entries close the stored array, matching the order traced above.
        assertTrue(PreferenceUtils.getString(s.getPackageName(), "history", "").endsWith("\"k4\",\"k2\"]"));
    }

    @Test
    public void productListOpensWithItsProductsAndOpensTheFilter() throws Exception {
        ContainerActivity shop = shop();
        CommodityListActivity list = open(((TabLayout) shop.findViewById(R.id.tl_shop)).getTabAt(1).view, CommodityListActivity.class);
        RecyclerView products = list(list, 0);
        later(1000);
        // The product list shows four products once its data has loaded in the second of looper
        // time.
        assertEquals(4, products.getAdapter().getItemCount());
        assertTrue(shows(products, "锐科/Ray 三相铝壳电机 光热光动力 GY900"));
        list.findViewById(R.id.tvFilter).performClick();
        // The drawer slides in as frames are drawn
        Canvas frame = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        // Five frames, with 200 ms of looper time after each, give the drawer's open animation
        // time to finish before its state is read.
        for (int i = 0; i < 5; i++, later(200)) list.getWindow().getDecorView().draw(frame);
        assertTrue(((DrawerLayout) list.findViewById(R.id.drawerFilter)).isDrawerOpen(android.view.Gravity.END));
        // After the filter has opened, a product row must still open its detail screen.
        openRow(products, 0, CommDetailActivity.class);
    }

    @Test
    public void detailTabsAndBuyLeadToTheOrderSubmission() {
        CommDetailActivity detail = openRow(list(shop(), 1), 0, CommDetailActivity.class);
        TabLayout tabs = detail.findViewById(R.id.tlDetail);
        assertEquals("详情", tabs.getTabAt(0).getText());
        assertEquals("资料", tabs.getTabAt(1).getText());
        ViewPager pages = detail.findViewById(R.id.vpDetail);
        // The first fragment in the detail screen's manager is a CommDetailFragment, and the pager
        // has two pages, one per tab.
        assertTrue(detail.getSupportFragmentManager().getFragments().get(0) instanceof CommDetailFragment);
        assertEquals(2, pages.getAdapter().getCount());
        detail.findViewById(R.id.tvBuy).performClick();
        later(100);
        // Buy shows a dialog fragment tagged "CommDetailDialog", and its submit button starts the
        // order submission screen.
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("CommDetailDialog");
        OrderSubmitActivity submit = open(dialog.getView().findViewById(R.id.btnOrderSubmit), OrderSubmitActivity.class);
        assertTrue(shows(submit.findViewById(android.R.id.content), "订单提交"));
    }

    @Test
    public void addToCartOpensTheCartWhereItemsAndAllAreSelected() throws Exception {
        CommDetailActivity detail = openRow(list(shop(), 1), 2, CommDetailActivity.class);
        CartActivity cart = open(detail.findViewById(R.id.tvAddToCart), CartActivity.class);
        RecyclerView items = list(cart, 0);
        // Tapping row 1 checks only that row; row 0 stays unchecked.
        tap(items, 1);
        later(100);
        assertFalse(checked(items, 0));
        assertTrue(checked(items, 1));
        // The select-all box is the first child of the summary bar. Clicking it checks every row,
        // and clicking it again unchecks them all.
        CheckBox all = (CheckBox) ((ViewGroup) cart.findViewById(R.id.cartSummaryLayout)).getChildAt(0);
        all.performClick();
        later(100);
        assertTrue(checked(items, 0) && checked(items, 1));
        all.performClick();
        later(100);
        assertFalse(checked(items, 0) || checked(items, 1));
    }

    private static boolean checked(RecyclerView rv, int pos) {
        // Expects each cart row's first child to be its CheckBox. Any other layout throws
        // ClassCastException here.
        return ((CheckBox) ((ViewGroup) rv.getLayoutManager().findViewByPosition(pos)).getChildAt(0)).isChecked();
    }

    @Test
    public void myOrdersShowThreeTabsAndAnOrderOpensItsDetail() {
        MyOrdersActivity orders = openRow(list(shop(), 0), 2, MyOrdersActivity.class);
        TabLayout tabs = orders.findViewById(R.id.tl_label);
        assertEquals("全部", tabs.getTabAt(0).getText());
        // Only tabs 0 and 2 are checked by label. The list holds three orders, and row 1 opens
        // that order's detail.
        assertEquals("已确认", tabs.getTabAt(2).getText());
        RecyclerView rows = list(orders, 0);
        assertEquals(3, rows.getAdapter().getItemCount());
        OrderDetailActivity detail = openRow(rows, 1, OrderDetailActivity.class);
        assertTrue(shows(detail.findViewById(android.R.id.content), "订单详情"));
    }

    @Test
    public void messageCentreShowsItsMessages() {
        MsgCenterActivity msg = open(shop().findViewById(R.id.ivMsg), MsgCenterActivity.class);
        // Extra looper time for the messages to load before the list is counted.
        later(200);
        assertEquals(2, list(msg, 0).getAdapter().getItemCount());
        // Row 1 must be laid out, not just counted by the adapter.
        assertNotNull(list(msg, 0).getLayoutManager().findViewByPosition(1));
    }
}
