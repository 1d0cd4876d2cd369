/*
 * Injects the activity's presenter for Dagger. injectMembers rejects a null activity with
 * NullPointerException and otherwise hands the presenter provider to
 * BaseActivity_MembersInjector.injectMPresenter. create is a static shortcut to the constructor,
 * whose null check runs only when assertions are enabled.
 */
package com.elterel.modules.ui.recipes.activity;

import com.elterel.modules.base.BaseActivity_MembersInjector;
import com.elterel.modules.presenter.recipes.RecipesEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipesEditActivity_MembersInjector implements MembersInjector<RecipesEditActivity> {
  private final Provider<RecipesEditPresenter> mPresenterProvider;

  public RecipesEditActivity_MembersInjector(Provider<RecipesEditPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecipesEditActivity> create(
      Provider<RecipesEditPresenter> mPresenterProvider) {
    return new RecipesEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecipesEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
