/*
 * Supplies the four home pager fragments in a fixed order: main, find, message and person, each
 * created through its newInstance factory.
 */
package com.minotix.heclass.ui.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.minotix.base.BaseFragmentPagerAdapter;
import com.minotix.heclass.base.BaseFragment;
import com.minotix.heclass.ui.fragment.FragmentFind;
import com.minotix.heclass.ui.fragment.FragmentMain;
import com.minotix.heclass.ui.fragment.FragmentMessage;
import com.minotix.heclass.ui.fragment.FragmentPerson;

import java.util.List;

public final class HomeFragmentAdapter extends BaseFragmentPagerAdapter<BaseFragment> {

    public HomeFragmentAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected void init(FragmentManager fm, List<BaseFragment> list) {
        // 主页
        list.add(FragmentMain.newInstance());
        // 发现
        list.add(FragmentFind.newInstance());
        // 消息
        list.add(FragmentMessage.newInstance());
        // 我的
        list.add(FragmentPerson.newInstance());
    }
}
