/*
 * Shows each selected question as its image alone, loaded through the question image loader.
 */
package com.minotix.heclass.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minotix.heclass.R;
import com.minotix.heclass.apibean.SelectionQuestions;
import com.minotix.heclass.helper.GlideHelper;

import java.util.List;

public class SelectionQuestionsAdapter extends BaseQuickAdapter<SelectionQuestions.QuestionsBean, BaseViewHolder> {
    public SelectionQuestionsAdapter(List<SelectionQuestions.QuestionsBean> data) {
        super(R.layout.item_selection_question, data);
        // Stable ids are turned on in the constructor, before any RecyclerView observes the
        // adapter, because RecyclerView refuses this change once observers are registered.
        setHasStableIds(true);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectionQuestions.QuestionsBean item) {
        GlideHelper.loadImageQuestion(item.getImage(), helper.getView(R.id.iv_image));
    }
}
