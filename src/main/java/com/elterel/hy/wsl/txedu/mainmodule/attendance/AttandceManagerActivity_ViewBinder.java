/*
 * Creates the binding that attaches AttandceManagerActivity's views for the given source and
 * returns it for later unbinding.
 */
package com.elterel.hy.wsl.txedu.mainmodule.attendance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttandceManagerActivity_ViewBinder implements ViewBinder<AttandceManagerActivity> {
  @Override
  public Unbinder bind(Finder finder, AttandceManagerActivity target, Object source) {
    return new AttandceManagerActivity_ViewBinding<>(target, finder, source);
  }
}
