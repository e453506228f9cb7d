/*
 * Hosts four pages in a pager driven by the bottom navigation. A dot badge on the message item
 * shows the cached unread count; it is refreshed on resume and on HomeUnReadEvent, and cleared
 * when that item is picked. HomeNavigationEvent lets other code switch items by a 1-based
 * position.
 */
package com.minotix.heclass.ui.activity;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.minotix.heclass.R;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.constant.CacheConstant;
import com.minotix.heclass.databinding.LayoutDotBadgeBinding;
import com.minotix.heclass.eventbean.HomeNavigationEvent;
import com.minotix.heclass.eventbean.HomeUnReadEvent;
import com.minotix.heclass.helper.CacheHelper;
import com.minotix.heclass.ui.adapter.HomeFragmentAdapter;
import com.minotix.heclass.widget.NoScrollViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：主页、发现、消息、我的 四个页面
 */
public class HomeActivity extends BaseActivity {
    @BindView(R.id.bv_home_navigation)
    BottomNavigationView bvHomeNavigation;
    @BindView(R.id.vp_home_pager)
    NoScrollViewPager vpHomePager;
    //消息tab的未读角标
    private LayoutDotBadgeBinding messageBadge;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean isRegEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        vpHomePager.setAdapter(new HomeFragmentAdapter(this));
        // With the four pages the navigation selects, a limit of 3 keeps every page alive, so
        // switching items does not recreate a fragment.
        vpHomePager.setOffscreenPageLimit(3);
        // Inflates the badge into the message item's view and attaches it there, so the menu must
        // already be inflated when initView runs.
        messageBadge = LayoutDotBadgeBinding.inflate(getLayoutInflater(), bvHomeNavigation.findViewById(R.id.menu_home_message), true);
        bvHomeNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_home_main:
                        vpHomePager.setCurrentItem(0, false);
                        return true;
                    case R.id.menu_home_find:
                        vpHomePager.setCurrentItem(1, false);
                        return true;
                    case R.id.menu_home_message:
                        vpHomePager.setCurrentItem(2, false);
                        //已查看，清除未读
                        CacheHelper.remove(CacheConstant.HomeUnReadCount);
                        // Updates the badge at once instead of waiting for the next onResume.
                        showUnRead();
                        return true;
                    case R.id.menu_home_person:
                        vpHomePager.setCurrentItem(3, false);
                        return true;
                }
                // Returning false for an unknown id leaves the bar's selection where it was.
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up counts cached while this screen was in the background.
        showUnRead();
    }

    /**
     * 消息tab角标：推送消息未读数(home_un_read)，没有时隐藏
     */
    private void showUnRead() {
        String count = CacheHelper.getCache(CacheConstant.HomeUnReadCount);
        messageBadge.tvMsgCount.setText(count);
        // An empty count hides the whole badge rather than showing a blank dot.
        messageBadge.getRoot().setVisibility(count.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeUnReadEvent event) {
        showUnRead();
    }

    /**
     * 切换底部导航，编号从 1 开始：1 主页，2 发现，3 消息，4 我的
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeNavigationEvent event) {
        if (event == null) return;
        // Example: position 3 gives index 2, the third menu item; 0 gives -1 and is ignored, as is
        // any position past the menu's size.
        int index = event.getPosition() - 1;
        if (index < 0 || index >= bvHomeNavigation.getMenu().size()) return;
        // Selecting by id runs the item listener, so the pager moves, and picking the message item
        // also clears the unread count.
        bvHomeNavigation.setSelectedItemId(bvHomeNavigation.getMenu().getItem(index).getItemId());
    }
}
