/*
 * Binds comment beans to item_comment rows: a circular image from the comment's image field, the
 * name, the content, and the server time formatted by TimeHelper.processServerTime.
 */
package com.minotix.heclass.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minotix.heclass.R;
import com.minotix.heclass.apibean.Comments;
import com.minotix.heclass.helper.GlideHelper;
import com.minotix.heclass.helper.TimeHelper;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<Comments.CommentsBean,BaseViewHolder> {

    public CommentAdapter(List<Comments.CommentsBean> data) {
        super(R.layout.item_comment,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comments.CommentsBean item) {
        GlideHelper.loadDataImageCircle(item.getImage(),helper.getView(R.id.iv_image));
        // Each setText returns the same holder, so the chain sets all three text fields on this
        // row.
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_comment,item.getContent())
                .setText(R.id.tv_time,TimeHelper.processServerTime(item.getTime()));
    }
}
