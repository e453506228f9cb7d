/*
 * Shows teachers in a two-column grid, loaded ten at a time. The first page replaces the adapter
 * data and the stored teachers in SQL, and later pages add to both. initData doubles as the page
 * loader: onLoadMoreRequested raises index and calls it again, so GuestLoginHelper.isGuestAndLogin
 * also runs for every page. Tapping a teacher starts TeacherInforActivity with the Teachers object
 * under the extra "data".
 */
package com.minotix.heclass.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.TeachersApi;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.greendao.SQL;
import com.minotix.heclass.greendaobean.Teachers;
import com.minotix.heclass.helper.GuestLoginHelper;
import com.minotix.heclass.ui.adapter.TeacherListAdapter;

import io.reactivex.disposables.Disposable;

/**
 * 教师选择
 */
public class TeacherListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private TeacherListAdapter teacherListAdapter;


    private BaseRequest baseRequest;


    /**
     * Starts at 0; page 0 replaces both the list and the stored teachers, and any higher page
     * appends to them.
     */
    private int index = 0;//物理页码

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher;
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
        rvMain.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvMain.setItemAnimator(new DefaultItemAnimator());
        // Starts empty; the empty view shows until the first page arrives.
        teacherListAdapter = new TeacherListAdapter(null);

        teacherListAdapter.bindToRecyclerView(rvMain);
        teacherListAdapter.setEmptyView(R.layout.layout_dontdata, rvMain);
        teacherListAdapter.setEnableLoadMore(true);
        teacherListAdapter.setOnItemClickListener(this);
        teacherListAdapter.setOnLoadMoreListener(this, rvMain);

        rvMain.setAdapter(teacherListAdapter);
    }

    @Override
    protected void initData() {
        // Its return value is ignored, and it runs again on every load-more because
        // onLoadMoreRequested calls initData.
        GuestLoginHelper.isGuestAndLogin();

        //请求数据
        if (baseRequest == null) {
            baseRequest = new BaseRequest();
            baseRequest.setSize("10");
        }
        baseRequest.setIndex(index + "");
        Api.post("INC", "8", baseRequest)
                .subscribe(new ApiCall<TeachersApi>(TeachersApi.class) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(TeachersApi teachersApi) throws Throwable {
                        if (index == 0) {
                            teacherListAdapter.setNewData(teachersApi.getTeachers());
                            // The local store is kept in step with the list: set for page 0, added
                            // to for later pages.
                            SQL.getInstance().setTeachers(teachersApi.getTeachers());
                        } else {
                            teacherListAdapter.addData(teachersApi.getTeachers());
                            SQL.getInstance().addTeachers(teachersApi.getTeachers());
                        }
                        teacherListAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onLoaded(TeachersApi teachersApi, String message) throws Throwable {
                        // When ApiCall delivers onLoaded instead of onSuccess, the adapter is told
                        // there are no more pages.
                        teacherListAdapter.loadMoreEnd();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        toast(t);
                        // The retry asks for the same page again.
                        if (index > 0) index--;
                        // Shows the retry footer; because index was lowered, the retry asks for
                        // the same page again.
                        teacherListAdapter.loadMoreFail();
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Teachers teachers = (Teachers) adapter.getData().get(position);
        if (teachers == null) {
            toast("教师数据异常");
            return;
        }
        Intent intent = new Intent(this,TeacherInforActivity.class);
        // TeacherInforActivity reads the extra back with getParcelableExtra("data"), so the two
        // keys must stay the same.
        intent.putExtra("data",teachers);
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // The request for the next page goes through initData, so the guest check and the request
        // setup run again each time.
        index++;
        initData();
    }
}
