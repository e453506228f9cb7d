/*
 * Checks whether the current course is ordered and, if not, prompts the user to order it. The
 * order state string is compared with "1". When it matches the method returns true at once.
 * Otherwise it shows an AskTipsDialog whose confirm opens CreateOrderActivity, and returns false
 * without waiting for the user.
 */
package com.minotix.heclass.ui.dialog;

import android.app.Activity;
import android.content.Intent;

import com.minotix.heclass.helper.StringHelper;
import com.minotix.heclass.ui.activity.CreateOrderActivity;

public class ToCrateOrderDialog {

    private static final String ORDER_STATE ="1" ; //是否订购


    /**
     * Null, empty or any value other than "1" counts as not ordered, so callers should stop on
     * false and go ahead only on true.
     */
    public static boolean show(Activity activity,String orderState){
        String title="暂未订购";
        String content="        您暂未订购该年级当前科目课程，只能试看第一题。\n        是否立即去订购？";
        //已订购则直接返回，否则提示去订购
        if(!StringHelper.isNullorEmpty(orderState)&&orderState.equals(ORDER_STATE)){
            return true;
        }else{

            // Uses a top icon with the question drawable. Setting an ask listener makes the dialog
            // show both confirm and cancel buttons.
            new AskTipsDialog(activity)
                    .setTitle(title)
                    .setContent(content)
                    .setTopIcon(true)
                    .setIcon(AskTipsDialog.AskIcon.ASK)
                    .setAskOnClickListener(new AskTipsDialog.AskOnClickListener() {
                        @Override
                        public void onConfirm() {
                            activity.startActivity(new Intent(activity, CreateOrderActivity.class));
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .show();
            // The dialog is still open when this returns. The user's choice is handled in the
            // listener, not by the caller.
            return false;
        }

    }
}
