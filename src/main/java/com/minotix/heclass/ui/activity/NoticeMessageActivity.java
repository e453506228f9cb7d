/*
 * Shows a paged list of notices for one message group, received as the Parcelable "data" extra.
 * initData checks the group and its code, sets the title, and loads page 0. Each load-more
 * callback raises index and loads the next page. getNoticeMessage reuses one request holding size
 * 10 and the group code, changing only the index, and posts action "2" on "Message". Page 0
 * replaces the list and drives the full-screen loading state, while later pages append and drive
 * the adapter's load-more footer.
 */
package com.minotix.heclass.ui.activity;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.NoticeMessage;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.greendaobean.MessageGroup;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.ui.adapter.NoticeMessageAdapter;
import com.minotix.heclass.xinterface.OnLoadingError;

import io.reactivex.disposables.Disposable;

/**
 * 通知消息列表
 */
public class NoticeMessageActivity extends BaseActivity implements OnLoadingError, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    private MessageGroup group;
    private NoticeMessageAdapter messageAdapter;
    private BaseRequest getNoticeRequest;
    /**
     * Group code copied from the intent's group; every page request sends it.
     */
    private String code; //消息分组code
    /**
     * Zero-based page number. Besides selecting the page, a value of 0 picks the full-screen
     * loading and error UI over the load-more footer.
     */
    private int index=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_message;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMain.setItemAnimator(new DefaultItemAnimator());
    }

    private void initAdapter(){
        // The adapter is created once, on the first request; later pages and reloads reuse it.
        if (messageAdapter!=null) return;
        messageAdapter=new NoticeMessageAdapter(group,null);
        messageAdapter.bindToRecyclerView(rvMain);
        // The no-data layout is what the list shows when page 0 comes back empty.
        messageAdapter.setEmptyView(R.layout.layout_dontdata,rvMain);
        messageAdapter.setEnableLoadMore(true);
        messageAdapter.setOnLoadMoreListener(this,rvMain);
        rvMain.setAdapter(messageAdapter);
    }

    @Override
    protected void initData() {
        group=getIntent().getParcelableExtra("data");
        code=group!=null?group.getCode():null;
        // Without a group or code nothing is requested and the list is never set up; only a toast
        // is shown.
        if (group==null||StringHelper.isNullorEmpty(code)){
            toast("获取通知信息失败");
            return;
        }
        if (StringHelper.isNullorEmpty(group.getTitle())) tbTitle.setTitle("消息");
        else tbTitle.setTitle(group.getTitle());
        getNoticeMessage();
    }

    //获取消息列表
    private void getNoticeMessage(){
        if (index==0) showLoadingState();
        // Built lazily on the first call. Page size and code never change, so only the index is
        // updated for later pages.
        if (getNoticeRequest==null){
            getNoticeRequest=new BaseRequest();
            getNoticeRequest.setSize("10");
            getNoticeRequest.setCode(code);
        }
        // After two load-more requests, index is 2 and "2" is sent.
        getNoticeRequest.setIndex("" + index);
        initAdapter();
        Api.post("Message", "2", getNoticeRequest).subscribe(new ApiCall<NoticeMessage>(NoticeMessage.class) {
            @Override
            public void onDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(NoticeMessage noticeMessage) throws Throwable {
                if (index==0){
                    goneLoadingState();
                    messageAdapter.setNewData(noticeMessage.getMessages());
                }else {
                    messageAdapter.addData(noticeMessage.getMessages());
                }
                // Success never marks the end of the list; the footer is reset so scrolling can
                // request the next page.
                messageAdapter.loadMoreComplete();
            }

            @Override
            public void onLoaded(NoticeMessage noticeMessage, String msg) throws Throwable {
                // On page 0 this only hides the loading state. On a later page it marks the end,
                // so no more pages are requested.
                if (index==0) goneLoadingState();
                else messageAdapter.loadMoreEnd();
            }

            @Override
            public void onFailure(Throwable t) {
                toast(t);
                // A first-page failure shows the error state with this activity as reload handler,
                // and onLoadingErrorReload retries page 0.
                if (index==0) showLoadingStateError(NoticeMessageActivity.this);
                else {
                    // Rolls back the increment from onLoadMoreRequested. If page 3 fails, index
                    // returns to 2, and the next load-more asks for page 3 again.
                    index--;
                    messageAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onLoadingErrorReload() {
        getNoticeMessage();
    }

    @Override
    public boolean isRegEventBus() {
        // No event subscriptions on this screen, unlike the login and password screens.
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        index++;
        getNoticeMessage();
    }
}
