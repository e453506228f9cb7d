/*
 * Opens every activity of the app once, each with extras shaped like the ones its callers pass.
 * Problems are collected into one list that is asserted empty at the end, so a broken screen does
 * not hide the ones after it. First it posts a navigation event for each home tab and records any
 * app fragment that still has no view. After each screen starts, titled walks its view tree and
 * requires every TitleBar to show text other than "<".
 */
package com.minotix.heclass;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.minotix.heclass.apibean.Question;
import com.minotix.heclass.apibean.Subject;
import com.minotix.heclass.apibean.VersionBean;
import com.minotix.heclass.greendaobean.ChatGroup;
import com.minotix.heclass.greendaobean.Courses;
import com.minotix.heclass.greendaobean.MessageGroup;
import com.minotix.heclass.greendaobean.Teachers;
import com.minotix.heclass.ui.activity.*;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Every screen of the app opens, with the extras its callers give it, for a logged-in user. */
public class ScreensTest extends AppTest {

    /**
     * Only the fields named in the JSON string are set on the returned bean.
     */
    private static <T> T bean(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }

    /**
     * Extras alternate key and value. The value's type picks the putExtra overload: Parcelable,
     * then Boolean, otherwise a String cast. Any other type throws ClassCastException, and an odd
     * count overruns the array. For example, "data", "about:blank", "name", "网页" gives two String
     * extras.
     */
    private static Intent with(Class<? extends Activity> cls, Object... extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Parcelable) intent.putExtra((String) extras[i], (Parcelable) v);
            else if (v instanceof Boolean) intent.putExtra((String) extras[i], (Boolean) v);
            else intent.putExtra((String) extras[i], (String) v);
        }
        return intent;
    }

    /** A screen's title bars show a title beside the back arrow (from the layout or the screen's code). */
    private static boolean titled(View v) {
        // A TitleBar passes as soon as one child TextView has non-empty text other than "<", and
        // fails if none does.
        if (v instanceof TitleBar) {
            for (int i = 0; i < ((TitleBar) v).getChildCount(); i++) {
                View t = ((TitleBar) v).getChildAt(i);
                if (t instanceof TextView && ((TextView) t).getText().length() > 0
                        && !"<".equals(((TextView) t).getText().toString())) return true;
            }
            return false;
        }
        // Any other group passes only if every child passes. A view that is neither a TitleBar nor
        // a group counts as titled, so a screen with no TitleBar at all passes.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (!titled(((ViewGroup) v).getChildAt(i))) return false;
        return true;
    }

    @Test
    public void everyScreenOpens() {
        Activity home = login();
        List<String> failed = new ArrayList<>();
        FragmentActivity pager = (FragmentActivity) home;
        // Exactly four fragments from the app's own package must be attached when home opens.
        assertEquals(4, pager.getSupportFragmentManager().getFragments().stream().filter(f -> f.getClass().getName().startsWith("com.minotix")).count());
        for (int tab = 1; tab <= 4; tab++) {
            // Tabs 1 to 4 are each selected through the event bus; the always-true await is used
            // only for the waiting it does between posts.
            org.greenrobot.eventbus.EventBus.getDefault().post(new com.minotix.heclass.eventbean.HomeNavigationEvent(tab));
            await(() -> true);
        }
        for (Fragment f : pager.getSupportFragmentManager().getFragments()) {
            // An app fragment whose getView() is still null after all four tabs were selected is
            // recorded by its simple name.
            if (f.getClass().getName().startsWith("com.minotix") && f.getView() == null) failed.add(f.getClass().getSimpleName());
        }
        // This Question is passed to PlayActivity below as its "data" extra.
        Question question = bean("{\"key\":\"Q001\",\"title\":\"有理数的概念\",\"isVideo\":\"1\",\"video\":\"http://video.school.example/Q001.mp4\",\"courseType\":\"02\",\"orderState\":2}", Question.class);
        Intent[] screens = {
                with(AboutActivity.class), with(AccountBindActivity.class, "data", "union-x"),
                with(ActivitySelectionPaperQuestions.class, "name", "王明", "key", "t01"),
                with(ChatActivity.class, "data", bean("{\"key\":\"k\",\"teacher\":\"t01\",\"teacherName\":\"王明\",\"orderState\":true,\"userUnread\":\"0\"}", ChatGroup.class)),
                with(CollectionActivity.class), with(CourseActivity.class, "data", new Subject("", "", "全部课程"), "key", true),
                with(CreateOrderActivity.class), with(ForgetPasswrodActivity.class), with(LoginActivity.class),
                with(ModifyPasswordActivity.class),
                with(NoticeMessageActivity.class, "data", bean("{\"code\":\"001\",\"title\":\"系统通知\"}", MessageGroup.class)),
                with(OrderHistoryActivity.class), with(PayStateActivity.class, "key", "none"),
                with(PlayActivity.class, "data", question, "key", "T001", "userkey", "t01", "name", "王明"),
                with(PlayHistoryActivity.class), with(PurchasedActivity.class),
                with(QuestionActivity.class, "data", bean("{\"key\":\"C001\",\"title\":\"有理数\",\"courseType\":\"02\",\"color\":\"#4A90E2\",\"orderState\":\"1\"}", Courses.class), "name", "王明", "key", "t01"),
                with(RegisterActivity.class), with(SafeSettingActivity.class), with(ScoreActivity.class),
                with(SearchActivity.class), with(SettingActivity.class),
                with(TeacherInforActivity.class, "data", bean("{\"key\":\"t01\",\"name\":\"王明\",\"introduce\":\"http://video.school.example/t01.mp4\"}", Teachers.class)),
                with(TeacherListActivity.class),
                with(UpgradeActivity.class, "data", bean("{\"version\":\"9.0.0\",\"url\":\"" + server.getBaseUrl() + "App/download\"}", VersionBean.class)),
                with(UserInforActivity.class), with(WebActivity.class, "data", "about:blank", "name", "网页"),
                with(WeiXinBingActivity.class),
        };
        // Each screen is started by the class name in its intent's component.
        for (Intent intent : screens) {
            try {
                @SuppressWarnings("unchecked")
                Activity a = start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
                await(() -> true);
                if (!titled(a.getWindow().getDecorView())) failed.add(a.getClass().getSimpleName() + " has no title");
            } catch (Throwable t) {
                t.printStackTrace();
                failed.add(intent.getComponent().getShortClassName() + ": " + t);
            }
        }
        // On failure, the message shows every screen that failed and why.
        assertEquals("screens that did not open", new ArrayList<String>(), failed);
    }
}
