/*
 * Binds layout_dontdata, a LinearLayout root with one required TextView, tv_dont_data. The inflate
 * overloads inflate and optionally attach the layout, then call bind. bind looks up the TextView
 * and either returns the binding or throws a NullPointerException that names the missing ID.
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

public final class LayoutDontdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this binding exposes; bind guarantees it is non-null.
   */
  @NonNull
  public final TextView tvDontData;

  private LayoutDontdataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDontData) {
    this.rootView = rootView;
    this.tvDontData = tvDontData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDontdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDontdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root; a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_dontdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDontdataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // There is only one lookup, so a failed search always reports tv_dont_data.
      id = R.id.tv_dont_data;
      TextView tvDontData = rootView.findViewById(id);
      if (tvDontData == null) {
        break missingId;
      }

      // Reached only when tv_dont_data was found; the root must still be a LinearLayout for the
      // cast.
      return new LayoutDontdataBinding((LinearLayout) rootView, tvDontData);
    }
    // The ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
