/*
 * Shows one chat conversation with a teacher, selected by the ChatGroup passed in the intent.
 * Cached messages for the group key are read from the local SQL store into a ChatAdapter and
 * scrolled to the bottom. Pulling to the top raises a page index and asks the server for older
 * pages of 15 messages: page 0 replaces the list and is cached, and later pages are put in front
 * under a loading or end header. A typed message, or a paper question picked in another screen,
 * appears as a bubble at once and is then posted. Its bubble is marked sending, then either
 * success (the server key is stored and the message cached) or failure, and a failed bubble can be
 * sent again through the adapter's resend callback.
 */
package com.minotix.heclass.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.ChatApi;
import com.minotix.heclass.apibean.SendChatApi;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.greendao.SQL;
import com.minotix.heclass.greendaobean.Chat;
import com.minotix.heclass.greendaobean.ChatGroup;
import com.minotix.heclass.greendaobean.Teachers;
import com.minotix.heclass.helper.GlideHelper;
import com.minotix.heclass.helper.LogHelper;
import com.minotix.heclass.helper.LoginHelper;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.helper.UserInforHelper;
import com.minotix.heclass.ui.adapter.ChatAdapter;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

/**
 * Implements ChatAdapter.ReSend so that a failed bubble comes back into sendChat with its original
 * request and Chat object.
 */
public class ChatActivity extends BaseActivity implements ChatAdapter.ReSend {
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.et_chat)
    EditText etChat;
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_other)
    ImageView tvOther;
    //参数
    private final int REQ_SELECTION_PQ = 0x0672;

    private ChatAdapter chatAdapter;
    /**
     * Header shown while an older page is loading; inflated against rvMain without attaching, so
     * it gets the list's layout params but is only added through the adapter's header.
     */
    private View loadMoreView;
    /**
     * Header shown once the server reports no more history; addLoadMoreEndHeader swaps between
     * this view and loadMoreView.
     */
    private View loadEndView;
    //数据索引
    private int index = -1;
    /**
     * Set once in initData from the intent; initAdapter, initTitle, getChatRecord and the click
     * handlers all dereference it.
     */
    private ChatGroup group;
    /**
     * Built on the first page request and then reused: its key and page size stay fixed, and only
     * the index is rewritten before each call.
     */
    private BaseRequest recordRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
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
                // Before a group is available the right title button does nothing.
                if (group == null) return;
                // The teacher profile screen takes a Teachers object, so one is filled from the
                // group's teacher fields and passed as the "data" extra.
                Teachers teacher = new Teachers();
                teacher.setKey(group.getTeacher());
                teacher.setDepart(group.getTeacherDepart());
                teacher.setName(group.getTeacherName());
                teacher.setSubject(group.getSubject());
                teacher.setIntroduce(group.getTeacherIntroduce());
                Intent intent = new Intent(getActivity(),TeacherInforActivity.class);
                intent.putExtra("data",teacher);
                startActivity(intent);
            }
        });
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMain.setItemAnimator(new DefaultItemAnimator());

        //加载更多/没有更多的头部view
        loadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_loadmore, rvMain, false);
        loadEndView = LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_loadend, rvMain, false);
    }

    private void initAdapter() {
        // Returns at once if the adapter already exists, so a second call keeps the current list
        // rather than reloading the cache.
        if (chatAdapter != null) return;
        List<Chat> list = SQL.getInstance().getChat(group.getKey());
        // Reversed in the same way as server pages in getChatRecord, so cached and fetched
        // messages show in the same order.
        if (list != null && list.size() > 0)
            Collections.reverse(list);
        chatAdapter = new ChatAdapter(ChatActivity.this, list, group.getKey());
        //添加空页面
        chatAdapter.setEmptyView(R.layout.layout_dontdata, rvMain);
        chatAdapter.bindToRecyclerView(rvMain);
        // With up-fetch enabled, BaseQuickAdapter calls onUpFetch when the list is scrolled to its
        // top.
        chatAdapter.setUpFetchEnable(true);
        chatAdapter.setReSend(this);
        chatAdapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                // Shows the loading header and marks the adapter as fetching so the scroll does
                // not fire again while a request is pending. Example: index starts at -1, the
                // first pull asks for page 0 and the next for page 1.
                addLoadMoreEndHeader(false);
                chatAdapter.setUpFetching(true);
                index++;
                getChatRecord();
            }
        });
        rvMain.setAdapter(chatAdapter);
        // Starts at the newest message, which is the last item.
        toRecyclerViewBottom();
    }

    @Override
    protected void initData() {
        //监听键盘弹起
        KeyboardUtils.fixAndroidBug5497(this);
        //修复键盘内存泄露
        KeyboardUtils.fixSoftInputLeaks(this);

        group = getIntent().getParcelableExtra("data");

        // Without a group key, setup stops before the adapter and title are created, and sending
        // is turned off.
        if (group == null || StringHelper.isNullorEmpty(group.getKey())) {
            toast("获取聊天数据异常");
            tvSubmit.setEnabled(false);
            tvOther.setEnabled(false);
            return;
        }
        // For a group that is not ordered, the history still loads but input and both send buttons
        // are turned off.
        if (!group.getOrderState()) {
            etChat.setHint("订购后才能与老师交流...");
            etChat.setEnabled(false);
            tvSubmit.setEnabled(false);
            tvOther.setEnabled(false);
        }
        // initAdapter and initTitle both read the group, so they only run after the checks above
        // pass.
        initAdapter();
        //初始化头部
        initTitle();
    }

    private void initTitle() {
        tbTitle.setTitle(group.getTeacherName() + "老师");
        // Loads the teacher's avatar, built from the teacher id, into the title bar as a circular
        // image.
        GlideHelper.loadImageTitleCircle("http://images.example/DataImages/" + group.getTeacher() + ".jpg", tbTitle);
    }

    private void toRecyclerViewBottom() {
        // Posted so the scroll runs after the pending layout pass has counted the new items.
        // getItemCount includes any header, so the last position is always the last row.
        rvMain.post(new Runnable() {
            @Override
            public void run() {
                rvMain.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        });
    }

    //添加LoadMoreEndView以隐藏加载更多View并显示没有更多数据View
    private void addLoadMoreEndHeader(boolean isEnd) {
        //防止RecyclerView崩溃
        if (rvMain.isComputingLayout()) {
            // RecyclerView does not allow header changes while it is computing layout, and the
            // up-fetch callback can run during a layout pass, so the change is retried every 100
            // ms until layout has finished.
            rvMain.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addLoadMoreEndHeader(isEnd);
                }
            }, 100);
            return;
        }
        // setHeaderView replaces the header that is already shown rather than adding a second one.
        if (isEnd)
            chatAdapter.setHeaderView(loadEndView);
        else
            chatAdapter.setHeaderView(loadMoreView);
    }

    //请求聊天记录
    private void getChatRecord() {
        if (recordRequest == null) {
            recordRequest = new BaseRequest();
            recordRequest.setKey(group.getKey());
            recordRequest.setSize("15");
        }
        // Sent as a string. With index 0 the server returns the newest page, and each higher index
        // returns an older one.
        recordRequest.setIndex(index + "");
        Api.post("Message", "4", recordRequest)
                .subscribe(new ApiCall<ChatApi>(ChatApi.class) {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(ChatApi api) throws Throwable {
                        // Clears the fetching flag so the next pull to the top can start another
                        // request.
                        chatAdapter.setUpFetching(false);
                        // The page is reversed in place before use, so the same reversed list is
                        // both cached and shown.
                        Collections.reverse(api.getMessages());
                        // Page 0 replaces the list with fresh server data, is written to the
                        // cache, and scrolls to the bottom. Older pages only drop the loading
                        // header and go in front at position 0, and they are not cached.
                        if (index == 0) {
                            //第一次直接添加
                            SQL.getInstance().addChat(api.getMessages());
                            chatAdapter.update(api.getMessages());
                            toRecyclerViewBottom();
                        } else {
                            chatAdapter.removeAllHeaderView();//删除头部
                            chatAdapter.addData(0, api.getMessages());
                        }
                    }

                    @Override
                    public void onLoaded(ChatApi api, String msg) throws Throwable {
                        // This callback is where the history request treats the record as
                        // exhausted: up-fetch is switched off and the end header replaces the
                        // loading one.
                        chatAdapter.setUpFetchEnable(false);
                        addLoadMoreEndHeader(true);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // The next up-fetch asks for the same page again.
                        chatAdapter.setUpFetching(false);
                        index--;
                        toast(throwable);
                    }
                });
    }

    //发送信息
    private void sendChat(BaseRequest sendRequest, Chat sendChatBean) {
        // Guards resend and picker paths that bypass initData's checks.
        if (group == null) {
            toast("获取聊天数据异常");
            return;
        }
        //新增发送数据
        if (sendRequest == null || sendChatBean == null) {
            // A null request or Chat means a new message from the input box. Resends and picked
            // papers bring both objects and skip this block, so no second bubble is added for
            // them.
            String inputContent = etChat.getText().toString().trim();
            // Blank or whitespace-only input shows a toast and sends nothing, and the box is left
            // as it was.
            if (StringHelper.isNullorEmpty(inputContent)) {
                toast("请输入需要发送的内容");
                return;
            }
            //构建数据
            etChat.setText("");
            KeyboardUtils.hideSoftInput(this);
            //1.add
            sendChatBean = new Chat();
            sendChatBean.setFrom(UserInforHelper.getUserInfor().getUserKey());
            sendChatBean.setTo(group.getTeacher());
            sendChatBean.setContent(inputContent.trim());
            sendChatBean.setTime(TimeUtils.getNowString());
            sendChatBean.setGroup(group.getKey());
            //2.add to recyclerview
            chatAdapter.addData(sendChatBean);
            //3.send
            sendRequest = new BaseRequest();
            sendRequest.setGroup(group.getKey());
            sendRequest.setContent(inputContent.trim());
        }
        // Every path, new or resend, puts the bubble into the sending state before the post.
        chatAdapter.setSending(sendChatBean);

        // The parameter is reassigned above, so an effectively final copy is needed for the
        // anonymous callback to capture it.
        Chat finalSendChatBean = sendChatBean;
        Api.post("Message", "5", sendRequest)
                .subscribe(new ApiCall<SendChatApi>(SendChatApi.class) {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(SendChatApi api) throws Throwable {
                        // Only sends that succeed are written to the local cache, and each is
                        // stored with the key the server assigned.
                        chatAdapter.setSendSuccess(finalSendChatBean);
                        finalSendChatBean.setKey(api.getKey());
                        SQL.getInstance().addChat(finalSendChatBean);
                    }

                    @Override
                    public void onLoaded(SendChatApi sendChatApi, String msg) throws Throwable {
                        throwDataError(msg);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failed bubble stays in the list marked as failed, and from there the
                        // adapter can call onClickReSend with its request.
                        chatAdapter.setSendFail(finalSendChatBean);
                        LogHelper.Error("Chat Send Chat :" + throwable.getMessage());
                        toast("消息发送失败");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //选择试卷返回
        if (requestCode == REQ_SELECTION_PQ) {
            // The picker returns the question as a JSON string under "data". A cancel, a missing
            // intent or a missing extra is ignored.
            if (resultCode == RESULT_OK && data != null && data.getStringExtra("data") != null) {
                String quesJson = data.getStringExtra("data");
                //构建数据
                //1.add
                Chat sendChatBean = new Chat();
                sendChatBean.setFrom(UserInforHelper.getUserInfor().getUserKey());
                sendChatBean.setTo(group.getTeacher());
                sendChatBean.setContent(quesJson);
                sendChatBean.setTime(TimeUtils.getNowString());
                sendChatBean.setGroup(group.getKey());
                //2.add to recyclerview
                chatAdapter.addData(sendChatBean);
                //3.send
                BaseRequest request = new BaseRequest();
                request.setGroup(group.getKey());
                request.setContent(quesJson);
                // Both objects are built here, so sendChat skips its input-box branch and sends
                // the JSON string as the message content.
                sendChat(request, sendChatBean);
            }
        }
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }

    @OnClick({R.id.tv_submit, R.id.tv_other})
    public void onViewClicked(View view) {
        // Clicks do nothing while the user is not logged in.
        if (!LoginHelper.isLogin()) return;
        switch (view.getId()) {
            case R.id.tv_submit:
                sendChat(null, null);
                break;
            case R.id.tv_other:
                // Opens the paper-question picker for this group's teacher, and its result comes
                // back through onActivityResult with REQ_SELECTION_PQ.
                Intent intent = new Intent(ChatActivity.this, ActivitySelectionPaperQuestions.class);
                intent.putExtra("name", group.getTeacherName());
                intent.putExtra("key", group.getTeacher());
                startActivityForResult(intent, REQ_SELECTION_PQ);
                break;
        }
    }

    @Override
    public void onClickReSend(BaseRequest sendRequest, Chat chat) {
        // A resend without its original request or Chat shows a toast instead of sending.
        // Otherwise the same bubble is reused, so no new item is added.
        if (sendRequest == null || chat == null) {
            toast("数据异常，发送失败");
            return;
        }
        //重新发送信息
        sendChat(sendRequest, chat);
    }
}
