/*
 * Shows one teacher received as a parcelable under the extra "data": name, subject, department,
 * round avatar, an intro video and a paged list of that teacher's courses. initData fills the
 * header, builds the player and requests page 0. Each load-more raises index and requests again;
 * page 0 replaces the list, later pages append, and a failure steps index back. The player is
 * paused, resumed and released with the activity. Its rotation helper stays disabled until the
 * video is prepared, and the isPlay and isPause flags decide when onConfigurationChanged resizes
 * the player.
 */
package com.minotix.heclass.ui.activity;

import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.CoursesApi;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.greendaobean.Courses;
import com.minotix.heclass.greendaobean.Teachers;
import com.minotix.heclass.helper.GlideHelper;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.ui.adapter.CoursesAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.reactivex.disposables.Disposable;

/**
 * 教师介绍
 */
public class TeacherInforActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.video_play)
    StandardGSYVideoPlayer videoPlay;
    @BindView(R.id.iv_teacher)
    ImageView ivTeacher;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    /**
     * If this is null, initData returns early: the player, orientationUtils and the course request
     * are never set up. onBackPressed and onDestroy null-check orientationUtils for that case.
     */
    private Teachers teachers;
    private OrientationUtils orientationUtils;//核心：视图旋转工具类
    private boolean isPlay = false;//视频是否已经播放
    private boolean isPause = false;//视频是否已经停止

    /**
     * Created lazily by initAdapter on the first course request.
     */
    private CoursesAdapter coursesAdapter;
    /**
     * Built once. The teacher key and page size stay fixed, and only the index is rewritten on
     * each request.
     */
    private BaseRequest baseRequest;
    /**
     * Starts at 0; onSuccess uses index 0 to mean replace the list rather than append to it.
     */
    private int index = 0;//物理页码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_infor;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        // Only the layout manager is set here; the adapter is attached when the first course
        // request is made.
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMain.setItemAnimator(new DefaultItemAnimator());

    }

    private void initAdapter() {
        // getTeacherCourses calls this on every page; without the guard each load-more would build
        // a new empty adapter and drop the rows already shown.
        if (coursesAdapter != null) return;
        // Starts with no data, so the R.layout.layout_dontdata empty view shows until a page
        // arrives.
        coursesAdapter = new CoursesAdapter(null);

        coursesAdapter.bindToRecyclerView(rvMain);
        coursesAdapter.setEmptyView(R.layout.layout_dontdata, rvMain);
        coursesAdapter.setEnableLoadMore(true);
        coursesAdapter.setOnItemClickListener(this);
        coursesAdapter.setOnLoadMoreListener(this, rvMain);

        rvMain.setAdapter(coursesAdapter);
    }

    @Override
    protected void initData() {
        //获取教师
        teachers = getIntent().getParcelableExtra("data");
        if (teachers == null) {
            toast("获取教师数据异常");
            return;
        }
        // Title and name labels are built by concatenating the teacher's name with fixed suffixes.
        tbTitle.setTitle(teachers.getName() + "教师介绍");
        tvTeacher.setText(teachers.getName() + "老师");
        tvSubject.setText(teachers.getSubject());
        tvDepart.setText(teachers.getDepart());
        GlideHelper.loadDataImageCircle(teachers.getKey(), ivTeacher);


        //初始化播放器
        initVideoPlay();

        getTeacherCourses();
    }

    private void initVideoPlay() {
        //初始化选旋转辅助类
        orientationUtils = new OrientationUtils(this, videoPlay);
        //设置禁用，等播放成功后才启用
        orientationUtils.setEnable(false);

        // Placeholder image shown over the player before playback, stretched with FIT_XY to fill
        // it.
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.pic_play_wait);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // The teacher's introduce field is used as the video address; it passes through
        // addressUrlEncode first.
        gsyVideoOptionBuilder.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(addressUrlEncode(teachers.getIntroduce()))//地址转义
                .setCacheWithPlay(true)//是否边缓存边播放
                .setThumbPlay(true)
                .setVideoTitle("")
                .setStartAfterPrepared(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Rotation becomes possible only from here, once the video has prepared.
                        orientationUtils.setEnable(true);
                        // isPlay gates resizing in onConfigurationChanged, so it does not run for a
                        // video that never prepared.
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Leaving full screen also brings the screen orientation back to
                            // portrait.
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
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(videoPlay);
        //设置全屏按键功能
        videoPlay.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlay.startWindowFullscreen(getActivity(), true, true);
            }
        });
    }

    /**
     * 解决链接中中文无法识别的问题
     */
    private String addressUrlEncode(String url) {
        return Uri.encode(url.replaceAll("\\r\\n", ""), "._-$,;:~()/");
    }

    @Override
    public void onBackPressed() {
        // Orientation goes back to portrait before the full screen check, so a back press from
        // landscape full screen first restores the layout.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        //如果判断当前是否全屏，全屏就把全屏退出
        if (GSYVideoManager.backFromWindowFull(this)) {
            // Returning here only closes full screen; the activity stays open until the next back
            // press.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pauses whichever player is current, so playback in the full screen window is paused too.
        if (videoPlay != null && videoPlay.getCurrentPlayer() != null) {
            //暂停（会停住）
            videoPlay.getCurrentPlayer().onVideoPause();
        }

        super.onPause();
        // Read by onConfigurationChanged; while paused, configuration changes do not resize the
        // player.
        isPause = true;
    }

    @Override
    protected void onResume() {
        if (videoPlay != null && videoPlay.getCurrentPlayer() != null) {
            //恢复播放
            videoPlay.getCurrentPlayer().onVideoResume(false);
        }
        super.onResume();
        // Cleared after super.onResume, so resizing on configuration changes is allowed again.
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // The player is released whether or not it ever prepared.
        if (videoPlay != null && videoPlay.getCurrentPlayer() != null) {
            //释放资源
            videoPlay.getCurrentPlayer().release();
        }

        //解除监听
        if (orientationUtils != null) {
            // Detaches the rotation listener that OrientationUtils holds for this activity.
            orientationUtils.releaseListener();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //需要配合orientationUtils使用
        if (isPlay && !isPause) {
            //配置之后通过onConfigurationChanged消息通知播放器改变大小等
            if (videoPlay != null) {
                videoPlay.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
            }
        }
    }

    private void getTeacherCourses() {
        //请求数据
        if (baseRequest == null) {
            // Page size is sent as the string "10" and the teacher is identified by its key.
            baseRequest = new BaseRequest();
            baseRequest.setTeacher(teachers.getKey());
            baseRequest.setSize("10");
        }
        // The current page number is sent as a string.
        baseRequest.setIndex(index + "");
        // The adapter must exist before the response callbacks, which use it directly.
        initAdapter();
        Api.post("INC", "9", baseRequest)
                .subscribe(new ApiCall<CoursesApi>(CoursesApi.class) {
                    @Override
                    public void onDisposable(Disposable d) {
                        // Tying the subscription to the activity's disposables lets BaseActivity
                        // manage it.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CoursesApi coursesApi) throws Throwable {
                        if (index == 0) {
                            // Page 0 replaces any rows already shown, so a reload starts from a
                            // clean list.
                            coursesAdapter.setNewData(coursesApi.getCourses());
                        } else {
                            coursesAdapter.addData(coursesApi.getCourses());
                        }
                        // Marks this page as done so the adapter can call onLoadMoreRequested
                        // again.
                        coursesAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onLoaded(CoursesApi coursesApi, String message) throws Throwable {
                        // When ApiCall reports onLoaded instead of onSuccess, the list is marked
                        // as finished and the adapter stops asking for more pages.
                        coursesAdapter.loadMoreEnd();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        toast(t);
                        // The retry asks for the same page again.
                        if (index > 0) index--;
                        // Shows the retry footer. For example, if page 2 fails, index drops to 1
                        // and the retry raises it back to 2.
                        coursesAdapter.loadMoreFail();
                    }
                });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The course is opened only if it has a key; the teacher name and key passed to
        // QuestionActivity come from the course, not from the teachers field.
        Courses courses = (Courses) adapter.getData().get(position);
        if (courses == null || StringHelper.isNullorEmpty(courses.getKey())) {
            toast("未获取到试卷标识");
            return;
        }
        QuestionActivity.start(getActivity(), courses, courses.getTeacher(), courses.getTeacherKey());
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request is made; onFailure lowers it again if the request fails.
        index++;
        getTeacherCourses();
    }
}
