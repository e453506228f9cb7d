/*
 * Exercises the chat screen against the server: each test logs in, usually pays through paidOrder
 * so that sending is allowed, and opens a conversation from Home's message tab. Messages are
 * checked in three places: the adapter's live data list returned by awaitRows, the conversation
 * stored under group() in SQL, and the server's call counter for Message/4, which serves the
 * history pages. sendElsewhere posts straight to the server, which simulates another device, and
 * offline(...) wraps steps whose requests should fail. Replies come back on other threads, so
 * every check that depends on the server waits through await.
 */
package com.minotix.heclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.greendao.SQL;
import com.minotix.heclass.greendaobean.Chat;
import com.minotix.heclass.helper.UserInforHelper;
import com.minotix.heclass.ui.activity.ActivitySelectionPaperQuestions;
import com.minotix.heclass.ui.activity.ChatActivity;
import com.minotix.heclass.ui.activity.TeacherInforActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static com.minotix.heclass.Messaging.*;
import static org.robolectric.Shadows.shadowOf;

/** J30 chat with a teacher: history, send, resend, a paper question, the teacher's page. */
public class ChatTest extends AppTest {

    /**
     * The first row in each conversation's history, from the teacher.
     */
    private static final String GREETING = "同学你好，我是你的辅导老师，学习上有问题可以随时问我。";

    /** The conversation with 王明, opened from the message tab. */
    private static Activity openChat(Activity home) {
        // The message tab lists two conversations, with 王明's first, as the titles checked in
        // backToHomeFromEachConversation show.
        RecyclerView chats = messageTab(home).findViewById(R.id.rv_chat);
        awaitRows(chats, 2);
        // Row 0 opens the chat with 王明, and next launches the screen Home started.
        clickRow(chats, 0, 0);
        return next(home);
    }

    private static String group() {
        // The key of the conversation with t01, which is both the server's group and the key the
        // chat is stored under in SQL.
        return UserInforHelper.getUserInfor().getUserKey() + "-t01";
    }

    /** Sends from another device of the same user. */
    private static void sendElsewhere(String content) {
        // Sent through call rather than the screen, the message reaches the server's history but
        // not the local store, so the app sees it only by loading.
        BaseRequest r = new BaseRequest();
        r.setGroup(group());
        r.setContent(content);
        call("Message", "5", r);
    }

    /** The row view of the message at the index of the adapter's data. */
    private static View message(RecyclerView list, int index) {
        // Header rows come before the data in the adapter, so the header count is added to turn a
        // data index into an adapter position.
        return row(list, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() + index);
    }

    /**
     * Waits, as a user waits for the chat to load, until paging has settled: page 1 was asked for and
     * the header row is in and laid out (a header set during a layout pass is re-posted 100 ms later).
     */
    private static void awaitPaging(RecyclerView list, int callsBefore) {
        // Opening the chat asks for page 0 and then page 1, so at least two more Message/4 calls
        // than before mean paging has been requested.
        await(() -> server.calls("Message/4") >= callsBefore + 2);
        await(() -> {
            // Moving the looper clock on 100 ms each round lets a re-posted header be set before
            // the layout is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() == 1
                    && list.findViewHolderForAdapterPosition(0) != null && !list.hasPendingAdapterUpdates();
        });
    }

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_chat)).setText(text);
        // The input must already hold the text, because the submit button reads it from the field.
        chat.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void historyThenSendThenTheTeacher() throws Exception {
        Activity home = login();
        // Paying before opening the chat is what enables the input;
        // withoutAnOrderTheChatIsReadOnly shows the other case.
        paidOrder(server);
        Activity chat = openChat(home);
        RecyclerView list = chat.findViewById(R.id.rv_main);
        // awaitRows returns the adapter's live list, so the rows added by sending later show up in
        // it without fetching again.
        List<Chat> rows = awaitRows(list, 1);
        assertEquals(GREETING, rows.get(0).getContent());
        assertEquals(1, rows.get(0).getItemType());                   // the teacher's row

        send(chat, "老师好");
        // The stored conversation grows from the greeting to two rows once the send is handled.
        await(() -> SQL.getInstance().getChat(group()).size() == 2);
        // The input is cleared after a send.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_chat)).getText().toString());
        assertEquals("老师好", rows.get(1).getContent());
        // A sent message gets its key once the server accepts it.
        assertNotNull(rows.get(1).getKey());
        assertEquals(2, rows.get(1).getItemType());                   // the student's row

        ((TitleBar) chat.findViewById(R.id.tb_title)).getRightView().performClick();
        // The title bar's right view opens the teacher's page.
        Activity teacher = next(chat);
        assertEquals(TeacherInforActivity.class, teacher.getClass());
        assertEquals("王明老师", text(teacher.getWindow().getDecorView(), R.id.tv_teacher));
        assertEquals("数学教研组", text(teacher.getWindow().getDecorView(), R.id.tv_depart));
    }

    /** Each conversation in turn (J29/J30): a text sent, back to Home by the title bar; its row shows it, read. */
    @Test
    public void backToHomeFromEachConversation() throws Exception {
        Activity home = login();
        paidOrder(server);
        RecyclerView chats = messageTab(home).findViewById(R.id.rv_chat);
        awaitRows(chats, 2);
        String[] titles = {"王明老师", "李华老师"};
        for (int i = 0; i < 2; i++) {
            clickRow(chats, i, 0);
            // Home opens each chat for a result, and the intent is kept to deliver that result
            // back later.
            IntentForResult open = shadowOf(home).getNextStartedActivityForResult();
            Activity chat = next(open.intent);
            RecyclerView list = chat.findViewById(R.id.rv_main);
            List<Chat> rows = awaitRows(list, 1);
            assertEquals(titles[i], Learning.title(chat, R.id.tb_title));
            String text = "第" + (i + 1) + "个问题";
            send(chat, text);
            // The wait is for the key too, so the message has reached the server before the chat
            // is left.
            await(() -> rows.size() == 2 && rows.get(1).getKey() != null);
            click(((ViewGroup) chat.findViewById(R.id.tb_title)).getChildAt(1));   // the title bar's back
            assertTrue(chat.isFinishing());
            // Home receives the result as the system would deliver it after the chat finishes.
            shadowOf(home).receiveResult(open.intent, Activity.RESULT_CANCELED, null);
            // A copy of i, because the lambda below can only use a variable that does not change.
            int row = i;
            // The row shows the text just sent, and its unread counter is hidden.
            await(() -> rowShows(chats, row, text) && row(chats, row).findViewById(R.id.tv_msg_count).getVisibility() == View.GONE);
        }
    }

    @Test
    public void historyPagesUpAndCacheKeepsOldestFirst() throws Exception {
        Activity home = login();
        paidOrder(server);
        // Nineteen messages plus the greeting make 20 rows in the history.
        for (int i = 1; i <= 19; i++) sendElsewhere("第" + i + "条");
        Activity chat = openChat(home);
        RecyclerView list = chat.findViewById(R.id.rv_main);
        List<Chat> rows = awaitRows(list, 20);                             // page 0 (the 15 newest), then page 1 before it
        assertEquals(GREETING, rows.get(0).getContent());
        // Rows run oldest first: the greeting, then 第1条 to 第19条.
        assertEquals("第1条", rows.get(1).getContent());
        assertEquals("第19条", rows.get(19).getContent());
        assertEquals(20, rows.size());                                // page 2 is empty
        chat.finish();

        // An array holder, because the screen opened inside the lambda is needed after it.
        RecyclerView[] again = new RecyclerView[1];
        offline(() -> {                                                // offline: only the stored page 0
            again[0] = openChat(home).findViewById(R.id.rv_main);
            // Only page 0 is cached, which is the 15 newest of the 20: 第5条 to 第19条.
            List<Chat> cached = awaitRows(again[0], 15);
            // The history request fails, and the screen says so.
            await(() -> "网络异常：连接服务器失败".equals(toast()));
            assertEquals(15, cached.size());
            assertEquals("第5条", cached.get(0).getContent());
            assertEquals("第19条", cached.get(14).getContent());
        });
        // Scrolling to the bottom and back to the top triggers a fresh load. This is repeated
        // until all 20 rows are back.
        await(() -> {                                                  // online again: scrolling up asks for page 0 again
            again[0].scrollToPosition(again[0].getAdapter().getItemCount() - 1);
            again[0].scrollToPosition(0);
            return rows(again[0]).size() == 20;
        });
    }

    @Test
    public void newMessagesShowWhenTheChatOpensAgain() throws Exception {
        Activity home = login();
        paidOrder(server);
        Activity chat = openChat(home);
        awaitRows(chat.findViewById(R.id.rv_main), 1);
        // Finishing the chat before the new message arrives means only reopening can show it.
        chat.finish();
        sendElsewhere("另一台手机上发的");
        Activity again = openChat(home);
        // Reopening loads the message sent from elsewhere after the greeting.
        List<Chat> rows = awaitRows(again.findViewById(R.id.rv_main), 2);
        assertEquals("另一台手机上发的", rows.get(1).getContent());
    }

    @Test
    public void failedMessageIsResent() throws Exception {
        Activity home = login();
        paidOrder(server);
        // The Message/4 call count before opening, so awaitPaging can tell when both pages have
        // been asked for.
        int calls = server.calls("Message/4");
        Activity chat = openChat(home);
        RecyclerView list = chat.findViewById(R.id.rv_main);
        awaitRows(list, 1);
        // Paging has to settle first, or a late header would shift the rows that message looks up.
        awaitPaging(list, calls);
        offline(() -> {
            // Sent while requests fail, so the send fails.
            send(chat, "在吗");
            await(() -> "消息发送失败".equals(toast()));
        });
        // Data index 1 is the failed message, after the greeting.
        View fail = message(list, 1).findViewById(R.id.iv_send_fail);
        await(() -> fail.getVisibility() == View.VISIBLE);
        // A failed message is not stored; only the greeting is.
        assertEquals(1, SQL.getInstance().getChat(group()).size());

        // Tapping the failure icon resends the message, now online.
        fail.performClick();
        await(() -> SQL.getInstance().getChat(group()).size() == 2);
        await(() -> fail.getVisibility() == View.GONE);
        // As the checks here and at the image test show, index 0 of the stored list is the latest
        // message.
        assertEquals("在吗", SQL.getInstance().getChat(group()).get(0).getContent());
    }

    @Test
    public void withoutAnOrderTheChatIsReadOnly() {
        // No paidOrder, so every way to send is disabled.
        Activity chat = openChat(login());
        awaitRows(chat.findViewById(R.id.rv_main), 1);
        EditText input = chat.findViewById(R.id.et_chat);
        assertFalse(input.isEnabled());
        assertEquals("订购后才能与老师交流...", input.getHint().toString());
        assertFalse(chat.findViewById(R.id.tv_submit).isEnabled());
        assertFalse(chat.findViewById(R.id.tv_other).isEnabled());

        // An intent with no conversation in it, which the screen reports with a toast and leaves
        // sending disabled.
        Activity empty = next(new Intent(chat, ChatActivity.class));   // no conversation handed in
        assertEquals("获取聊天数据异常", toast());
        assertFalse(empty.findViewById(R.id.tv_submit).isEnabled());
        assertFalse(empty.findViewById(R.id.tv_other).isEnabled());
    }

    @Test
    public void paperQuestionIsSentAsItsImage() throws Exception {
        Activity home = login();
        paidOrder(server);
        Activity chat = openChat(home);
        RecyclerView list = chat.findViewById(R.id.rv_main);
        awaitRows(list, 1);
        // The other button opens the paper-question picker for a result.
        chat.findViewById(R.id.tv_other).performClick();
        await(() -> true);                                             // ButterKnife's click debouncer re-enables
        IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        // The picker gets the teacher's key, the same t01 that ends group().
        assertEquals("t01", pick.intent.getStringExtra("key"));
        Activity select = next(pick.intent);
        assertEquals(ActivitySelectionPaperQuestions.class, select.getClass());
        ViewGroup menu = select.findViewById(R.id.dropDownMenu);
        // The drop-down menu appears only after its papers have loaded.
        await(() -> menu.getVisibility() == View.VISIBLE);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(0).performClick(); // the tab "请选择试卷" drops the papers down
        // The drop-down keeps its popup in a private field, so reflection is the way to reach the
        // list inside it.
        Field window = menu.getClass().getDeclaredField("mPopupWindow");
        window.setAccessible(true);
        PopupWindow popup = (PopupWindow) window.get(menu);
        assertTrue(popup.isShowing());
        clickRow((RecyclerView) ((ViewGroup) popup.getContentView()).getChildAt(1), 0, 0); // 有理数单元测试
        RecyclerView images = select.findViewById(R.id.rv_main);
        // The chosen paper shows its three question images.
        awaitRows(images, 3);
        // Picking an image sets the picker's result to OK.
        clickRow(images, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());

        // The picker's result intent is delivered to the chat, which sends the image's address as
        // the message.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        await(() -> SQL.getInstance().getChat(group()).size() == 2);
        assertEquals("http://app.example/papers/T001/1.jpg", SQL.getInstance().getChat(group()).get(0).getContent());
        View sent = message(list, 1);
        // The message's row shows the image and hides the text view.
        assertEquals(View.VISIBLE, sent.findViewById(R.id.iv_content).getVisibility());
        assertEquals(View.GONE, sent.findViewById(R.id.tv_content).getVisibility());
    }
}
