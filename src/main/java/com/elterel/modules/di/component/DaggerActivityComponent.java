/*
 * Implements ActivityComponent by chaining providers. The module's DataManager feeds the
 * RecipesEditPresenter factory, which has no member injection of its own. That presenter provider
 * in turn feeds the activity's injector. The Builder refuses to build without an AppModule.
 * Because the module hands back its one DataManager, every component built on the same AppModule
 * shares it.
 */
package com.elterel.modules.di.component;

import com.elterel.modules.di.module.AppModule;
import com.elterel.modules.di.module.AppModule_ProvideDataManagerFactory;
import com.elterel.modules.model.DataManager;
import com.elterel.modules.presenter.recipes.RecipesEditPresenter;
import com.elterel.modules.presenter.recipes.RecipesEditPresenter_Factory;
import com.elterel.modules.ui.recipes.activity.RecipesEditActivity;
import com.elterel.modules.ui.recipes.activity.RecipesEditActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<DataManager> provideDataManagerProvider;

  private Provider<RecipesEditPresenter> recipesEditPresenterProvider;

  private MembersInjector<RecipesEditActivity> recipesEditActivityMembersInjector;

  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The data manager comes from the module set on the builder.
    this.provideDataManagerProvider = AppModule_ProvideDataManagerFactory.create(builder.appModule);

    // noOp means the presenter gets no field injection; its constructor takes the data manager.
    this.recipesEditPresenterProvider =
        RecipesEditPresenter_Factory.create(
            MembersInjectors.<RecipesEditPresenter>noOp(), provideDataManagerProvider);

    this.recipesEditActivityMembersInjector =
        RecipesEditActivity_MembersInjector.create(recipesEditPresenterProvider);
  }

  @Override
  public void inject(RecipesEditActivity recipesEditActivity) {
    // Sets the activity's injected fields, including mPresenter, from the chain above.
    recipesEditActivityMembersInjector.injectMembers(recipesEditActivity);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public ActivityComponent build() {
      // build throws unless appModule was set, naming the missing module.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected right away, not at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
