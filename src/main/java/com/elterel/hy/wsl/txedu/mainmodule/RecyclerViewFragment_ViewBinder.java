/*
 * Creates the binding that attaches RecyclerViewFragment's list view for the given source and
 * returns it for later unbinding.
 */
package com.elterel.hy.wsl.txedu.mainmodule;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecyclerViewFragment_ViewBinder implements ViewBinder<RecyclerViewFragment> {
  @Override
  public Unbinder bind(Finder finder, RecyclerViewFragment target, Object source) {
    return new RecyclerViewFragment_ViewBinding<>(target, finder, source);
  }
}
