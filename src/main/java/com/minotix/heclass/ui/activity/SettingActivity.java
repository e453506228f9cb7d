/*
 * Shows the settings menu rows from SettingConstant.getMenu() and puts the image cache size and
 * the size of FileConstant.PATH_HOME in their subtitles. It clears the image cache, the app files
 * or the search history depending on the tag of the tapped row. initView builds menuAdapter and
 * initData measures the sizes; updateDiskSize reads menuAdapter, so it needs initView to have run
 * first. Each cleanup that touches disk ends with updateDiskSize, so the subtitles show the new
 * sizes. Every Rx chain is handed to addDisposable.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minotix.heclass.R;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.bean.MenuBean;
import com.minotix.heclass.constant.FileConstant;
import com.minotix.heclass.constant.SettingConstant;
import com.minotix.heclass.helper.GlideHelper;
import com.minotix.heclass.helper.SearchTagHelper;
import com.minotix.heclass.ui.adapter.MenuAdapter;
import com.minotix.heclass.ui.dialog.AskTipsDialog;
import com.just.agentweb.AgentWebConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    /**
     * Created in initView; its MenuBean rows are the objects whose subtitles updateDiskSize
     * changes in place.
     */
    private MenuAdapter menuAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMain.setItemAnimator(new DefaultItemAnimator());
        // findBean later looks up rows in this list by tag, so the menu must contain beans tagged
        // TAG_CLEAN_IAMGE and TAG_CLEAN_APP.
        menuAdapter = new MenuAdapter(getContext(), SettingConstant.getMenu());

        menuAdapter.bindToRecyclerView(rvMain);
        menuAdapter.setOnItemClickListener(this);
        rvMain.setAdapter(menuAdapter);


    }

    @Override
    protected void initData() {
        // The list already exists at this point; initData only fills in the two size subtitles.
        updateDiskSize();
    }

    /**
     * Sizes are measured on the io thread, written into the menu beans in place, and the list is
     * redrawn on the main thread. findBean looks the rows up by the same SettingConstant tags that
     * onItemClick switches on.
     */
    private void updateDiskSize() {
        addDisposable(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // If findBean returns null, setSubTitle throws inside subscribe; Observable.create
                // sends that throwable to the error consumer, which shows the failure toast.
                MenuBean beanGif = menuAdapter.findBean(SettingConstant.TAG_CLEAN_IAMGE);
                MenuBean beanCache = menuAdapter.findBean(SettingConstant.TAG_CLEAN_APP);

                beanGif.setSubTitle(GlideHelper.getDiskCacheSize());//图片
                beanCache.setSubTitle(FileUtils.getSize(FileConstant.PATH_HOME));

                // The emitted value is ignored by the consumer; it only marks that both subtitles
                // have been written.
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        menuAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        toast("获取缓存失败");
                    }
                }));
    }

    /**
     * Empties each given directory in argument order on the io thread and stops at the first one
     * whose deletion fails. For example, with (HOME, CACHE, UPGRADE), if CACHE fails then UPGRADE
     * is left untouched and the result is false.
     */
    private void cleanDisk(String... filePath) {
        addDisposable(Observable.just(filePath).map(new Function<String[], Boolean>() {
            @Override
            public Boolean apply(String[] strings) throws Exception {
                for (String s : strings) {
                    if (!FileUtils.deleteFilesInDir(s)) {
                        return false;
                    }
                }
                return true;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Sizes are measured again whether or not deletion succeeded, so a partial
                        // cleanup still shows in the subtitles.
                        updateDiskSize();
                        if (aBoolean) {
                            toast("清理成功");
                        } else {
                            toast("清理失败");
                        }
                    }
                }));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The action is chosen by the bean's tag, not by the row position, so reordering the menu
        // does not change what each row does.
        MenuBean menuBean = (MenuBean) adapter.getData().get(position);
        int tag = menuBean.getTag();//获取tag

        switch (tag) {
            // Nothing happens until the user confirms. The size refresh runs in cleanSuccess, so
            // it waits for GlideHelper to report that the clean has finished.
            case SettingConstant.TAG_CLEAN_IAMGE:
                AskTipsDialog dialogImage = new AskTipsDialog(getActivity());
                dialogImage.setIcon(AskTipsDialog.AskIcon.ASK).setTitle("清理缓存")
                        .setContent("确定清理图片缓存？")
                        .setTouchCancel()
                        .setAskOnClickListener(new AskTipsDialog.AskOnClickListener() {
                            @Override
                            public void onConfirm() {
                                GlideHelper.cleanCache(new GlideHelper.OnCleanCache() {
                                    @Override
                                    public void cleanSuccess() {
                                        toast("清理图片缓存成功");
                                        updateDiskSize();
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .show();
                break;
            // After confirmation, the web view disk cache is cleared and then three directories
            // are emptied. Only PATH_HOME is measured in updateDiskSize, so the subtitle shows
            // that one directory alone.
            case SettingConstant.TAG_CLEAN_APP:
                AskTipsDialog dialogCache = new AskTipsDialog(getActivity());
                dialogCache.setIcon(AskTipsDialog.AskIcon.ASK).setTitle("清理缓存")
                        .setContent("确定清理软件缓存？")
                        .setTouchCancel()
                        .setAskOnClickListener(new AskTipsDialog.AskOnClickListener() {
                            @Override
                            public void onConfirm() {
                                AgentWebConfig.clearDiskCache(getContext());
                                cleanDisk(FileConstant.PATH_HOME, FileConstant.PATH_CACHE, FileConstant.PATH_UPGRADE);
                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .show();
                break;
            // Runs at once, with no confirmation dialog and no size refresh. A row whose tag
            // matches none of these cases does nothing.
            case SettingConstant.TAG_CLEAN_SEARCH_HISTORY:
                SearchTagHelper.clean();
                toast("已清空搜索历史");
                break;
        }
    }
}
