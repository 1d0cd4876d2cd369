/*
 * Dagger component on AppModule that fills RecipesEditActivity's injected fields, including its
 * presenter.
 */
package com.elterel.modules.di.component;

import com.elterel.modules.di.module.AppModule;
import com.elterel.modules.ui.recipes.activity.RecipesEditActivity;

import dagger.Component;

@Component(modules = AppModule.class)
public interface ActivityComponent {

    void inject(RecipesEditActivity recipesEditActivity);
}
