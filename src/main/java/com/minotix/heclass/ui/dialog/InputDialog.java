/*
 * Asks for one line of text in a centred dialog and passes non-empty input to a check callback.
 * The first show() inflates the view and applies title, hint and default text, then keeps the
 * dialog for reuse. Later setter calls therefore do not change a dialog that was already built.
 * Confirm checks the text and closes; cancel just closes.
 */
package com.minotix.heclass.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.minotix.base.BaseDialog;
import com.minotix.heclass.R;
import com.minotix.heclass.helper.StringHelper;

public class InputDialog implements View.OnClickListener {

    private Activity activity;
    private Dialog dialog;

    private OnInputDialogCheck onInputDialogCheck;
    private View rootView;
    private TextView tvTitle;
    private EditText etInput;
    private TextView tvConfirm;
    private TextView tvCancel;

    private String hintText;
    private String defaultText;
    private String title;


    public InputDialog(Activity act) {
        this.activity = act;
    }

    public InputDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public InputDialog setHintText(String hint) {
        this.hintText = hint;
        return this;
    }

    public InputDialog setDefaultText(String text) {
        this.defaultText = text;
        return this;
    }

    public InputDialog setOnInputDialogCheck(OnInputDialogCheck onInputDialogCheck) {
        this.onInputDialogCheck = onInputDialogCheck;
        return this;
    }

    public InputDialog show() {

        // Because the view is built only once, text typed earlier stays in the field on later
        // shows.
        if (dialog == null) {
            rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_input, null);
            tvTitle = rootView.findViewById(R.id.input_title);
            etInput = rootView.findViewById(R.id.et_input);
            tvConfirm = rootView.findViewById(R.id.input_confirm);
            tvCancel = rootView.findViewById(R.id.input_cancel);

            // A null or empty title falls back to a generic "please enter" prompt, so the title
            // view is never blank.
            if (!StringHelper.isNullorEmpty(title)) {
                tvTitle.setText(title);
            } else {
                tvTitle.setText("请输入");
            }

            if (!StringHelper.isNullorEmpty(hintText)) {
                etInput.setHint(hintText);
            }

            // A default text pre-fills the field, and it is what confirm submits if the user
            // leaves it unchanged.
            if (!StringHelper.isNullorEmpty(defaultText)) {
                etInput.setText(defaultText);
            }

            tvConfirm.setOnClickListener(this);
            tvCancel.setOnClickListener(this);

            dialog = new BaseDialog.Builder(activity)
                    .setContentView(rootView)
                    .setWidth((int) (ScreenUtils.getScreenWidth() * 0.9))
                    .setGravity(Gravity.CENTER)
                    .create();
        }

        dialog.show();
        return this;
    }

    /**
     * Uses dismiss rather than cancel, so any cancel listener on the dialog is not triggered.
     */
    public void cancel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.input_confirm:
                String content = etInput.getText().toString();
                // Empty input keeps the dialog open with a toast, and the callback never receives
                // an empty string. Whitespace passes only if StringHelper treats it as non-empty.
                if (StringHelper.isNullorEmpty(content)) {
                    ToastUtils.showLong("请输入内容");
                    return;
                }
                if (onInputDialogCheck != null) {
                    onInputDialogCheck.check(content);
                }
                // The dialog closes after the callback whether or not a callback was set.
                cancel();
                break;
            case R.id.input_cancel:
                cancel();
                break;
        }
    }

    public interface OnInputDialogCheck {
        public void check(String content);
    }


}
