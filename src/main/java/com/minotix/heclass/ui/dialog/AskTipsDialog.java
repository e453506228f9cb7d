/*
 * Builds a centred confirm or info dialog with a fluent builder: setters only record title,
 * content, icon, gravity and listeners, and nothing touches views until show() is called. show()
 * inflates a fresh layout each time, applies the stored options, and wraps it in a BaseDialog at
 * 90% of screen width. Button clicks come back through onClick, which notifies the ask listener or
 * the tips listener and then closes the dialog. Supplying an ask listener is what turns the
 * single-button tip into a two-button question.
 */
package com.minotix.heclass.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.blankj.utilcode.util.ScreenUtils;
import com.minotix.base.BaseDialog;
import com.minotix.heclass.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 询问弹窗
 */
public class AskTipsDialog implements View.OnClickListener {

    private Activity activity;
    private Dialog dialog;
    private String title;
    private String content;
    /**
     * When false, the BaseDialog is built with setCancelable(false), so only the buttons can close
     * it.
     */
    private boolean touchCancel = false;
    private int icon;
    private boolean isTopIcon = false;
    /**
     * -1 is the sentinel for keeping the layout's own content gravity, and show() only applies a
     * value that differs from it.
     */
    private int contentGravit = -1;

    private AskOnClickListener askOnClickListener;
    private TipsOnClickListener tipsOnClickListener;


    public AskTipsDialog(Activity activity) {
        this.activity = activity;
    }

    public AskTipsDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    public AskTipsDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Expects a drawable id from AskIcon. The default 0 and AskIcon.NULL (-1) both fail the icon >
     * 0 test in show(), so no icon is displayed.
     */
    public AskTipsDialog setIcon(@AskIcon int askIcon) {
        this.icon = askIcon;
        return this;
    }

    public AskTipsDialog setTopIcon(boolean isTopIcon) {
        this.isTopIcon = isTopIcon;
        return this;
    }

    /**
     * 设置点击弹窗以外的地方消失
     */
    public AskTipsDialog setTouchCancel() {
        this.touchCancel = true;
        return this;
    }


    /**
     * 设置内容的对齐方式
     * @param g 参考Gravity
     */
    public AskTipsDialog setContentGravit(int g){
        this.contentGravit = g;
        return this;
    }

    /**
     * 设置询问回调
     */
    public AskTipsDialog setAskOnClickListener(AskOnClickListener askOnClickListener) {
        this.askOnClickListener = askOnClickListener;
        return this;
    }

    /**
     * 设置状态回调
     */
    public AskTipsDialog setTipsOnClickListener(TipsOnClickListener tipsOnClickListener) {
        this.tipsOnClickListener = tipsOnClickListener;
        return this;
    }


    /**
     * Every call inflates a new view and replaces the dialog field, so cancel() only reaches the
     * dialog from the latest show().
     */
    public void show() {

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ask, null);
        // Top mode shows ask_icon_top by itself, while inline mode uses ask_icon and also makes
        // the ask_icon_right view visible beside it.
        if (icon > 0) {
            ImageView imageView;
            if (isTopIcon) {
                imageView = view.findViewById(R.id.ask_icon_top);
            } else {
                imageView = view.findViewById(R.id.ask_icon);
                View iconRight = view.findViewById(R.id.ask_icon_right);
                iconRight.setVisibility(View.VISIBLE);
            }
            imageView.setImageResource(icon);
            imageView.setVisibility(View.VISIBLE);
        }

        TextView tvTitle = view.findViewById(R.id.ask_title);
        // A null title or content hides its TextView. An empty string still shows an empty view,
        // because only null is checked.
        if (title == null) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }

        TextView tvContent = view.findViewById(R.id.ask_content);
        if (content == null) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
            // Gravity is only applied when content exists, so setting it without content has no
            // effect.
            if(contentGravit!=-1){
                tvContent.setGravity(contentGravit);
            }
        }

        TextView tvConfirm = view.findViewById(R.id.ask_confirm);
        TextView tvCancel = view.findViewById(R.id.ask_cancel);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // The cancel button is made visible only when an ask listener exists. A tips-only dialog
        // shows just the confirm button.
        if (askOnClickListener != null) {
            tvCancel.setVisibility(View.VISIBLE);
        }

        // Width is 90% of screen width truncated to int, e.g. 1080 px gives 972 px. touchCancel
        // decides whether outside taps or back can dismiss it.
        dialog = new BaseDialog.Builder(activity)
                .setContentView(view)
                .setCancelable(touchCancel)
                .setWidth((int) (ScreenUtils.getScreenWidth() * 0.9))//设置宽度
                .setGravity(Gravity.CENTER)//设置dialog的位置在屏幕中间
                .create();
        dialog.show();
    }

    /**
     * Guards against a dialog that was never shown or is already closed. cancel() also fires any
     * cancel listener the BaseDialog may carry.
     */
    private void cancel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Confirm calls onConfirm on the ask listener and then onClick on the tips listener,
            // if each is set, before closing.
            case R.id.ask_confirm:
                if (askOnClickListener != null) {
                    askOnClickListener.onConfirm();
                }
                if (tipsOnClickListener != null) {
                    tipsOnClickListener.onClick();
                }
                cancel();
                break;
            // Only the ask listener hears about cancel. A tips listener gets no callback here.
            case R.id.ask_cancel:
                if (askOnClickListener != null) {
                    askOnClickListener.onCancel();
                }
                cancel();
                break;
        }
    }

    /**
     * Source-retention IntDef so lint checks arguments to setIcon. ASK through ERROR are drawable
     * resource ids and NULL means no icon.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AskIcon.NULL, AskIcon.ASK, AskIcon.WARN, AskIcon.INFO, AskIcon.SUCCESS, AskIcon.ERROR})
    public @interface AskIcon {
        int NULL = -1;
        int ASK = R.mipmap.icon_ask_ask;
        int WARN = R.mipmap.icon_ask_warn;
        int INFO = R.mipmap.icon_ask_info;
        int SUCCESS = R.mipmap.icon_tips_success;
        int ERROR = R.mipmap.icon_tips_error;
    }


    public interface AskOnClickListener {
        void onConfirm();

        void onCancel();
    }

    public interface TipsOnClickListener {
        void onClick();
    }


}
