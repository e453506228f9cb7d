/*
 * Shows a paged list of questions from the "INC"/"17" endpoint, ten per request, with pull-up
 * loading of more rows. initData starts the first request. Each load-more raises index and runs
 * getPlayHistroy again. Its callback replaces the list when index is 0 and appends rows otherwise.
 * On a failed later page, index steps back; on a failed first page, the error state appears, and
 * its reload calls back into getPlayHistroy. Tapping a row opens PlayActivity for video items,
 * gated by ToCrateOrderDialog.show, and WebActivity for the rest.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.ApiQuestions;
import com.minotix.heclass.apibean.Question;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.ui.adapter.QuestionAdapter;
import com.minotix.heclass.ui.dialog.ToCrateOrderDialog;
import com.minotix.heclass.xinterface.OnLoadingError;

import io.reactivex.disposables.Disposable;

public class PlayHistoryActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        OnLoadingError {

    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private QuestionAdapter questionAdapter;
    /**
     * Page counter sent as the request index. It is 0 for the first load and goes up by one on
     * each load-more, so two scrolls to the bottom send "2".
     */
    private int  index = 0;
    /**
     * Built once and reused, so later pages keep the size "10" and only their index changes.
     */
    private BaseRequest baseRequest;

    @Override
    protected void initView() {
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMain.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Runs only once, so later pages add to the same adapter rather than rebuilding it.
     */
    private void initAdapter() {
        if (questionAdapter != null) {
            return;
        }
        questionAdapter = new QuestionAdapter(getActivity(), null);
        questionAdapter.bindToRecyclerView(rvMain);
        questionAdapter.setEmptyView(R.layout.layout_dontdata, rvMain);
        questionAdapter.setOnItemClickListener(this);
        questionAdapter.setEnableLoadMore(true);
        questionAdapter.setOnLoadMoreListener(this, rvMain);
        questionAdapter.setShowOrder(false);
        rvMain.setAdapter(questionAdapter);
    }

    @Override
    protected void initData() {
        getPlayHistroy();
    }

    private void getPlayHistroy() {
        // The full-screen loading state is shown only for the first page; later pages use the
        // adapter's load-more footer.
        if (index == 0) {
            showLoadingState();
        }
        if (baseRequest == null) {
            baseRequest = new BaseRequest();
            baseRequest.setSize("10");
        }
        baseRequest.setIndex("" + index);
        // The adapter must exist before the response arrives, since every callback below uses
        // questionAdapter.
        initAdapter();
        Api.post("INC", "17", baseRequest)
                .subscribe(new ApiCall<ApiQuestions>(ApiQuestions.class) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ApiQuestions apiQuestions) throws Throwable {
                        // On page 0 the rows replace the list; on later pages they are appended to
                        // it.
                        if (index == 0) {
                            goneLoadingState();
                            questionAdapter.setNewData(apiQuestions.getQuestions());
                        }else {
                            questionAdapter.addData(apiQuestions.getQuestions());
                        }
                        // Clears the load-more footer so the next scroll to the bottom can trigger
                        // another request.
                        questionAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onLoaded(ApiQuestions apiQuestions, String msg) throws Throwable {
                        // Marks the list as ended, so no further load-more requests are made.
                        goneLoadingState();
                        questionAdapter.loadMoreEnd();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A first-page failure has no rows to keep, so it gets the retryable error
                        // state. A later page undoes its increment so a retry asks for the same
                        // index again.
                        if (index == 0) {
                            showLoadingStateError(PlayHistoryActivity.this);
                        }else {
                            index--;
                            questionAdapter.loadMoreFail();
                        }
                        toast(throwable);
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
        // Only items whose isVideo is "1" go to the player. The order state is turned into a
        // string for ToCrateOrderDialog.show, and the player opens only if that call returns true.
        if (question.isVideo().equals("1")) {
            if (ToCrateOrderDialog.show(getActivity(), question.getOrderState() + "")) {
                // Passes the item's own test value and teacher key and name, since there is no
                // course object on this screen.
                PlayActivity.show(getActivity(), question,
                        question.getTest(),
                        question.getTeacherKey(),
                        question.getTeacherName());
            }
        }else {
            WebActivity.show(getActivity(), question.getVideo(), question.getTitle());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        index++;
        getPlayHistroy();
    }

    @Override
    public void onLoadingErrorReload() {
        // Reloads at the current index, which is 0 whenever the error state is showing.
        getPlayHistroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_history;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    public boolean isRegEventBus() {
        // Returns false; this class has no @Subscribe handlers.
        return false;
    }
}
