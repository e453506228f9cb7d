/*
 * Lets a logged-in user view and change their avatar and display name. initData fills the header
 * from UserInforHelper and builds a menu from UserInforMenuConstant. onItemClick dispatches on
 * each item's tag: the image item opens a picker whose first choice is compressed with Luban and
 * passed to uploadImage, and the name item opens an InputDialog whose text goes to updateUserName.
 * Both requests register their Disposable with addDisposable and show a loading state until they
 * end. On success they set RESULT_OK, so the calling screen can tell that user data changed.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caimuhao.rxpicker.RxPicker;
import com.caimuhao.rxpicker.bean.ImageItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.api.ApiManager;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.bean.MenuBean;
import com.minotix.heclass.constant.UserInforMenuConstant;
import com.minotix.heclass.greendao.SQL;
import com.minotix.heclass.greendaobean.UserInfor;
import com.minotix.heclass.helper.GlideHelper;
import com.minotix.heclass.helper.LogHelper;
import com.minotix.heclass.helper.LoginHelper;
import com.minotix.heclass.helper.UserInforHelper;
import com.minotix.heclass.ui.adapter.MenuAdapter;
import com.minotix.heclass.ui.dialog.InputDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * The activity itself serves as the menu's item click listener.
 */
public class UserInforActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private MenuAdapter menuAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfor;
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
    }

    @Override
    protected void initData() {
        // Without a login, the header and menu stay empty and the screen remains open.
        if (!LoginHelper.isLogin()) {
            toast("登陆状态异常");
            return;
        }
        loadHeaderImage();
        tvUsername.setText(UserInforHelper.getUserInfor().getUserName());
        initAdapter();
    }

    private void loadHeaderImage() {
        // The avatar is looked up by the user's key rather than by a stored image address.
        GlideHelper.loadDataImageRound(UserInforHelper.getUserInfor().getUserKey(), ivUser);
    }


    private void initAdapter() {
        // Prevents a second adapter from being created if initData runs again.
        if (menuAdapter != null) {
            return;
        }

        menuAdapter = new MenuAdapter(getContext(), UserInforMenuConstant.getMenu());
        menuAdapter.bindToRecyclerView(rvMain);
        menuAdapter.setOnItemClickListener(this);
        rvMain.setAdapter(menuAdapter);
    }

    private void uploadImage(File file) {
        // Nothing is sent when no file is given.
        if (file == null) return;
        showLoading();
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setName(UserInforHelper.getUserInfor().getUserKey());

        // The request is a multipart form with two parts. "json" carries a BaseRequest whose name
        // is the user key, and "file" carries the image bytes under the file's own name.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        builder.addFormDataPart("json", new Gson().toJson(baseRequest));
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));


        // The upload runs on the io scheduler and its callbacks return on the main thread, so the
        // views can be updated from them.
        ApiManager.getInstance().getApiService().updateImage(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCall<String>(String.class) {

                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(String data) throws Throwable {
                        cancelLoading();
                        // The avatar address does not change after an upload, so Glide's cached
                        // copy for that address is cleared first. The image is reloaded and
                        // RESULT_OK set only in the callback; otherwise the old picture could be
                        // shown again.
                        GlideHelper.cleanCacheToUrl(getContext(), "http://image.sample-host.example/DataImages/" + UserInforHelper.getUserInfor().getUserKey() + ".jpg", () -> {
                            toast("修改头像成功");
                            loadHeaderImage();
                            setResult(RESULT_OK);
                        });

                    }

                    @Override
                    public void onLoaded(String result, String errmsg) throws Throwable {
                        throwDataError(errmsg);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        cancelLoading();
                        // Any failure ends the loading state and shows the error.
                        toast(e);
                    }
                });
    }

    private void updateUserName(final String name) {
        showLoading();
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setName(name);
        // Posts the new name to the "Person" endpoint. The label and local data change only after
        // the request succeeds.
        Api.post("Person", baseRequest)
                .subscribe(new ApiCall<String>(String.class) {

                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(String data) throws Throwable {
                        cancelLoading();
                        toast("修改成功");
                        tvUsername.setText(name);
                        //本地数据库更新
                        UserInfor userInfor = SQL.getInstance().getUserInfor();
                        userInfor.setUserName(name);
                        SQL.getInstance().updateUserInfor(userInfor);
                        UserInforHelper.clean();

                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onLoaded(String result, String errmsg) throws Throwable {
                        throwDataError(errmsg);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        cancelLoading();
                        toast(e);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Menu items are MenuBean objects. An item without a tag cannot be dispatched and only
        // produces an error toast.
        MenuBean menuBean = (MenuBean) adapter.getData().get(position);
        if (menuBean == null || menuBean.getTag() == null) {
            toast("数据异常");
            return;
        }

        switch (menuBean.getTag()) {
            case UserInforMenuConstant.TAG_MODIF_IMAGE:
                // Picking and compression run on the io scheduler. Only the first selected image
                // is used, and Luban compresses it synchronously on that thread before the result
                // moves to the main thread for uploading.
                RxPicker.of()
                        .start(this)
                        .subscribeOn(Schedulers.io()).map(new Function<List<ImageItem>, File>() {
                    @Override
                    public File apply(List<ImageItem> imageItems) throws Exception {
                        if (imageItems != null && imageItems.size() > 0) {
                            return Luban.with(getContext()).load(imageItems.get(0).getPath()).get(imageItems.get(0).getPath());
                        }
                        return null;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        uploadImage(file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from picking or compression are only logged; the user sees no
                        // message.
                        LogHelper.Error("RxPicker :" + throwable.getMessage());
                    }
                });
                break;
            case UserInforMenuConstant.TAG_MODIF_NAME:
                InputDialog dialog = new InputDialog(this);
                dialog.setTitle("修改昵称").setHintText("请输入您的昵称").setOnInputDialogCheck(new InputDialog.OnInputDialogCheck() {
                    @Override
                    public void check(String text) {
                        // The entered text is sent as is; no check for empty text is made here.
                        updateUserName(text);
                    }
                }).show();
                break;
        }

    }
}
