/*
 * Shows the user's points. initData first displays the value cached in UserInforHelper, then
 * getJiFen asks the server with a "Person" request. When the server returns a non-zero value, it
 * is written to the stored UserInfor through SQL, UserInforHelper.clean is called and the label is
 * updated. Neither step runs when the user is not logged in.
 */
package com.minotix.heclass.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.Sign;
import com.minotix.heclass.base.BaseActivity;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.greendao.SQL;
import com.minotix.heclass.greendaobean.UserInfor;
import com.minotix.heclass.helper.LoginHelper;
import com.minotix.heclass.helper.UserInforHelper;

import io.reactivex.disposables.Disposable;

public class ScoreActivity extends BaseActivity {
    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        if (!LoginHelper.isLogin()) {
            return;
        }
        tvJifen.setText("当前积分 ：" + UserInforHelper.getUserInfor().getUserIntegral());
        getJiFen();
    }

    @Override
    protected void initView() {

    }

    /**
     * Assigned by ScoreActivity_ViewBinding from tv_jifen and set back to null by its unbind.
     */
    @BindView(R.id.tv_jifen)
    TextView tvJifen;

    private void getJiFen() {
        if (!LoginHelper.isLogin()) {
            return;
        }
        Api.post("Person", "1", new BaseRequest())
                .subscribe(new ApiCall<Sign>(Sign.class) {
                    @Override
                    public void onDisposable(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Sign sign) throws Throwable {
                        // A null response or a value of zero leaves the cached number on screen
                        // and the database untouched.
                        if (sign == null || sign.getIntegral() == 0) {
                            return;
                        }
                        UserInfor userInfor = SQL.getInstance().getUserInfor();
                        userInfor.setUserIntegral(sign.getIntegral() + "");
                        SQL.getInstance().updateUserInfor(userInfor);
                        UserInforHelper.clean();
                        tvJifen.setText("当前积分 : " + sign.getIntegral());
                    }

                    @Override
                    public void onLoaded(Sign sign, String message) throws Throwable {
                        throwDataError(message);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Failures only toast; the cached value stays on screen.
                        toast(t);
                    }

                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_score;
    }
}
