/*
 * Supplies a view pager with one recipe-list page per week entry. Each page is titled with its
 * entry's week name, and its fragment is built from the entry's recipe time. The adapter also
 * keeps the fragment the pager last made primary, which callers can read through
 * getCurrentFragment.
 */
package com.elterel.modules.ui.recipes.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.elterel.modules.model.bean.RecipesWeekListBean;
import com.elterel.modules.ui.recipes.fragment.RecipesListFragment;

import java.util.List;

public class RecipesPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The caller's list is held by reference, not copied, and a null list yields zero pages.
     */
    private List<RecipesWeekListBean> weekListBeans;
    private RecipesListFragment mCurrentFragment;

    public RecipesPagerAdapter(FragmentManager fm, List<RecipesWeekListBean> beanList) {
        super(fm);
        this.weekListBeans = beanList;
    }

    @Override
    public int getCount() {
        return weekListBeans == null ? 0 : weekListBeans.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 to 6 take the week name of the matching entry; any other position keeps this
        // fixed default label.
        String txt = "周一";
        switch (position) {
            case 0:
                txt = weekListBeans.get(0).getWeekName();
                break;
            case 1:
                txt = weekListBeans.get(1).getWeekName();
                break;
            case 2:
                txt = weekListBeans.get(2).getWeekName();
                break;
            case 3:
                txt = weekListBeans.get(3).getWeekName();
                break;
            case 4:
                txt = weekListBeans.get(4).getWeekName();
                break;
            case 5:
                txt = weekListBeans.get(5).getWeekName();
                break;
            case 6:
                txt = weekListBeans.get(6).getWeekName();
                break;
        }
        return txt;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when it needs a new fragment for a position, and the entry's
        // recipe time becomes that fragment's argument.
        return RecipesListFragment.newInstance(weekListBeans.get(position).getRecipesTime());
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast relies on every page being a RecipesListFragment, which holds because getItem
        // returns only those.
        mCurrentFragment = (RecipesListFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public RecipesListFragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
