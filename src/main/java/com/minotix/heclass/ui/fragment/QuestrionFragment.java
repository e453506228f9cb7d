/*
 * Lists the questions of the collection held by the activity-scoped CollectionViewModel,
 * registering as its Call in the same way the test-paper list does. Unlike that list, initData
 * calls onLoadingSuccess itself, so a collection that is already loaded shows at once and later
 * callbacks refresh it. Tapping a video item goes through an order check before playback; other
 * items open their link in a web page.
 */
package com.minotix.heclass.ui.fragment;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minotix.heclass.R;
import com.minotix.heclass.apibean.Question;
import com.minotix.heclass.base.BaseFragment;
import com.minotix.heclass.ui.activity.PlayActivity;
import com.minotix.heclass.ui.activity.WebActivity;
import com.minotix.heclass.ui.adapter.QuestionAdapter;
import com.minotix.heclass.ui.dialog.ToCrateOrderDialog;
import com.minotix.heclass.viewmodel.CollectionViewModel;

public class QuestrionFragment extends BaseFragment implements CollectionViewModel.Call, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.layout_rv)
    RecyclerView layoutRv;
    private CollectionViewModel collectionViewModel;
    private QuestionAdapter questionAdapter;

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

    @Override
    public boolean isLazyLoad() {
        return false;
    }

    public static QuestrionFragment newInstance() {
        return new QuestrionFragment();
    }

    @Override
    protected void init() {
        collectionViewModel = ViewModelProviders.of(getActivity()).get(CollectionViewModel.class);
        collectionViewModel.setCall(this);
        super.init();
    }

    @Override
    protected void initView() {
        layoutRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        layoutRv.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initData() {
        // Shows any collection that is already loaded. initAdapter's null check stops later
        // callbacks from creating a second adapter.
        onLoadingSuccess();
    }

    private void initAdapter() {
        if (questionAdapter != null)
            return;
        questionAdapter = new QuestionAdapter(getActivity(), null);
        questionAdapter.bindToRecyclerView(layoutRv);
        questionAdapter.setEmptyView(R.layout.layout_dontdata, layoutRv);
        questionAdapter.setOnItemClickListener(this);
        questionAdapter.setShowOrder(false);
        layoutRv.setAdapter(questionAdapter);
    }

    @Override
    public void onLoadingSuccess() {
        initAdapter();
        if (collectionViewModel.getCollection() != null)
            questionAdapter.setNewData(collectionViewModel.getCollection().getQuestions());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Question item = (Question) adapter.getData().get(position);
        if (item == null) {
            toast("数据异常");
            return;
        }
        // isVideo is a String: "1" takes the video branch, and any other value, such as "0", opens
        // the web page. For video, the order state is turned into a String for
        // ToCrateOrderDialog.show, and playback starts only when that call returns true.
        if (item.isVideo().equals("1")) {
            //视频链接
            if (ToCrateOrderDialog.show(getActivity(), ""+item.getOrderState()))
                PlayActivity.show(getActivity(), item, item.getTest(), item.getTeacherKey(), item.getTeacherName());
        } else {
            //网络链接
            WebActivity.show(getActivity(), item.getVideo(), item.getTitle());
        }
    }
}
