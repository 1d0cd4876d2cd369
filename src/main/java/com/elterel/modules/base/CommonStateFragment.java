/*
 * Base fragment for list screens built on a RecyclerView, a SwipeRefreshLayout and a quick
 * adapter. It turns presenter state callbacks into adapter empty views for loading, empty, error
 * and no network, and it stops the refresh spinner. Each of the three retry views calls loadData
 * when tapped. Subclasses must assign mMainAdapter before any state callback arrives.
 */
package com.elterel.modules.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elterel.modules.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class CommonStateFragment<T extends BasePresenter, V extends BaseQuickAdapter> extends CommonBaseFragment<T> {

    protected RecyclerView mIdRvList;
    protected SwipeRefreshLayout mIdSwipeRefresh;
    protected V mMainAdapter;


    private View notDataView;
    private View errorView;
    private View notNetView;


    @Override
    protected void initEventAndData() {

        mIdRvList=mView.findViewById(R.id.id_rv_list);
        mIdSwipeRefresh=mView.findViewById(R.id.id_swipe_refresh);

        // The layout must contain both id_rv_list and id_swipe_refresh. Otherwise setup stops with
        // this exception.
        if (mIdRvList == null || mIdSwipeRefresh == null) {
            throw new IllegalStateException("The subclass of StateActivity must contain a View named 'view_main'.");
        }

        // Inflated against the list's parent so layout params resolve, but not attached, because
        // the adapter places the view when it is set as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.leu_state_empty_view, (ViewGroup) mIdRvList.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.leu_state_error_view, (ViewGroup) mIdRvList.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        notNetView = getLayoutInflater().inflate(R.layout.leu_state_no_network_view, (ViewGroup) mIdRvList.getParent(), false);
        notNetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void stateError(int type) {
        // Code 101 only marks the load-more footer as failed and keeps the loaded items. Code 100
        // shows the error view and re-enables load more. Other codes are ignored.
        switch (type) {
            case 101://加载更多出错
                mMainAdapter.loadMoreFail();
                break;
            case 100:
                mMainAdapter.setEnableLoadMore(true);
                mIdSwipeRefresh.setRefreshing(false);
                mMainAdapter.setEmptyView(errorView);//如果是加载失败,则显示错误页面
                break;
        }

    }

    @Override
    public void stateEmpty() {
        // Clears the data so the adapter shows the empty view instead of stale rows.
        mMainAdapter.setNewData(null);
        mIdSwipeRefresh.setRefreshing(false);
        mMainAdapter.setEmptyView(notDataView);
    }

    @Override
    public void stateLoading() {
        // Inflates the loading layout again on each call rather than reusing a cached view.
        mMainAdapter.setEmptyView(R.layout.leu_state_loading_view, (ViewGroup) mIdRvList.getParent());
    }

    @Override
    public void stateMain() {
        // Leaves the adapter's data as it is, and only re-enables paging and stops the spinner.
        mMainAdapter.setEnableLoadMore(true);
        mIdSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void stateNoNetWork() {
        mIdSwipeRefresh.setRefreshing(false);
        mMainAdapter.setEmptyView(notNetView);
    }

    protected abstract void loadData();
}
