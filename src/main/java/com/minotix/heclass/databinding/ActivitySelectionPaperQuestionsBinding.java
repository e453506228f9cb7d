/*
 * Holds the three views of R.layout.activity_selection_paper_questions: inflate builds the tree
 * and feeds the root to bind. bind finds the DropDownMenu, RecyclerView and TitleBar by id and
 * stores them with the root. The constructor is private, so the static inflate and bind methods
 * are the only way to get an instance.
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
import com.minotix.heclass.widget.DropDownMenu;

public final class ActivitySelectionPaperQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final TitleBar tbTitle;

  private ActivitySelectionPaperQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenu dropDownMenu, @NonNull RecyclerView rvMain, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.rvMain = rvMain;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectionPaperQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: no parent is given, so the root is neither attached nor
    // given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectionPaperQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_selection_paper_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectionPaperQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dropDownMenu, rv_main, tb_title in that order; if dropDownMenu is absent the
    // block exits at once and the later two are never searched.
    missingId: {
      id = R.id.dropDownMenu;
      DropDownMenu dropDownMenu = rootView.findViewById(id);
      if (dropDownMenu == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = rootView.findViewById(id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = rootView.findViewById(id);
      if (tbTitle == null) {
        break missingId;
      }

      return new ActivitySelectionPaperQuestionsBinding((LinearLayout) rootView, dropDownMenu,
          rvMain, tbTitle);
    }
    // The id left over from the failed step is what gets named in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
