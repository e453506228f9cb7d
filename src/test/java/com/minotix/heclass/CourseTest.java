/*
 * Robolectric tests that walk from a guest or logged-in Home to the course screens: a subject's
 * courses filtered by grade, keyword search with its history, the teacher list and a teacher's
 * courses, a course's question list, and the web screen used for notes and payment. Each test
 * clicks through the screens and then polls with await until the test server's answers reach the
 * lists. Counts of server calls under "INC/10" and "INC/15" show when a page is requested again
 * and when it is not. failedPageIsAskedForAgain reads a private field by reflection, so any screen
 * passed to it must declare a field named index.
 */
package com.minotix.heclass;

import static com.minotix.heclass.HomeTest.screen;
import static com.minotix.heclass.HomeTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.apibean.Question;
import com.minotix.heclass.greendaobean.Courses;
import com.minotix.heclass.ui.activity.HomeActivity;
import com.minotix.heclass.ui.adapter.QuestionAdapter;
import com.minotix.heclass.ui.fragment.FragmentFind;
import com.minotix.heclass.ui.fragment.FragmentMain;
import com.minotix.heclass.widget.stacklabelview.StackLabel;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** J17 a subject's courses, J18 search, J19 teachers, J20 a course's questions, J31 the web page screen. */
@Config(qualifiers = "h800dp")   // the teacher page's video and header leave its list no room on the default 470dp
public class CourseTest extends Learning {

    /**
     * Tab numbers follow the pager's order, so tab 2 is the page titled "专题讲解" as checked below;
     * page shows the tab first so that its fragment has built the list.
     */
    static RecyclerView coursePage(Activity course, int tab) {
        return page(course, R.id.vp_course, tab, R.id.rv_main);
    }

    /**
     * An empty Intent with no login beforehand gives the guest Home.
     */
    static Activity guestHome() {
        return start(HomeActivity.class, new Intent());
    }

    /** The page a WebActivity shows. */
    static String loaded(Activity web) {
        // The web screen puts its WebView as the first child of v_context; Robolectric's shadow
        // records the URL last passed to loadUrl without fetching it.
        return Shadows.shadowOf((WebView) ((ViewGroup) web.findViewById(R.id.v_context)).getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void subjectCoursesByTypeAndGrade() throws Exception {
        Activity course = openSubject(guestHome(), 1);                 // 数学
        RecyclerView packages = coursePage(course, 0), sync = coursePage(course, 1);
        // Tabs 0 and 1 of the same subject list different courses: C005 alone on tab 0, and C001
        // then C006 on tab 1, in the server's order.
        await(() -> keys(packages).equals(Collections.singletonList("C005")) && keys(sync).equals(Arrays.asList("C001", "C006")));
        ViewPager pager = course.findViewById(R.id.vp_course);
        assertEquals("专题讲解", pager.getAdapter().getPageTitle(2));

        pickGrade(course, 10);                                         // 高一
        // The picked grade's name replaces the right text of the title bar.
        assertEquals("高一", ((TitleBar) course.findViewById(R.id.tb_title)).getRightView().getText().toString());
        await(() -> keys(sync).isEmpty());                            // a picked grade does not fall back to all grades
        RecyclerView topics = coursePage(course, 2);                   // not loaded before the pick
        await(() -> keys(topics).equals(Collections.singletonList("C007")));

        // Paging to the end first means no topic request is still out when the call count is
        // taken.
        scrollToEnd(topics, "没有更多数据");
        // Picking the grade that is already shown must send no new "INC/10" request, and
        // assertSame shows the adapter still holds the very list object it held before.
        int calls = server.calls("INC/10");
        List<Courses> shown = rows(topics);
        pickGrade(course, 10);                                         // the same grade again: no reload
        settle();
        assertEquals(calls, server.calls("INC/10"));
        assertSame(shown, rows(topics));
    }

    @Test
    public void failedLaterPageIsAskedForAgainOnRetry() throws Exception {
        Activity course = openSubject(guestHome(), 1);                 // 数学
        RecyclerView packages = coursePage(course, 0);
        scrollToEnd(packages, "没有更多数据");                        // C005, then an empty page 1
        // Opens the grade dialog by hand instead of through pickGrade, because the test needs the
        // row's view and the call count before the click.
        course.findViewById(R.id.v_filter_grade).performClick();
        View seventh = row(ShadowDialog.getLatestDialog().findViewById(R.id.layout_rv), 7);   // 七年级
        int calls = server.calls("INC/10");
        seventh.performClick();                                        // page 0 of 七年级 goes out
        // Polls every 5 ms, for up to 20 s, until the count of "INC/10" calls rises past the value
        // taken before the click.
        for (long end = System.currentTimeMillis() + 20000; server.calls("INC/10") == calls && System.currentTimeMillis() < end; )
            Thread.sleep(5);                                           // and is served: its page 1 goes out offline
        ViewPager pager = course.findViewById(R.id.vp_course);
        // On the course page the screen that keeps index is the tab-0 fragment, not the activity.
        failedPageIsAskedForAgain(((FragmentPagerAdapter) pager.getAdapter()).getItem(0), packages);
        // After the retry, the list again ends with C005 as its only course.
        assertEquals(Collections.singletonList("C005"), keys(packages));
    }

    @Test
    public void keptGradeWithoutCoursesFallsBackToAllGrades() {
        Activity home = guestHome();
        Activity first = openSubject(home, 1);
        pickGrade(first, 3);                                           // 三年级, kept for later visits
        // The first course page is closed, so the kept grade is applied by a newly opened course
        // page.
        first.finish();
        RecyclerView packages = coursePage(openSubject(home, 1), 0);
        await(() -> keys(packages).equals(Collections.singletonList("C005")));
        // The fallback is reported in a toast, while tab 0 shows the subject's courses for every
        // grade.
        assertEquals("当前年级没有该科目数据\n正在加载全部年级数据", toast());
        RecyclerView all = coursePage(openSubject(home, -1), 1);       // 全部课程 ignores the kept grade
        // The five courses span several subjects, in the server's order.
        await(() -> keys(all).equals(Arrays.asList("C001", "C002", "C003", "C006", "C008")));
    }

    @Test
    public void searchShowsCoursesAndKeepsHistory() throws Exception {
        Activity home = guestHome();
        tab(home, R.id.menu_home_main, FragmentMain.class).findViewById(R.id.tv_search).performClick();
        Activity search = next(home);
        EditText box = search.findViewById(R.id.et_search);
        RecyclerView list = search.findViewById(R.id.rv_main);
        // A search with an empty box only shows a toast; settle leaves time for it to appear.
        search.findViewById(R.id.tv_search).performClick();
        settle();
        assertEquals("请输入需要搜索的信息", toast());
        box.setText("数学");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> keys(list).equals(Arrays.asList("C001", "C005", "C006", "C007")));
        // Paging to the end lets this search's last page request finish before the next search
        // begins, so the call count taken later covers only the history tap.
        scrollToEnd(list, "没有更多数据");
        settle();
        box.setText("英语");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> keys(list).equals(Collections.singletonList("C004")));
        scrollToEnd(list, "没有更多数据");

        // History tags are newest first, and repeating a keyword does not move it to the front;
        // after 数学, 英语 and then 没有这门课, the tags run 没有这门课, 英语, 数学, which is why 英语 is left at
        // position 0 once the first tag is deleted.
        StackLabel history = search.findViewById(R.id.sl_history);
        int calls = server.calls("INC/15");
        history.getChildAt(1).performClick();                         // 数学: searches once (page 0, then page 1)
        await(() -> keys(list).size() == 4);
        scrollToEnd(list, "没有更多数据");
        settle();
        // Two calls (page 0 and page 1) show that one history tap runs exactly one search.
        assertEquals(calls + 2, server.calls("INC/15"));
        assertEquals("数学", box.getText().toString());

        box.setText("没有这门课");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> keys(list).isEmpty());
        history.getChildAt(0).performLongClick();                     // delete mode: a tap removes the tag
        history.getChildAt(0).performClick();
        assertEquals(2, history.getChildCount());
        assertEquals("英语", text(history.getChildAt(0), R.id.txt_label));
    }

    @Test
    public void teacherListAndTeacherCourses() {
        Activity home = guestHome();
        tab(home, R.id.menu_home_find, FragmentFind.class).findViewById(R.id.tv_other_teacher).performClick();
        Activity list = next(home);
        RecyclerView teachers = list.findViewById(R.id.rv_main);
        scrollToEnd(teachers, "没有更多数据");
        assertEquals(4, rows(teachers).size());
        // The first teacher's page title is that teacher's name followed by "教师介绍".
        clickRow(teachers, 0, 0);
        Activity teacher = next(list);
        assertEquals("王明教师介绍", title(teacher, R.id.tb_title));
        RecyclerView courses = teacher.findViewById(R.id.rv_main);
        scrollToEnd(courses, "没有更多数据");
        assertEquals(Arrays.asList("C001", "C005", "C006", "C007"), keys(courses));
        // Row 3 of the teacher's courses is C007, and the course page it opens receives that
        // Courses under "data".
        clickRow(courses, 3, 0);
        assertEquals("C007", ((Courses) started(teacher).getParcelableExtra("data")).getKey());
    }

    /** Page 1 fails offline; the footer's retry asks the screen (activity or fragment) for page 1 again, not page 2. */
    static void failedPageIsAskedForAgain(Object screen, RecyclerView list) throws Exception {
        // Scrolls while offline until the footer shows the retry text.
        Messaging.offline(() -> scrollToEnd(list, "加载失败，请点我重试"));
        // The footer is the adapter's last item, and clicking it retries the page that failed.
        clickRow(list, list.getAdapter().getItemCount() - 1, 0);
        // Back online, paging continues until the end text shows.
        scrollToEnd(list, "没有更多数据");
        // getDeclaredField finds only fields declared on the screen's own class, not inherited
        // ones, and throws NoSuchFieldException otherwise, which fails the test.
        Field index = screen.getClass().getDeclaredField("index");
        index.setAccessible(true);
        assertEquals(1, index.getInt(screen));
    }

    @Test
    @Config(qualifiers = "h200dp")   // the first page fills the screen, so page 1 waits for a scroll
    public void searchAndTeacherListAskForAFailedPageAgain() throws Exception {
        Activity home = guestHome();
        tab(home, R.id.menu_home_main, FragmentMain.class).findViewById(R.id.tv_search).performClick();
        Activity search = next(home);
        ((EditText) search.findViewById(R.id.et_search)).setText("数学");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView found = search.findViewById(R.id.rv_main);
        // Waits for page 0 to arrive first, so that only the later page is requested while
        // offline.
        await(() -> keys(found).size() == 4);
        failedPageIsAskedForAgain(search, found);

        // The same Home switches to Find to open the teacher list, which keeps its own index.
        tab(home, R.id.menu_home_find, FragmentFind.class).findViewById(R.id.tv_other_teacher).performClick();
        Activity list = next(home);
        RecyclerView teachers = list.findViewById(R.id.rv_main);
        // The teacher list's first page holds four rows.
        await(() -> rows(teachers).size() == 4);
        failedPageIsAskedForAgain(list, teachers);
    }

    @Test
    public void questionsCollectPlayAndOrderOneVideo() {
        Activity questions = openRecommended(login(), 0, 3);           // C001
        RecyclerView list = questions.findViewById(R.id.rv_main);
        assertEquals(Arrays.asList("Q001", "Q002", "Q003"), keys(list));
        // The price text keeps a trailing space; a free question shows "限时免费" and a paid one shows
        // its amount.
        assertEquals("限时免费 ", text(row(list, 0), R.id.tv_price));
        assertEquals("￥9.9 ", text(row(list, 1), R.id.tv_price));
        TitleBar bar = questions.findViewById(R.id.tb_title);
        // The title bar's right view collects the whole paper; a second tap reports that it is
        // already collected instead of adding it again.
        bar.getRightView().performClick();
        await(() -> toasted("收藏试卷成功"));
        bar.getRightView().performClick();
        await(() -> toasted("已收藏过该试卷"));
        // Each row's own collection button behaves the same way for a single question.
        clickRow(list, 1, R.id.tv_collection);
        await(() -> toasted("收藏题目成功"));
        clickRow(list, 1, R.id.tv_collection);
        await(() -> toasted("已收藏过该题目"));

        // The first question plays; PlayActivity receives the Question under "data" and the course
        // key under "key".
        clickRow(list, 0, 0);
        Intent play = started(questions);
        assertEquals("PlayActivity", screen(play));
        assertEquals("Q001", ((Question) play.getParcelableExtra("data")).getKey());
        assertEquals("C001", play.getStringExtra("key"));
        clickRow(list, 1, 0);                                          // the course is not ordered: order prompt
        // Confirming the prompt opens the order creation screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ask_confirm).performClick();
        assertEquals("CreateOrderActivity", screen(started(questions)));

        clickRow(list, 1, R.id.tv_order);                              // order this one video
        // The pay screen starts only after the order reply arrives; peek polls without consuming
        // the intent, so next can still start it.
        await(() -> Shadows.shadowOf(questions).peekNextStartedActivity() != null);
        Activity pay = next(questions);
        assertEquals("请稍等", title(pay, R.id.tb_web_title));
        // The URL carries the order number, O followed by digits; the failure message is the
        // actual URL.
        assertTrue(loaded(pay), loaded(pay).matches("http://pay\\.school\\.example/pay\\.html\\?order=O\\d+"));
    }

    @Test
    public void priceShowsAgainWhenOrderingIsTurnedBackOn() {
        Activity questions = openRecommended(guestHome(), 0, 3);       // C001
        RecyclerView list = questions.findViewById(R.id.rv_main);
        QuestionAdapter adapter = (QuestionAdapter) list.getAdapter();
        // Turning ordering off hides the price of a paid row once the rows are bound again.
        adapter.setShowOrder(false);
        adapter.notifyDataSetChanged();
        await(() -> row(list, 1).findViewById(R.id.tv_price).getVisibility() == View.GONE);
        adapter.setShowOrder(true);
        adapter.notifyDataSetChanged();
        // Lets the posted rebind run before the check.
        await(() -> true);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_price).getVisibility());
        assertEquals("￥9.9 ", text(row(list, 1), R.id.tv_price));
    }

    @Test
    public void guestPlaysOnlyTheFirstQuestionAndCannotOrder() {
        Activity questions = openRecommended(guestHome(), 0, 3);
        RecyclerView list = questions.findViewById(R.id.rv_main);
        clickRow(list, 1, 0);
        assertEquals("如需观看请先登陆", toast());
        // A guest's tap on any question after the first shows a toast and opens the login screen.
        assertEquals("LoginActivity", screen(started(questions)));
        clickRow(list, 1, R.id.tv_order);
        await(() -> toasted("请先登录"));
        // Ordering as a guest shows only a toast, and nothing is started.
        assertNull(Shadows.shadowOf(questions).getNextStartedActivity());

        clickRow(list, 2, 0);                                          // Q003 is a page, not a video
        Activity web = next(questions);
        // The web screen's title and the page it loads both come from the tapped question.
        assertEquals("有理数的加减法（讲义）", title(web, R.id.tb_web_title));
        assertEquals("http://www.school.example/notes/Q003.html", loaded(web));
    }
}
