/*
 * Robolectric tests of Home's main tab and of the Find tab: banner, recommended courses for the
 * chosen grade, the logged-in user's ordered courses, guest prompts, and the screens that Find's
 * rows start. The ordered list reloads when a PayEvent is posted on the default EventBus, after
 * paidOrder has marked an order paid on the test server. A grade picked on a course page is kept
 * and read by Home instances started later. screen is also used by CourseTest.
 */
package com.minotix.heclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.minotix.heclass.apibean.Subject;
import com.minotix.heclass.eventbean.PayEvent;
import com.minotix.heclass.greendaobean.Courses;
import com.minotix.heclass.greendaobean.Teachers;
import com.minotix.heclass.ui.activity.HomeActivity;
import com.minotix.heclass.ui.fragment.FragmentFind;
import com.minotix.heclass.ui.fragment.FragmentMain;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

/** J15 home page (banner, recommended courses of the chosen grade, my ordered courses), J16 find page. */
public class HomeTest extends Learning {

    /**
     * Selects Home's main tab and returns the view of its FragmentMain.
     */
    static View mainTab(Activity home) {
        return tab(home, R.id.menu_home_main, FragmentMain.class);
    }

    static String screen(Intent i) {
        // The greedy ".*\\." removes everything up to the last dot, so ".ui.activity.PlayActivity"
        // and a full class name both give "PlayActivity".
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void homeShowsBannerRecommendedAndOrderedCourses() throws Exception {
        Activity home = login();
        View main = mainTab(home);
        RecyclerView recommend = main.findViewById(R.id.rv_recommen), ordered = main.findViewById(R.id.rv_order);
        // XBanner's first child is the RecyclerView that holds its pages.
        RecyclerView banner = (RecyclerView) ((ViewGroup) main.findViewById(R.id.xbanner)).getChildAt(0);
        // The layout already holds the no-orders text, so the hidden list shows that the answer came.
        await(() -> keys(recommend).size() == 5 && rows(banner).size() == 3 && ordered.getVisibility() == View.GONE);
        // Five recommended courses, in the server's order.
        assertEquals(Arrays.asList("C001", "C002", "C004", "C006", "C008"), keys(recommend));
        assertEquals("暂未订购课程", text(main, R.id.tv_order));

        paidOrder();
        EventBus.getDefault().post(new PayEvent(true));             // as the pay state screen does on leaving
        // After the event, the 数学 courses C001 and C005 appear as ordered.
        await(() -> keys(ordered).equals(Arrays.asList("C001", "C005")));
        assertEquals(View.VISIBLE, ordered.getVisibility());
        // Row 1 is C005, and it opens that course's questions.
        clickRow(ordered, 1, 0);
        Intent question = started(home);
        assertEquals("QuestionActivity", screen(question));
        assertEquals("C005", ((Courses) question.getParcelableExtra("data")).getKey());
    }

    @Test
    public void eachRecommendedCardShowsItsOwnColour() {
        RecyclerView recommend = mainTab(start(HomeActivity.class, new Intent())).findViewById(R.id.rv_recommen);
        await(() -> keys(recommend).size() == 5);
        for (int i = 0; i < 5; i++) {
            GradientDrawable card = (GradientDrawable) row(recommend, i).findViewById(R.id.v_content).getBackground();
            // Each card's fill colour is the course's colour string parsed by Color.parseColor,
            // which throws for a string it cannot parse and so fails the test.
            assertEquals(Color.parseColor(((Courses) rows(recommend).get(i)).getColor()), card.getColor().getDefaultColor());
        }
    }

    @Test
    public void anotherUsersLoginShowsThatUsersOrders() throws Exception {
        Activity home = login();
        View main = mainTab(home);
        RecyclerView ordered = main.findViewById(R.id.rv_order);
        paidOrder();
        EventBus.getDefault().post(new PayEvent(true));
        await(() -> keys(ordered).equals(Arrays.asList("C001", "C005")));

        AccountTest.clickRowTitled(AccountTest.personTab(home), "退出登陆");   // Home stays, under the login screen
        ShadowDialog.getLatestDialog().findViewById(R.id.ask_confirm).performClick();
        // Logging out starts the login screen for result; next builds it from that intent.
        Activity login = next(Shadows.shadowOf(home).getNextStartedActivityForResult().intent);
        AccountTest.passwordLogin(login, newUser("other"), "123456");
        await(() -> text(main, R.id.tv_order).equals("暂未订购课程"));   // the new user has ordered nothing
        assertEquals(View.GONE, ordered.getVisibility());
    }

    @Test
    public void guestIsAskedToLogInAndMoreOpensFind() {
        Activity home = start(HomeActivity.class, new Intent());
        View main = mainTab(home);
        RecyclerView recommend = main.findViewById(R.id.rv_recommen);
        await(() -> keys(recommend).size() == 5);
        // A guest sees the not-logged-in text where the ordered courses would be.
        assertEquals("当前暂未登陆", text(main, R.id.tv_order));
        // The order button sends a guest to the login screen.
        main.findViewById(R.id.btn_order).performClick();
        await(() -> true);
        assertEquals("LoginActivity", screen(started(home)));

        BottomNavigationView nav = home.findViewById(R.id.bv_home_navigation);
        clickRow(recommend, 4, R.id.v_more);                           // HomeNavigationEvent(2): the second tab
        assertEquals(R.id.menu_home_find, nav.getSelectedItemId());
        // The recommended title also selects Find; it is checked from Home again after the row's
        // click has already moved there.
        mainTab(home).findViewById(R.id.v_recommen_title).performClick();
        await(() -> true);
        assertEquals(R.id.menu_home_find, nav.getSelectedItemId());
    }

    @Test
    public void recommendedFollowsTheChosenGrade() {
        Activity home = login();
        await(() -> keys(mainTab(home).findViewById(R.id.rv_recommen)).size() == 5);
        Activity course = openSubject(home, 1);
        pickGrade(course, 8);                                          // 八年级
        course.finish();
        // A Home started later reads the kept grade 八年级 and recommends only C008.
        Activity again = start(HomeActivity.class, new Intent());
        RecyclerView list = mainTab(again).findViewById(R.id.rv_recommen);
        await(() -> keys(list).equals(Collections.singletonList("C008")));

        course = openSubject(again, 1);
        pickGrade(course, 10);                                         // 高一: nothing recommended
        course.finish();
        Activity third = start(HomeActivity.class, new Intent());
        // A grade with no recommendations shows a toast.
        await(() -> toasted("当前年级暂无推荐课程"));
        // The list keeps the last recommendations, C008, instead of going empty.
        assertEquals(Collections.singletonList("C008"), keys(mainTab(third).findViewById(R.id.rv_recommen)));
    }

    @Test
    public void findShowsTeachersAndSubjects() {
        Activity home = start(HomeActivity.class, new Intent());
        View find = tab(home, R.id.menu_home_find, FragmentFind.class);
        RecyclerView teachers = find.findViewById(R.id.rv_teacher), subjects = find.findViewById(R.id.rv_main);
        await(() -> rows(teachers).size() == 4 && rows(subjects).size() == 4);

        // Subject row 1 opens CourseActivity for 数学 with "key" false.
        clickRow(subjects, 1, 0);
        Intent course = started(home);
        assertEquals("CourseActivity", screen(course));
        assertEquals("数学", ((Subject) course.getParcelableExtra("data")).getName());
        assertFalse(course.getBooleanExtra("key", false));
        // Teacher row 0 opens that teacher's page with Teachers t01.
        clickRow(teachers, 0, 0);
        Intent teacher = started(home);
        assertEquals("TeacherInforActivity", screen(teacher));
        assertEquals("t01", ((Teachers) teacher.getParcelableExtra("data")).getKey());
        // All courses opens the same course screen, but with "key" true.
        find.findViewById(R.id.v_all_course).performClick();
        await(() -> true);
        Intent all = started(home);
        assertEquals("", ((Subject) all.getParcelableExtra("data")).getId());
        assertTrue(all.getBooleanExtra("key", false));
        find.findViewById(R.id.tv_other_teacher).performClick();
        assertEquals("TeacherListActivity", screen(started(home)));
    }
}
