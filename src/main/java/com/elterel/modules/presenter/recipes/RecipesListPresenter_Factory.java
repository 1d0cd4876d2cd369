/*
 * Builds RecipesListPresenter instances for Dagger. Each get call takes a DataManager from the
 * provider, constructs a new presenter and runs the members injector on it before returning it.
 * create is a static shortcut to the constructor.
 */
package com.elterel.modules.presenter.recipes;

import com.elterel.modules.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecipesListPresenter_Factory implements Factory<RecipesListPresenter> {
  private final MembersInjector<RecipesListPresenter> recipesListPresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public RecipesListPresenter_Factory(
      MembersInjector<RecipesListPresenter> recipesListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // Both null checks run only when Java assertions are enabled; without them a null argument is
    // stored as is.
    assert recipesListPresenterMembersInjector != null;
    this.recipesListPresenterMembersInjector = recipesListPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RecipesListPresenter get() {
    return MembersInjectors.injectMembers(
        recipesListPresenterMembersInjector, new RecipesListPresenter(mDataManagerProvider.get()));
  }

  public static Factory<RecipesListPresenter> create(
      MembersInjector<RecipesListPresenter> recipesListPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new RecipesListPresenter_Factory(recipesListPresenterMembersInjector, mDataManagerProvider);
  }
}
