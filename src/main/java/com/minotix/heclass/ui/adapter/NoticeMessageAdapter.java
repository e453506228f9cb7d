/*
 * Lists the notices of one message group. The group passed to the constructor picks the icon, the
 * type label and its color, not each message, so all rows share them and only the time and content
 * vary per message. Known notice codes get fixed colors, and any other code falls back to the
 * app's accent color and a generic icon.
 */
package com.minotix.heclass.ui.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minotix.heclass.R;
import com.minotix.heclass.constant.NoticeCodeConstant;
import com.minotix.heclass.apibean.NoticeMessage;
import com.minotix.heclass.greendaobean.MessageGroup;
import com.minotix.heclass.helper.TimeHelper;
import com.minotix.heclass.xApplication;

import java.util.List;

public class NoticeMessageAdapter extends BaseQuickAdapter<NoticeMessage.MessagesBean, BaseViewHolder> {

    private MessageGroup group;

    public NoticeMessageAdapter(MessageGroup g, List<NoticeMessage.MessagesBean> data) {
        super(R.layout.item_notice_message, data);
        group = g;
    }

    /**
     * The four type colors are parsed once per adapter instance, when the fields are initialized,
     * not on each bind.
     */
    private int COLOR_SYS = Color.parseColor("#8566e8");
    private int COLOR_JIFEN = Color.parseColor("#ff8e00");
    private int COLOR_ORDER = Color.parseColor("#28c8ca");
    private int COLOR_TEST = Color.parseColor("#3a9ddc");

    @Override
    protected void convert(BaseViewHolder helper, NoticeMessage.MessagesBean item) {
        int res;
        int color;
        switch (group.getCode()) {
            case NoticeCodeConstant.SYS:
                res = R.mipmap.icon_notice_sys;
                color = COLOR_SYS;
                break;
            case NoticeCodeConstant.ORDER:
                res = R.mipmap.icon_notice_dingdan;
                color = COLOR_ORDER;
                break;
            case NoticeCodeConstant.TESTS:
                res = R.mipmap.icon_notice_tests;
                color = COLOR_TEST;
                break;
            case NoticeCodeConstant.JIFEN:
                res = R.mipmap.icon_notice_jifen;
                color = COLOR_JIFEN;
                break;
            default:
                res = R.mipmap.icon_spot;
                // The accent color is read through the application context, so this default does
                // not depend on the row's own context.
                color = ContextCompat.getColor(xApplication.getApplication(), R.color.colorAccent);
                break;
        }

        helper.setTextColor(R.id.tv_type, color);

        // The server time goes through TimeHelper before display, while the content is shown as
        // given.
        helper
                .setImageResource(R.id.iv_image, res)
                .setText(R.id.tv_type, group.getTitle())
                .setText(R.id.tv_time, TimeHelper.processServerTime(item.getTime()))
                .setText(R.id.tv_content, item.getContent());
    }
}
