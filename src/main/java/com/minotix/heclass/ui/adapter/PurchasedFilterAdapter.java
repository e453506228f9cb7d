/*
 * Shows a one-line text list of filter choices for several item types. The class token from the
 * constructor chooses how each item's label is read.
 */
package com.minotix.heclass.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minotix.heclass.R;
import com.minotix.heclass.apibean.SelectionPaper;
import com.minotix.heclass.apibean.Subject;
import com.minotix.heclass.bean.GradeBean;

import java.util.List;

public class PurchasedFilterAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private Class clazz;

    public PurchasedFilterAdapter(Class<T> itemClass, List<T> data) {
        super(R.layout.item_text, data);
        clazz = itemClass;
    }


    @Override
    protected void convert(BaseViewHolder helper, T item) {

        // Classes are compared exactly, so a subclass or any class not listed here leaves the
        // label unset. The casts hold because the items are typed by that same class.
        if (clazz == GradeBean.class) {
            helper.setText(R.id.text, ((GradeBean) item).getGrade());
        } else if (clazz == String.class) {
            helper.setText(R.id.text, (String) item);
        } else if (clazz == SelectionPaper.CoursesBean.class) {
            helper.setText(R.id.text, ((SelectionPaper.CoursesBean) item).getTitle());
        } else if (clazz == Subject.class) {
            helper.setText(R.id.text, ((Subject) item).getName());
        }
    }
}
