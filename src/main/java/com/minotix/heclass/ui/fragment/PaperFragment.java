/*
 * Lists the test papers of a collection held by a CollectionViewModel shared at activity scope. In
 * init the fragment registers itself as the view model's Call. The list fills only when
 * onLoadingSuccess fires, because initData loads nothing. Tapping a paper that has a key opens
 * QuestionActivity for it.
 */
package com.minotix.heclass.ui.fragment;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minotix.heclass.R;
import com.minotix.heclass.base.BaseFragment;
import com.minotix.heclass.greendaobean.Courses;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.ui.activity.QuestionActivity;
import com.minotix.heclass.ui.adapter.CoursesAdapter;
import com.minotix.heclass.viewmodel.CollectionViewModel;

public class PaperFragment extends BaseFragment implements CollectionViewModel.Call, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.layout_rv)
    RecyclerView layoutRv;
    private CoursesAdapter coursesAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }

    public static PaperFragment newInstance() {
        return new PaperFragment();
    }

    private CollectionViewModel collectionViewModel;

    @Override
    protected void init() {
        // Scoped to the activity, so sibling fragments in the same activity get the same instance
        // and its loaded collection.
        collectionViewModel = ViewModelProviders.of(getActivity()).get(CollectionViewModel.class);
        collectionViewModel.setCall(this);
        // The callback is set before super.init runs the base setup.
        super.init();
    }

    @Override
    protected void initView() {
        layoutRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        layoutRv.setItemAnimator(new DefaultItemAnimator());
        // Adds 8dp of side padding, converted to pixels; at density 2.0 that is 16px on each side.
        layoutRv.setPadding(ConvertUtils.dp2px(8), 0, ConvertUtils.dp2px(8), 0);
    }

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void initData() {

    }

    private void initAdapter() {
        if (coursesAdapter != null)
            return;
        // Created on the first callback with no data. The null check means later callbacks only
        // replace the data.
        coursesAdapter = new CoursesAdapter(null, false);
        coursesAdapter.bindToRecyclerView(layoutRv);
        coursesAdapter.setEmptyView(R.layout.layout_dontdata, layoutRv);
        coursesAdapter.setOnItemClickListener(this);
        layoutRv.setAdapter(coursesAdapter);
    }

    @Override
    public void onLoadingSuccess() {
        initAdapter();
        // The collection may still be null here; in that case the adapter stays empty and shows
        // its empty view.
        if (collectionViewModel.getCollection() != null)
            coursesAdapter.setNewData(collectionViewModel.getCollection().getTests());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Courses item = (Courses) adapter.getData().get(position);
        // A paper without a key cannot be opened, so the tap ends with a toast.
        if (item == null || StringHelper.isNullorEmpty(item.getKey())) {
            toast("未获取到试卷标识");
            return;
        }
        QuestionActivity.start(getActivity(), item, item.getTeacher(), item.getTeacherKey());
    }
}
