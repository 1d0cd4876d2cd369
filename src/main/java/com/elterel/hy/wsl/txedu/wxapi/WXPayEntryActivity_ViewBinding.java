/*
 * Binds WXPayEntryActivity's six view fields to the views with the matching ids. The constructor
 * looks up each required view and casts it to its field's type. unbind nulls those fields and
 * forgets the target; a second unbind throws.
 */
package com.elterel.hy.wsl.txedu.wxapi;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elterel.hy.wsl.txedu.R;

public class WXPayEntryActivity_ViewBinding<T extends WXPayEntryActivity> implements Unbinder {
  protected T target;

  public WXPayEntryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // naming the field in its message.
    target.titleView = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    target.button = finder.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.result = finder.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.prise = finder.findRequiredViewAsType(source, R.id.prise, "field 'prise'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so this check catches a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.button = null;
    target.icon = null;
    target.result = null;
    target.prise = null;
    target.toolbar = null;

    this.target = null;
  }
}
