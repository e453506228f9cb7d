/*
 * Pages tab fragments using tab titles and a fragment list that the caller builds in full and
 * hands over, rather than one the adapter fills through its init hook.
 */
package com.minotix.heclass.ui.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.minotix.base.BaseFragmentPagerAdapter;
import com.minotix.heclass.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SubjectCourseFragmentAdapter extends BaseFragmentPagerAdapter<BaseFragment> {


    public SubjectCourseFragmentAdapter(FragmentActivity fragmentActivity,String[] tablayoutTitles,ArrayList<BaseFragment> fragments) {
        super(fragmentActivity);
        setTablayoutTitles(tablayoutTitles);
        // The list is stored as given, so the caller's fragment order sets the page order and
        // should match the title order.
        mFragmentSet=fragments;

    }

    /**
     * Left empty because the constructor already supplied the fragments, so nothing is added when
     * the base class calls this hook.
     */
    @Override
    protected void init(FragmentManager fragmentManager, List<BaseFragment> list) {

    }

}
