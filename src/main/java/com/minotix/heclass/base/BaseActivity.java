/*
 * Gives every screen the same startup and teardown. onCreate sets the layout, binds ButterKnife,
 * registers with EventBus if the subclass opts in, then runs init, which wires the title bar,
 * styles the status bar and calls initView and initData in that order. Helpers cover toasts,
 * navigation, a modal loading dialog and an in-page loading overlay that is inflated on first use
 * and kept below the title bar. Requests add their Disposables to one shared CompositeDisposable.
 * onDestroy unregisters, clears those disposables, dismisses the dialog and unbinds before the
 * framework destroys the screen.
 */
package com.minotix.heclass.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.minotix.heclass.databinding.LayoutLoadingBinding;
import com.minotix.heclass.exception.ApiErrorException;
import com.minotix.heclass.ui.dialog.LoadingDialog;
import com.minotix.heclass.xinterface.OnLoadingError;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Activity base: layout, ButterKnife, EventBus, title bar, status bar, loading dialog, in-page
 * loading overlay and the disposables of the screen's requests.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;
    /**
     * Collects the subscriptions of this screen's requests through addDisposable; onDestroy clears
     * it, which disposes them, so no result arrives after the screen is gone.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private ImmersionBar mImmersionBar;
    private Dialog mLoadingDialog;
    private LayoutLoadingBinding mLoadingBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks its views up in
        // the inflated content.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception.
        if (isRegEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // init comes last so initView and initData already see bound views and the EventBus
        // registration.
        init();
    }

    /**
     * Title bar, status bar, then initView and initData.
     */
    protected void init() {
        View titleBar = getTitleBar();
        // Only a TitleBar gets the listener, and only its left button acts (as Back); any other
        // view with the id still gets the status bar fitting below.
        if (titleBar instanceof TitleBar) {
            ((TitleBar) titleBar).setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View v) {
                    onBackPressed();
                }

                @Override
                public void onTitleClick(View v) {
                }

                @Override
                public void onRightClick(View v) {
                }
            });
        }
        // Dark status bar icons by default; handing the title bar to ImmersionBar lets it fit that
        // bar to the status bar area.
        ImmersionBar statusBar = getStatusBarConfig().statusBarDarkFont(true);
        if (titleBar != null) {
            statusBar.titleBar(titleBar);
        }
        statusBar.init();
        initView();
        initData();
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

    private View getTitleBar() {
        // An id of 0 means the layout has no title bar; an id that is not found also yields null.
        return getTitleBarId() == 0 ? null : findViewById(getTitleBarId());
    }

    public ImmersionBar getStatusBarConfig() {
        // Created on first use and cached, so setStatusBarWhite and init configure the same
        // ImmersionBar instance.
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        return mImmersionBar;
    }

    /**
     * White status bar with dark icons.
     */
    public void setStatusBarWhite() {
        getStatusBarConfig().statusBarColor(android.R.color.white).statusBarDarkFont(true).init();
    }

    public BaseActivity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public void toast(String msg) {
        // A null or empty message shows nothing, so toast(Throwable) is silent for exceptions
        // without a message.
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
        // A null or empty message falls back to the fixed default text, so the exception always
        // carries something to show.
        throw new ApiErrorException(msg != null && !msg.isEmpty() ? msg : "数据异常");
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityFinish(Class<? extends Activity> cls) {
        // The new screen is started before this one finishes, so Back from it does not return
        // here.
        startActivity(cls);
        finish();
    }

    /**
     * Modal loading dialog.
     */
    public void showLoading() {
        // The dialog is built once and reused for later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog.showLoading(this);
        }
        // Skips show when the dialog is already up, or when the activity is finishing and its
        // window is going away.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void cancelLoading() {
        LoadingDialog.cancelDialog(mLoadingDialog);
    }

    /**
     * In-page loading overlay over the content below the title bar.
     */
    public void showLoadingState() {
        LayoutLoadingBinding binding = getLoadingBinding();
        // Drops the reload listener of an earlier error state so a tap during loading does
        // nothing.
        binding.vLoadingError.setOnClickListener(null);
        binding.vLoadingError.setVisibility(View.GONE);
        binding.vLoadingNow.setVisibility(View.VISIBLE);
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Shows the error view; a click on it shows loading again and asks for a reload.
     */
    public void showLoadingStateError(OnLoadingError onLoadingError) {
        LayoutLoadingBinding binding = getLoadingBinding();
        binding.vLoadingNow.setVisibility(View.GONE);
        binding.vLoadingError.setVisibility(View.VISIBLE);
        // A tap first switches the overlay back to its loading view and then asks for the reload;
        // with a null callback it only shows loading.
        binding.vLoadingError.setOnClickListener(v -> {
            showLoadingState();
            if (onLoadingError != null) {
                onLoadingError.onLoadingErrorReload();
            }
        });
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    public void goneLoadingState() {
        // When the overlay was never inflated there is nothing to hide, and nothing is inflated
        // here.
        if (mLoadingBinding != null) {
            mLoadingBinding.getRoot().setVisibility(View.GONE);
        }
    }

    private LayoutLoadingBinding getLoadingBinding() {
        if (mLoadingBinding == null) {
            // Inflated once and attached as the last child of the content FrameLayout, so it
            // covers the activity's own layout.
            FrameLayout content = findViewById(android.R.id.content);
            mLoadingBinding = LayoutLoadingBinding.inflate(getLayoutInflater(), content, true);
            // Swallows touches so the page under the overlay can't be used.
            mLoadingBinding.getRoot().setClickable(true);
            View titleBar = getTitleBar();
            if (titleBar != null) {
                // Re-places the overlay on every layout change of the bar; the post moves it after
                // the current layout pass instead of changing layout params inside it.
                titleBar.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
                        -> v.post(() -> placeBelow(v, content)));
                placeBelow(titleBar, content);
            }
        }
        return mLoadingBinding;
    }

    /**
     * Keeps the title bar (and its back button) usable above the overlay.
     */
    private void placeBelow(View titleBar, View content) {
        int[] barLocation = new int[2];
        int[] contentLocation = new int[2];
        titleBar.getLocationInWindow(barLocation);
        content.getLocationInWindow(contentLocation);
        // Distance from the content top to the bar bottom. Example: bar at window y 24, content at
        // y 24, bar height 144 gives a margin of 144. A bar at y 0 over content at y 80 with
        // height 56 gives -24, clamped to 0.
        int top = Math.max(0, barLocation[1] - contentLocation[1] + titleBar.getHeight());
        View root = mLoadingBinding.getRoot();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        // Params are only set when the margin changes; setLayoutParams triggers a new layout,
        // which would fire the listener again and repeat endlessly.
        if (params.topMargin != top) {
            params.topMargin = top;
            root.setLayoutParams(params);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters whenever registered, whatever isRegEventBus returns now.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mCompositeDisposable.clear();
        // Dismisses the loading dialog so it does not outlive its activity's window.
        cancelLoading();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // super.onDestroy runs last, after all of this screen's own cleanup.
        super.onDestroy();
    }
}
