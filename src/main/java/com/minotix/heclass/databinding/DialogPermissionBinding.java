/*
 * Inflates or wraps the dialog_permission layout, holding its LinearLayout root and three
 * TextViews: tvFail, tvInfor and tvSuccess. Both inflate overloads funnel into bind, which looks
 * the three up by id in the order tv_fail, tv_infor, tv_success and builds the binding only if all
 * are found. A failed lookup ends in a NullPointerException carrying the resource name of that id.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minotix.heclass.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvInfor;

  @NonNull
  public final TextView tvSuccess;

  private DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFail,
      @NonNull TextView tvInfor, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.tvFail = tvFail;
    this.tvInfor = tvInfor;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the call returns it rather than parent. Attaching, if
    // requested, follows and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_fail;
      TextView tvFail = rootView.findViewById(id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_infor;
      TextView tvInfor = rootView.findViewById(id);
      if (tvInfor == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      // All three lookups passed; the cast to LinearLayout is the last point that can throw.
      return new DialogPermissionBinding((LinearLayout) rootView, tvFail, tvInfor, tvSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
