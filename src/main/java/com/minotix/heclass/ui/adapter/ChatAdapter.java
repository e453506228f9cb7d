/*
 * Renders a chat conversation in which each Chat's item type picks the teacher or student row
 * layout, and each row shows a rounded sender image, a formatted time, and either an image or a
 * text body. On student rows, tapping the fail icon builds a BaseRequest from the stored group key
 * and that message's content and passes it to the ReSend callback. setSending, setSendFail and
 * setSendSuccess then switch the sending and fail views of a chat already in the list, found by
 * matching content and time. update replaces the whole data set only when the newest message key
 * has changed.
 */
package com.minotix.heclass.ui.adapter;

import android.app.Activity;
import android.view.View;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minotix.heclass.R;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.constant.MultiItemConstant;
import com.minotix.heclass.greendaobean.Chat;
import com.minotix.heclass.helper.GlideHelper;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.helper.TimeHelper;
import com.minotix.heclass.helper.URLHelper;

import java.util.List;

public class ChatAdapter extends BaseMultiItemQuickAdapter<Chat, BaseViewHolder> {

    /**
     * Send-state codes for setSendState; its range check relies on GONE being the lowest value and
     * FAIL the highest.
     */
    private final int SEND_STATE_GONE = 1;
    private final int SEND_STATE_SENDING = 2;
    private final int SEND_STATE_FAIL = 3;
    /**
     * Set through setReSend; while it is null, tapping the fail icon does nothing.
     */
    private ReSend reSend;
    private Activity activity;
    /**
     * Copied into every resend request; a null or empty key turns resend off.
     */
    private String groupKey;

    public ChatAdapter(Activity act, List<Chat> data, String gk) {
        super(data);
        activity = act;
        groupKey = gk;
        // Every Chat's item type must be one of these two constants, or no layout is registered
        // for it.
        addItemType(MultiItemConstant.CHAT_TEACHER, R.layout.item_chat_teacher);
        addItemType(MultiItemConstant.CHAT_STUDENT, R.layout.item_chat_student);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Chat item) {
        // The sender image is loaded from the chat's from value, not from a URL field.
        GlideHelper.loadDataImageRound(item.getFrom(),helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_time, TimeHelper.processServerTime(item.getTime()));

        //设置内容 文字还是图片
        if (URLHelper.isImageURL(item.getContent())) {
            //加载图片
            GlideHelper.loadImageQuestion(item.getContent(), helper.getView(R.id.iv_content));
            // Both visibilities are set on every bind because recycled rows would otherwise keep
            // the previous message's image or text state.
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
            helper.getView(R.id.iv_content).setVisibility(View.VISIBLE);
        } else {
            //加载文字
            helper.setText(R.id.tv_content, item.getContent());
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_content).setVisibility(View.GONE);
        }

        //如果是学生消息 则可点击重新发送
        if (helper.getItemViewType() == MultiItemConstant.CHAT_STUDENT) {
            // The listener is set only on student rows, and it captures this row's item, so the
            // request carries the content bound at that moment.
            helper.getView(R.id.iv_send_fail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both a callback and a non-empty group key are required. The Chat is passed
                    // along too, and setSending, setSendFail and setSendSuccess later match
                    // against it.
                    if (reSend != null&&!StringHelper.isNullorEmpty(groupKey)) {
                        BaseRequest request = new BaseRequest();
                        request.setGroup(groupKey);
                        request.setContent(item.getContent());
                        reSend.onClickReSend(request,item);
                    }
                }
            });
        }

        //点击查看图片大图
        helper.getView(R.id.iv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreview.getInstance().setContext(activity).setImage(item.getContent()).start();
            }
        });
    }

    public void setReSend(ReSend reSend) {
        this.reSend = reSend;
    }

    public interface ReSend {
        void onClickReSend(BaseRequest request,Chat chat);
    }

    /**
     * Codes outside 1..3 are ignored. The rest is posted to the RecyclerView so it runs after
     * pending layout; it scrolls to the last row and then searches the data linearly.
     */
    private void setSendState(final Chat chat,final int sendState) {
        if (sendState < SEND_STATE_GONE || sendState > SEND_STATE_FAIL) {
            return;
        }
        getRecyclerView().post(new Runnable() {
            @Override
            public void run() {
                getRecyclerView().scrollToPosition(getItemCount()-1);
                int i = 0;
                while (i<getData().size()) {
                    Chat item = getData().get(i);
                    if (item!=null) {
                        // A match needs equal content and equal time, not the same object or key,
                        // so of two identical messages the first one found is updated.
                        if (item.getContent().equals(chat.getContent())&&item.getTime().equals(chat.getTime())){
                            break;
                        }
                    }
                    i++;
                }
                // No match means the chat is not in the data, and nothing changes.
                if (i>=getData().size()) {
                    return;
                }
                // Shifts the data index to an adapter position; for example, data index 4 with one
                // header gives position 5.
                i += getHeaderLayoutCount();
                View failView = getViewByPosition(i,R.id.iv_send_fail);
                View sendingView = getViewByPosition(i,R.id.v_sending);
                // getViewByPosition gives null for a row that is not laid out, and then no view is
                // changed.
                if (failView!=null&&sendingView!=null) {
                   switch (sendState) {
                       case SEND_STATE_GONE:{
                           failView.setVisibility(View.GONE);
                           sendingView.setVisibility(View.GONE);
                           break;
                       }
                       case SEND_STATE_SENDING:{
                           failView.setVisibility(View.GONE);
                           sendingView.setVisibility(View.VISIBLE);
                           break;
                       }
                       case SEND_STATE_FAIL:{
                           failView.setVisibility(View.VISIBLE);
                           sendingView.setVisibility(View.GONE);
                           break;
                       }
                   }
                }
            }
        });
    }


    public void setSending(Chat chat) {
        setSendState(chat,SEND_STATE_SENDING);
    }

    public void setSendFail(Chat chat) {
        setSendState(chat,SEND_STATE_FAIL);
    }

    public void setSendSuccess(Chat chat) {
        setSendState(chat,SEND_STATE_GONE);
    }

    /**
     * 只在有新消息时调用
     * @param chats
     */
    public void update(List<Chat> chats) {
        //判断最新消息的key是否一致
        if (chats.size()<=0) {
            //没更新信息
            return;
        }
        // Only the newest (last) element's key is compared. If it matches the current last key, the
        // whole list is treated as unchanged and skipped.
        if (getData().size()>0&&chats.get(chats.size()-1).getKey().equals(getData().get(getData().size()-1).getKey())) {
            return;
        }
        // Replaces the whole data set; for example, an old last key "a" and a new list ending in
        // "b" cause a full replace.
        setNewData(chats);
    }
}
