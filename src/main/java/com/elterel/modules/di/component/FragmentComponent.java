/*
 * Dagger component on AppModule that fills RecipesListFragment's injected fields, including its
 * presenter.
 */
package com.elterel.modules.di.component;

import com.elterel.modules.di.module.AppModule;
import com.elterel.modules.ui.recipes.fragment.RecipesListFragment;

import dagger.Component;

@Component(modules = AppModule.class)
public interface FragmentComponent {

    void inject(RecipesListFragment recipesListFragment);
}
