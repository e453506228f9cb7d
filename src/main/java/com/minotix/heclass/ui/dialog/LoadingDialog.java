/*
 * Provides static helpers that build a loading dialog from the dialog_loading layout and later
 * close it by reference.
 */
package com.minotix.heclass.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.minotix.base.BaseDialog;
import com.minotix.heclass.R;

public class LoadingDialog extends BaseDialog {


    public LoadingDialog(Activity activity) {
        super(activity);
    }

    /**
     * 创建一个loading Dialog，点击外部不可收起
     */
    public static BaseDialog showLoading(Activity activity) {
        // Defaults to false, so back and outside taps cannot dismiss the loading dialog.
        return showLoading(activity, false);
    }

    /**
     * 创建一个loading Dialog
     */
    public static BaseDialog showLoading(Activity activity, boolean cancelable) {
        return new Builder(activity)
                .setContentView(R.layout.dialog_loading)
                .setCancelable(cancelable)
                .create();
    }

    /**
     * 取消一个dialog
     */
    public static void cancelDialog(Dialog dialog) {
        // Null-safe and does nothing for a dialog that is not showing, so it can be called from
        // any completion path.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }
}
