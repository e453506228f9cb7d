/*
 * Binds each banner string in the list to an item_banner row by handing the string and the row's
 * image view to GlideHelper.loadBanner.
 */
package com.minotix.heclass.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minotix.heclass.R;
import com.minotix.heclass.helper.GlideHelper;

import java.util.List;

public class BannerAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public BannerAdapter(List<String> banners) {
        super(R.layout.item_banner,banners);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideHelper.loadBanner(item,helper.getView(R.id.item_image));
    }
}
