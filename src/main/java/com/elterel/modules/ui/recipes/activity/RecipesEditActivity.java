/*
 * Runs the recipe edit screen. It lists food items in a two-column grid with pull-to-refresh and
 * paged load-more, lets the user pick a day from the title bar, and publishes the checked items
 * through RecipesEditPresenter. Refresh and load-more results come back through showContent,
 * showMoreContent and stateError, which restore the refresh and load-more states. On leaving, the
 * screen posts a RecipesEditSuccessEvent on RxBus whose flag is true only after a successful
 * publish.
 */
package com.elterel.modules.ui.recipes.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elterel.modules.R;
import com.elterel.modules.base.BaseActivity;
import com.elterel.modules.base.contract.recipes.RecipesEditContract;
import com.elterel.modules.component.GridSpacingItemDecoration;
import com.elterel.modules.component.RxBus;
import com.elterel.modules.model.bean.RecipesFoodListBean;
import com.elterel.modules.model.bean.RecipesListBean;
import com.elterel.modules.model.event.RecipesEditSuccessEvent;
import com.elterel.modules.presenter.recipes.RecipesEditPresenter;
import com.elterel.modules.ui.recipes.adapter.RecipesEditAdapter;
import com.elterel.modules.util.DensityUtil;
import com.elterel.modules.util.MyUtil;
import com.elterel.modules.util.ToastUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 描述：食谱编辑
 */
public class RecipesEditActivity extends BaseActivity<RecipesEditPresenter> implements RecipesEditContract.View,View.OnClickListener {
    private SwipeRefreshLayout mIdSwipeRefresh;
    private RecyclerView mIdRvList;
    private Button mIdBtnComplete;
    private RecipesEditAdapter mRecipesEditAdapter;
    /**
     * Replaced by the "recipesschserid" extra when the activity has an intent; getStringExtra
     * gives null if that extra is missing.
     */
    private String mSchSerID = "";
    /**
     * Chosen day in yyyy-MM-dd form; it stays empty until the picker confirms, and onClick checks
     * it before publishing.
     */
    private String time = "";
    private TimePickerView pvCustomTime;
    /**
     * Posted on every exit; its flag is set only in onPublishSucess.
     */
    private RecipesEditSuccessEvent editSuccessEvent=new RecipesEditSuccessEvent();

    @Override
    protected void clickRightCtv() {
        super.clickRightCtv();
        // The title bar's right text opens the day picker, so initCustomTimePicker must have built
        // it first.
        pvCustomTime.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.leu_activity_menu_edit;
    }

    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        if (intent != null) {
            mSchSerID = intent.getStringExtra("recipesschserid");
        }

        // The views are found before initRvList wires them, and the adapter exists before refresh
        // uses it.
        initView();
        setTitleBar();
        initRvList();
        initCustomTimePicker();
        refresh();
    }

    private void initView() {
        mIdSwipeRefresh = findViewById(R.id.id_swipe_refresh);
        mIdRvList = findViewById(R.id.id_rv_list);
        mIdBtnComplete = findViewById(R.id.id_btn_complete);
        mIdTitlebar = findViewById(R.id.id_titlebar);
        mIdBtnComplete.setOnClickListener(this);
    }

    private void initRvList() {
        mIdSwipeRefresh.setColorSchemeColors(Color.rgb(47, 223, 189));
        mIdSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // set adapter
        mRecipesEditAdapter = new RecipesEditAdapter(R.layout.leu_item_menu_edit);

        mRecipesEditAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RecipesFoodListBean.ResultBean listBean= mRecipesEditAdapter.getData().get(position);
                // Only a tap on the item's image opens a photo preview; other child views are
                // ignored here.
                if (view.getId() == R.id.id_img_recipes) {
                    MyUtil.previewSinglePhoto(mActivity, listBean.getImgUrl());
                }

            }
        });

        mRecipesEditAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passing false asks for the next page and routes the result to showMoreContent.
                mPresenter.getListData(mSchSerID, false);
            }
        }, mIdRvList);
        mIdRvList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mIdRvList.setItemAnimator(null);
        mIdRvList.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(mActivity, 15), DensityUtil.dip2px(mActivity, 15), false));
        mIdRvList.setAdapter(mRecipesEditAdapter);
    }


    public void refresh() {
        // Load-more is switched off during a refresh so the two requests do not run at once;
        // showContent or stateError(100) turns it back on.
        mIdSwipeRefresh.setRefreshing(true);
        mRecipesEditAdapter.setEnableLoadMore(false);
        mPresenter.getListData(mSchSerID, true);
    }

    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//当前时间

        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so each month argument here is one less than the
        // calendar month.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                time = df.format(date);
                // Drops the "yyyy-" prefix and shows MM-dd as MM/dd in the title bar.
                mIdTitlebar.setRightText(time.substring(5).replace("-","/"));
            }
        })
                .setDate(selectedDate)//设置默认时间
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.leu_dialog_datepicker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvConfirm = v.findViewById(R.id.id_txt_confirm);

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel's date to the OnTimeSelectListener
                                // above before the dialog closes.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();

                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
    }

    @Override
    public void showContent(RecipesFoodListBean listBeans, int pagesize) {
        stateMain();

        List<RecipesFoodListBean.ResultBean> list = listBeans.getResult();
        int size = list == null ? 0 : list.size();

        mRecipesEditAdapter.setNewData(list);
        // 第一页如果不够一页就不显示没有更多数据布局
        if (size < pagesize) {
            // Example: a first page of 7 items with a page size of 10 reaches this branch, so no
            // load-more request follows.
            mRecipesEditAdapter.loadMoreEnd(true);
        }
        // Re-enables the load-more that refresh switched off.
        mRecipesEditAdapter.setEnableLoadMore(true);
        mIdSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void showMoreContent(RecipesFoodListBean listBeans, int pagesize) {
        stateMain();

        List<RecipesFoodListBean.ResultBean> list = listBeans.getResult();
        int size = list == null ? 0 : list.size();

        // An empty or null page adds no items but still ends paging below.
        if (size > 0) {
            mRecipesEditAdapter.addData(list);
        }
        // 如果没有更多数据则隐藏上拉加载更多布局
        if (size < pagesize) {
            // Example: a page of 3 items against a size of 10 ends paging here, while a full page
            // of 10 leaves load-more open for the next page.
            mRecipesEditAdapter.loadMoreEnd(false);
        } else {
            mRecipesEditAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onPublishSucess(List<RecipesListBean> list) {
        dismissProgressDialog();
        ToastUtil.show("操作成功");
        // Marks the event so the back press below posts it as changed.
        editSuccessEvent.setChenged(true);
        onBackPressedSupport();
    }

    @Override
    public void stateError(int type) {
        // 第一页如果加载失败则隐藏下拉刷新布局
        super.stateError(type);
        // 100 and 101 are the codes RecipesEditPresenter sends for a failed refresh and a failed
        // load-more.
        if (type == 100) {
            // Undoes what refresh set: load-more back on, spinner off.
            mRecipesEditAdapter.setEnableLoadMore(true);
            mIdSwipeRefresh.setRefreshing(false);
        } else if (type == 101) {
            // Lets the user retry; the presenter's page counter did not advance, so the same page
            // is asked for again.
            mRecipesEditAdapter.loadMoreFail();
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Posted after the base handling on every back press, not only after a publish.
        RxBus.getInstance().post(editSuccessEvent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_btn_complete) {
                if (!TextUtils.isEmpty(time)) {
                    showProgressDialog(mPresenter);
                    // All adapter items are passed; the presenter keeps only the checked ones.
                    mPresenter.addRecipes(mRecipesEditAdapter.getData(), mSchSerID, time);

                }else {
                    ToastUtil.show("请选择时间");
                    // Without a chosen day, the picker opens instead of publishing.
                    pvCustomTime.show();
                }
        }
    }
}
