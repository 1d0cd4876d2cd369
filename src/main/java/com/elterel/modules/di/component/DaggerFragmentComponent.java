/*
 * Implements FragmentComponent by chaining providers. The module's DataManager feeds the
 * RecipesListPresenter factory, which has no member injection of its own. That presenter provider
 * then feeds the fragment's injector, which sets its presenter field. The Builder requires an
 * AppModule. Components built on the same module share its single DataManager.
 */
package com.elterel.modules.di.component;

import com.elterel.modules.di.module.AppModule;
import com.elterel.modules.di.module.AppModule_ProvideDataManagerFactory;
import com.elterel.modules.model.DataManager;
import com.elterel.modules.presenter.recipes.RecipesListPresenter;
import com.elterel.modules.presenter.recipes.RecipesListPresenter_Factory;
import com.elterel.modules.ui.recipes.fragment.RecipesListFragment;
import com.elterel.modules.ui.recipes.fragment.RecipesListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<DataManager> provideDataManagerProvider;

  private Provider<RecipesListPresenter> recipesListPresenterProvider;

  private MembersInjector<RecipesListFragment> recipesListFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The data manager is taken from the module given to the builder.
    this.provideDataManagerProvider = AppModule_ProvideDataManagerFactory.create(builder.appModule);

    // noOp skips field injection on the presenter; it is built from the data manager alone.
    this.recipesListPresenterProvider =
        RecipesListPresenter_Factory.create(
            MembersInjectors.<RecipesListPresenter>noOp(), provideDataManagerProvider);

    this.recipesListFragmentMembersInjector =
        RecipesListFragment_MembersInjector.create(recipesListPresenterProvider);
  }

  @Override
  public void inject(RecipesListFragment recipesListFragment) {
    // Fills the fragment's injected fields, including mPresenter, from the chain above.
    recipesListFragmentMembersInjector.injectMembers(recipesListFragment);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public FragmentComponent build() {
      // Building without appModule throws an IllegalStateException that names the module.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here, at the call, instead of later at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
