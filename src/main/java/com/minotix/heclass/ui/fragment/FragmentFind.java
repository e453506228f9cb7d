/*
 * Builds a discovery screen with a horizontal row of teachers, a three-column grid of subjects,
 * and links to the full teacher list and to all courses. initView has to run before initData,
 * because the two network callbacks write into the adapters it creates. The teacher row starts
 * with teachers read from the local database and is replaced by the server's list on success. That
 * list is also written to the database when the cached query is null or holds at most six rows.
 * The subject grid is filled only from the server.
 */
package com.minotix.heclass.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.ApiSubject;
import com.minotix.heclass.apibean.Subject;
import com.minotix.heclass.apibean.TeachersApi;
import com.minotix.heclass.base.BaseFragment;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.greendao.SQL;
import com.minotix.heclass.greendaobean.Teachers;
import com.minotix.heclass.ui.activity.CourseActivity;
import com.minotix.heclass.ui.activity.TeacherInforActivity;
import com.minotix.heclass.ui.activity.TeacherListActivity;
import com.minotix.heclass.ui.adapter.MainStudyAdpater;
import com.minotix.heclass.ui.adapter.TeacherAdapter;

import io.reactivex.disposables.Disposable;

/**
 * 发现页面fragment
 */
public class FragmentFind extends BaseFragment {
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    @BindView(R.id.tv_other_teacher)
    TextView tvOtherTeacher;
    @BindView(R.id.v_all_course)
    LinearLayout vAllCourse;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private TeacherAdapter teacherAdapter;
    private MainStudyAdpater mainStudyAdpater;

    public static FragmentFind newInstance() {
        return new FragmentFind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }
    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        rvMain.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvMain.setItemAnimator(new DefaultItemAnimator());
        initTeacher();
        initMainStudyAdapter();
    }

    private void initMainStudyAdapter() {
        // The adapter is given the activity and bound to rvMain; it stays empty until
        // updateSubject succeeds.
        mainStudyAdpater = new MainStudyAdpater(getActivity());
        mainStudyAdpater.bindToRecyclerView(rvMain);
        rvMain.setAdapter(mainStudyAdpater);
    }


    @Override
    protected void initData() {

        updateTeacher();
        updateSubject();
    }

    private void initTeacher() {
        rvTeacher.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
        rvTeacher.setItemAnimator(new DefaultItemAnimator());
        // Database teachers are shown at once, so the row is not blank while the request in
        // updateTeacher is running or if it fails.
        teacherAdapter = new TeacherAdapter(SQL.getInstance().getTeachersLimt6());
        teacherAdapter.bindToRecyclerView(rvTeacher);
        teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items come from the adapter's data, so position indexes either the cached list
                // or the server list, whichever was set last.
                Teachers teacher = (Teachers) adapter.getData().get(position);
                if (teacher == null) {
                    toast("教师数据异常");
                    return;
                }
                Intent i = new Intent(getActivity(), TeacherInforActivity.class);
                // The tapped teacher goes to TeacherInforActivity under the extra key data.
                i.putExtra("data", teacher);
                startActivity(i);
            }
        });
        rvTeacher.setAdapter(teacherAdapter);
    }


    @OnClick({R.id.tv_other_teacher, R.id.v_all_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_other_teacher:
                startActivity(TeacherListActivity.class);
                break;
            case R.id.v_all_course:
                Intent intent = new Intent(getContext(), CourseActivity.class);
                // All courses are opened through CourseActivity with a Subject of two empty
                // strings and the all-courses label, plus key set to true.
                intent.putExtra("data", new Subject("","","全部课程"));
                intent.putExtra("key", true);
                startActivity(intent);
                break;
        }
    }
    /**
     * 获取前6位教师数据，本地缓存不超过6条时写入数据库
     */
    private void updateTeacher() {
        // Asks for page 0 with six teachers per page.
        BaseRequest request = new BaseRequest();
        request.setIndex("0");
        request.setSize("6");
        Api.post("INC","8",request)
                .subscribe(new ApiCall<TeachersApi>(TeachersApi.class) {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(TeachersApi teachersApi) throws Throwable {
                        // getTeachersLimt6 is queried twice here; the server list is stored with
                        // setTeachers when the result is null or has six rows or fewer.
                        if (SQL.getInstance().getTeachersLimt6()==null || SQL.getInstance().getTeachersLimt6().size()<=6){
                            SQL.getInstance().setTeachers(teachersApi.getTeachers());
                        }
                        // The row shows the server list whether or not it was stored.
                        teacherAdapter.setNewData(teachersApi.getTeachers());
                    }

                    // Nothing is done here, so the row keeps the teachers it was given in
                    // initTeacher.
                    @Override
                    public void onLoaded(TeachersApi teachersApi, String code) throws Throwable {

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failure only shows a toast; the row keeps its database teachers.
                        toast(e);
                    }
                });
    }

    private void updateSubject() {
        // An empty BaseRequest is sent, with no page or size set.
        Api.post("Course","13",new BaseRequest())
                .subscribe(new ApiCall<ApiSubject>(ApiSubject.class) {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(ApiSubject apiSubject) throws Throwable {
                        // The grid's data is replaced whole by the server's subject list.
                        mainStudyAdpater.setNewData(apiSubject.getList());
                    }

                    @Override
                    public void onLoaded(ApiSubject apiSubject, String code) throws Throwable {

                    }

                    // On failure, as on onLoaded, the grid keeps whatever it held, which is empty
                    // on a first load.
                    @Override
                    public void onFailure(Throwable e) {
                        toast(e);
                    }
                });
    }


    @Override
    public boolean isRegEventBus() {
        return false;
    }

}
