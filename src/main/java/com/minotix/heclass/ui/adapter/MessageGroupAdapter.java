/*
 * Lists message groups with a title, an icon and an unread badge. The four known notice codes use
 * bundled icons, and any other code loads a rounded icon from a remote address built from that
 * code.
 */
package com.minotix.heclass.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minotix.heclass.R;
import com.minotix.heclass.constant.NoticeCodeConstant;
import com.minotix.heclass.greendaobean.MessageGroup;
import com.minotix.heclass.helper.GlideHelper;

import java.util.List;

public class MessageGroupAdapter extends BaseQuickAdapter<MessageGroup, BaseViewHolder> {
    public MessageGroupAdapter(List<MessageGroup> data) {
        super(R.layout.item_message_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageGroup item) {

        helper.setText(R.id.tv_title, item.getTitle());
        switch (item.getCode()) {
            case NoticeCodeConstant.SYS:
                helper.setImageResource(R.id.iv_image, R.mipmap.icon_message_sys);
                break;
            case NoticeCodeConstant.ORDER:
                helper.setImageResource(R.id.iv_image, R.mipmap.icon_message_order);
                break;
            case NoticeCodeConstant.TESTS:
                helper.setImageResource(R.id.iv_image, R.mipmap.icon_message_tests);
                break;
            case NoticeCodeConstant.JIFEN:
                helper.setImageResource(R.id.iv_image, R.mipmap.icon_message_jifen);
                break;
            default:
                // For an unknown code, the code itself becomes the icon file name under the remote
                // icon path, with a .png ending.
                GlideHelper.loadImageRound("http://image.school.example/icons/" + item.getCode() + ".png", helper.getView(R.id.iv_image));
                break;
        }

        TextView tvMsgCount = helper.getView(R.id.tv_msg_count);

        // A zero count hides the badge. Any other count is shown as text, so 3 becomes "3", and
        // the badge is made visible again because the view may come from a recycled row.
        if (item.getUnread() == 0) {
            tvMsgCount.setVisibility(View.GONE);
        } else {
            tvMsgCount.setVisibility(View.VISIBLE);
            tvMsgCount.setText(item.getUnread() + "");
        }
    }
}
