/*
 * Shows two lists on a messages screen: a four-column grid of notice groups and a vertical list of
 * chat groups. Each adapter is built once and first filled from the local SQL cache.
 * getMessageGroup and getChat then fetch fresh lists from the server, display them and write them
 * back to the cache. Coming back from a notice or chat screen, or onRestart, runs the matching
 * fetch again. Chat is fetched only when logged in; otherwise a login prompt replaces the chat
 * list, and tapping the prompt opens the login screen.
 */
package com.minotix.heclass.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.ChatGroupApi;
import com.minotix.heclass.apibean.MsgGroupApi;
import com.minotix.heclass.base.BaseFragment;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.constant.NoticeCodeConstant;
import com.minotix.heclass.greendao.SQL;
import com.minotix.heclass.greendaobean.ChatGroup;
import com.minotix.heclass.greendaobean.MessageGroup;
import com.minotix.heclass.helper.LoginHelper;
import com.minotix.heclass.ui.activity.ChatActivity;
import com.minotix.heclass.ui.activity.LoginActivity;
import com.minotix.heclass.ui.activity.NoticeMessageActivity;
import com.minotix.heclass.ui.adapter.ChatGroupAdapter;
import com.minotix.heclass.ui.adapter.MessageGroupAdapter;

import io.reactivex.disposables.Disposable;

public class FragmentMessage extends BaseFragment {

    /**
     * Request codes for startActivityForResult. onActivityResult switches on them to choose which
     * list to reload, so the two values must differ.
     */
    private final int REQ_NOTICE = 1226;
    private final int REQ_CHAT = 1227;

    @BindView(R.id.rv_group_top)
    RecyclerView rvGroupTop;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.v_dont_login)
    LinearLayout vDontLogin;

    /**
     * 消息栏适配器
     */
    private MessageGroupAdapter msgGroupAdapter;
    /**
     * 聊天适配器
     */
    private ChatGroupAdapter chatGroupAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    public static FragmentMessage newInstance() {
        return new FragmentMessage();
    }

    @Override
    protected void initView() {
        // Four columns, so eight notice groups lay out as two rows of four.
        rvGroupTop.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvGroupTop.setItemAnimator(new DefaultItemAnimator());

        rvChat.setLayoutManager(new LinearLayoutManager(getContext()));
        rvChat.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) rvChat.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    /**
     * Builds the notice adapter only on the first call; the null check lets initData run again
     * without replacing the adapter or re-reading the cache. It starts with whatever groups the
     * cache holds, so the grid has content before the server replies.
     */
    private void initMsgAdapterLoadCache() {
        if (msgGroupAdapter != null)
            return;
        msgGroupAdapter = new MessageGroupAdapter(SQL.getInstance().getMessageGroup());
        msgGroupAdapter.bindToRecyclerView(rvGroupTop);
        msgGroupAdapter.setEmptyView(R.layout.layout_dontdata, rvGroupTop);
        msgGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageGroup data = (MessageGroup) adapter.getData().get(position);
                if (data == null) {
                    toast("获取消息分组失败");
                    return;
                }

                //判断是否登陆
                boolean isLoginIntercept = !LoginHelper.isLogin() && (
                        data.getCode().equals(NoticeCodeConstant.ORDER) || data.getCode().equals(NoticeCodeConstant.JIFEN));
                // Guests may open any group except those whose code is ORDER or JIFEN. For
                // example, a guest tapping the ORDER group gets true here and a toast; the same
                // tap after login goes on to the notice screen.
                if (isLoginIntercept){
                    toast("当前暂未登陆");
                    return;
                }
                Intent intent = new Intent(getContext(), NoticeMessageActivity.class);
                // The group travels as an intent extra, so MessageGroup has to be Parcelable or
                // Serializable for this putExtra overload to compile.
                intent.putExtra("data", data);
                // Started under REQ_NOTICE so onActivityResult refetches the grid when that screen
                // closes.
                startActivityForResult(intent, REQ_NOTICE);
            }
        });
        rvGroupTop.setAdapter(msgGroupAdapter);
    }

    /**
     * Uses the same once-only pattern as the notice adapter, seeded from the cached chat groups.
     */
    private void initChatAdapterAndLoadCache() {
        if (chatGroupAdapter != null)
            return;
        chatGroupAdapter = new ChatGroupAdapter(SQL.getInstance().getChatGroup());
        chatGroupAdapter.bindToRecyclerView(rvChat);

        // Inflates a separate copy of the shared empty layout with no parent, so its text can be
        // replaced without touching the notice grid's empty view.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_dontdata, null);
        TextView tvNoData = inflate.findViewById(R.id.tv_dont_data);
        tvNoData.setText("暂无聊天数据\n订购课程或评论就能直接与老师交流\n赶快试试吧~");
        chatGroupAdapter.setEmptyView(inflate);
        chatGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Login is checked before the item is read, unlike the notice grid, so a guest can
                // open no chat at all.
                if (!LoginHelper.isLogin()) {
                    toast("当前暂未登陆");
                    return;
                }
                ChatGroup data = (ChatGroup) adapter.getData().get(position);
                if (data == null) {
                    toast("获取消息分组失败");
                    return;
                }
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("data", data);
                startActivityForResult(intent, REQ_CHAT);
            }
        });
        rvChat.setAdapter(chatGroupAdapter);
    }

    @Override
    protected void initData() {
        // The adapters are built from cache before the two requests, so the success callbacks
        // below have an adapter to update.
        initMsgAdapterLoadCache();
        initChatAdapterAndLoadCache();
        getMessageGroup();
        getChat();
    }

    /**
     * 获取消息分组
     */
    private void getMessageGroup() {
        BaseRequest param = new BaseRequest();
        Api.post("Message", "1", param)
                .subscribe(new ApiCall<MsgGroupApi>(MsgGroupApi.class) {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(MsgGroupApi data) throws Throwable {
                        //设置数据显示，并存入缓存
                        msgGroupAdapter.setNewData(data.getGroups());
                        // Caches exactly the list just shown, so the next adapter creation starts
                        // from it.
                        SQL.getInstance().setMessageGroup(data.getGroups());
                    }

                    @Override
                    public void onLoaded(MsgGroupApi data, String msg) throws Throwable {
                        // A reply without success data is passed to throwDataError with its
                        // message; the grid keeps what it already shows.
                        throwDataError(msg);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        toast(e);
                    }
                });
    }

    /**
     * 获取聊天消息
     */
    private void getChat() {
        // The login check comes before any request. A guest sees the login prompt in place of the
        // chat list, and no chat request is sent.
        if (!LoginHelper.isLogin()) {
            vDontLogin.setVisibility(View.VISIBLE);
            rvChat.setVisibility(View.GONE);
            return;
        }
        vDontLogin.setVisibility(View.GONE);
        rvChat.setVisibility(View.VISIBLE);
        Api.post("Message", "3", new BaseRequest())
                .subscribe(new ApiCall<ChatGroupApi>(ChatGroupApi.class) {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(ChatGroupApi data) throws Throwable {
                        // Here the cache is written before the view is updated, the reverse of
                        // getMessageGroup. updateData is used instead of setNewData.
                        SQL.getInstance().setChatGroup(data.getGroups());
                        chatGroupAdapter.updateData(data.getGroups());
                    }

                    @Override
                    public void onLoaded(ChatGroupApi data, String msg) throws Throwable {
                        // A reply without success data clears the chat list, which lets the custom
                        // empty text appear.
                        chatGroupAdapter.setNewData(null);
                    }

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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is ignored, so any return from these screens reloads, including a
        // cancel.
        switch (requestCode) {
            case REQ_NOTICE:
                getMessageGroup();
                break;
            case REQ_CHAT:
                getChat();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches both lists whenever the fragment restarts. getChat checks login again, so a
        // login or logout made elsewhere switches between the chat list and the prompt.
        getMessageGroup();
        getChat();
    }

    @OnClick(R.id.v_dont_login)
    public void onViewClicked() {
        // Opens login without waiting for a result.
        startActivity(LoginActivity.class);
    }
}
