/*
 * Fills AboutActivity's four view fields from the layout when constructed and nulls them in
 * unbind, after which the binding cannot be used again.
 */
package com.minotix.heclass.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.minotix.heclass.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has another
    // type.
    target.tbAboutTitle = Utils.findRequiredViewAsType(source, R.id.tb_about_title, "field 'tbAboutTitle'", TitleBar.class);
    target.aboutLogo = Utils.findRequiredViewAsType(source, R.id.about_logo, "field 'aboutLogo'", ImageView.class);
    target.aboutAppname = Utils.findRequiredViewAsType(source, R.id.about_appname, "field 'aboutAppname'", TextView.class);
    target.aboutCopyright = Utils.findRequiredViewAsType(source, R.id.about_copyright, "field 'aboutCopyright'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAboutTitle = null;
    target.aboutLogo = null;
    target.aboutAppname = null;
    target.aboutCopyright = null;
  }
}
