/*
 * Drives the purchased-courses screen through Robolectric against the shared test server. Each
 * test logs in, creates paid orders with buyEverything or a real order and payment flow, and opens
 * the screen from the home tab or the person menu. It then awaits the list until it holds an
 * expected sequence of course keys. filter works through the drop-down menu's tabs and the most
 * recent popup window, and keys reads the adapter rows as Courses. The list is scrolled to its end
 * before each filter, so a page still in flight cannot arrive after the filtered result.
 */
package com.minotix.heclass;

import static com.minotix.heclass.OrderTest.order;
import static com.minotix.heclass.OrderTest.payState;
import static com.minotix.heclass.OrderTest.submitOrder;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.greendaobean.Courses;
import com.minotix.heclass.ui.activity.PayStateActivity;
import com.minotix.heclass.ui.activity.PurchasedActivity;
import com.minotix.heclass.ui.activity.QuestionActivity;
import com.minotix.heclass.ui.fragment.FragmentMain;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J27: purchased courses with grade and subject filters, refreshed after a payment. */
public class PurchasedTest extends AppTest {

    /**
     * Before every test, the device setup used by OrderTest runs, because the order and payment
     * flows here reuse its helpers.
     */
    @Before
    public void device() throws Exception {
        OrderTest.prepareDevice();
    }

    /** The logged-in user has paid orders covering all eight catalogue courses. */
    private static void buyEverything() throws Exception {
        // Each pair goes to OrderTest.order with a fixed third argument, and the resulting order
        // is marked paid on the server. Together these four orders are what make the list below
        // show eight rows.
        for (String[] o : new String[][]{{"P02-002001", "S01,S02,S03"}, {"P02-002002", "S01,S04,S02"},
                {"P01-001003", "S02"}, {"P01-003001", "S02"}})
            server.markPaid(order(o[0], o[1], "1"));
    }

    /**
     * Each row must be a Courses; any other row type makes the cast throw ClassCastException.
     */
    private static List<String> keys(RecyclerView list) {
        List<String> l = new ArrayList<>();
        for (Object c : rows(list)) l.add(((Courses) c).getKey());
        return l;
    }

    /**
     * The dropDownMenu's first child is the row of tab labels, with grade at index 0 and subject
     * at 1. An index past the end gives null rather than throwing, which filter relies on while
     * waiting.
     */
    private static TextView menuTab(Activity purchased, int i) {
        return (TextView) ((ViewGroup) ((ViewGroup) purchased.findViewById(R.id.dropDownMenu)).getChildAt(0)).getChildAt(i);
    }

    /** Opens filter tab i and picks the row of its drop-down list. */
    private static void filter(Activity purchased, int tab, int row) {
        await(() -> menuTab(purchased, tab) != null);                  // the menu is built once the subjects come
        click(menuTab(purchased, tab));
        // In the popup's content, the first child comes before one list per tab, so tab t's list
        // is child t + 1; for example, the subject tab (1) uses child 2.
        ViewGroup popups = (ViewGroup) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickRow((RecyclerView) popups.getChildAt(tab + 1), row, 0);
    }

    @Test
    public void purchasedFromHomeListsPaidCourses() throws Exception {
        Activity home = login();
        buyEverything();
        click(tab(home, R.id.menu_home_main, FragmentMain.class).findViewById(R.id.v_order_title));
        Activity purchased = next(home);
        assertEquals(PurchasedActivity.class, purchased.getClass());
        RecyclerView list = purchased.findViewById(R.id.rv_main);
        // Eight rows are expected because buyEverything's orders cover every course.
        await(() -> rows(list).size() == 8);
        // Scrolling to the end must show the footer text meaning "no more data", and the count
        // staying at 8 shows that no extra page was added.
        assertEquals("没有更多数据", OrderTest.scrollToEnd(list));
        assertEquals(8, rows(list).size());
        assertEquals("王明老师", text(row(list, 0), R.id.tv_teacher));
        // Clicking the first row opens QuestionActivity, with that row's course parcelled under
        // "data".
        clickRow(list, 0, 0);
        Intent course = started(purchased);
        assertEquals(QuestionActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("C001", ((Courses) course.getParcelableExtra("data")).getKey());
    }

    @Test
    @Config(qualifiers = "h200dp")   // the first page fills the screen, so page 1 waits for a scroll
    public void aFailedPageIsAskedForAgain() throws Exception {
        Activity home = login();
        buyEverything();
        click(tab(home, R.id.menu_home_main, FragmentMain.class).findViewById(R.id.v_order_title));
        Activity purchased = next(home);
        RecyclerView list = purchased.findViewById(R.id.rv_main);
        await(() -> rows(list).size() == 8);
        // CourseTest's shared check is reused on this screen's list once the first page has filled
        // it.
        CourseTest.failedPageIsAskedForAgain(purchased, list);
    }

    @Test
    public void gradeAndSubjectFiltersNarrowTheList() throws Exception {
        Activity home = login();
        buyEverything();
        Activity purchased = personMenu(home, 5);
        RecyclerView list = purchased.findViewById(R.id.rv_main);
        await(() -> rows(list).size() == 8);
        OrderTest.scrollToEnd(list);                                   // a page still loading would land after the next filter
        filter(purchased, 0, 7);                                       // 七年级
        await(() -> keys(list).equals(Arrays.asList("C001", "C002", "C004", "C005")));
        OrderTest.scrollToEnd(list);
        assertEquals("七年级", menuTab(purchased, 0).getText().toString());
        filter(purchased, 1, 2);                                       // 数学
        await(() -> keys(list).equals(Arrays.asList("C001", "C005")));
        OrderTest.scrollToEnd(list);
        // Row 0 clears the grade filter, so the tab label returns to its title "年级" while the
        // maths filter stays. The list then holds every maths course: C001, C005, C006, C007.
        filter(purchased, 0, 0);                                       // 全部
        await(() -> keys(list).equals(Arrays.asList("C001", "C005", "C006", "C007")));
        assertEquals("年级", menuTab(purchased, 0).getText().toString());
        assertEquals("数学", menuTab(purchased, 1).getText().toString());
    }

    @Test
    public void aPaymentRefreshesTheListAndClearsTheFilters() {
        // No orders are bought first, so the list holds only the empty-state row that the
        // assertion below reads.
        Activity purchased = personMenu(login(), 5);
        RecyclerView list = purchased.findViewById(R.id.rv_main);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("暂无数据", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_dont_data));
        // A grade filter is set before the payment so the test can show that the refresh clears
        // it.
        filter(purchased, 0, 8);                                       // 八年级
        // The title bar's right view opens order creation, which next() then picks up.
        click(((TitleBar) purchased.findViewById(R.id.tb_title)).getRightView());
        Activity create = next(purchased);
        submitOrder(create, 6, 0, 1, R.id.v_time_1);                   // 七年级 单科月卡 语文
        Intent pay = started(create);
        // The order id is read from the "order" query parameter of the payment intent's data URI
        // and marked paid.
        server.markPaid(Uri.parse(pay.getStringExtra("data")).getQueryParameter("order"));
        ActivityController<PayStateActivity> state = payState(create, pay);
        // The pay-state screen's button is clicked and that screen is destroyed. After this, the
        // list must reload unfiltered with just the new course, C002, and both tabs must return to
        // their titles.
        click(state.get().findViewById(R.id.tv_btn));
        state.destroy();
        await(() -> keys(list).equals(Arrays.asList("C002")));
        assertEquals("年级", menuTab(purchased, 0).getText().toString());
        assertEquals("科目", menuTab(purchased, 1).getText().toString());
    }
}
