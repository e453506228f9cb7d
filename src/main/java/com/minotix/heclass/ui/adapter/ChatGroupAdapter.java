/*
 * Shows chat groups with a teacher-and-subject title, the last message time, a preview of the last
 * message and an unread badge. updateData replaces the whole list when the list is empty, when the
 * count changes or when a key differs at any position. Otherwise it patches only the time, message
 * and unread fields of changed rows in place and notifies just those rows.
 */
package com.minotix.heclass.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minotix.heclass.R;
import com.minotix.heclass.greendaobean.ChatGroup;
import com.minotix.heclass.helper.GlideHelper;
import com.minotix.heclass.helper.TimeHelper;
import com.minotix.heclass.helper.URLHelper;

import java.util.List;

public class ChatGroupAdapter extends BaseQuickAdapter<ChatGroup,BaseViewHolder> {

    public ChatGroupAdapter(List<ChatGroup> data) {
        super(R.layout.item_chat_group,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatGroup item) {
        // A last message that URLHelper treats as an image URL is shown as fixed placeholder text
        // instead of the URL.
        helper.setText(R.id.tv_title,item.getTeacherName()+"（"+item.getSubject()+"）")
                .setText(R.id.tv_time, TimeHelper.processServerTime(item.getLastTime()))
                .setText(R.id.tv_content, URLHelper.isImageURL(item.getLastMessage())?"[ 题目信息不支持预览 ]":item.getLastMessage());
        GlideHelper.loadDataImageRound(item.getTeacher(),helper.getView(R.id.iv_image));

        TextView textView = helper.getView(R.id.tv_msg_count);
        // The badge is hidden only when the unread string equals "0"; any other value is displayed
        // as given.
        if (item.getUserUnread().equals("0")) {
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(""+item.getUserUnread());
        }
    }

    public void updateData(List<ChatGroup> chatGroups) {
        if (getData()==null||getData().size()==0) {
            setNewData(chatGroups);
        }else {
            //数量变化时整体刷新
            if (chatGroups.size()!=getData().size()) {
                setNewData(chatGroups);
                return;
            }
            // Keys are compared position by position, and the first mismatch replaces the whole
            // list and ends the loop.
            for (int i = 0;i<chatGroups.size();i++) {
                if (!chatGroups.get(i).getKey().equals(getData().get(i).getKey())) {
                    setNewData(chatGroups);
                    break;
                }else {
                    if (!chatGroups.get(i).getLastTime().equals(getData().get(i).getLastTime())||
                            !chatGroups.get(i).getLastMessage().equals(getData().get(i).getLastMessage())||
                            !chatGroups.get(i).getUserUnread().equals(getData().get(i).getUserUnread())) {
                        //需要刷新
                        ChatGroup group = getData().get(i);
                        group.setLastTime(chatGroups.get(i).getLastTime());
                        group.setLastMessage(chatGroups.get(i).getLastMessage());
                        group.setUserUnread(chatGroups.get(i).getUserUnread());
                        getData().set(i,group);
                        // The position adds the header count; for example, row 2 with one header
                        // notifies position 3, with the index string as payload.
                        notifyItemChanged(getHeaderLayoutCount()+i,""+i);
                    }
                }
            }
        }
    }

}
