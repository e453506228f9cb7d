/*
 * Shows a paged course list for one subject and category, narrowed by grade when one is set, and
 * lets the user open a course's questions. newInstance packs the subject, category and grade into
 * the arguments, and initData reads them and calls getCourse. getCourse updates a single reused
 * request with the current grade and page, then posts it. The shared index decides in the
 * callbacks whether a page replaces or extends the list: load-more raises it and a failure lowers
 * it again. When the first page for a grade comes back through onLoaded, getCourse runs once more
 * with no grade, unless isReloadAll is already set.
 */
package com.minotix.heclass.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.CodeBS;
import com.minotix.heclass.apibean.CoursesApi;
import com.minotix.heclass.apibean.Subject;
import com.minotix.heclass.base.BaseFragment;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.greendaobean.Courses;
import com.minotix.heclass.helper.GuestLoginHelper;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.ui.activity.QuestionActivity;
import com.minotix.heclass.ui.adapter.CoursesAdapter;
import com.minotix.heclass.ui.dialog.GradeDialog;
import com.minotix.heclass.xinterface.OnLoadingError;

import io.reactivex.disposables.Disposable;

/**
 * @Description: 分类页面
 */
public class CourseFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, GradeDialog.OnGreadSelect, OnLoadingError {

    /**
     * Argument keys written by newInstance and read in initData; onSelectGrade also writes
     * ARGS_GRADE before the first load.
     */
    private static final String ARGS_STUDY = "args_study";
    private static final String ARGS_CODE = "args_code";
    private static final String ARGS_GRADE = "args_grade";
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private Subject subjectBean;
    private CodeBS mCodeBs;
    private CoursesAdapter coursesAdapter;
    /**
     * Zero-based page number sent as text; 0 means the list is replaced, and any higher value
     * means the page is appended.
     */
    private int index = 0;
    private BaseRequest baseRequest;
    /**
     * Subscription of the latest request, kept so that a grade change can cancel a page still
     * loading.
     */
    private Disposable loading;
    /**
     * Grade sent with each request; the empty string is what the all-grades fallback sends.
     */
    private String gradeFlag = "";
    /**
     * 是否已经改为加载全部年级的数据
     */
    private boolean isReloadAll = false;

    public static CourseFragment newInstance(Subject subject, CodeBS codeBs,String grade) {
        CourseFragment fragment = new CourseFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGS_STUDY, subject);
        args.putParcelable(ARGS_CODE, codeBs);
        args.putString(ARGS_GRADE,grade);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initView() {
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMain.setItemAnimator(new DefaultItemAnimator());
    }

    private void initAdapter() {
        // getCourse calls this for every page, so the adapter and its listeners are built only on
        // the first call.
        if (coursesAdapter != null){
            return;
        }
        coursesAdapter = new CoursesAdapter(null);
        coursesAdapter.bindToRecyclerView(rvMain);
        coursesAdapter.setEmptyView(R.layout.layout_dontdata, rvMain);
        coursesAdapter.setEnableLoadMore(true);
        coursesAdapter.setOnItemClickListener(this);
        // Scrolling to the end calls onLoadMoreRequested, which moves on to the next page.
        coursesAdapter.setOnLoadMoreListener(this, rvMain);
        rvMain.setAdapter(coursesAdapter);
    }

    @Override
    protected void initData() {
        GuestLoginHelper.isGuestAndLogin();
        //防止异常
        subjectBean = getArguments().getParcelable(ARGS_STUDY);
        // Missing arguments stop here with a toast, so no request is sent and baseRequest stays
        // null.
        if (subjectBean == null) {
            toast("获取科目数据异常");
            return;
        }
        mCodeBs = getArguments().getParcelable(ARGS_CODE);
        if (mCodeBs == null) {
            toast("获取分类数据异常");
            return;
        }
        String grade = getArguments().getString(ARGS_GRADE);
        if (grade != null){
            gradeFlag = grade;
        }
        getCourse();
    }

    private void getCourse() {
        // Subject, category and a page size of 10 are fixed for the fragment's life; only grade
        // and page change between calls.
        if (baseRequest == null) {
            baseRequest = new BaseRequest();
            baseRequest.setSubject(subjectBean.getId());
            baseRequest.setType(mCodeBs.getCodeALLID());
            baseRequest.setSize("10");
        }
        baseRequest.setGrade(gradeFlag);
        baseRequest.setIndex(index + "");
        initAdapter();
        Api.post("INC","10",baseRequest)
                .subscribe(new ApiCall<CoursesApi>(CoursesApi.class) {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        loading = disposable;
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(CoursesApi coursesApi) throws Throwable {
                        // Example: after two load-more calls index is 2, so the third page is
                        // appended rather than replacing the list.
                        if (index == 0) {
                            coursesAdapter.setNewData(coursesApi.getCourses());
                        } else {
                            coursesAdapter.addData(coursesApi.getCourses());
                        }
                        coursesAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onLoaded(CoursesApi coursesApi, String code) throws Throwable {
                        // onLoaded is handled as a result with nothing to show: on the first page
                        // it clears the list, and on a later page it ends load-more.
                        if (index == 0) {
                            coursesAdapter.setNewData(null);
                            /**
                             * 第一次加载的是当前年级，如果当前没有加载到数据，则加载全部当前科目的课程
                             */
                            if (!isReloadAll){
                                toast("当前年级没有该科目数据\n正在加载全部年级数据");
                                // Clearing the grade makes the retry ask for every grade, and
                                // isReloadAll stops a second empty result from retrying again.
                                gradeFlag = "";
                                getCourse();
                                isReloadAll = true;
                            }
                        } else {
                            coursesAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A later page failed: the footer's retry asks for the same page again.
                        if (index > 0) index--;
                        coursesAdapter.loadMoreFail();
                        toast(e);
                    }
                });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Courses course = (Courses) adapter.getData().get(position);
        // A course without a key is not opened; only a course with one reaches QuestionActivity,
        // along with its teacher and teacher key.
        if (course == null || StringHelper.isNullorEmpty(course.getKey())) {
            toast("未获取到试卷标识");
            return;
        }
        QuestionActivity.start(getActivity(), course, course.getTeacher(), course.getTeacherKey());
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so that getCourse sends the next page; onFailure lowers it if
        // that page fails.
        index++;
        getCourse();
    }

    /**
     * 选择年级返回
     *
     * @param grade
     */
    @Override
    public void onSelectGrade(String grade, String flag) {
        // A page not loaded yet keeps the grade for initData, which reads it from the arguments.
        if (baseRequest == null) {
            getArguments().putString(ARGS_GRADE, flag);
            isReloadAll = true;
            return;
        }
        //如果和上次选择的一样则不触发
        if (gradeFlag.equals(flag)) {
            // Picking the grade already in use leaves the list and any running request as they
            // are.
            return;
        }
        // A grade the user picks sets isReloadAll, so an empty result for that grade stays empty
        // instead of falling back to all grades. Index goes back to 0 so the new data replaces the
        // old list; a page of the old grade still loading is dropped, so it cannot replace it.
        isReloadAll = true;
        gradeFlag = flag;
        index = 0;
        if (loading != null) loading.dispose();
        getCourse();
    }

    @Override
    public void onLoadingErrorReload() {
        getCourse();
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }

}
