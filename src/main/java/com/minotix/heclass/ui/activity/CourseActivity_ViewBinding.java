/*
 * Looks up four views by id under a root view and stores them in CourseActivity's fields, and
 * unbind clears those fields again.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseActivity_ViewBinding implements Unbinder {
    private CourseActivity target;

    public CourseActivity_ViewBinding(CourseActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched; the
        // layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CourseActivity_ViewBinding(CourseActivity target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws if the id is absent or the view is not of
        // the given class.
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.miTabCourse = Utils.findRequiredViewAsType(source, R.id.mi_tab_course, "field 'miTabCourse'", MagicIndicator.class);
        target.vFilterGrade = Utils.findRequiredViewAsType(source, R.id.v_filter_grade, "field 'vFilterGrade'", LinearLayout.class);
        target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CourseActivity target = this.target;
        // The target is cleared on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbTitle = null;
        target.miTabCourse = null;
        target.vFilterGrade = null;
        target.vpCourse = null;
    }
}
