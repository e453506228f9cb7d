/*
 * Robolectric tests of the message tab: four message groups with unread badges, paged notices for
 * each group, conversations with teachers, limits for guests, and the Home badge for messages
 * pushed through the GeTui SDK. Groups and conversations are checked both in their lists and in
 * the SQL store. A row is marked read only when the screen it opened returns its result to Home
 * through receiveResult. The helpers imported from Messaging open the tab, wait for rows, go
 * offline and place orders.
 */
package com.minotix.heclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.igexin.sdk.PushManager;
import com.minotix.heclass.apibean.NoticeMessage;
import com.minotix.heclass.constant.CacheConstant;
import com.minotix.heclass.getui.GeTuiIntentService;
import com.minotix.heclass.greendao.SQL;
import com.minotix.heclass.greendaobean.ChatGroup;
import com.minotix.heclass.greendaobean.MessageGroup;
import com.minotix.heclass.helper.CacheHelper;
import com.minotix.heclass.ui.activity.ChatActivity;
import com.minotix.heclass.ui.activity.HomeActivity;
import com.minotix.heclass.ui.activity.LoginActivity;
import com.minotix.heclass.ui.activity.NoticeMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.List;

import static com.minotix.heclass.Messaging.*;
import static org.robolectric.Shadows.shadowOf;

/** J28 message groups and notices, J29 conversations with teachers, J32 push. */
public class MessageTest extends AppTest {

    private static View badge(RecyclerView list, int position) {
        // The count view of a row; it is hidden when there is nothing unread.
        return row(list, position).findViewById(R.id.tv_msg_count);
    }

    @Test
    public void groupsShowUnreadAndOpenTheirNotices() {
        Activity home = login();
        RecyclerView grid = messageTab(home).findViewById(R.id.rv_group_top);
        List<MessageGroup> groups = awaitRows(grid, 4);
        assertEquals("系统通知", groups.get(0).getTitle());
        assertEquals(4, SQL.getInstance().getMessageGroup().size());
        // 系统通知 starts with 2 unread.
        assertEquals("2", text(row(grid, 0), R.id.tv_msg_count));
        assertEquals(View.GONE, badge(grid, 1).getVisibility());     // 订单消息: none

        clickRow(grid, 0, 0);
        // Groups open their notices for result, and the badge is cleared only after that result
        // comes back.
        IntentForResult notice = shadowOf(home).getNextStartedActivityForResult();
        Activity notices = next(notice.intent);
        RecyclerView list = notices.findViewById(R.id.rv_main);
        List<NoticeMessage.MessagesBean> n = awaitRows(list, 2);
        assertTrue(n.get(0).getContent().startsWith("欢迎使用"));     // newest first
        assertEquals("2021-05-20 09:00:00", n.get(1).getTime());
        // Row 2 is the footer that follows the two notices.
        await(() -> rowShows(list, 2, "没有更多数据"));

        // A cancelled result with no data still refreshes the unread counts.
        shadowOf(home).receiveResult(notice.intent, Activity.RESULT_CANCELED, null);
        await(() -> badge(grid, 0).getVisibility() == View.GONE);   // read
    }

    @Test
    public void noticesComeTenAPage() throws Exception {
        Activity home = login();
        // Eleven notices make one full page of 10 and a second page of 1.
        for (int i = 0; i < 11; i++) order();                          // each order leaves a notice in 订单消息
        RecyclerView grid = messageTab(home).findViewById(R.id.rv_group_top);
        awaitRows(grid, 4);
        clickRow(grid, 1, 0);
        Activity notices = next(home);
        RecyclerView list = notices.findViewById(R.id.rv_main);
        // Row 10 is the footer after the first page.
        assertEquals(10, awaitRows(list, 10).size());
        offline(() -> {                                                // scrolled to the end while offline
            list.scrollToPosition(10);
            await(() -> rowShows(list, 10, "加载失败，请点我重试"));
        });
        clickRow(list, 10, 0);                                            // page 1 again, not page 2
        // The retried page adds the 11th notice, and the footer moves to row 11.
        awaitRows(list, 11);
        list.scrollToPosition(11);
        await(() -> rowShows(list, 11, "没有更多数据"));
        // The list ends with all 11 notices, none of them loaded twice.
        assertEquals(11, awaitRows(list, 0).size());
    }

    @Test
    public void emptyGroupShowsNoData() {
        Activity home = login();
        RecyclerView grid = messageTab(home).findViewById(R.id.rv_group_top);
        awaitRows(grid, 4);
        clickRow(grid, 3, 0);                                             // 积分消息: none
        Activity notices = next(home);
        // The no-data view appears once the empty answer has arrived.
        await(() -> notices.findViewById(R.id.tv_dont_data) != null);
        assertEquals(0, awaitRows(notices.findViewById(R.id.rv_main), 0).size());
    }

    @Test
    public void guestOpensOpenGroupsOnlyAndNoChats() {
        Activity home = launch();
        View tab = messageTab(home);
        RecyclerView grid = tab.findViewById(R.id.rv_group_top);
        // A guest's groups show no unread count.
        assertEquals(0, ((MessageGroup) awaitRows(grid, 4).get(0)).getUnread());
        clickRow(grid, 1, 0);                                             // 订单消息 needs login
        assertEquals("当前暂未登陆", toast());
        assertNull(shadowOf(home).getNextStartedActivity());
        clickRow(grid, 0, 0);
        // 系统通知 opens for a guest.
        assertEquals(NoticeMessageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Conversations are hidden for a guest, and the not-logged-in view leads to login.
        assertEquals(View.GONE, tab.findViewById(R.id.rv_chat).getVisibility());
        tab.findViewById(R.id.v_dont_login).performClick();
        await(() -> true);                                             // ButterKnife's click debouncer re-enables
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void conversationsShowLastMessageAndUnread() {
        Activity home = login();
        RecyclerView chats = messageTab(home).findViewById(R.id.rv_chat);
        List<ChatGroup> rows = awaitRows(chats, 2);
        assertEquals(2, SQL.getInstance().getChatGroup().size());
        View first = row(chats, 0);
        assertEquals("王明（数学）", text(first, R.id.tv_title));
        assertTrue(text(first, R.id.tv_content).startsWith("同学你好"));
        // The first conversation has one unread message.
        assertEquals("1", text(first, R.id.tv_msg_count));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_msg_count).getVisibility());

        clickRow(chats, 0, 0);
        IntentForResult chat = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ChatActivity.class.getName(), chat.intent.getComponent().getClassName());
        Activity screen = next(chat.intent);
        awaitRows(screen.findViewById(R.id.rv_main), 1);
        shadowOf(home).receiveResult(chat.intent, Activity.RESULT_CANCELED, null);
        // Returning from the chat hides the badge and sets that conversation's user unread count
        // to "0".
        await(() -> badge(chats, 0).getVisibility() == View.GONE);   // read
        assertEquals("0", rows.get(0).getUserUnread());
    }

    /** A message pushed through the push SDK: it starts the app's intent service, which runs. */
    private static void push() {
        Application app = RuntimeEnvironment.getApplication();
        // deliver must accept the payload, and the SDK then starts services.
        assertTrue(PushManager.getInstance().deliver(app, "cid-1", "{\"title\":\"新通知\"}".getBytes()));
        Intent service;
        // Skips any other started services until the app's GeTui intent service is reached.
        do service = shadowOf(app).getNextStartedService();
        while (!service.getComponent().getClassName().equals(GeTuiIntentService.class.getName()));
        // Robolectric records started services without running them, so the service is built and
        // run here with flags 0 and start id 1.
        Robolectric.buildService(GeTuiIntentService.class, service).create().startCommand(0, 1);
        await(() -> true);
    }

    /** The unread badge of Home's message tab, or null while it is hidden. */
    private static String homeBadge(Activity home) {
        View tab = home.findViewById(R.id.menu_home_message);
        // isShown is true only when the view and all of its ancestors are visible.
        return tab.findViewById(R.id.tv_msg_count).isShown() ? text(tab, R.id.tv_msg_count) : null;
    }

    @Test
    public void pushedMessagesShowOnTheMessageTabUntilSeen() {
        Activity home = login();
        assertNull(homeBadge(home));
        push();
        push();
        // Each push adds one to the badge.
        assertEquals("2", homeBadge(home));
        push();
        assertEquals("3", homeBadge(home));
        // The SDK reports the client id that the pushes were delivered to.
        assertEquals("cid-1", PushManager.getInstance().getClientid(RuntimeEnvironment.getApplication()));
        messageTab(home);
        // Opening the message tab hides the badge and empties the cached unread count.
        assertNull(homeBadge(home));
        assertEquals("", CacheHelper.getCache(CacheConstant.HomeUnReadCount));

        push();                                                        // then log out and in again
        // A push after the tab was seen counts again from 1.
        assertEquals("1", homeBadge(home));
        AccountTest.clickRowTitled(AccountTest.personTab(home), "退出登陆");
        ShadowDialog.getLatestDialog().findViewById(R.id.ask_confirm).performClick();
        Activity login = next(shadowOf(home).getNextStartedActivityForResult().intent);
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        login.findViewById(R.id.btn_login_commit).performClick();
        Intent in;                                                     // the login screen opens Home (another login screen may be queued first)
        do in = started(login);
        while (!in.getComponent().getClassName().equals(HomeActivity.class.getName()));
        Activity again = next(in);
        // After logging in again, the new Home starts with no badge, so the unread count does not
        // carry over.
        assertNull(homeBadge(again));
    }
}
