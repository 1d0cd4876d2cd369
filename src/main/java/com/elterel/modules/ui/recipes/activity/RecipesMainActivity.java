/*
 * Shows one week of day pages for a single chosen class or child: a horizontal strip of choices
 * above a ViewPager with one RecipesListFragment per day, Monday to Sunday of the current week.
 * Tapping another choice moves the selection flag and rebuilds the pager on the same day index, so
 * every page is created again for the new choice. mSelectBean is the one current choice;
 * getmSelectBean exposes it, and the edit screen receives its SchSerID. A RecipesEditSuccessEvent
 * reporting a change refreshes only the visible page.
 */
package com.elterel.modules.ui.recipes.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elterel.modules.R;
import com.elterel.modules.base.BaseActivity;
import com.elterel.modules.base.BasePresenter;
import com.elterel.modules.component.RxBus;
import com.elterel.modules.model.bean.ClassAndStuBean;
import com.elterel.modules.model.bean.RecipesWeekListBean;
import com.elterel.modules.model.event.RecipesEditSuccessEvent;
import com.elterel.modules.ui.publics.adapter.SelectChlidClassAdapter;
import com.elterel.modules.ui.recipes.adapter.RecipesPagerAdapter;
import com.elterel.modules.ui.recipes.fragment.RecipesListFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 描述：本周食谱. Extra "classAndStu": the classes or children to choose from, a JSON array of
 * ClassAndStuBean; the first is selected at start.
 */
public class RecipesMainActivity extends BaseActivity<BasePresenter> {
    /**
     * Paired in order with consecutive dates starting on Monday in getWeekList. Each entry adds
     * one day page.
     */
    private static final String[] WEEK_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private ViewPager mIdVp;
    private SelectChlidClassAdapter mClassAdapter;
    private RecipesPagerAdapter mRecipesPagerAdapter;
    /**
     * The one entry whose isSelect is true; the click handler keeps it in step with the adapter's
     * flags.
     */
    private ClassAndStuBean mSelectBean;

    @Override
    protected int getLayout() {
        return R.layout.leu_activity_recipes_main;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initEventAndData() {
        // Requires the extra to hold a non-empty array: a missing extra makes fromJson return null
        // and an empty array has no first entry, and either fails on the next line.
        List<ClassAndStuBean> beans = new Gson().fromJson(getIntent().getStringExtra("classAndStu"),
                new TypeToken<List<ClassAndStuBean>>() {
                }.getType());
        mSelectBean = beans.get(0);
        mSelectBean.setSelect(true);
        mIdTitlebar = findViewById(R.id.id_titlebar);
        setTitleBar();

        RecyclerView idRvClass = findViewById(R.id.id_rv_class);
        idRvClass.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mClassAdapter = new SelectChlidClassAdapter(R.layout.leu_item_select_class);
        mClassAdapter.setNewData(beans);
        mClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The old flag is cleared first. If the same entry is tapped again it is set
                // straight back, so exactly one entry stays selected.
                mSelectBean.setSelect(false);
                mSelectBean = mClassAdapter.getData().get(position);
                mSelectBean.setSelect(true);
                mClassAdapter.notifyDataSetChanged();
                // Keeps the viewed day: a user on Wednesday (index 2) stays on index 2 after the
                // pages are rebuilt.
                setPager(mIdVp.getCurrentItem());
            }
        });
        idRvClass.setAdapter(mClassAdapter);

        // Must be assigned before setPager(0). The click listener above reads it only later, when
        // a tap happens.
        mIdVp = findViewById(R.id.id_vp);
        setPager(0);

        // RxLifecycle ends the subscription at DESTROY, so bus events stop reaching this activity
        // once it is destroyed.
        RxBus.getInstance().toFlowable(RecipesEditSuccessEvent.class)
                .compose(this.<RecipesEditSuccessEvent>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<RecipesEditSuccessEvent>() {
                    @Override
                    public void accept(RecipesEditSuccessEvent event) {
                        // An event without a change does nothing; otherwise only the fragment the
                        // pager adapter reports as current is refreshed.
                        if (event.isChenged()) {
                            getCurrentFragment().refresh();
                        }
                    }
                });
    }

    /** New pages for the days, so every day loads for the selected one. */
    private void setPager(int position) {
        // getWeekList runs again here, so each rebuild recomputes the week from today's date.
        mRecipesPagerAdapter = new RecipesPagerAdapter(getSupportFragmentManager(), getWeekList());
        mIdVp.setAdapter(mRecipesPagerAdapter);
        mIdVp.setCurrentItem(position);
    }

    /** Monday to Sunday of the current week. */
    private List<RecipesWeekListBean> getWeekList() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, and (d+5)%7 is the number of days back to
        // Monday. Monday 2 gives 0, Wednesday 4 gives 9%7=2, and Sunday 1 gives 6, so Sunday
        // counts as the last day of its week.
        calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        // Uses the default time zone, the same one Calendar.getInstance() used, so each formatted
        // date matches the shifted calendar.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        List<RecipesWeekListBean> list = new ArrayList<>();
        for (String weekName : WEEK_NAMES) {
            list.add(new RecipesWeekListBean(weekName, df.format(calendar.getTime())));
            // Advancing after formatting gives consecutive dates. Calendar.add carries over month
            // and year ends.
            calendar.add(Calendar.DATE, 1);
        }
        return list;
    }

    @Override
    protected void clickRightCtv() {
        // Only the selected entry's SchSerID is passed to the edit screen.
        startActivity(new Intent(this, RecipesEditActivity.class)
                .putExtra("recipesschserid", mSelectBean.getSchSerID()));
    }

    public RecipesListFragment getCurrentFragment() {
        // mRecipesPagerAdapter is null until setPager has run once.
        return mRecipesPagerAdapter.getCurrentFragment();
    }

    public ClassAndStuBean getmSelectBean() {
        return mSelectBean;
    }
}
