/*
 * Shows a bottom sheet that lists the grades from GradeConstant, optionally led by an "all" entry
 * with an empty flag. The dialog and its list are built only once, on the first show(), and later
 * calls reuse them. A tap saves the chosen flag to the cache under IncGradeId, reports a label and
 * id through OnGreadSelect, and dismisses the sheet.
 */
package com.minotix.heclass.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minotix.base.BaseDialog;
import com.minotix.heclass.R;
import com.minotix.heclass.bean.GradeBean;
import com.minotix.heclass.constant.CacheConstant;
import com.minotix.heclass.constant.GradeConstant;
import com.minotix.heclass.helper.CacheHelper;
import com.minotix.heclass.ui.adapter.PurchasedFilterAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GradeDialog {

    private Dialog dialog;
    private View rootView;
    private RecyclerView recyclerViewGrade;// 年级列表
    private PurchasedFilterAdapter gradeAdapter;
    private OnGreadSelect onGreadSelect;
    /**
     * Read only while the list is first built, so setShowAll must come before the first show() to
     * have any effect.
     */
    private boolean isShowAll=true;//是否可以显示全部


    private Activity activity;

    public GradeDialog(Activity act) {
        this.activity = act;
    }

    public void setOnGreadSelect(OnGreadSelect onGreadSelect) {
        this.onGreadSelect = onGreadSelect;
    }

    public void show() {
        // Lazy one-time construction keeps the adapter and its listener alive across shows.
        if (dialog == null) {
            rootView = LayoutInflater.from(activity).inflate(R.layout.layout_recyclerview, null);
            recyclerViewGrade = rootView.findViewById(R.id.layout_rv);
            recyclerViewGrade.setLayoutManager(new LinearLayoutManager(activity));

            // The constant array is copied into an ArrayList because Arrays.asList has a fixed
            // size, and inserting the "all" entry at index 0 needs a resizable list.
            List<GradeBean> beans= new ArrayList<>(Arrays.asList(GradeConstant.GRADE_BEANS));
            if(isShowAll){
                beans.add(0,new GradeBean("全部",""));
            }
            gradeAdapter = new PurchasedFilterAdapter<GradeBean>(GradeBean.class, beans);
            gradeAdapter.bindToRecyclerView(recyclerViewGrade);
            gradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GradeBean gradeBean = (GradeBean) adapter.getData().get(position);
                    //保存年级
                    CacheHelper.save(CacheConstant.IncGradeId, gradeBean.getFlag());
                    if (gradeBean != null) {
                        if(onGreadSelect!=null){
                            // An empty flag marks the "all" entry. Its display name is swapped for
                            // the filter placeholder label, so a caller showing the name returns
                            // to the unfiltered prompt.
                            if (gradeBean.getFlag().equals("")){ //等于全部
                                onGreadSelect.onSelectGrade("筛选年级", gradeBean.getFlag());
                            }else{
                                onGreadSelect.onSelectGrade(gradeBean.getGrade(), gradeBean.getFlag());
                            }

                        }
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            // Anchored at the bottom at full width, with height at 60% of screen height, e.g. 1920
            // px gives 1152 px.
            dialog = new BaseDialog.Builder(activity)
                    .setContentView(rootView)
                    .setGravity(Gravity.BOTTOM)
                    .fullWidth()
                    .setHeight((int) (ScreenUtils.getScreenHeight() * 0.6))//设置高度
                    .setCancelable(true)
                    .create();
        }
        dialog.show();
    }

    /**
     * 设置是否可以显示“全部”
     */
    public void setShowAll(boolean flag){
        // Has no effect once the dialog exists, because the list is never rebuilt.
        this.isShowAll=flag;
    }

    public interface OnGreadSelect {
        void onSelectGrade(String name, String id);
    }
}
