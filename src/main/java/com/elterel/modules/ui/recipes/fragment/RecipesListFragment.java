/*
 * Shows one day's recipes as a two-column grid with pull-to-refresh and fetches them through the
 * injected presenter. newInstance stores the page's recipe time as an argument. initEventAndData
 * reads that argument, takes the host activity, finds the views and wires the adapter.
 * onLazyInitView then starts the first refresh, which sends the activity's selected school, user
 * and user type together with the recipe time. The presenter answers through showContent or
 * stateError.
 */
package com.elterel.modules.ui.recipes.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elterel.modules.R;
import com.elterel.modules.base.BaseFragment;
import com.elterel.modules.base.contract.recipes.RecipesListContract;
import com.elterel.modules.component.GridSpacingItemDecoration;
import com.elterel.modules.model.bean.ClassAndStuBean;
import com.elterel.modules.model.bean.RecipesListBean;
import com.elterel.modules.presenter.recipes.RecipesListPresenter;
import com.elterel.modules.ui.recipes.activity.RecipesMainActivity;
import com.elterel.modules.ui.recipes.adapter.RecipesListAdapter;
import com.elterel.modules.util.DensityUtil;
import com.elterel.modules.util.MyUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class RecipesListFragment extends BaseFragment<RecipesListPresenter> implements RecipesListContract.View {

    private SwipeRefreshLayout mIdSwipeRefresh;
    private RecyclerView mIdRvList;

    private String mRecipesTime;
    /**
     * The host must be a RecipesMainActivity, otherwise this cast throws ClassCastException.
     */
    private RecipesMainActivity mAc;
    private RecipesListAdapter mRecipesListAdapter;

    public static RecipesListFragment newInstance(String recipesTime) {
        Bundle args = new Bundle();
        args.putString("recipestime", recipesTime);
        RecipesListFragment fragment = new RecipesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showContent(List<RecipesListBean> resultBeans) {
        stateMain();
        mRecipesListAdapter.setNewData(resultBeans);
        // One response carries all the data, so load-more ends at once; true hides the end-of-list
        // footer.
        mRecipesListAdapter.loadMoreEnd(true);
        mIdSwipeRefresh.setRefreshing(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.leu_fragment_menu_list;
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mRecipesTime = bundle.getString("recipestime");
        }
        mAc = (RecipesMainActivity) getActivity();
        initView();
        initRvList();
    }

    private void initView() {
        mIdSwipeRefresh = mView.findViewById(R.id.id_swipe_refresh);
        mIdRvList = mView.findViewById(R.id.id_rv_list);
    }

    private void initRvList() {
        mIdSwipeRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        mIdSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mRecipesListAdapter = new RecipesListAdapter(R.layout.leu_item_menu_list);

        mRecipesListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RecipesListBean bean = mRecipesListAdapter.getData().get(position);
                if (view.getId() == R.id.id_img_recipes) {
                    //图片放大预览
                    MyUtil.previewSinglePhoto(mActivity, bean.getImgUrl());
                }
            }
        });
        mIdRvList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // With a null animator, the grid does not animate item changes when setNewData swaps the
        // list.
        mIdRvList.setItemAnimator(null);
        // A spacing of 15dp, converted to pixels, is passed for both gaps of the two-column grid.
        mIdRvList.addItemDecoration(new GridSpacingItemDecoration(2,
                DensityUtil.dip2px(mActivity, 15),
                DensityUtil.dip2px(mActivity, 15), false));
        mIdRvList.setAdapter(mRecipesListAdapter);
    }

    public void refresh() {
        // The spinner shows and load-more is disabled while the request runs; showContent or
        // stateError undoes this.
        mIdSwipeRefresh.setRefreshing(true);
        mRecipesListAdapter.setEnableLoadMore(false);
        // A selected bean must exist in the host activity; a null one fails here before any
        // request is sent.
        ClassAndStuBean classAndStuBean = mAc.getmSelectBean();
        mPresenter.getListData(classAndStuBean.getSchSerID(), mRecipesTime,
                classAndStuBean.getUserID(), classAndStuBean.getUserType());
    }

    @Override
    public void stateError(int type) {
        // Type 100 undoes what refresh set by re-enabling load-more and stopping the spinner. Type
        // 101 marks a failed load-more. Any other type gets only the base handling.
        super.stateError(type);
        if (type == 100) {
            mRecipesListAdapter.setEnableLoadMore(true);
            mIdSwipeRefresh.setRefreshing(false);
        } else if (type == 101) {
            mRecipesListAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // refresh uses the views and adapter set up by initRvList, so this call relies on
        // initEventAndData having run first.
        refresh();
    }

    @Override
    protected void initInject() {
        // mPresenter stays null until this injection through the fragment component has run.
        getFragmentComponent().inject(this);
    }
}
