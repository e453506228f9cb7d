/*
 * Holds two adapters used to build an order: Product, a single-choice product list, and
 * SubjectAdapter, a multi-choice subject list capped at a count. Each adapter registers itself as
 * its own item click listener and updates the visible checkboxes directly. Each also keeps its
 * selection in a field (checkId or checkArray) so that rows bound later draw correctly. Changes
 * are reported through each adapter's own callback: one product, or the current list of chosen
 * subjects.
 */
package com.minotix.heclass.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minotix.heclass.R;
import com.minotix.heclass.apibean.Products;
import com.minotix.heclass.helper.GlideHelper;
import com.minotix.heclass.widget.SmoothCheckBox;
import com.minotix.heclass.xApplication;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderAdapter {

    public static class Product extends BaseQuickAdapter<Products.ProductsBean,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
        /**
         * Both colours are read once, from the application context, when the adapter is built.
         */
        private int colorSelect = ContextCompat.getColor(xApplication.getApplication(),R.color.colorAccent);
        private int colorDefault = ContextCompat.getColor(xApplication.getApplication(),R.color.black60);

        private OnProductSelect onProductSelect;
        /**
         * Index of the chosen product; -1 means none, so no row is drawn as selected before the
         * first tap.
         */
        private int checkId = -1;

        public Product(List<Products.ProductsBean> data) {
            super(R.layout.item_products,data);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(final BaseViewHolder helper, Products.ProductsBean item) {
            TextView productView = helper.getView(R.id.tv_products);
            SmoothCheckBox checkBox = helper.getView(R.id.cb_box);

            productView.setText(item.getProductName()+"("+item.getProductMoney()+"/"+item.getProductUnit()+") 可订购"+item.getProductSubjectNumber()+"个科目");

            // Disabled so the user can't toggle the box directly; its state is set only in code.
            checkBox.setEnabled(false);

            if (checkId==helper.getAdapterPosition()) {
                updateUI(checkBox,productView,true);
            }else {
                updateUI(checkBox,productView,false);
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Stored before the loop so that rows bound later compare against the new choice.
            checkId = position;
            for (int i = 0;i<getItemCount();i++) {
                SmoothCheckBox box = (SmoothCheckBox)adapter.getViewByPosition(i,R.id.cb_box);
                TextView productView = (TextView) adapter.getViewByPosition(i,R.id.tv_products);
                //不可见的条目在绑定时根据checkId刷新
                if (box==null||productView==null) {
                    continue;
                }
                if (position == i) {
                    updateUI(box,productView,true);
                }else {
                    updateUI(box,productView,false);
                }
            }

            if (onProductSelect!=null) {
                // The cast is needed because the listener receives a raw BaseQuickAdapter; the
                // data at this position is the product just tapped.
                Products.ProductsBean bean = (Products.ProductsBean) adapter.getData().get(position);
                onProductSelect.onProduct(bean);
            }
        }

        private void updateUI(SmoothCheckBox smoothCheckBox,TextView textView,boolean isSelect) {
            if (isSelect) {
                smoothCheckBox.setChecked(true);
                textView.setTextColor(colorSelect);
            }else {
                smoothCheckBox.setChecked(false);
                textView.setTextColor(colorDefault);
            }
        }

        public interface OnProductSelect{
           void onProduct(Products.ProductsBean product);
        }

        public void setOnProductSelect(OnProductSelect onProductSelect) {
            this.onProductSelect = onProductSelect;
        }
        
    }
    
    public static class SubjectAdapter extends BaseQuickAdapter<Products.ProductsBean.ProductSubject,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
        private List<Products.ProductsBean.ProductSubject> checkArray = new ArrayList<>();
        /**
         * Number of subjects the product allows; when it equals the list size, every subject is
         * included and taps are ignored.
         */
        private int subjectCount = -1;
        /**
         * Set from the size of the subject list passed in, and used to detect the case where every
         * subject is included.
         */
        private int subjectMax;

        /**
         * For example, with 5 subjects and count 5, every row shows checked and taps do nothing;
         * with count 3, the user may pick up to 3.
         */
        public SubjectAdapter(List<Products.ProductsBean.ProductSubject> data,int count) {
            super(R.layout.item_create_order_subject,data);
            subjectMax = data.size();
            subjectCount = count;
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, Products.ProductsBean.ProductSubject item) {
            GlideHelper.loadImage(item.getImage(),helper.getView(R.id.iv_subject));
            SmoothCheckBox checkBox = helper.getView(R.id.cb_box);
            checkBox.setEnabled(false);
            // On the first bind that finds checkArray empty, the array is filled with a copy of
            // all the data and the callback fires with it; later binds leave it alone.
            if (subjectCount==subjectMax) {
                //全选
                checkBox.setChecked(true);
                if (checkArray==null || checkArray.size()==0) {
                    checkArray = new ArrayList<>(getData());
                    if (onSubjectSelect!=null) {
                        onSubjectSelect.onSubject(checkArray);
                    }
                }
            }else {
                //在已选数组中则显示选中
                boolean checked = false;
                for (int i = 0;i<checkArray.size();i++) {
                    // Membership is tested by id against the data item at this holder's adapter
                    // position.
                    if (checkArray.get(i).getId().equals(getData().get(helper.getAdapterPosition()).getId())) {
                        checked = true;
                        break;
                    }
                }
                checkBox.setChecked(checked);
            }
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // When every subject is included, a tap changes nothing and fires no callback.
            if (subjectCount==subjectMax) {
                return;
            }
            // The checkbox's current state decides whether the tap removes or adds, so a row with
            // no laid-out checkbox only shows a toast.
            SmoothCheckBox smoothCheckBox = (SmoothCheckBox) adapter.getViewByPosition(position,R.id.cb_box);
            Products.ProductsBean.ProductSubject subject = (Products.ProductsBean.ProductSubject) adapter.getData().get(position);
            if (smoothCheckBox==null) {
                ToastUtils.showLong("数据异常");
                return;
            }
            if (smoothCheckBox.isChecked()) {
                smoothCheckBox.setChecked(false);
                //找到确保移除
                for (int i = 0;i<checkArray.size();i++) {
                    if (checkArray.get(i).getId().equals(subject.getId())) {
                        checkArray.remove(i);
                        break;
                    }
                }
            }else {
                // An add is refused once checkArray already holds subjectCount items; for example,
                // with count 2 and two chosen, a third tap shows the limit toast and the box stays
                // unchecked.
                if (checkArray.size()>=subjectCount) {
                    ToastUtils.showLong("当前套餐只能勾选"+subjectCount+"个科目");
                }else {
                    smoothCheckBox.setChecked(true);
                    checkArray.add(subject);
                }
            }

            // Fires after every handled tap, including a refused add, and always passes the same
            // checkArray object that later taps modify.
            if (onSubjectSelect!=null) {
                onSubjectSelect.onSubject(checkArray);
            }
        }

        public interface OnSubjectSelect {
            void onSubject(List<Products.ProductsBean.ProductSubject> product);
        }

        private OnSubjectSelect onSubjectSelect;

        public void setOnSubjectSelect(OnSubjectSelect onSubjectSelect) {
            this.onSubjectSelect = onSubjectSelect;
        }
    }
}
