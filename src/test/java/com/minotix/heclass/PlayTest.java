/*
 * Robolectric tests for playing a lesson, the play history and the collection, run on a tall
 * screen so the comment list has room under the player. play() opens one of Home's recommended
 * courses, taps its first question, and waits for the play screen's comments to load. Tests change
 * server state through direct calls (orders, comments, recorded plays), then check what the
 * screens show. The player is driven by advancing the main looper's clock with playFor, which is
 * how the trial cutoff and the unlimited case are timed.
 */
package com.minotix.heclass;

import static com.minotix.heclass.HomeTest.screen;
import static com.minotix.heclass.HomeTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.apibean.Comments;
import com.minotix.heclass.apibean.Question;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.greendaobean.Courses;
import com.minotix.heclass.helper.UserInforHelper;
import com.minotix.heclass.ui.activity.HomeActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** J21 play a lesson, J22 play history, J23 collection. */
@Config(qualifiers = "h800dp")   // the player and its header leave the comments no room on the default 470dp
public class PlayTest extends Learning {

    /** Home's recommended course at that row (n questions), its first question: the play screen once its comments are in. */
    static Activity play(Activity home, int course, int n) {
        // n is the number of questions the course is expected to list.
        Activity questions = openRecommended(home, course, n);
        // Row 0 is the course's first question; its tap opens the play screen.
        clickRow(questions.findViewById(R.id.rv_main), 0, 0);
        Activity play = next(questions);
        await(() -> !rows(play.findViewById(R.id.rv_main)).isEmpty());   // every lesson played here has comments
        return play;
    }

    /**
     * The title bar's right view is the collect action; it collects a paper on the question list
     * and a question on the play screen, as the different toasts show.
     */
    static void collect(Activity screen) {
        ((TitleBar) screen.findViewById(R.id.tb_title)).getRightView().performClick();
    }

    @Test
    public void playLessonCommentLikeAndCollect() {
        Activity play = play(login(), 0, 3);                           // Q001, free for now
        assertEquals("主讲教师 : 王明", text(play, R.id.tv_teacher));
        assertTrue(text(play, R.id.tv_dianzan).startsWith("小明，小红"));
        RecyclerView comments = play.findViewById(R.id.rv_main);
        StandardGSYVideoPlayer video = play.findViewById(R.id.video_play);
        video.getStartButton().performClick();                        // authorised without limit: it plays
        // Child 0 of the player is its thumbnail; it goes INVISIBLE while a video plays and
        // becomes VISIBLE again on reset.
        assertEquals(View.INVISIBLE, video.getChildAt(0).getVisibility());

        ((EditText) play.findViewById(R.id.et_commnet)).setText("讲得很好");
        // A successful comment is put first in the list and the input is cleared.
        play.findViewById(R.id.tv_comment_submit).performClick();
        await(() -> toasted("评论成功"));
        assertEquals("讲得很好", ((Comments.CommentsBean) rows(comments).get(0)).getContent());
        assertEquals("", text(play, R.id.et_commnet));

        // Reads the count before liking so the next check can expect exactly one more.
        int good = Integer.parseInt(text(play, R.id.tv_good));
        play.findViewById(R.id.iv_dianzan).performClick();
        await(() -> toasted("点赞成功"));
        assertEquals(String.valueOf(good + 1), text(play, R.id.tv_good));
        // The liker's user name is appended to the list of likers after a Chinese comma.
        assertTrue(text(play, R.id.tv_dianzan).endsWith("，" + UserInforHelper.getUserInfor().getUserName()));
        // A second like from the same user is refused.
        play.findViewById(R.id.iv_dianzan).performClick();
        await(() -> toasted("您已经点过赞了"));
        collect(play);
        await(() -> toasted("收藏题目成功"));
    }

    /** Runs the main looper as its clock advances: the player's progress ticks come a second apart. */
    private static void playFor(Duration time) {
        // idleFor advances the clock and runs every task that falls due, which delivers the
        // player's progress ticks.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** C002's first lesson is not free: without an order it plays for the trial minutes, then stops. */
    @Test
    public void trialStopsWhenItsMinutesPass() {
        Activity play = play(login(), 1, 2);                           // Q004, a 3-minute trial
        StandardGSYVideoPlayer video = play.findViewById(R.id.video_play);
        video.getStartButton().performClick();
        // 170 seconds is still short of the 180-second trial, so no end toast yet and the video
        // keeps playing.
        playFor(Duration.ofSeconds(170));
        assertFalse(toasted("试看3分钟已结束"));
        assertEquals(View.INVISIBLE, video.getChildAt(0).getVisibility());
        // 200 seconds in total is past the 180-second trial.
        playFor(Duration.ofSeconds(30));                               // the ticks may lag the clock a little
        assertTrue(toasted("试看3分钟已结束"));
        assertEquals(View.VISIBLE, video.getChildAt(0).getVisibility());   // reset: the thumb shows again
    }

    @Test
    public void guestIsNotAuthorisedAndAPaidOrderHasNoLimit() throws Exception {
        // A Home started with an empty intent and no login acts as a guest.
        Activity guest = play(start(HomeActivity.class, new Intent()), 1, 2);
        assertTrue(toasted("视频未授权"));
        // An unauthorised video hides its start button, so it can't be played at all.
        assertEquals(View.GONE, ((StandardGSYVideoPlayer) guest.findViewById(R.id.video_play)).getStartButton().getVisibility());

        Activity home = login();
        paidOrder("S01");                                              // 七年级 语文 covers C002
        StandardGSYVideoPlayer video = play(home, 1, 2).findViewById(R.id.video_play);
        video.getStartButton().performClick();
        // Ten minutes is far beyond the 3-minute trial, so an order with no limit never triggers
        // the cutoff.
        playFor(Duration.ofMinutes(10));
        assertFalse(toasted("试看3分钟已结束"));
        assertEquals(View.INVISIBLE, video.getChildAt(0).getVisibility());
    }

    @Test
    public void guestMustLogInToCommentOrLike() {
        Activity play = play(start(HomeActivity.class, new Intent()), 0, 3);
        play.findViewById(R.id.tv_comment_submit).performClick();
        // An empty comment is refused before any login check happens.
        assertEquals("请先输入评论内容", toast());
        await(() -> true);
        play.findViewById(R.id.iv_dianzan).performClick();
        // Liking as a guest opens the login screen instead of sending the like.
        assertEquals("LoginActivity", screen(started(play)));
    }

    @Test
    public void commentsComeInPages() throws Exception {
        Activity home = login();
        // Action 11 on INC with type 02 adds a comment; ten added to the one already there make
        // eleven, more than one page of ten.
        for (int i = 1; i <= 10; i++) {                                // Q004 had one comment
            BaseRequest r = new BaseRequest();
            r.setName("同学");
            r.setQuestion("Q004");
            r.setType("02");
            r.setContent("第" + i + "条");
            call("INC", "11", r);
        }
        RecyclerView comments = play(home, 1, 2).findViewById(R.id.rv_main);
        // The first page shows 10 comments.
        await(() -> rows(comments).size() == 10);
        scrollToEnd(comments, "没有更多数据");
        List<Comments.CommentsBean> all = rows(comments);
        assertTrue(all.size() >= 11);
        // Newest comes first: the last one added heads the list and the original comment ends it.
        assertEquals("第10条", all.get(0).getContent());
        assertEquals("背下来了", all.get(all.size() - 1).getContent());
    }

    @Test
    public void playHistoryListsPlayedLessons() throws Exception {
        Activity home = login();
        paidOrder();                                                   // covers C001
        // Finishing after the play screen loaded leaves Q001 recorded in the play history.
        play(home, 0, 3).finish();
        Activity history = personMenu(home, 3);
        RecyclerView list = history.findViewById(R.id.rv_main);
        await(() -> keys(list).equals(Collections.singletonList("Q001")));
        assertTrue(text(row(list, 0), R.id.tv_history_time).startsWith("播放时间："));
        clickRow(list, 0, 0);
        Intent again = started(history);
        assertEquals("PlayActivity", screen(again));
        // An ordered lesson's history row reopens the play screen with that question.
        assertEquals("Q001", ((Question) again.getParcelableExtra("data")).getKey());
    }

    @Test
    public void playHistoryAsksForAFailedPageAgain() throws Exception {
        Activity home = login();
        for (int i = 1; i <= 11; i++) {                                // eleven lessons played
            BaseRequest r = new BaseRequest();
            // %03d zero-pads, so i = 1 gives Q001 and i = 11 gives Q011.
            r.setQuestion(String.format("Q%03d", i));
            // Action 5 on Course records a play of that question.
            call("Course", "5", r);
        }
        RecyclerView list = personMenu(home, 3).findViewById(R.id.rv_main);
        await(() -> keys(list).size() == 10);
        // The next page is asked for while the server can't be reached, so the footer ends in the
        // retry state.
        Messaging.offline(() -> scrollToEnd(list, "加载失败，请点我重试"));
        clickRow(list, list.getAdapter().getItemCount() - 1, 0);      // page 1 again, not page 2
        scrollToEnd(list, "没有更多数据");
        // 10 from the first page plus 1 after the retry.
        assertEquals(11, keys(list).size());
    }

    @Test
    public void historyOfAnUnorderedLessonAsksToOrder() {
        Activity home = login();
        // No order is placed, so Q001 stays unordered.
        play(home, 0, 3).finish();
        Activity history = personMenu(home, 3);
        RecyclerView list = history.findViewById(R.id.rv_main);
        await(() -> keys(list).size() == 1);
        clickRow(list, 0, 0);
        // Nothing is started; a dialog asking to order appears instead.
        assertNull(Shadows.shadowOf(history).getNextStartedActivity());
        assertEquals("暂未订购", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ask_title)).getText().toString());
    }

    @Test
    public void collectionFillsPaperAndQuestionTabs() {
        Activity home = login();
        Activity questions = openRecommended(home, 0, 3);
        // Collecting on the question list collects the whole paper, course C001.
        collect(questions);
        await(() -> toasted("收藏试卷成功"));
        // Row 1's collection button collects question Q002.
        clickRow(questions.findViewById(R.id.rv_main), 1, R.id.tv_collection);
        await(() -> toasted("收藏题目成功"));
        questions.finish();

        Activity collection = personMenu(home, 4);
        // Pager page 0 lists collected papers and page 1 collected questions.
        RecyclerView papers = page(collection, R.id.v_pager, 0, R.id.layout_rv);
        RecyclerView collected = page(collection, R.id.v_pager, 1, R.id.layout_rv);
        await(() -> keys(papers).equals(Collections.singletonList("C001")) && keys(collected).equals(Collections.singletonList("Q002")));
        clickRow(papers, 0, 0);
        // Tapping a collected paper opens it with its Courses object as "data".
        assertEquals("C001", ((Courses) started(collection).getParcelableExtra("data")).getKey());
    }

    @Test
    public void emptyCollectionSaysSo() {
        Activity collection = personMenu(login(), 4);
        // An empty collection is announced by toast and leaves the papers list with no rows.
        await(() -> toasted("暂无收藏"));
        assertTrue(keys(page(collection, R.id.v_pager, 0, R.id.layout_rv)).isEmpty());
    }
}
