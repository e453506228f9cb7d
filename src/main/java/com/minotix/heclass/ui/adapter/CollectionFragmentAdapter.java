/*
 * Builds a two-page collection pager, with a paper page and then a question page, and sets tab
 * titles in the same order so each title matches its fragment.
 */
package com.minotix.heclass.ui.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.minotix.base.BaseFragmentPagerAdapter;
import com.minotix.heclass.base.BaseFragment;
import com.minotix.heclass.ui.fragment.PaperFragment;
import com.minotix.heclass.ui.fragment.QuestrionFragment;

import java.util.List;

public class CollectionFragmentAdapter extends BaseFragmentPagerAdapter<BaseFragment> {

    /**
     * The order here must match the order in which init adds the fragments.
     */
    private String[] titles = {"试卷收藏","试题收藏"};

    public CollectionFragmentAdapter(FragmentActivity activity) {
        super(activity);
        setTablayoutTitles(titles);
    }

    @Override
    protected void init(FragmentManager fm, List<BaseFragment> list) {
        list.add(PaperFragment.newInstance());
        list.add(QuestrionFragment.newInstance());
    }
}
