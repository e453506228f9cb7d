/*
 * Shows a centred, non-cancelable prompt that explains why the app needs permissions and offers an
 * accept and a refuse button. Everything is built in the constructor, so show() can be called
 * right away. The CallPermission callback is read at click time, so it may be set after
 * construction. Either button reports true or false and then closes the dialog.
 */
package com.minotix.heclass.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.minotix.base.BaseDialog;
import com.minotix.heclass.R;

public class PermissionDialog implements DialogInterface.OnCancelListener,View.OnClickListener {

    private View rootView;
    private TextView tvInfor;
    private TextView tvSuccess;
    private TextView tvFail;

    private Dialog dialog;
    private CallPermission callPermission;

    private Activity activity;

    public PermissionDialog(Activity activity){
        this.activity=activity;
        // Eager construction means each instance inflates its view and creates its dialog exactly
        // once.
        initDialog();
    }

    public void setCallPermission(CallPermission callPermission) {
        this.callPermission = callPermission;
    }

    private void initDialog(){
        rootView= LayoutInflater.from(activity).inflate(R.layout.dialog_permission,null);
        tvInfor=rootView.findViewById(R.id.tv_infor);
        tvSuccess=rootView.findViewById(R.id.tv_success);
        tvFail=rootView.findViewById(R.id.tv_fail);

        // The explanation text takes the app name from the string resource, with leading spaces as
        // paragraph indents.
        tvInfor.setText("    "+activity.getString(R.string.app_name)+"需要您授予权限才能正常运行，请允许App获取相关权限。\n    否则程序运行会出现异常！");

        tvSuccess.setOnClickListener(this);
        tvFail.setOnClickListener(this);
        // Not cancelable, so the user must press one of the two buttons, and the cancel listener
        // is registered on the dialog as well.
        dialog=  new BaseDialog.Builder(activity)
                .setContentView(rootView)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setOnCancelListener(this)
                .create();
    }

    public void show(){
        dialog.show();
    }

    /**
     * 检查权限组是否属于需要运行时申请的危险权限
     */
    private boolean checkPermission(String permission_group) {

        // Before API 23 permissions are granted at install time, so every group counts as
        // acceptable there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Returns true only for these ten runtime-permission groups and false for any other group
        // name.
        if (permission_group.equals(Manifest.permission_group.CALENDAR)
                || permission_group.equals(Manifest.permission_group.CALL_LOG)
                || permission_group.equals(Manifest.permission_group.CAMERA)
                || permission_group.equals(Manifest.permission_group.CONTACTS)
                || permission_group.equals(Manifest.permission_group.LOCATION)
                || permission_group.equals(Manifest.permission_group.MICROPHONE)
                || permission_group.equals(Manifest.permission_group.PHONE)
                || permission_group.equals(Manifest.permission_group.SENSORS)
                || permission_group.equals(Manifest.permission_group.SMS)
                || permission_group.equals(Manifest.permission_group.STORAGE)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_success:
                if(callPermission!=null){
                    callPermission.onPermission(true);
                    
                }
                break;
            case R.id.tv_fail:
                if(callPermission!=null){
                    callPermission.onPermission(false);
                    
                }
                break;
        }
        // Runs for any clicked view after the switch, so the dialog closes once the callback has
        // received the result.
        if(dialog!=null&&dialog.isShowing()){
            dialog.cancel();
        }
    }




    public interface CallPermission{
       void onPermission(Boolean isOk);
    }
}
