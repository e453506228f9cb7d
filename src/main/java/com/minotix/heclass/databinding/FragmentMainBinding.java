/*
 * Inflates or wraps the fragment_main layout and exposes its LinearLayout root plus fourteen child
 * views: a Button, an ImageView, two RecyclerViews, a Toolbar, four TextViews, four LinearLayouts
 * and a BannerLayout. Both inflate overloads end in bind, which resolves the children by id in the
 * order of the fields and builds the binding only if every lookup returns a view. The first absent
 * id is turned into its resource name and thrown inside a NullPointerException, so a layout edit
 * that drops or renames one of these ids fails at bind time rather than later.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minotix.heclass.R;
import com.minotix.heclass.widget.recyclerbanner.BannerLayout;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOrder;

  @NonNull
  public final ImageView ivOrdre;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final RecyclerView rvRecommen;

  @NonNull
  public final Toolbar tTestTitle;

  @NonNull
  public final TextView tvNowSign;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final LinearLayout vOrder;

  @NonNull
  public final LinearLayout vOrderTitle;

  @NonNull
  public final LinearLayout vRecommenTitle;

  @NonNull
  public final LinearLayout vSign;

  @NonNull
  public final BannerLayout xbanner;

  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnOrder,
      @NonNull ImageView ivOrdre, @NonNull RecyclerView rvOrder, @NonNull RecyclerView rvRecommen,
      @NonNull Toolbar tTestTitle, @NonNull TextView tvNowSign, @NonNull TextView tvOrder,
      @NonNull TextView tvSearch, @NonNull TextView tvSign, @NonNull LinearLayout vOrder,
      @NonNull LinearLayout vOrderTitle, @NonNull LinearLayout vRecommenTitle,
      @NonNull LinearLayout vSign, @NonNull BannerLayout xbanner) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.ivOrdre = ivOrdre;
    this.rvOrder = rvOrder;
    this.rvRecommen = rvRecommen;
    this.tTestTitle = tTestTitle;
    this.tvNowSign = tvNowSign;
    this.tvOrder = tvOrder;
    this.tvSearch = tvSearch;
    this.tvSign = tvSign;
    this.vOrder = vOrder;
    this.vOrderTitle = vOrderTitle;
    this.vRecommenTitle = vRecommenTitle;
    this.vSign = vSign;
    this.xbanner = xbanner;
  }

  /**
   * Returns the same view bind was given, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root rather than parent. Passing
    // true would hand parent to bind, and its lookups would search parent's whole tree.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each findViewById result lands in a typed local, so a view with the right id but the wrong
    // class throws ClassCastException rather than breaking out here.
    missingId: {
      id = R.id.btn_order;
      Button btnOrder = rootView.findViewById(id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.iv_ordre;
      ImageView ivOrdre = rootView.findViewById(id);
      if (ivOrdre == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.rv_recommen;
      RecyclerView rvRecommen = rootView.findViewById(id);
      if (rvRecommen == null) {
        break missingId;
      }

      id = R.id.t_test_title;
      Toolbar tTestTitle = rootView.findViewById(id);
      if (tTestTitle == null) {
        break missingId;
      }

      id = R.id.tv_now_sign;
      TextView tvNowSign = rootView.findViewById(id);
      if (tvNowSign == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.v_order;
      LinearLayout vOrder = rootView.findViewById(id);
      if (vOrder == null) {
        break missingId;
      }

      id = R.id.v_order_title;
      LinearLayout vOrderTitle = rootView.findViewById(id);
      if (vOrderTitle == null) {
        break missingId;
      }

      id = R.id.v_recommen_title;
      LinearLayout vRecommenTitle = rootView.findViewById(id);
      if (vRecommenTitle == null) {
        break missingId;
      }

      id = R.id.v_sign;
      LinearLayout vSign = rootView.findViewById(id);
      if (vSign == null) {
        break missingId;
      }

      // This is the last lookup: if every earlier id resolved and xbanner does not, id is
      // R.id.xbanner at the break and the message names xbanner.
      id = R.id.xbanner;
      BannerLayout xbanner = rootView.findViewById(id);
      if (xbanner == null) {
        break missingId;
      }

      // The root cast is checked only now, after fourteen successful lookups.
      return new FragmentMainBinding((LinearLayout) rootView, btnOrder, ivOrdre, rvOrder, rvRecommen,
          tTestTitle, tvNowSign, tvOrder, tvSearch, tvSign, vOrder, vOrderTitle, vRecommenTitle,
          vSign, xbanner);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
