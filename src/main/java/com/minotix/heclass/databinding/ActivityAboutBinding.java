/*
 * Binds the views of the activity_about layout. inflate turns the layout into a view tree, and
 * bind looks up the four required children by ID and wraps them together with the root. A missing
 * child stops binding with a NullPointerException that names its resource. Callers reach the views
 * through the public final fields and the root through getRoot.
 */
package com.minotix.heclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutAppname;

  @NonNull
  public final TextView aboutCopyright;

  @NonNull
  public final ImageView aboutLogo;

  @NonNull
  public final TitleBar tbAboutTitle;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutAppname,
      @NonNull TextView aboutCopyright, @NonNull ImageView aboutLogo,
      @NonNull TitleBar tbAboutTitle) {
    this.rootView = rootView;
    this.aboutAppname = aboutAppname;
    this.aboutCopyright = aboutCopyright;
    this.aboutLogo = aboutLogo;
    this.tbAboutTitle = tbAboutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself rather than the parent, which
    // is what bind needs. Attaching is then done by hand, and a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.about_appname;
      TextView aboutAppname = rootView.findViewById(id);
      if (aboutAppname == null) {
        break missingId;
      }

      id = R.id.about_copyright;
      TextView aboutCopyright = rootView.findViewById(id);
      if (aboutCopyright == null) {
        break missingId;
      }

      id = R.id.about_logo;
      ImageView aboutLogo = rootView.findViewById(id);
      if (aboutLogo == null) {
        break missingId;
      }

      id = R.id.tb_about_title;
      TitleBar tbAboutTitle = rootView.findViewById(id);
      if (tbAboutTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast.
      return new ActivityAboutBinding((RelativeLayout) rootView, aboutAppname, aboutCopyright,
          aboutLogo, tbAboutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
