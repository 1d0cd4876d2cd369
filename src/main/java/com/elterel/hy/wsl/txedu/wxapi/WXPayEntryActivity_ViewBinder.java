/*
 * ButterKnife binder for WXPayEntryActivity: bind builds a WXPayEntryActivity_ViewBinding from the
 * target, finder and source and returns it as the Unbinder.
 */
package com.elterel.hy.wsl.txedu.wxapi;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WXPayEntryActivity_ViewBinder implements ViewBinder<WXPayEntryActivity> {
  @Override
  public Unbinder bind(Finder finder, WXPayEntryActivity target, Object source) {
    return new WXPayEntryActivity_ViewBinding<>(target, finder, source);
  }
}
