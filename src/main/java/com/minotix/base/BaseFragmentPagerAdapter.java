package com.minotix.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragments. Only the current page is resumed
 * (BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), so a fragment's onResume means it is the visible page.
 */
public abstract class BaseFragmentPagerAdapter<F extends Fragment> extends FragmentPagerAdapter {

    /**
     * Read on every call, so subclasses may replace the list after the constructor.
     */
    protected List<F> mFragmentSet = new ArrayList<>();

    private String[] mTitles;

    public BaseFragmentPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        init(activity.getSupportFragmentManager(), mFragmentSet);
    }

    protected abstract void init(FragmentManager fm, List<F> list);

    public void setTablayoutTitles(String[] titles) {
        mTitles = titles;
    }

    @NonNull
    @Override
    public F getItem(int position) {
        return mFragmentSet.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentSet == null ? 0 : mFragmentSet.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitles != null && position < mTitles.length) {
            return mTitles[position];
        }
        return null;
    }
}
