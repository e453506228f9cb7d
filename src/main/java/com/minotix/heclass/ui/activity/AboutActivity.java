package com.minotix.heclass.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.BuildConfig;
import com.minotix.heclass.R;
import com.minotix.heclass.base.BaseActivity;

import java.util.Calendar;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.tb_about_title)
    TitleBar tbAboutTitle;
    @BindView(R.id.about_logo)
    ImageView aboutLogo;
    @BindView(R.id.about_appname)
    TextView aboutAppname;
    @BindView(R.id.about_copyright)
    TextView aboutCopyright;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_about_title;
    }

    @Override
    public boolean isRegEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        // Version text comes from BuildConfig at build time, not from the package manager at run
        // time.
        aboutAppname.setText(getString(R.string.app_name) + " v" + BuildConfig.VERSION_NAME);
        aboutCopyright.setText("Copyright © " + Calendar.getInstance().get(Calendar.YEAR) + " " + getString(R.string.app_name) + " All Rights Reserved");
    }

    @Override
    protected void initData() {

    }
}
