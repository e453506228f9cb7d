package com.minotix.heclass.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.minotix.heclass.exception.ApiErrorException;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Fragment base. The root view is kept for the fragment's life, so a page the pager detaches and
 * attaches again keeps its views and adapters. init() runs once: on the first resume when
 * isLazyLoad() (pager pages are resumed only when current), else as soon as the view exists.
 * Later resumes, and hidden to shown, call onRestart().
 */
public abstract class BaseFragment extends Fragment {

    private View mRootView;
    private Unbinder mUnbinder;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private boolean mInitialized;
    private boolean mResumedOnce;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            mUnbinder = ButterKnife.bind(this, mRootView);
            if (isRegEventBus() && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!mInitialized && !isLazyLoad()) {
            mInitialized = true;
            init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onVisible();
        }
    }

    private void onVisible() {
        if (!mInitialized) {
            mInitialized = true;
            mResumedOnce = true;
            init();
        } else if (mResumedOnce) {
            onRestart();
        } else {
            mResumedOnce = true;
        }
    }

    /**
     * Status bar (if enabled), then initView and initData.
     */
    protected void init() {
        if (isStatusBarEnabled()) {
            ImmersionBar statusBar = ImmersionBar.with(this);
            View titleBar = getTitleBarId() == 0 ? null : mRootView.findViewById(getTitleBarId());
            if (titleBar != null) {
                statusBar.titleBar(titleBar);
            }
            statusBar.init();
        }
        initView();
        initData();
    }

    /**
     * Called when the fragment is shown again after its first load.
     */
    protected void onRestart() {
    }

    protected abstract int getLayoutId();

    /**
     * @return the id of the title bar view, or 0 when the layout has none
     */
    protected abstract int getTitleBarId();

    protected abstract void initView();

    protected abstract void initData();

    public boolean isRegEventBus() {
        return false;
    }

    public boolean isLazyLoad() {
        return true;
    }

    public boolean isStatusBarEnabled() {
        return false;
    }

    public void toast(String msg) {
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        }
    }

    public void toast(Throwable t) {
        if (t != null) {
            toast(t.getMessage());
        }
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * Always throws, so an onLoaded result goes the failure way with the server's message.
     */
    public void throwDataError(String msg) throws ApiErrorException {
        throw new ApiErrorException(msg != null && !msg.isEmpty() ? msg : "数据异常");
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mCompositeDisposable.clear();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        mRootView = null;
        super.onDestroy();
    }
}
