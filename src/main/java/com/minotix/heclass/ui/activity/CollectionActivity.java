/*
 * Shows the user's saved collection in tabbed pages. initView links a TabLayout to a ViewPager
 * driven by CollectionFragmentAdapter. initData then shows a loading dialog and posts a single
 * request. On success the result goes into an activity-scoped CollectionViewModel, which is then
 * told that loading succeeded; on failure a toast is shown, and the dialog is closed in both
 * cases.
 */
package com.minotix.heclass.ui.activity;

import android.app.Dialog;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.Collection;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.ui.adapter.CollectionFragmentAdapter;
import com.minotix.heclass.ui.dialog.LoadingDialog;
import com.minotix.heclass.viewmodel.CollectionViewModel;

import io.reactivex.disposables.Disposable;

//我的收藏
public class CollectionActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.v_pager)
    ViewPager vPager;

    private CollectionFragmentAdapter pageAdapter;

    private Dialog loadingDialog;

    /**
     * Obtained through ViewModelProviders for this activity, so other parts of the activity can
     * get the same instance.
     */
    private CollectionViewModel collectionViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    public void init() {
        // Created before super.init() so the view model already exists when the base setup runs.
        collectionViewModel = ViewModelProviders.of(this).get(CollectionViewModel.class);
        super.init();
    }

    @Override
    protected void initView() {
        tabLayout.setupWithViewPager(vPager);
        pageAdapter = new CollectionFragmentAdapter(CollectionActivity.this);
        vPager.setAdapter(pageAdapter);
    }

    @Override
    protected void initData() {
        loadingDialog = LoadingDialog.showLoading(this, true);
        loadingDialog.show();

        // The request carries an empty BaseRequest with no filter fields.
        Api.post("INC", "5", new BaseRequest())
                .subscribe(new ApiCall<Collection>(Collection.class) {
                    @Override
                    public void onDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(Collection collection) throws Throwable {
                        // The collection is stored before onLoadingSuccess is signalled, so
                        // whatever responds to that signal can already read it.
                        collectionViewModel.setCollection(collection);
                        collectionViewModel.onLoadingSuccess();
                        LoadingDialog.cancelDialog(loadingDialog);
                    }

                    @Override
                    public void onLoaded(Collection collection, String msg) throws Throwable {
                        throwDataError(msg);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        toast(throwable);
                        // The dialog is closed on failure as well, so it does not stay on screen
                        // after an error.
                        LoadingDialog.cancelDialog(loadingDialog);
                    }
                });
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }
}
