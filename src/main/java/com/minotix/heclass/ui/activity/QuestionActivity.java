/*
 * Shows the questions of one course given to start, lets the user open each one, and can add the
 * course to a collection from the title bar. start puts the Courses, teacher name and teacher key
 * into the Intent, and initData reads them back. When the course is present, getQuestions posts
 * its key and type, plus the stored user key, to "Course"/"11". The adapter is created on the
 * first successful response and given the teacher key and name. Row taps follow a gate: the first
 * video row plays for anyone, while the others need a login and a true result from
 * ToCrateOrderDialog.show.
 */
package com.minotix.heclass.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.ApiQuestions;
import com.minotix.heclass.apibean.Question;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.exception.ApiErrorException;
import com.minotix.heclass.greendaobean.Courses;
import com.minotix.heclass.greendaobean.UserInfor;
import com.minotix.heclass.helper.GuestLoginHelper;
import com.minotix.heclass.helper.LoginHelper;
import com.minotix.heclass.helper.UserInforHelper;
import com.minotix.heclass.ui.adapter.QuestionAdapter;
import com.minotix.heclass.ui.dialog.ToCrateOrderDialog;
import com.minotix.heclass.xinterface.OnLoadingError;

import io.reactivex.disposables.Disposable;

public class QuestionActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemClickListener, OnLoadingError {

    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.tb_title)
    TitleBar tbTitle;

    private QuestionAdapter questionAdapter;
    private String teaKey, teaName;
    private Courses courses;

    /**
     * The extra keys "data", "name" and "key" must match the ones read in initData. Courses is
     * read back with getParcelableExtra.
     */
    public static void start(Activity activity, Courses courses, String teacherName, String teacherKey) {
        Intent intent = new Intent(activity, QuestionActivity.class);
        intent.putExtra("data", courses);
        intent.putExtra("name", teacherName);
        intent.putExtra("key", teacherKey);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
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
                addCollection();
            }
        });
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMain.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator)rvMain.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initAdapter() {
        if (questionAdapter != null) {
            return;
        }
        questionAdapter = new QuestionAdapter(this, null);
        // The teacher key and name are set before the adapter is bound, so they are ready when
        // rows are drawn.
        questionAdapter.setTeacherKey(teaKey);
        questionAdapter.setTeacherName(teaName);
        questionAdapter.bindToRecyclerView(rvMain);
        questionAdapter.setEmptyView(R.layout.layout_dontdata, rvMain);
        questionAdapter.setOnItemClickListener(this);
        rvMain.setAdapter(questionAdapter);
    }

    @Override
    protected void initData() {
        GuestLoginHelper.isGuestAndLogin();
        Intent intent = getIntent();
        courses = intent.getParcelableExtra("data");
        teaKey = intent.getStringExtra("key");
        teaName = intent.getStringExtra("name");
        // Without a course there is nothing to request. The screen stays empty after the toast.
        if (courses != null) {
            getQuestions();
        }else {
            toast("数据异常");
        }
    }

    private void getQuestions() {
        showLoadingState();
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setKey(courses.getKey());
        UserInfor userInfor = UserInforHelper.getUserInfor();
        // With no stored user, an empty user key is sent, so the list still loads for guests.
        if (userInfor == null) {
            baseRequest.setUser("");
        } else {
            baseRequest.setUser(userInfor.getUserKey());
        }
        baseRequest.setType(courses.getCourseType());
        Api.post("Course", "11", baseRequest).subscribe(new ApiCall<ApiQuestions>(ApiQuestions.class) {
            @Override
            public void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ApiQuestions apiQuestions) throws Throwable {
                goneLoadingState();
                initAdapter();
                questionAdapter.setNewData(apiQuestions.getQuestions());
            }

            @Override
            public void onLoaded(ApiQuestions apiQuestions, String msg) throws Throwable {
                // A response reported through onLoaded is not shown as data; its message is handed
                // to throwDataError.
                throwDataError(msg);
            }

            @Override
            public void onFailure(Throwable throwable) {
                toast(throwable);
                // The error state's reload runs getQuestions again with the same course.
                showLoadingStateError(QuestionActivity.this);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        Question question = (Question) adapter.getData().get(position);
        if (question == null) {
            toast("数据异常");
            return;
        }

        if (question.isVideo().equals("1")) {
            if (LoginHelper.isLogin()) {
                // Row 0 skips the order check, because || stops before ToCrateOrderDialog.show is
                // called. For example, a logged-in tap on row 0 plays at once, while a tap on row
                // 2 plays only if show returns true.
                if (position == 0 || ToCrateOrderDialog.show(this, courses.getOrderState())) {

                    PlayActivity.show(this, question,
                            courses.getKey(),
                            teaKey,
                            teaName);
                }
            }else {
                // Users who are not logged in can watch only the first row. Any other video row
                // sends them to LoginActivity.
                if (position == 0) {
                    PlayActivity.show(this, question,
                            courses.getKey(),
                            teaKey,
                            teaName);
                }else {
                    toast("如需观看请先登陆");
                    startActivity(LoginActivity.class);
                }
            }
        }else {
            // Non-video items open their video value in WebActivity, with the question title.
            WebActivity.show(getActivity(), question.getVideo(), question.getTitle());
        }

    }

    /**
     * Collects the whole course by its key, with type "0". A refusal from the server shows the
     * same fixed toast; any other failure, such as a network error, shows its own message.
     */
    private void addCollection() {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setType("0");
        baseRequest.setQuestionOrTest(courses.getKey());
        Api.post("INC", "4", baseRequest).subscribe(new ApiCall<String>(String.class) {
            @Override
            public void onDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(String s) throws Throwable {
                toast("收藏试卷成功");
            }

            @Override
            public void onLoaded(String s, String msg) throws Throwable {
                throwDataError(msg);
            }

            @Override
            public void onFailure(Throwable throwable) {
                toast(throwable instanceof ApiErrorException ? "已收藏过该试卷" : throwable.getMessage());
            }

        });
    }

    @Override
    public void onLoadingErrorReload() {
        // Repeats the whole request, showing the loading state again.
        getQuestions();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }
}
