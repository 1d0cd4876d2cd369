/*
 * Puts a presenter from the given provider into a recipe-list fragment by passing it to the
 * base-fragment injector, which sets the inherited presenter field.
 */
package com.elterel.modules.ui.recipes.fragment;

import com.elterel.modules.base.BaseFragment_MembersInjector;
import com.elterel.modules.presenter.recipes.RecipesListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipesListFragment_MembersInjector implements MembersInjector<RecipesListFragment> {
  private final Provider<RecipesListPresenter> mPresenterProvider;

  public RecipesListFragment_MembersInjector(Provider<RecipesListPresenter> mPresenterProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider is stored and
    // fails later, at injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecipesListFragment> create(
      Provider<RecipesListPresenter> mPresenterProvider) {
    return new RecipesListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecipesListFragment instance) {
    // A null fragment is rejected with an explicit message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
