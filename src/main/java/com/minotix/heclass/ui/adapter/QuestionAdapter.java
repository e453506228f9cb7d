/*
 * Shows question and course cards with an optional paper title, viewing time, question image,
 * teacher, counts and an order area, and adds a footer with a random poem line. Teacher key and
 * name set on the adapter override each item's own values. The order area depends on showOrder,
 * the course type and the order state. Buttons on each card preview the image, add the question to
 * the user's collection, or start an order, which either opens the order creation screen or asks
 * the server for an order and opens the returned payment page.
 */
package com.minotix.heclass.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minotix.heclass.R;
import com.minotix.heclass.api.Api;
import com.minotix.heclass.api.ApiCall;
import com.minotix.heclass.apibean.Question;
import com.minotix.heclass.base.BaseRequest;
import com.minotix.heclass.constant.LearningPoetryConstant;
import com.minotix.heclass.exception.ApiErrorException;
import com.minotix.heclass.helper.GlideHelper;
import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.helper.UserInforHelper;
import com.minotix.heclass.ui.activity.CreateOrderActivity;
import com.minotix.heclass.ui.activity.WebActivity;
import com.minotix.heclass.ui.dialog.LoadingDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {

    /**
     * Used as the context for image previews, new screens and the loading dialog.
     */
    Activity activity;
    /**
     * When set, these replace each item's own teacher key and name on every card.
     */
    private String teacherKey = null;
    private String teacherName = null;
    private boolean isScrolling = false;

    /**
     * Like the other setters, this only stores the value, so rows already bound keep their old
     * look until they are bound again.
     */
    public void setShowOrder(boolean showOrder) {
        this.showOrder = showOrder;
    }

    /**
     * True by default. When false, every card hides the price, the yuan sign and the order button.
     */
    private boolean showOrder = true;


    public QuestionAdapter(Activity act, List<Question> data) {
        super(R.layout.item_question, data);
        activity = act;
        // The footer is inflated without a parent, and its poem is picked once, so it stays the
        // same for the adapter's whole lifetime.
        View view = LayoutInflater.from(act).inflate(R.layout.layout_question_bottom, null);
        ((TextView) view.findViewById(R.id.tv_poerry)).setText(LearningPoetryConstant.getRandomPoerry());
        addFooterView(view);
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    public void setTeacherKey(String teacherKey) {
        this.teacherKey = teacherKey;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Question item) {

        // Each optional part is both hidden and shown here because a recycled holder may carry the
        // opposite state.
        if (StringHelper.isNullorEmpty(item.getTestTitle())) {
            helper.getView(R.id.tv_paper).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_paper).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_paper_title, item.getTestTitle());
        }

        if (StringHelper.isNullorEmpty(item.getViewTime())) {
            helper.getView(R.id.tv_history_time).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_history_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_history_time, "播放时间：" + item.getViewTime());
        }

        // The last data row, just above the footer that the constructor adds, shows the divider
        // below it; every row is bound in full.
        if (helper.getAdapterPosition() - getHeaderLayoutCount() + 1 == getData().size()) {
            // For example, with one header and five items, the last item sits at adapter position
            // 5, and 5 - 1 + 1 equals the size 5.
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.v_line).setVisibility(View.GONE);
        }
        GlideHelper.loadImageQuestion(item.getImage(), helper.getView(R.id.iv_image));
        String key = "";
        String name = "";
        // Adapter values win over item values. When neither is set, the key and name stay empty
        // and the label shows only its prefix.
        if (!StringHelper.isNullorEmpty(teacherKey)) {
            key = teacherKey;
        } else if (!StringHelper.isNullorEmpty(item.getTeacherKey())) {
            key = item.getTeacherKey();
        }

        if (!StringHelper.isNullorEmpty(teacherName)) {
            name = teacherName;
        } else if (!StringHelper.isNullorEmpty(item.getTeacherName())) {
            name = item.getTeacherName();
        }

        GlideHelper.loadDataImageCircle(
                key
                , helper.getView(R.id.iv_teacher));
        helper.setText(R.id.tv_teacher, "主讲教师：" + name);

        // Counts are joined to an empty string so they show as numbers rather than being read as
        // string resource ids.
        helper.setText(R.id.tv_see, "" + item.getViewCount())
                .setText(R.id.tv_content, "" + item.getCommentCount())
                .setText(R.id.tv_good, "" + item.getGoodCount());

        // Listeners are set on every bind so that a recycled view acts on its current item and not
        // on a previous one.
        helper.getView(R.id.v_max_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreview.getInstance()
                        .setContext(activity)
                        .setImage(item.getImage())
                        .start();
            }
        });

        helper.getView(R.id.tv_collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCollection(item.getKey());
            }
        });

        TextView price = helper.getView(R.id.tv_price);
        TextView flag = helper.getView(R.id.tv_yuan_flag);
        TextView order = helper.getView(R.id.tv_order);

        if (showOrder) {

            // Course type "01" hides the price and the yuan sign, and its order button opens the
            // order creation screen with no extras. The button shows for states 0 and 2 only.
            if (item.getCourseType().equals("01")) {
                price.setVisibility(View.GONE);
                flag.setVisibility(View.GONE);
                order.setOnClickListener(v -> {
                    activity.startActivity(new Intent(activity, CreateOrderActivity.class));
                });
                if (item.getOrderState() == 0) {
                    order.setVisibility(View.VISIBLE);
                } else if (item.getOrderState() == 1) {
                    order.setVisibility(View.GONE);
                } else if (item.getOrderState() == 2) {
                    order.setVisibility(View.VISIBLE);
                } else {
                    order.setVisibility(View.GONE);
                }
            } else {
                order.setOnClickListener(v -> {
                    // Each tap builds its own loading dialog, and every callback below closes it
                    // before showing a result.
                    LoadingDialog loadingDialog = new LoadingDialog(activity);
                    loadingDialog.setTitle("请稍等");
                    loadingDialog.show();
                    BaseRequest request = new BaseRequest();
                    // A guest has no user key, so an empty user is sent (the server asks to log in).
                    request.setUser(UserInforHelper.getUserInfor() == null ? "" : UserInforHelper.getUserInfor().getUserKey());
                    request.setVideo(item.getKey());
                    request.setProduct("");
                    request.setSubjects("");
                    request.setNumber("0");
                    // On success, the returned string is appended to the payment page address and
                    // opened in WebActivity. A server reply that carries a message, or a failure,
                    // shows that message as a toast instead.
                    Api.post("Course", "14", request)
                            .subscribe(new ApiCall<String>(String.class) {

                                @Override
                                public void onDisposable(Disposable d) {

                                }

                                @Override
                                public void onSuccess(String s) throws Throwable {
                                    // The check avoids dismissing a dialog that is already closed.
                                    if (loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    WebActivity.show(activity, "http://pay.school.example/pay.html?order=" + s, "请稍等");
                                }

                                @Override
                                public void onLoaded(String s, String message) throws Throwable {
                                    if (loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    ToastUtils.showLong(message);
                                }

                                @Override
                                public void onFailure(Throwable t) {
                                    if (loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    ToastUtils.showLong(t.getMessage());
                                }
                            });
                });


                // Other course types always show the price view. Its text, the yuan sign and the
                // order button follow the order state as marked below.
                price.setVisibility(View.VISIBLE);
                if (item.getOrderState() == 0) {
                    //未购 => 按钮：订购；价格
                    price.setText("￥" + item.getPrice() + " ");
                    flag.setVisibility(View.VISIBLE);
                    order.setVisibility(View.VISIBLE);
                } else if (item.getOrderState() == 1) {
                    //已购： 已订购
                    price.setText("已订购 ");
                    flag.setVisibility(View.GONE);
                    order.setVisibility(View.GONE);
                } else if (item.getOrderState() == 2) {
                    //限时免费
                    price.setText("限时免费 ");
                    flag.setVisibility(View.GONE);
                    order.setVisibility(View.VISIBLE);
                } else {
                    // An unknown state leaves the price blank and hides both the sign and the
                    // button.
                    price.setText("");
                    flag.setVisibility(View.GONE);
                    order.setVisibility(View.GONE);
                }

            }
        } else {
            price.setVisibility(View.GONE);
            flag.setVisibility(View.GONE);
            order.setVisibility(View.GONE);
        }

    }

    /**
     * Posts a collect request of type "1" for the given question key and reports the outcome as a
     * toast.
     */
    private void addCollection(String key) {
        BaseRequest request = new BaseRequest();
        request.setType("1");
        request.setQuestionOrTest(key);
        Api.post("INC", "4", request).subscribe(new ApiCall<String>(String.class) {
            @Override
            public void onSuccess(String s) throws Throwable {
                ToastUtils.showLong("收藏题目成功");
            }

            @Override
            public void onLoaded(String s, String message) throws Throwable {
                // A server reply with a message is turned into an ApiErrorException and sent
                // through onFailure, so it gets the already-collected text.
                onFailure(new ApiErrorException(message));
            }

            @Override
            public void onFailure(Throwable t) {
                // A refusal from the server is reported as already collected; any other failure,
                // such as a network error, shows its own message.
                ToastUtils.showLong(t instanceof ApiErrorException ? "已收藏过该题目" : t.getMessage());
            }

            @Override
            public void onDisposable(Disposable d) {

            }
        });
    }

}
