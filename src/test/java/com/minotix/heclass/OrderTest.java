/*
 * Robolectric tests that drive ordering end to end: the order form, the pay-state screen that
 * follows the pay page, and the order history with its paging. Before each test, prepareDevice
 * gives the emulated Wi-Fi a DHCP address. A test logs in, opens a screen, and either fills the
 * form with submitOrder or places orders directly with order(). payState stands in for the user
 * coming back from the pay page, and scrollToEnd walks the history's paging until its footer
 * settles. Orders are marked paid through the server object rather than through any pay page.
 */
package com.minotix.heclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minotix.heclass.api.ApiInterceptor;
import com.minotix.heclass.api.ApiManager;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.shared.SpToken;
import com.minotix.heclass.ui.activity.CreateOrderActivity;
import com.minotix.heclass.ui.activity.OrderHistoryActivity;
import com.minotix.heclass.ui.activity.PayStateActivity;
import com.minotix.heclass.ui.activity.WebActivity;
import com.minotix.heclass.ui.fragment.FragmentMain;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** J24-J26: create an order, its pay state, the order history and paying again. */
public class OrderTest extends AppTest {

    /** The device's Wi-Fi has an address from DHCP (Robolectric's has none; the order sends it as ip). */
    @Before
    public void device() throws Exception {
        // Runs before every test, so any order the form submits can read a Wi-Fi address.
        prepareDevice();
    }

    static void prepareDevice() throws Exception {
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo holds the address with its first octet in the low byte, so reading c0, a8, 01,
        // 17 from the low end gives 192, 168, 1, 23.
        dhcp.ipAddress = 0x1701a8c0;                                   // 192.168.1.23
        Shadows.shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
    }

    /** The text of the list's last row once it is the load-more row (paging runs on the way there). */
    static String scrollToEnd(RecyclerView list) {
        // await re-runs the lambda until it returns true, and each pass scrolls to whatever the
        // last position is now, so the loop follows the list as new pages are appended.
        await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
            // LOADING_VIEW marks the load-more footer, and the in-progress loading text is
            // rejected, so the wait ends only once the footer shows a final state such as failed
            // or no more data.
            return last != null && last.getItemViewType() == BaseQuickAdapter.LOADING_VIEW
                    && !"正在加载中...".equals(((TextView) last.itemView).getText().toString());
        });
        // The holder is looked up again here because the one found inside the lambda is not kept.
        return ((TextView) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView).getText().toString();
    }

    /**
     * On the order form: picks the grade at that row of the dialog, the product at that row, its first
     * subjects, the months row, and submits.
     */
    static void submitOrder(Activity create, int grade, int product, int subjects, int monthsRow) {
        click(create.findViewById(R.id.v_select_grade));
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.layout_rv), grade, 0);
        RecyclerView products = create.findViewById(R.id.rv_products);
        // The products list fills asynchronously after a grade is picked, so this waits for at
        // least product + 1 rows before clicking row product.
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > product);
        clickRow(products, product, 0);
        RecyclerView list = create.findViewById(R.id.rv_subject);
        // Clicks the first subjects rows in order; tests pass too few or exactly enough of them to
        // exercise the product's subject-count rule.
        for (int i = 0; i < subjects; i++) clickRow(list, i, 0);
        // monthsRow is a view id such as R.id.v_time_3, not a list position.
        click(create.findViewById(monthsRow));
        click(create.findViewById(R.id.btn_submit));
    }

    /** The logged-in user orders through the server's call (as the form does); returns the order key. */
    static String order(String product, String subjects, String months) throws Exception {
        BaseRequest r = new BaseRequest();
        r.setProduct(product);
        r.setSubjects(subjects);
        r.setNumber(months);
        // The same address prepareDevice put on the device, so the request matches what the form
        // would send.
        r.setIp("192.168.1.23");
        // Path INC with action 12 creates the order; the key is the response's "data" string.
        return new JSONObject(ApiManager.getInstance().getApiService().post("INC", r.submit("12", "1.0")).blockingFirst()).getString("data");
    }

    /** The pay state screen the pay page's return opens, with its controller (the system destroys it once finished). */
    static ActivityController<PayStateActivity> payState(Activity from, Intent payPage) {
        // Comes back with RESULT_CANCELED and no data, which shows that the pay-state screen opens
        // whatever the pay page returned.
        Shadows.shadowOf(from).receiveResult(payPage, Activity.RESULT_CANCELED, null);
        Intent intent = started(from);
        assertEquals(PayStateActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume; the controller is returned so
        // callers can drive its lifecycle further.
        ActivityController<PayStateActivity> c = Robolectric.buildActivity(PayStateActivity.class, intent).setup();
        // tv_no starts out as the bare label, so text beyond it means the order's details have
        // been loaded.
        await(() -> !text(c.get(), R.id.tv_no).equals("订单编号："));
        return c;
    }

    @Test
    public void createOrderOpensPayPageThenPayState() {
        // Row 1 of the person menu opens the order form, as the next assertion checks.
        Activity create = personMenu(login(), 1);
        assertEquals(CreateOrderActivity.class, create.getClass());
        submitOrder(create, 6, 1, 3, R.id.v_time_3);                   // 七年级, 三科套餐: 3 of 4 subjects, 3 months
        Intent pay = started(create);
        assertEquals(WebActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("data").matches("https://pay.shop.example/pay.html\\?order=O\\d+"));
        Activity state = payState(create, pay).get();
        // The form finishes once the pay-state screen has been opened from it.
        assertTrue(create.isFinishing());
        assertTrue(text(state, R.id.tv_no).matches("订单编号：HC\\d+"));
        assertEquals("订购套餐：三科套餐（249元/月）", text(state, R.id.tv_combo));
        assertEquals("套餐详情：七年级（语文，数学，英语）", text(state, R.id.tv_grade_subjct));
        // 249 a month times 3 months gives the 747 shown.
        assertEquals("747元 支付失败", text(state, R.id.tv_state));
        assertEquals("未支付", text(state, R.id.tv_pay_state));
        assertEquals("已提交", text(state, R.id.tv_order_state));
    }

    @Test
    public void submitNeedsTheProductsNumberOfSubjects() {
        Activity create = personMenu(login(), 1);
        // A submit with nothing chosen is refused before any subject-count check is made.
        click(create.findViewById(R.id.btn_submit));
        assertEquals("请选择订购套餐", toast());
        submitOrder(create, 6, 1, 2, R.id.v_time_1);                   // 三科套餐 with 2 subjects
        assertEquals("根据您的套餐，请选择3个科目", toast());
        RecyclerView subjects = create.findViewById(R.id.rv_subject);
        // Rows 0 and 1 are already checked, so row 2 makes three; checking row 3 would be a fourth
        // and is refused.
        clickRow(subjects, 2, 0);
        clickRow(subjects, 3, 0);
        assertEquals("当前套餐只能勾选3个科目", toast());
        // Nothing was started, so none of the refused submits got as far as the pay page.
        assertNull(Shadows.shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void paidOrderShowsSuccessAndLeadsToHistory() {
        Activity home = login();
        // Reaches the form through the main tab's order button instead of the person menu.
        click(tab(home, R.id.menu_home_main, FragmentMain.class).findViewById(R.id.btn_order));
        Activity create = next(home);
        submitOrder(create, 6, 0, 1, R.id.v_time_6);                   // 单科月卡 语文, 6 months
        Intent pay = started(create);
        // Marks paid the order named in the pay URL's order parameter, so the pay-state screen
        // reports success.
        server.markPaid(Uri.parse(pay.getStringExtra("data")).getQueryParameter("order"));
        PayStateActivity state = payState(create, pay).get();
        // 594 over 6 months works out to 99 a month.
        assertEquals("594元 支付成功", text(state, R.id.tv_state));
        assertEquals("支付成功", text(state, R.id.tv_pay_state));
        // Back does not close the pay-state screen; tv_btn is the way on, to the history.
        state.onBackPressed();
        assertFalse(state.isFinishing());
        click(state.findViewById(R.id.tv_btn));
        Activity history = next(state);
        assertEquals(OrderHistoryActivity.class, history.getClass());
        RecyclerView list = history.findViewById(R.id.rv_mian);
        await(() -> rows(list).size() == 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(text(row, R.id.tv_time_order_start_end).matches("有效期：\\d+/\\d+/\\d+ - \\d+/\\d+/\\d+"));
        // A paid order hides its pay-again button.
        assertEquals(View.GONE, row.findViewById(R.id.tv_re_pay).getVisibility());
    }

    @Test
    public void payAgainOpensPayPageThenPayState() throws Exception {
        Activity home = login();
        // The order is created through the server call rather than the form, so the history starts
        // with one unpaid row.
        String key = order("P01-002002", "S04", "1");
        Activity history = personMenu(home, 6);
        RecyclerView list = history.findViewById(R.id.rv_mian);
        await(() -> rows(list).size() == 1);
        assertEquals("未支付", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_pay_state));
        clickRow(list, 0, R.id.tv_re_pay);
        Intent pay = started(history);
        // The pay-again URL carries the key returned by the create call.
        assertEquals("https://pay.example/pay.html?order=" + key, pay.getStringExtra("data"));
        Activity state = payState(history, pay).get();
        assertTrue(history.isFinishing());
        assertEquals("套餐详情：八年级（物理）", text(state, R.id.tv_grade_subjct));
    }

    @Test
    public void historyPagesTenAtATimeAndRetriesAFailedPage() throws Exception {
        Activity home = login();
        // Eleven orders is one more than a page of ten, so the second page holds a single row.
        for (int i = 0; i < 11; i++) order("P01-002001", "S01", "1");
        Activity history = personMenu(home, 6);
        RecyclerView list = history.findViewById(R.id.rv_mian);
        await(() -> rows(list).size() == 10);
        // Kept so the user's own token can be put back once the guest request has failed.
        String mine = SpToken.getToken();
        BaseRequest guest = new BaseRequest();
        guest.setId("guest-order");
        // Action 2 on User with id guest-order returns a guest token; updateToken makes later
        // requests carry it, so the next page is asked for as a guest.
        ApiInterceptor.updateToken(new JSONObject(ApiManager.getInstance().getApiService()
                .post("User", guest.submit("2", "1.0")).blockingFirst()).getJSONObject("data").getString("token"));
        assertEquals("加载失败，请点我重试", scrollToEnd(list));         // page 1 refused to a guest
        assertEquals("请先登录", toast());
        ApiInterceptor.updateToken(mine);
        // Tapping the failed footer asks for the same page again, now with the restored token.
        click(list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView);
        // 10 rows from the first page plus 1 from the retried page.
        await(() -> rows(list).size() == 11);
        assertEquals("没有更多数据", scrollToEnd(list));
    }

    @Test
    public void noOrdersShowTheEmptyPage() {
        Activity history = personMenu(login(), 6);
        RecyclerView list = history.findViewById(R.id.rv_mian);
        // With no orders, the adapter's only holder at position 0 is the empty view.
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("暂无数据", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_dont_data));
    }
}
