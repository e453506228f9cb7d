/*
 * Builds a 44 dp tab strip and a 1 px divider. setDropDownMenu then fills the strip with
 * equal-width text tabs and puts the popup views into one full-screen PopupWindow, stacked over a
 * dimming mask. switchMenu shows only the chosen popup and opens the window under this view if it
 * is not already showing. The window is closed by closeAllMenu, the mask, a second tap on the open
 * tab, or detaching from the window. mOpenIndex tracks the open tab and goes back to -1 on every
 * dismissal.
 */
package com.minotix.heclass.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter strip: one tab per text; a tap on tab i opens popup view i under the strip over a dim
 * mask (a tap on the mask, or on the open tab, closes it).
 */
public class DropDownMenu extends LinearLayout {

    private static final int COLOR_TAB = Color.parseColor("#333333");
    private static final int COLOR_MASK = 0x88000000;

    private final LinearLayout mTabStrip;
    private final List<TextView> mTabs = new ArrayList<>();
    private final List<View> mPopupViews = new ArrayList<>();
    private FrameLayout mPopupContainer;
    private PopupWindow mPopupWindow;
    /**
     * -1 when nothing is open, otherwise the index of the visible popup.
     */
    private int mOpenIndex = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(HORIZONTAL);
        mTabStrip.setBackgroundColor(Color.WHITE);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * @param tabTexts   one tab per text
     * @param popupViews the view shown under tab i, in the same order
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews) {
        // Closes any window built by an earlier call before its views and lists are replaced.
        closeAllMenu();
        mTabStrip.removeAllViews();
        mTabs.clear();
        mPopupViews.clear();

        Context context = getContext();
        mPopupContainer = new FrameLayout(context);
        View mask = new View(context);
        mask.setBackgroundColor(COLOR_MASK);
        mask.setOnClickListener(v -> closeAllMenu());
        mPopupContainer.addView(mask, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Tabs follow tabTexts. A missing or null popup is stored as null so mPopupViews stays
        // index-aligned with mTabs.
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setText(tabTexts.get(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(COLOR_TAB);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setOnClickListener(v -> switchMenu(index));
            mTabStrip.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mTabs.add(tab);

            View popup = popupViews != null && i < popupViews.size() ? popupViews.get(i) : null;
            if (popup != null) {
                // A view can have only one parent, so it is detached from any earlier one before
                // being added here.
                if (popup.getParent() instanceof ViewGroup) {
                    ((ViewGroup) popup.getParent()).removeView(popup);
                }
                popup.setBackgroundColor(Color.WHITE);
                popup.setVisibility(GONE);
                // Added after the mask, so it draws above it. Its gravity is TOP, so it sits at
                // the top of the window and leaves the mask visible below.
                mPopupContainer.addView(popup, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            }
            mPopupViews.add(popup);
        }

        mPopupWindow = new PopupWindow(mPopupContainer,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Resets the open index whenever the window goes away, whatever dismissed it.
        mPopupWindow.setOnDismissListener(() -> mOpenIndex = -1);
    }

    private void switchMenu(int index) {
        // Tapping the tab that is already open closes the menu instead.
        if (mOpenIndex == index) {
            closeAllMenu();
            return;
        }
        View popup = mPopupViews.get(index);
        // A tab with no popup, or any tap before setDropDownMenu, does nothing.
        if (popup == null || mPopupWindow == null) {
            return;
        }
        for (View view : mPopupViews) {
            if (view != null) {
                view.setVisibility(view == popup ? VISIBLE : GONE);
            }
        }
        mOpenIndex = index;
        // If the window is already showing, switching tabs only swaps which popup is visible.
        if (!mPopupWindow.isShowing()) {
            // Fills the window from the bottom of the strip down.
            int[] location = new int[2];
            getLocationOnScreen(location);
            Rect frame = new Rect();
            getWindowVisibleDisplayFrame(frame);
            // Space from the bottom of this view to the bottom of the visible frame. For example,
            // frame bottom 1800, top 200 and height 45 give 1555. If the result is not positive,
            // the window falls back to MATCH_PARENT.
            int height = frame.bottom - location[1] - getHeight();
            mPopupWindow.setHeight(height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.showAsDropDown(this);
        }
    }

    public void setMenuTabText(int index, String text) {
        if (index >= 0 && index < mTabs.size()) {
            mTabs.get(index).setText(text);
        }
    }

    public void setMenuTabColor(int index, int color) {
        if (index >= 0 && index < mTabs.size()) {
            mTabs.get(index).setTextColor(color);
        }
    }

    public void closeAllMenu() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // Reset even when no window exists or it is already hidden.
        mOpenIndex = -1;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismisses the popup so it does not stay on screen once its anchor is gone.
        closeAllMenu();
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Truncates; 44 at density 2.75 gives 121.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
