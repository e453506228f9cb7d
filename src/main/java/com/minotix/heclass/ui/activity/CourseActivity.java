/*
 * Lists the courses of one subject, split into tabs by course type. initData reads the Subject
 * from the intent and picks a grade filter, then initCourseType asks the server for the
 * course-type codes. Each code becomes a CourseFragment page with a title in a MagicIndicator
 * navigator bound to the ViewPager. A grade picked in GradeDialog is shown in the title bar and
 * pushed to every CourseFragment. If loading fails an error state is shown, and its reload runs
 * the type request again.
 */
package com.minotix.heclass.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.ApiCodeBs;
import com.minotix.heclass.apibean.Subject;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseFragment;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.constant.CacheConstant;
import com.minotix.heclass.greendaobean.Courses;
import com.minotix.heclass.helper.CacheHelper;
import com.minotix.heclass.helper.GuestLoginHelper;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.ui.adapter.SubjectCourseFragmentAdapter;
import com.minotix.heclass.ui.dialog.GradeDialog;
import com.minotix.heclass.ui.fragment.CourseFragment;
import com.minotix.heclass.widget.RoundCornerPagerTitleView;
import com.minotix.heclass.xinterface.OnLoadingError;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;

// 课程列表
public class CourseActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemClickListener,
        GradeDialog.OnGreadSelect, OnLoadingError {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.v_filter_grade)
    LinearLayout vFilterGrade;
    @BindView(R.id.mi_tab_course)
    MagicIndicator miTabCourse;
    @BindView(R.id.vp_course)
    ViewPager vpCourse;
    //数据
    private String gradeFlag = "";
    private Subject subjectBean;
    /**
     * Created on the first click of the grade filter and reused after that.
     */
    private GradeDialog gradeDialog;
    //viewpager
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Starts empty, so the navigator has no tabs until the course types arrive. It is then
     * replaced with one title per type.
     */
    private String[] fragmentTitles = new String[0];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        vFilterGrade.setOnClickListener(v -> {
            if (gradeDialog == null) {
                gradeDialog = new GradeDialog(getActivity());
                // The activity handles the selection in onSelectGrade.
                gradeDialog.setOnGreadSelect(this);
            }
            gradeDialog.show();
        });
    }

    @Override
    protected void initData() {
        GuestLoginHelper.isGuestAndLogin();
        subjectBean = getIntent().getParcelableExtra("data");
        // Without a subject a toast is shown and no course types are requested.
        if (subjectBean == null) {
            toast("获取科目数据异常");
            return;
        }
        // When the "key" extra is true the cached grade is ignored and the filter starts empty.
        // Otherwise the cached IncGradeId is used, and a null or empty cache also gives an empty
        // filter.
        boolean dialog = getIntent().getBooleanExtra("key", false);
        String temp = dialog ? null : CacheHelper.getCache(CacheConstant.IncGradeId);
        if (!StringHelper.isNullorEmpty(temp)) {
            gradeFlag = temp;
        } else gradeFlag = "";
        initCourseType();
    }

    //获取课程类型
    private void initCourseType() {
        showLoadingState();
        BaseRequest request = new BaseRequest();
        // Asks the code table for the codes with flag "KCLX", which this screen uses as course
        // types.
        request.setFlag("KCLX");
        Api.post("Data", "6", request)
                .subscribe(new ApiCall<ApiCodeBs>(ApiCodeBs.class) {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(ApiCodeBs bs) throws Throwable {
                        // One fragment and one title for each returned code. Example: 3 codes give
                        // fragments 0 to 2 and fragmentTitles[0..2], in server order.
                        fragmentTitles = new String[bs.getList().size()];
                        for (int i = 0; i < bs.getList().size(); i++) {
                            // Each page gets the subject, its course-type code and the grade
                            // filter that is current at this moment.
                            mFragments.add(CourseFragment.newInstance(subjectBean, bs.getList().get(i), gradeFlag));
                            fragmentTitles[i] = bs.getList().get(i).getCodeAllName();
                        }
                        SubjectCourseFragmentAdapter mAdapter = new SubjectCourseFragmentAdapter(getActivity(), fragmentTitles, mFragments);
                        // The navigator's adapter reads fragmentTitles, so the titles must be
                        // filled before it is set.
                        miTabCourse.setNavigator(initNavigator());
                        vpCourse.setAdapter(mAdapter);
                        // Keeps the indicator in step with page swipes and selection.
                        ViewPagerHelper.bind(miTabCourse, vpCourse);
                        goneLoadingState();
                    }

                    @Override
                    public void onLoaded(ApiCodeBs apiCodeBs, String msg) throws Throwable {
                        // A non-success response shows the same reloadable error state as a
                        // network failure, along with the server message.
                        showLoadingStateError(CourseActivity.this);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showLoadingStateError(CourseActivity.this);
                        toast(throwable);
                    }
                });
    }

    //OnLoadingError 加载异常重新加载
    @Override
    public void onLoadingErrorReload() {
        initCourseType();
    }

    //课程类型标签导航
    private CommonNavigator initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Scrolls the tab strip so that the selected title sits about a third of the way in from
        // the left.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setLeftPadding(24);
        commonNavigator.setRightPadding(24);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragmentTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                RoundCornerPagerTitleView simplePagerTitleView = new RoundCornerPagerTitleView(getActivity());
                simplePagerTitleView.setText(fragmentTitles[index]);
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(Color.parseColor("#555555"));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                // Tapping a title switches the pager to that title's page.
                simplePagerTitleView.setOnClickListener(v -> vpCourse.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator fills the area behind the selected title.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#5A8DDF"));
                return indicator;
            }
        });
        return commonNavigator;
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //【课程列表】item 跳转至试卷列表
        Courses courses = (Courses) adapter.getData().get(position);
        // A missing row or a course without a key shows a toast and does not open the question
        // list.
        if (courses == null || StringHelper.isNullorEmpty(courses.getKey())) {
            toast("未获取到试卷标识");
            return;
        }
        // Opens the question list for the course, passing the course's teacher and teacher key.
        QuestionActivity.start(getActivity(), courses, courses.getTeacher(), courses.getTeacherKey());
    }

    //年级选择回调
    @Override
    public void onSelectGrade(String grade, String flag) {
        // Stored so that pages built later, such as after a reload, start with the new filter. The
        // grade name is also shown as the title bar's right text.
        gradeFlag = flag;
        tbTitle.setRightTitle(grade);
        //通知各个fragment刷新数据
        for (int i = 0; i < mFragments.size(); i++) {
            // Only CourseFragment pages are told about the new grade.
            if (mFragments.get(i) instanceof CourseFragment) {
                ((CourseFragment) mFragments.get(i)).onSelectGrade(grade, flag);
            }
        }
    }
}
