/*
 * Builds RecipesEditPresenter instances for Dagger. Each get call takes a DataManager from the
 * provider, constructs a new presenter and runs the members injector on it before returning it.
 * create is a static shortcut to the constructor.
 */
package com.elterel.modules.presenter.recipes;

import com.elterel.modules.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecipesEditPresenter_Factory implements Factory<RecipesEditPresenter> {
  private final MembersInjector<RecipesEditPresenter> recipesEditPresenterMembersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public RecipesEditPresenter_Factory(
      MembersInjector<RecipesEditPresenter> recipesEditPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    // Both null checks run only when Java assertions are enabled; without them a null argument is
    // stored as is.
    assert recipesEditPresenterMembersInjector != null;
    this.recipesEditPresenterMembersInjector = recipesEditPresenterMembersInjector;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public RecipesEditPresenter get() {
    return MembersInjectors.injectMembers(
        recipesEditPresenterMembersInjector, new RecipesEditPresenter(mDataManagerProvider.get()));
  }

  public static Factory<RecipesEditPresenter> create(
      MembersInjector<RecipesEditPresenter> recipesEditPresenterMembersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new RecipesEditPresenter_Factory(recipesEditPresenterMembersInjector, mDataManagerProvider);
  }
}
