/*
 * Draws a menu from MenuBean rows, where the row type picks one of four sections in a shared item
 * layout: three kinds of separator, or a data row with an optional image, a title and a subtitle.
 * findBean looks rows up by tag, and isData tells data rows from separators.
 */
package com.minotix.heclass.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minotix.heclass.R;
import com.minotix.heclass.bean.MenuBean;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

    private Context context;

    public MenuAdapter(Context context, List<MenuBean> data) {
        super(R.layout.item_menu, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {

        View menuSeparatorBold = helper.getView(R.id.menu_separator_bold);
        View menuSeparator = helper.getView(R.id.menu_separator);
        View menuSeparatorNoImage = helper.getView(R.id.menu_separator_no_image);
        View menuData = helper.getView(R.id.menu_data);

        // Every section is hidden first because the holder may be recycled from a row of another
        // type. Only the matching section is then shown, and a type outside 1, 2, 4 and 6 leaves
        // the row empty.
        menuSeparatorBold.setVisibility(View.GONE);
        menuSeparator.setVisibility(View.GONE);
        menuSeparatorNoImage.setVisibility(View.GONE);
        menuData.setVisibility(View.GONE);

        // 1: bold separator, 2: separator, 4: separator without image, 6: data row
        switch (item.getType()) {
            case 1: {
                menuSeparatorBold.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                menuSeparator.setVisibility(View.VISIBLE);
                break;
            }
            case 4: {
                menuSeparatorNoImage.setVisibility(View.VISIBLE);
                break;
            }
            case 6: {
                // Resource ids are positive, so an image value of 0 or less means the row has no
                // icon.
                if (item.getImage() > 0) {
                    helper.setImageResource(R.id.menu_image, item.getImage());
                    helper.setVisible(R.id.menu_image,true);
                } else {
                    helper.getView(R.id.menu_image).setVisibility(View.GONE);
                }

                // Null texts become an empty string so that a recycled row never keeps an earlier
                // title or subtitle.
                if (item.getTitle() != null)
                    helper.setText(R.id.menu_title, item.getTitle());
                else
                    helper.setText(R.id.menu_title, "");

                if (item.getSubTitle() != null)
                    helper.setText(R.id.menu_subtitle, item.getSubTitle());
                else
                    helper.setText(R.id.menu_subtitle, "");

                menuData.setVisibility(View.VISIBLE);

                break;
            }
        }
    }


    /**
     * Returns the first row in list order whose tag is the same object as tag or equal to it, or
     * null when none matches. Rows that are null or have no tag are skipped.
     */
    public MenuBean findBean(Object tag) {
        for (MenuBean bean : getData()) {
            if (bean != null && bean.getTag()!=null && (bean.getTag() == tag || bean.getTag().equals(tag))) {
                return bean;
            }
        }
        return null;
    }

    public boolean isData(MenuBean menuBean) {
        return menuBean.getType() == 6;
    }

}
