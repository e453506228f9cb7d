/*
 * Inflates or wraps the fragment_message layout, holding its LinearLayout root, two RecyclerViews,
 * a TitleBar and a nested LinearLayout. The inflate overloads create the tree and pass its root to
 * bind. bind resolves rv_chat, rv_group_top, tb_title and v_dont_login in that order and throws
 * with the resource name of the first one it cannot find.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvGroupTop;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final LinearLayout vDontLogin;

  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvChat,
      @NonNull RecyclerView rvGroupTop, @NonNull TitleBar tbTitle,
      @NonNull LinearLayout vDontLogin) {
    this.rootView = rootView;
    this.rvChat = rvChat;
    this.rvGroupTop = rvGroupTop;
    this.tbTitle = tbTitle;
    this.vDontLogin = vDontLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns this layout's root rather than parent, and that root is the
    // view bind must search. The addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With rv_chat found but rv_group_top absent, the break leaves id at R.id.rv_group_top and the
    // message names it.
    missingId: {
      id = R.id.rv_chat;
      RecyclerView rvChat = rootView.findViewById(id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.rv_group_top;
      RecyclerView rvGroupTop = rootView.findViewById(id);
      if (rvGroupTop == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.v_dont_login;
      LinearLayout vDontLogin = rootView.findViewById(id);
      if (vDontLogin == null) {
        break missingId;
      }

      // All four lookups succeeded; a root that is not a LinearLayout still throws
      // ClassCastException on this cast.
      return new FragmentMessageBinding((LinearLayout) rootView, rvChat, rvGroupTop, tbTitle,
          vDontLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
