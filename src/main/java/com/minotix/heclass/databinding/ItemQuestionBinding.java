/*
 * Binds the item_question layout to typed fields so callers can reach its fifteen child views
 * without doing their own lookups. Both inflate overloads inflate the layout, add it to a parent
 * only when asked, and hand the root to bind. bind looks up each child by ID in a fixed order and
 * passes all of them, with the root, to the private constructor only when every one is found. The
 * first ID that is not found stops the lookups and is reported by its resource name in a
 * NullPointerException, so no partly filled binding is ever returned.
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
import com.minotix.heclass.widget.XImageView;

/**
 * Every public field is final and is set once by the constructor, so a binding keeps pointing at
 * the views found when it was built; a new inflation needs a new binding.
 */
public final class ItemQuestionBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the root to LinearLayout, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XImageView ivImage;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvHistoryTime;

  @NonNull
  public final TextView tvOrder;

  /**
   * Held as a LinearLayout rather than a TextView, so the view with ID tv_paper must be a
   * LinearLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvPaper;

  @NonNull
  public final TextView tvPaperTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvYuanFlag;

  @NonNull
  public final View vLine;

  @NonNull
  public final LinearLayout vMaxImage;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemQuestionBinding(@NonNull LinearLayout rootView, @NonNull XImageView ivImage,
      @NonNull ImageView ivTeacher, @NonNull TextView tvCollection, @NonNull TextView tvContent,
      @NonNull TextView tvGood, @NonNull TextView tvHistoryTime, @NonNull TextView tvOrder,
      @NonNull LinearLayout tvPaper, @NonNull TextView tvPaperTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvSee, @NonNull TextView tvTeacher, @NonNull TextView tvYuanFlag,
      @NonNull View vLine, @NonNull LinearLayout vMaxImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivTeacher = ivTeacher;
    this.tvCollection = tvCollection;
    this.tvContent = tvContent;
    this.tvGood = tvGood;
    this.tvHistoryTime = tvHistoryTime;
    this.tvOrder = tvOrder;
    this.tvPaper = tvPaper;
    this.tvPaperTitle = tvPaperTitle;
    this.tvPrice = tvPrice;
    this.tvSee = tvSee;
    this.tvTeacher = tvTeacher;
    this.tvYuanFlag = tvYuanFlag;
    this.vLine = vLine;
    this.vMaxImage = vMaxImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no layout params from a container
   * and is not attached to anything.
   */
  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attachToRoot
    // is false so the returned View is always the layout's own root, and any attaching is done
    // below.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflated roots and existing roots go through bind, so the same required-view checks
    // apply to each.
    return bind(root);
  }

  /**
   * Accepts any view that already holds this layout; findViewById searches rootView and its
   * descendants and returns the first match for each ID.
   */
  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming the view that
    // was absent. For example, if tv_good is missing, the first four lookups succeed, id becomes
    // R.id.tv_good, and the check after that lookup exits the block.
    missingId: {
      id = R.id.iv_image;
      XImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_teacher;
      ImageView ivTeacher = rootView.findViewById(id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = rootView.findViewById(id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_history_time;
      TextView tvHistoryTime = rootView.findViewById(id);
      if (tvHistoryTime == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_paper;
      LinearLayout tvPaper = rootView.findViewById(id);
      if (tvPaper == null) {
        break missingId;
      }

      id = R.id.tv_paper_title;
      TextView tvPaperTitle = rootView.findViewById(id);
      if (tvPaperTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_yuan_flag;
      TextView tvYuanFlag = rootView.findViewById(id);
      if (tvYuanFlag == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_max_image;
      LinearLayout vMaxImage = rootView.findViewById(id);
      if (vMaxImage == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the root cast still requires the
      // top-level view to be a LinearLayout.
      return new ItemQuestionBinding((LinearLayout) rootView, ivImage, ivTeacher, tvCollection,
          tvContent, tvGood, tvHistoryTime, tvOrder, tvPaper, tvPaperTitle, tvPrice, tvSee,
          tvTeacher, tvYuanFlag, vLine, vMaxImage);
    }
    // Converts the numeric ID into its full resource name, so the message names the missing
    // element instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
