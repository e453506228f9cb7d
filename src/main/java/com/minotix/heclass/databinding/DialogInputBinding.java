/*
 * Inflates or wraps the dialog_input layout, holding its LinearLayout root, one EditText and three
 * TextViews. The inflate overloads build the view tree and hand its root to bind. bind resolves
 * each child by id in turn and either builds the binding or throws with the name of the first id
 * it could not resolve.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minotix.heclass.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView inputCancel;

  @NonNull
  public final TextView inputConfirm;

  @NonNull
  public final TextView inputTitle;

  private DialogInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull TextView inputCancel, @NonNull TextView inputConfirm, @NonNull TextView inputTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.inputCancel = inputCancel;
    this.inputConfirm = inputConfirm;
    this.inputTitle = inputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. With true, the inflater
    // would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If et_input and input_cancel resolve but input_confirm does not, id is R.id.input_confirm
    // when the break lands below.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.input_cancel;
      TextView inputCancel = rootView.findViewById(id);
      if (inputCancel == null) {
        break missingId;
      }

      id = R.id.input_confirm;
      TextView inputConfirm = rootView.findViewById(id);
      if (inputConfirm == null) {
        break missingId;
      }

      id = R.id.input_title;
      TextView inputTitle = rootView.findViewById(id);
      if (inputTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast still needs a LinearLayout
      // root.
      return new DialogInputBinding((LinearLayout) rootView, etInput, inputCancel, inputConfirm,
          inputTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
