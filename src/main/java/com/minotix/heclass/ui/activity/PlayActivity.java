/*
 * Shows a video lesson with its teacher, view, comment and like counts, a list of who liked it and
 * a paged comment list, and lets the user like, comment on and bookmark it. The activity is
 * launched through show, which puts a question and three strings into the intent. initData reads
 * them back and asks for playback authorization. The authorization result decides whether the
 * player gets a URL, and it then triggers the info display, the first comment page and a
 * play-history record. Each progress tick checks the authorized minutes in playAuth to stop
 * playback once the trial length is reached. Rotation and fullscreen go through an
 * OrientationUtils instance that stays disabled until the video is prepared, while isPlay and
 * isPause gate the lifecycle and configuration handling.
 */
package com.minotix.heclass.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.Comments;
import com.minotix.heclass.apibean.PlayAuth;
import com.minotix.heclass.apibean.Question;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.exception.ApiErrorException;
import com.minotix.heclass.greendaobean.UserInfor;
import com.minotix.heclass.helper.GlideHelper;
import com.minotix.heclass.helper.LogHelper;
import com.minotix.heclass.helper.LoginHelper;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.helper.UserInforHelper;
import com.minotix.heclass.ui.adapter.CommentAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.reactivex.disposables.Disposable;

/**
 * @Describe:播放
 */
public class PlayActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.video_play)
    StandardGSYVideoPlayer videoPlay;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.et_commnet)
    EditText etCommnet;
    @BindView(R.id.tv_comment_submit)
    TextView tvCommentSubmit;
    @BindView(R.id.iv_teacher)
    ImageView ivTeacher;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.iv_dianzan)
    ImageView ivDianzan;
    @BindView(R.id.tv_dianzan)
    TextView tvDianzan;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_good)
    TextView tvGood;
    //视频方向管理类
    private OrientationUtils orientationUtils;
    //试看或视频可播放时长
    private PlayAuth playAuth = new PlayAuth(0);
    //视频是否已经播放
    private boolean isPlay = false;
    //是否已经暂停
    private boolean isPause = false;
    //传入数据
    private Question question;
    //试卷ID
    private String paperkey;
    //评论
    private CommentAdapter commentAdapter;
    /**
     * Zero-based comment page number. onLoadMoreRequested increments it before fetching, and a
     * failed later page decrements it so the retry asks for the same page again.
     */
    private int index;
    /**
     * Both requests are created lazily and then reused. getCommentRequest only has its index
     * changed per page, and commentRequest only has its type and content changed per submission.
     */
    private BaseRequest getCommentRequest, commentRequest;
    //主讲老师key
    private String teaKey = "";
    //主讲老师显示
    private String teaName = "";


    /**
     * The extra keys must match those read in initData: "key" becomes paperkey, "userkey" becomes
     * teaKey and "name" becomes teaName.
     */
    public static void show(Activity activity, Question que, String pkey, String tkey, String tName) {
        Intent intent = new Intent(activity, PlayActivity.class);
        intent.putExtra("data", que);
        intent.putExtra("key", pkey);
        intent.putExtra("userkey", tkey);
        intent.putExtra("name", tName);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        // The layout manager is set before initCommentAdapter binds the adapter to this
        // RecyclerView.
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMain.setItemAnimator(new DefaultItemAnimator());

        tbTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                //收藏
                addCollection();
            }
        });

        // The player's own back button is hidden, so leaving the screen goes through the title bar
        // or onBackPressed.
        videoPlay.getBackButton().setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        //解决软键盘遮挡bug
        KeyboardUtils.fixAndroidBug5497(this);
        //解决软键盘内存泄漏
        KeyboardUtils.fixSoftInputLeaks(this);

        //获取传入参数
        question = getIntent().getParcelableExtra("data");
        paperkey = getIntent().getStringExtra("key");
        teaKey = getIntent().getStringExtra("userkey");
        teaName = getIntent().getStringExtra("name");
        // Without a question there is nothing to authorize or play, so no request is made and the
        // loading state is not shown.
        if (question == null) {
            toast("数据异常，载入失败");
            return;
        }

        initPlayAuth();
    }

    //获取授权
    private void initPlayAuth() {
        showLoadingState();
        BaseRequest request = new BaseRequest();
        //获得用户
        UserInfor userInfor = UserInforHelper.getUserInfor();
        // A signed-out user is sent as an empty user string rather than skipping the request.
        if (userInfor == null)
            request.setUser("");
        else
            request.setUser(userInfor.getUserKey());
        request.setVideo(question.getKey());
        //课程类型
        request.setType(question.getCourseType());

        Api.post("Course", "15", request).subscribe(new ApiCall<PlayAuth>(PlayAuth.class) {
            @Override
            public void onSuccess(PlayAuth auth) throws Throwable {
                // Success and onLoaded both feed the response into initVideoForAuth, so the screen
                // is built either way. onLoaded also shows the message that came with the data.
                initVideoForAuth(auth);
            }

            @Override
            public void onLoaded(PlayAuth data, String err) throws Throwable {
                toast(err);
                initVideoForAuth(data);
            }

            @Override
            public void onFailure(Throwable t) {
                toast(t.getMessage());
                // On failure the loading view shows an error state whose retry action runs this
                // whole authorization request again.
                showLoadingStateError(() -> initPlayAuth());
            }

            @Override
            public void onDisposable(Disposable d) {
                addDisposable(d);
            }
        });
    }

    //授权结果
    private void initVideoForAuth(PlayAuth auth) {
        // The stored value is read later by the progress listener, so it must be replaced before
        // initVideoPlay attaches that listener.
        playAuth = auth;
        //判断授权播放时长
        boolean isAuth = auth.getMin() == 0 ? false : true;
        if (!isAuth)
            toast("视频未授权");
        //初始化视频
        initVideoPlay(isAuth);
        //初始化其他数据
        initVideoInfor();
        //获取评论
        getComments();
        //记录播放数据
        addPlayHistory();
        // The loading state is cleared right after the comment and history requests are started,
        // without waiting for their replies.
        goneLoadingState();
    }

    private void getComments() {
        if (getCommentRequest == null) {
            getCommentRequest = new BaseRequest();
            getCommentRequest.setKey(question.getKey());
            getCommentRequest.setSize("10");
        }
        // The page index is written on every call because the request object is shared across
        // pages. For example, the third page is sent as index "2" with size "10".
        getCommentRequest.setIndex(index + "");

        // The adapter must exist before the callbacks below run, because they write to it without
        // a null check.
        initCommentAdapter();
        Api.post("INC", "7", getCommentRequest).subscribe(new ApiCall<Comments>(Comments.class) {
            @Override
            public void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Comments comments) throws Throwable {
                // Page 0 replaces the list and rebuilds the likes label, while later pages are
                // appended.
                if (index == 0) {
                    commentAdapter.setNewData(comments.getComments());

                    if (comments.getGoods() == null || comments.getGoods().size() == 0)
                        tvDianzan.setText(dontGoods);
                    else {
                        StringBuilder sb = new StringBuilder();
                        for (Comments.GoodsBean goods : comments.getGoods()) {
                            sb.append(goods.getName()).append("，");
                        }
                        // Each name is followed by a full-width comma, and the substring drops the
                        // last one. For example, names A and B give "A，B，", which is shown as
                        // "A，B".
                        tvDianzan.setText(sb.substring(0, sb.length() - 1));
                    }
                } else
                    commentAdapter.addData(comments.getComments());
                commentAdapter.loadMoreComplete();
            }

            @Override
            public void onLoaded(Comments data, String err) throws Throwable {
                // onLoaded here ends load-more, and on the first page it also clears both the list
                // and the likes label.
                if (index == 0) {
                    tvDianzan.setText(dontGoods);
                    commentAdapter.setNewData(null);
                }
                commentAdapter.loadMoreEnd();
            }

            @Override
            public void onFailure(Throwable t) {
                if (index == 0)
                    toast(t);
                else {
                    //失败的页在重试时重新请求
                    index--;
                    // The index was decremented above, so the adapter's retry calls
                    // onLoadMoreRequested, which increments it back to the page that failed.
                    commentAdapter.loadMoreFail();
                }
            }
        });
    }

    //评论适配
    private void initCommentAdapter() {
        // This is called on every page fetch, so the guard keeps the adapter and its listeners
        // from being created more than once.
        if (commentAdapter != null)
            return;
        commentAdapter = new CommentAdapter(null);
        commentAdapter.bindToRecyclerView(rvMain);
        commentAdapter.setEnableLoadMore(true);
        commentAdapter.setEmptyView(R.layout.layout_dontdata, rvMain);
        // The activity itself is the load-more listener, so scrolling to the end calls
        // onLoadMoreRequested.
        commentAdapter.setOnLoadMoreListener(this, rvMain);
        rvMain.setAdapter(commentAdapter);
    }

    //视频初始化
    private void initVideoPlay(boolean isplay) {
        videoPlay.setVisibility(View.VISIBLE);
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlay);
        //初始不支持全屏，调用getFullscreenButton().performClick()
        orientationUtils.setEnable(false);
        //增加封面
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.pic_play_wait);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setThumbPlay(true)
                .setVideoTitle("")
                .setStartAfterPrepared(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // isPlay becomes true only here, and it gates both the release in
                        // onDestroy and the rotation handling in onConfigurationChanged.
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        toast("视频载入失败...");
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the screen disables rotation, and unlocking enables it again.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        //授权后
        if (isplay)
            gsyVideoOption.setUrl(addressUrlEncode(question.getVideo()));
        else
            //禁用播放
            videoPlay.getStartButton().setVisibility(View.GONE);
        // When the video is not authorized, no URL is set before build, and the start button is
        // hidden so playback cannot begin.
        gsyVideoOption.build(videoPlay);

        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlay.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-screen button first rotates the screen through orientationUtils and
                // then opens the player's window fullscreen.
                orientationUtils.resolveByClick();
                //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
                videoPlay.startWindowFullscreen(PlayActivity.this.getActivity(), true, true);
            }
        });

        //播放进度监听，限制未授权及试看时长
        videoPlay.setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> {
            // The listener runs on every progress update and reads the current playAuth.
            // currentPosition is in milliseconds, so it is compared in whole seconds against the
            // minutes times 60.
            if (playAuth.getMin() < 0)
                return;     //小于0不限制，默认可播放
            if (playAuth.getMin() == 0) {
                videoPlay.getCurrentPlayer().onVideoReset();
                videoPlay.getCurrentPlayer().release();
                toast("视频未授权");
            } else if (currentPosition / 1000 >= playAuth.getMin() * 60) {
                toast("试看" + playAuth.getMin() + "分钟已结束");
                videoPlay.getCurrentPlayer().onVideoReset();
            }

        });
    }

    private String addressUrlEncode(String adr) {
        // Only a CR immediately followed by LF is removed. A lone CR or LF is left in the string
        // and gets percent-encoded below.
        adr = adr.replaceAll("\\r\\n", "");
        return Uri.encode(adr, "._-$,;:~()/");
    }

    //显示信息
    private void initVideoInfor() {
        // The teacher line is set only when a name was passed in. The avatar is loaded from teaKey
        // regardless.
        if (teaName != null)
            tvTeacher.setText("主讲教师 : " + teaName);

        //老师头像
        GlideHelper.loadDataImageCircle(teaKey, ivTeacher);

        // These counts come from the question passed in. tvGood is later parsed back as an integer
        // when a like succeeds.
        tvSee.setText(String.valueOf(question.getViewCount()));
        tvContent.setText(String.valueOf(question.getCommentCount()));
        tvGood.setText(String.valueOf(question.getGoodCount()));
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            // The screen returns to portrait first. If the player was in window fullscreen,
            // backFromWindowFull leaves it and the activity stays open.
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        if (videoPlay != null && videoPlay.getCurrentPlayer() != null)
            videoPlay.getCurrentPlayer().onVideoPause();
        super.onPause();
        // onConfigurationChanged reads isPause to ignore rotations while the activity is paused.
        isPause = true;
    }

    @Override
    protected void onResume() {
        if (videoPlay != null && videoPlay.getCurrentPlayer() != null)
            videoPlay.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // The player is released only if onPrepared ever ran, that is, only after playback had
        // started.
        if (isPlay && videoPlay != null && videoPlay.getCurrentPlayer() != null)
            videoPlay.getCurrentPlayer().release();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause && videoPlay != null) {
            // Rotation is passed to the player only while a prepared video is in the foreground,
            // and the player then enters or leaves fullscreen to match.
            videoPlay.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }

    //添加收藏
    private void addCollection() {
        // Bookmarking needs the question key, which is sent as questionOrTest with type "1".
        if (question == null || question.getKey() == null) {
            toast("收藏失败");
            return;
        }
        BaseRequest params = new BaseRequest();
        params.setType("1");
        params.setQuestionOrTest(question.getKey());
        Api.post("INC", "4", params).subscribe(new ApiCall<String>(String.class) {
            @Override
            public void onSuccess(String s) throws Throwable {
                ToastUtils.showLong("收藏题目成功");
            }

            @Override
            public void onLoaded(String s, String m) throws Throwable {
                // Any server error message is routed to onFailure, so every refusal from the
                // server shows the "already collected" toast.
                onFailure(new ApiErrorException(m));
            }

            @Override
            public void onFailure(Throwable t) {
                // An ApiErrorException, which is what onLoaded creates, shows a fixed message. Any
                // other throwable shows its own message.
                ToastUtils.showLong(t instanceof ApiErrorException ? "已收藏过该题目" : t.getMessage());
            }

            // This subscription is not passed to addDisposable, unlike the other requests in this
            // activity.
            @Override
            public void onDisposable(Disposable d) {

            }
        });
    }

    //添加播放历史
    private void addPlayHistory() {
        BaseRequest params = new BaseRequest();
        // A signed-out viewer is recorded under a new UUID from StringHelper.createUUID, called
        // once per addPlayHistory call.
        if (LoginHelper.isLogin())
            params.setUser(UserInforHelper.getUserInfor().getUserKey());
        else
            params.setUser(StringHelper.createUUID());
        params.setQuestion(question.getKey());
        params.setTest(paperkey);
        params.setType("app-kt");
        Api.post("Course", "5", params).subscribe(new ApiCall<String>(String.class) {
            @Override
            public void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(String s) throws Throwable {

            }

            @Override
            public void onLoaded(String resut, String err) throws Throwable {
                throwDataError(err);
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed history record is only logged and is never shown to the user.
                LogHelper.Error("addPlayHistory :" + t.getMessage());
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The index is advanced before fetching. getComments reads it both for the request and to
        // tell the first page from later ones.
        index++;
        getComments();
    }

    @OnClick({R.id.iv_dianzan, R.id.tv_comment_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dianzan:
                //点赞
                submitCommentOrGood(null);
                break;
            case R.id.tv_comment_submit:
                //评论
                String comment = etCommnet.getText().toString();
                // A comment is sent only when the text is non-empty. A like needs no text.
                if (StringHelper.isNullorEmpty(comment)) {
                    toast("请先输入评论内容");
                    return;
                }
                submitCommentOrGood(comment);
                break;
        }
    }

    //评论或点赞
    private void submitCommentOrGood(final String comment) {
        // Signed-out users are sent to the login screen instead of submitting.
        if (!LoginHelper.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        if (UserInforHelper.getUserInfor() == null || UserInforHelper.getUserInfor().getUserName() == null) {
            toast("用户数据异常");
            return;
        }
        // Name, question and paper key are fixed on first use. Only type and content change
        // afterwards: "01" with empty content for a like, and "02" with the text for a comment.
        if (commentRequest == null) {
            commentRequest = new BaseRequest();
            commentRequest.setName(UserInforHelper.getUserInfor().getUserName());
            commentRequest.setQuestion(question.getKey());
            commentRequest.setTest(paperkey);
        }
        if (comment == null) {
            commentRequest.setType("01");
            commentRequest.setContent("");
        } else {
            commentRequest.setType("02");
            commentRequest.setContent(comment);
        }

        Api.post("INC", "11", commentRequest).subscribe(new ApiCall<String>(String.class) {
            @Override
            public void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(String s) throws Throwable {
                if (comment == null) {
                    toast("点赞成功");
                    try {
                        // The like count is read back from the view and increased by one. If the
                        // text is not a number, the exception is caught, so neither the count nor
                        // the likes label changes.
                        int count = Integer.valueOf(tvGood.getText().toString());
                        tvGood.setText(count + 1 + "");
                        // If the label still shows the no-likes placeholder, it is replaced by the
                        // user's name. Otherwise the name is added with the same full-width comma
                        // used in getComments.
                        if (tvDianzan.getText().equals(dontGoods))
                            tvDianzan.setText(UserInforHelper.getUserInfor().getUserName());
                        else
                            tvDianzan.append("，" + UserInforHelper.getUserInfor().getUserName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    toast("评论成功");
                    if (commentAdapter == null || UserInforHelper.getUserInfor() == null)
                        return;
                    Comments.CommentsBean comments = new Comments.CommentsBean();
                    comments.setImage(UserInforHelper.getUserInfor().getUserKey());
                    comments.setName(UserInforHelper.getUserInfor().getUserName());
                    comments.setTime(TimeUtils.getNowString());
                    comments.setContent(comment);
                    // The new comment is built locally and inserted at position 0, so it appears
                    // at the top without reloading the page.
                    commentAdapter.addData(0, comments);
                    etCommnet.setText("");
                    KeyboardUtils.hideSoftInput(getActivity());
                }
            }

            @Override
            public void onLoaded(String s, String err) throws Throwable {
                throwDataError(err);
            }

            @Override
            public void onFailure(Throwable t) {
                toast(t);
            }
        });
    }

    /**
     * This placeholder text is shown when there are no likes, and it is compared with the label's
     * text on a like to decide between replacing and appending.
     */
    private final String dontGoods = "暂无点赞";
}
