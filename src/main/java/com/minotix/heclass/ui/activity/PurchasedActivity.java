/*
 * Lists courses from the "INC"/"3" endpoint, eight per request with load-more, filtered by a grade
 * and a subject picked in a DropDownMenu. initView wires the title bar and builds the grade popup
 * from GradeConstant.GRADE_BEANS. It then fetches the subject list from "Course"/"13", and only
 * once that arrives is the menu assembled with both popups. Picking any filter entry stores its
 * value, resets index to 0 and reloads. gradeId, subjectId, index and the reused baseRequest carry
 * that state from one request to the next. Tapping a course opens QuestionActivity for it.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.ApiSubject;
import com.minotix.heclass.apibean.CoursesApi;
import com.minotix.heclass.apibean.Subject;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.bean.GradeBean;
import com.minotix.heclass.constant.GradeConstant;
import com.minotix.heclass.eventbean.PayEvent;
import com.minotix.heclass.greendaobean.Courses;
import com.minotix.heclass.greendaobean.UserInfor;
import com.minotix.heclass.helper.LoginHelper;
import com.minotix.heclass.helper.UserInforHelper;
import com.minotix.heclass.ui.adapter.PurchasedAdapter;
import com.minotix.heclass.ui.adapter.PurchasedFilterAdapter;
import com.minotix.heclass.widget.DropDownMenu;
import com.minotix.heclass.xinterface.OnLoadingError;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchasedActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnLoadingError {

    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;

    private PurchasedAdapter purchasedAdapter;
    /**
     * Tab labels. Position 0 is the grade and position 1 the subject, matching the order of the
     * popup views and the indices passed to setMenuTabText.
     */
    private final String headers[] = {"年级","科目"};
    /**
     * An empty string marks the "all" entry of each filter and is sent unchanged in the request.
     */
    private String gradeId = "", subjectId = "";
    /**
     * Page counter for getPurchased. Selecting a filter or a refreshing PayEvent resets it to 0.
     */
    private int index = 0;
    private UserInfor userInfor;
    private BaseRequest baseRequest;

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
                // The title bar's right button opens CreateOrderActivity.
                startActivity(CreateOrderActivity.class);
            }
        });
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMain.setItemAnimator(new DefaultItemAnimator());
        // Starts the subject request, so the filter menu is built while the course list loads.
        initFilter();
    }

    private void initAdapter() {
        if (purchasedAdapter != null) {
            return;
        }
        purchasedAdapter = new PurchasedAdapter(null);
        purchasedAdapter.bindToRecyclerView(rvMain);
        purchasedAdapter.setOnItemClickListener(this);
        purchasedAdapter.setEmptyView(R.layout.layout_dontdata, rvMain);
        purchasedAdapter.setEnableLoadMore(true);
        purchasedAdapter.setOnLoadMoreListener(this, rvMain);
        rvMain.setAdapter(purchasedAdapter);
    }

    private void initFilter() {
        // Built here but added to the menu only in initSubjectAndFilter, after the subjects
        // arrive.
        RecyclerView recyclerViewGrade = new RecyclerView(getContext());
        recyclerViewGrade.setLayoutManager(new LinearLayoutManager(getContext()));

        // The array is copied into an ArrayList, since Arrays.asList gives a fixed-size list and
        // add(0, …) on it would throw UnsupportedOperationException.
        List<GradeBean> gradeBeans = new ArrayList<>(Arrays.asList(GradeConstant.GRADE_BEANS));
        // The "all" entry goes first, with an empty flag, so choosing it clears the grade filter.
        gradeBeans.add(0, new GradeBean("全部",""));

        PurchasedFilterAdapter<GradeBean> purchasedFilterAdapter = new PurchasedFilterAdapter<>(GradeBean.class, gradeBeans);
        purchasedFilterAdapter.bindToRecyclerView(recyclerViewGrade);
        purchasedFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GradeBean gradeBean = (GradeBean) adapter.getData().get(position);
                if (gradeBean != null) {
                    // An empty flag puts the plain header text back on the tab; any other entry
                    // shows its grade name.
                    if (gradeBean.getFlag().equals("")) {
                        dropDownMenu.setMenuTabText(0, "年级");
                    }else {
                        dropDownMenu.setMenuTabText(0, gradeBean.getGrade());
                    }
                    dropDownMenu.closeAllMenu();
                    // Resets to the first page. For example, after three load-mores (index 3),
                    // picking a grade sends index "0", and the result replaces the list instead of
                    // adding to it.
                    index = 0;
                    gradeId = gradeBean.getFlag();
                    getPurchased();
                }
            }
        });
        initSubjectAndFilter(recyclerViewGrade);
    }

    private void initSubjectAndFilter(RecyclerView gradeFilterView) {
        showLoadingState();
        // A fresh local request, separate from the field, so no grade, subject or page values are
        // sent with it.
        BaseRequest baseRequest = new BaseRequest();
        Api.post("Course", "13", baseRequest)
                .subscribe(new ApiCall<ApiSubject>(ApiSubject.class) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ApiSubject apiSubject) throws Throwable {
                        List<Subject> subjects = apiSubject.getList();
                        RecyclerView recyclerViewSubject = new RecyclerView(getContext());
                        recyclerViewSubject.setLayoutManager(new LinearLayoutManager(getContext()));
                        // The "all" subject is put at the top. Its empty id later resets tab 1 to
                        // its header and clears subjectId.
                        subjects.add(0, new Subject("", "", "全部"));
                        PurchasedFilterAdapter<Subject> purchasedFilterAdapter = new PurchasedFilterAdapter<Subject>(Subject.class, subjects);
                        purchasedFilterAdapter.bindToRecyclerView(recyclerViewSubject);
                        purchasedFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Subject subject = (Subject) adapter.getData().get(position);
                                if (subject != null) {
                                    if (subject.getId().equals("")) {
                                        dropDownMenu.setMenuTabText(1, "科目");
                                    }else {
                                        dropDownMenu.setMenuTabText(1, subject.getName());
                                    }
                                    dropDownMenu.closeAllMenu();
                                    index = 0;
                                    subjectId = subject.getId();
                                    getPurchased();
                                }
                            }
                        });
                        // The grade view goes first and the subject view second, matching headers
                        // and the tab indices used by setMenuTabText.
                        List<View> popupViews = new ArrayList<>();
                        popupViews.add(gradeFilterView);
                        popupViews.add(recyclerViewSubject);
                        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews);
                        goneLoadingState();
                    }

                    @Override
                    public void onLoaded(ApiSubject apiSubject, String msg) throws Throwable {
                        // The retry passes the same grade view back in, so the grade popup is not
                        // rebuilt.
                        showLoadingStateError(() -> initSubjectAndFilter(gradeFilterView));
                        toast(msg);

                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showLoadingStateError(() -> initSubjectAndFilter(gradeFilterView));
                        toast(throwable);
                    }
                });
    }

    @Override
    protected void initData() {
        userInfor = UserInforHelper.getUserInfor();
        // Without stored user data or a login, no course request is made. The filter request
        // started in initView still runs.
        if (userInfor == null || !LoginHelper.isLogin()) {
            toast("用户数据异常");
            return;
        }
        getPurchased();
    }

    private void getPurchased() {
        if (index == 0) {
            showLoadingState();
        }
        // Created once with size "8". Every call below writes the current filters and index into
        // it before posting.
        if (baseRequest == null) {
            baseRequest = new BaseRequest();
            baseRequest.setSize("8");
        }
        baseRequest.setGrade(gradeId);
        baseRequest.setSubject(subjectId);
        baseRequest.setIndex(index + "");
        Api.post("INC", "3", baseRequest)
                .subscribe(new ApiCall<CoursesApi>(CoursesApi.class) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(CoursesApi coursesApi) throws Throwable {
                        goneLoadingState();
                        // The adapter is created on the first response of any kind, so each
                        // callback here calls initAdapter before touching it.
                        initAdapter();
                        if (index == 0) {
                            purchasedAdapter.setNewData(coursesApi.getCourses());
                        }else {
                            purchasedAdapter.addData(coursesApi.getCourses());
                            // Only appended pages clear the load-more footer here.
                            purchasedAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onLoaded(CoursesApi coursesApi, String msg) throws Throwable {
                        initAdapter();
                        if (index == 0) {
                            goneLoadingState();
                            // A first page that reports onLoaded clears the list, so an earlier
                            // filter's rows disappear and the empty view can show.
                            purchasedAdapter.setNewData(null);
                        }else {
                            // On a later page, onLoaded marks the end of the list so no further
                            // load-more is requested.
                            purchasedAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        initAdapter();
                        if (index == 0) {
                            // The error state's reload calls onLoadingErrorReload, which retries
                            // with index still at 0.
                            showLoadingStateError(PurchasedActivity.this);
                            purchasedAdapter.setNewData(null);
                        }else {
                            // The retry asks for the same page again.
                            index--;
                            purchasedAdapter.loadMoreFail();
                        }
                        toast(throwable);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Courses courses = (Courses) adapter.getData().get(position);
        if (courses == null) {
            toast("数据异常");
            return;
        }
        // The teacher name comes before the key, as QuestionActivity.start expects.
        QuestionActivity.start(this, courses,
                courses.getTeacher(),
                courses.getTeacherKey());
    }

    @Override
    public void onLoadMoreRequested() {
        index++;
        getPurchased();
    }

    /**
     * Delivered on the main thread, since the handler updates dropDownMenu and starts a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent payEvent) {
        // A refreshing PayEvent drops both filters, with their tab texts, and reloads from page 0.
        if (payEvent != null &&
                payEvent.isRefresh()) {
            index = 0;
            gradeId = "";
            subjectId = "";
            dropDownMenu.setMenuTabText(0, headers[0]);
            dropDownMenu.setMenuTabText(1, headers[1]);
            getPurchased();
        }
    }

    @Override
    public void onLoadingErrorReload() {
        // Reloads at the current index, together with the grade and subject filters in effect.
        getPurchased();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchased;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    public boolean isRegEventBus() {
        // Returns true, as onEvent depends on receiving PayEvent.
        return true;
    }
}
