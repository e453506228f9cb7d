/*
 * Binds the item_courses layout to nine children: one image view, six text views and two nested
 * LinearLayouts. The inflate overloads inflate the layout and forward to bind, which resolves each
 * id in sequence and calls the private constructor only after all nine succeed, so no binding with
 * a null field can be created. The root, also a LinearLayout, is stored separately and returned by
 * getRoot.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minotix.heclass.R;

public final class ItemCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvBofang;

  @NonNull
  public final TextView tvDianzan;

  @NonNull
  public final TextView tvPinglun;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTimu;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nested LinearLayout found by v_content; it is distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final LinearLayout vContent;

  /**
   * Second nested LinearLayout, found by v_more.
   */
  @NonNull
  public final LinearLayout vMore;

  private ItemCoursesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvBofang, @NonNull TextView tvDianzan, @NonNull TextView tvPinglun,
      @NonNull TextView tvTeacher, @NonNull TextView tvTimu, @NonNull TextView tvTitle,
      @NonNull LinearLayout vContent, @NonNull LinearLayout vMore) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvBofang = tvBofang;
    this.tvDianzan = tvDianzan;
    this.tvPinglun = tvPinglun;
    this.tvTeacher = tvTeacher;
    this.tvTimu = tvTimu;
    this.tvTitle = tvTitle;
    this.vContent = vContent;
    this.vMore = vMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the parent, if given, only shapes the root's LayoutParams; when
   * true, addView adds the root as the parent's last child.
   */
  @NonNull
  public static ItemCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursesBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share one id variable; whichever lookup first returns null breaks out with its
    // id, so reordering these steps changes which id the error reports when several are missing.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_bofang;
      TextView tvBofang = rootView.findViewById(id);
      if (tvBofang == null) {
        break missingId;
      }

      id = R.id.tv_dianzan;
      TextView tvDianzan = rootView.findViewById(id);
      if (tvDianzan == null) {
        break missingId;
      }

      id = R.id.tv_pinglun;
      TextView tvPinglun = rootView.findViewById(id);
      if (tvPinglun == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_timu;
      TextView tvTimu = rootView.findViewById(id);
      if (tvTimu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_content;
      LinearLayout vContent = rootView.findViewById(id);
      if (vContent == null) {
        break missingId;
      }

      // Last lookup; getting past it means every id in the list was found.
      id = R.id.v_more;
      LinearLayout vMore = rootView.findViewById(id);
      if (vMore == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, because six of the parameters
      // are TextViews and a swap would still compile.
      return new ItemCoursesBinding((LinearLayout) rootView, ivImage, tvBofang, tvDianzan,
          tvPinglun, tvTeacher, tvTimu, tvTitle, vContent, vMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
