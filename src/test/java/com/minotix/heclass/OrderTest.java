package com.minotix.heclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.minotix.heclass.bean.MenuBean;
import com.minotix.heclass.ui.activity.CreateOrderActivity;
import com.minotix.heclass.ui.activity.PayStateActivity;
import com.minotix.heclass.ui.activity.WebActivity;
import com.minotix.heclass.ui.fragment.FragmentPerson;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J24-J26: create an order, its pay state, the order history and paying again. */
public class OrderTest extends AppTest {

    /** Opens the person tab of Home and taps the menu row with the given tag; returns the screen it opens. */
    static Activity personMenu(Activity home, int tag) {
        home.findViewById(R.id.menu_home_person).performClick();
        await(() -> true);
        RecyclerView menu = null;
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments())
            if (f instanceof FragmentPerson) menu = f.getView().findViewById(R.id.rv_main);
        @SuppressWarnings("unchecked")
        List<MenuBean> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<MenuBean, ?>) menu.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++)
            if (rows.get(i).getTag() != null && rows.get(i).getTag() == tag) clickRow(menu, i);
        return next(home);
    }

    /** Taps the row at the adapter position as a user would. */
    static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        await(() -> true);
    }

    /** The next activity the given one started (the user's back from it is up to the caller). */
    static Intent started(Activity from) {
        await(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void createOrderOpensPayPageThenPayState() {
        Activity home = login();
        Activity create = personMenu(home, 1);
        assertEquals(CreateOrderActivity.class, create.getClass());
        create.findViewById(R.id.v_select_grade).performClick();
        Dialog grades = ShadowDialog.getLatestDialog();
        clickRow(grades.findViewById(R.id.layout_rv), 6);             // 七年级
        RecyclerView products = create.findViewById(R.id.rv_products);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        clickRow(products, 1);                                         // 三科套餐: 3 subjects of 4
        RecyclerView subjects = create.findViewById(R.id.rv_subject);
        for (int i = 0; i < 3; i++) clickRow(subjects, i);
        create.findViewById(R.id.v_time_3).performClick();
        create.findViewById(R.id.btn_submit).performClick();
        Intent pay = started(create);
        assertEquals(WebActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("https://pay.shop.example/pay.html?order=" , pay.getStringExtra("data").replaceAll("O\\d+$", ""));
        Shadows.shadowOf(create).receiveResult(pay, Activity.RESULT_CANCELED, null);
        Activity state = next(create);
        assertEquals(PayStateActivity.class, state.getClass());
        await(() -> text(state, R.id.tv_no).startsWith("订单编号：HC"));
        assertEquals("订购套餐：三科套餐（249元/元/月）", text(state, R.id.tv_combo));
        assertEquals("套餐详情：七年级（语文，数学，英语）", text(state, R.id.tv_grade_subjct));
        assertEquals("747元 支付失败", text(state, R.id.tv_state));
        assertTrue(create.isFinishing());
    }
}
