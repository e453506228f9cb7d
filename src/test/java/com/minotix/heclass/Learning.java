package com.minotix.heclass;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.api.ApiManager;
import com.minotix.heclass.apibean.Question;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.greendaobean.Courses;
import com.minotix.heclass.ui.fragment.FragmentFind;
import com.minotix.heclass.ui.fragment.FragmentMain;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Base of the home, course and play tests, with the steps they share. */
public abstract class Learning extends AppTest {

    /** The keys of the courses or questions a list shows. */
    static List<String> keys(RecyclerView list) {
        List<String> l = new ArrayList<>();
        for (Object o : rows(list)) l.add(o instanceof Courses ? ((Courses) o).getKey() : ((Question) o).getKey());
        return l;
    }

    /** Scrolls to the end of a list until its load-more row shows the text (paging on the way). */
    static void scrollToEnd(RecyclerView list, String endText) {
        await(() -> {
            int last = list.getAdapter().getItemCount() - 1;
            list.scrollToPosition(last);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(last);
            return h != null && h.itemView instanceof TextView && endText.equals(((TextView) h.itemView).getText().toString());
        });
    }

    static String title(Activity a, int titleBarId) {
        return ((TextView) ((TitleBar) a.findViewById(titleBarId)).getChildAt(0)).getText().toString();
    }

    /** Whether a toast with the text has shown in this test (several may come in one turn of the looper). */
    static boolean toasted(String text) {
        for (android.widget.Toast t : org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts())
            if (t.getView() != null && text.equals(text(t.getView(), android.R.id.message))) return true;
        return false;
    }

    static void settle() throws InterruptedException {
        Thread.sleep(300);
        await(() -> true);
    }

    /** Home's recommended course at that row (0 C001, 1 C002): its question list, once it shows n. */
    static Activity openRecommended(Activity home, int row, int n) {
        RecyclerView recommend = tab(home, R.id.menu_home_main, FragmentMain.class).findViewById(R.id.rv_recommen);
        await(() -> keys(recommend).size() == 5);
        clickRow(recommend, row, 0);
        Activity questions = next(home);
        await(() -> keys(questions.findViewById(R.id.rv_main)).size() == n);
        return questions;
    }

    /** Home, Find, then the subject at that row (1 数学), or all courses (-1): the course page. */
    static Activity openSubject(Activity home, int row) {
        View find = tab(home, R.id.menu_home_find, FragmentFind.class);
        RecyclerView subjects = find.findViewById(R.id.rv_main);
        await(() -> rows(subjects).size() == 4);
        if (row < 0) find.findViewById(R.id.v_all_course).performClick();
        else clickRow(subjects, row, 0);
        return next(home);
    }

    /** The grade filter of the course page: picks the grade at that row (0 全部, 3 三年级, 8 八年级, 10 高一). */
    static void pickGrade(Activity course, int row) {
        course.findViewById(R.id.v_filter_grade).performClick();
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.layout_rv), row, 0);
    }

    /** The list of a tab of a pager of fragments, after showing that tab. */
    static RecyclerView page(Activity a, int pagerId, int tab, int listId) {
        ViewPager pager = a.findViewById(pagerId);
        await(() -> pager.getAdapter() != null);
        pager.setCurrentItem(tab);
        await(() -> true);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(listId);
    }

    /** Posts a call as the logged-in user, outside any screen; returns the reply's data. */
    static String call(String path, String action, BaseRequest r) throws Exception {
        return new JSONObject(ApiManager.getInstance().getApiService().post(path, r.submit(action, "1.0")).blockingFirst()).optString("data");
    }

    /** The logged-in user buys a month of 数学 of 七年级 (the pay page is not served: the stand-in marks it paid). */
    static void paidOrder() throws Exception {
        paidOrder("S02");
    }

    /** The same month of 七年级 for another subject (S01 语文). */
    static void paidOrder(String subject) throws Exception {
        BaseRequest r = new BaseRequest();
        r.setProduct("P01-002001");
        r.setSubjects(subject);
        r.setNumber("1");
        server.markPaid(call("INC", "12", r));
    }
}
