/*
 * A fragment that shows document entries in a paged recycler view. The position argument chooses
 * which group of three query types is fetched. The three responses are zipped into one list,
 * sorted by node number and marked where the node changes. The list is then handed to the view
 * with the current page. Refresh sets the page to 1 and load-more increments it before querying
 * again; every onStart also queries.
 */
package com.elterel.hy.wsl.txedu.mainmodule;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elterel.hy.wsl.txedu.BaseFragment;
import com.elterel.hy.wsl.txedu.R;
import com.elterel.hy.wsl.txedu.application.BellSchApplication;
import com.elterel.hy.wsl.txedu.bean.DocumentBean;
import com.elterel.hy.wsl.txedu.utils.recyclerView.DividerItemDecoration;
import com.elterel.hy.wsl.txedu.view.SimpleRecycleView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecyclerViewFragment extends BaseFragment {

    @BindView(R.id.rcv)
    SimpleRecycleView mRcv;


    private int page = 1;
    private int flag;
    private int position;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_recycler_view, container, false);

        ButterKnife.bind(this, v);

        initView();

        initEvent();

        return v;
    }

    /**
     * Stores flag and position as arguments; initView reads them back with getArguments, so
     * instances should be created here.
     */
    public static RecyclerViewFragment getInstance(int flag, int position) {

        RecyclerViewFragment fragment = new RecyclerViewFragment();

        Bundle b = new Bundle();

        b.putInt("flag", flag);
        b.putInt("position", position);

        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void initView() {
        flag = getArguments().getInt("flag");
        position = getArguments().getInt("position");

        mRcv.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, ContextCompat.getDrawable(getActivity(), R.drawable.divider_light)));
        mRcv.setView(DocumentViewHolder.class);
        mRcv.setPageSize(100);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on each start, so returning to the fragment reloads using whatever page value is
        // current.
        query();
    }

    @Override
    public void initEvent() {

        mRcv.setDataListener(new SimpleRecycleView.onRecyclerManagerListener() {
            @Override
            public void setVolueXY(int distanceX, int distanceY) {

            }

            @Override
            public void refresh() {
                // The page must be updated before query, since the result handler passes this
                // field to the view.
                page = 1;
                query();
            }

            @Override
            public void loadMore() {
                page = page + 1;
                query();
            }
        });
    }

    private void query() {
        if (position == 0) {
            getDocument("todolist_out", "todolist_in", "todolist_Doc");
        } else if (position == 1) {
            getDocument("runing_out", "runing_in", "runing_Doc");
        }
    }

    /**
     * The first type's list is zipped with the merged in/doc list, so nothing is emitted until all
     * three requests answer. For sizes 2 and 3 the result has 5 items, first list first; if only
     * the second is non-empty it replaces the first.
     */
    private void getDocument(String type, String typeIn, String typeDoc) {
        compositeSubscriptions.add(getObservable(type)
                .zipWith(getObservable(typeIn, typeDoc), (data1, data2) -> {

                    if (data2.size() > 0 & data1.size() > 0) {
                        data1.addAll(data2);
                    } else {
                        if (data1.size() <= 0 && data2.size() > 0) {
                            data1 = data2;
                        }
                    }

                    return data1;
                })
                .map(this::getDocumentDatas)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    // The key chosen here matches the sort key in getDocumentDatas, so entries
                    // with equal nodes are already adjacent.
                    boolean isLeft = position == 0;

                    // Mark entries whose node differs from the previous entry's node
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setLeft(isLeft);
                        if (i > 0) {
                            if (isLeft) {
                                // For nodes 3, 3, 5 the flags come out false, false, true; the
                                // first entry is always false.
                                datas.get(i).setNextType(!datas.get(i).getFK_Node().equals(datas.get(i - 1).getFK_Node()));
                            } else {
                                datas.get(i).setNextType(!datas.get(i).getFK_Node_Second().equals(datas.get(i - 1).getFK_Node_Second()));
                            }
                        } else {
                            datas.get(i).setNextType(false);
                        }

                    }

                    mRcv.setBeans(datas, page);

                }, throwable -> {
                    // Any failure, whether a request, JSON parsing, or a non-numeric node during
                    // sorting, shows the empty state.
                    mRcv.setEmpty();
                }));
    }


    private Observable<List<DocumentBean>> getObservable(String type) {


        // Runs on the io scheduler with the current user's id; a null or empty response becomes an
        // empty list instead of being parsed.
        return apiService.getDocument(type, BellSchApplication.getInstance().getUserInfo().getUserId())
                .subscribeOn(Schedulers.io())
                .map(s -> !TextUtils.isEmpty(s) ? gson.fromJson(s, new TypeToken<List<DocumentBean>>() {
                }.getType()) : new ArrayList<>());
    }


    /**
     * Merges the in and doc responses by the same rule as getDocument, waiting for both.
     */
    private Observable<List<DocumentBean>> getObservable(String typeIn, String typeDoc) {
        return getObservable(typeIn)
                .zipWith(getObservable(typeDoc), (data1, data2) -> {

                    if (data2.size() > 0 & data1.size() > 0) {
                        data1.addAll(data2);
                    } else {
                        if (data1.size() <= 0 && data2.size() > 0) {
                            data1 = data2;
                        }
                    }

                    return data1;
                });

    }

    /**
     * Sorts in place, ascending by node parsed as an int, so 9 comes before 10. Lists with zero or
     * one entry are returned unchanged.
     */
    @NonNull
    private List<DocumentBean> getDocumentDatas(List<DocumentBean> datas) {

        if (datas.size() > 1) {
            Collections.sort(datas, new Comparator<DocumentBean>() {
                @Override
                public int compare(DocumentBean o1, DocumentBean o2) {

                    int node1 = Integer.parseInt(position == 0 ? o1.getFK_Node() : o1.getFK_Node_Second());
                    int node2 = Integer.parseInt(position == 0 ? o2.getFK_Node() : o2.getFK_Node_Second());

                    // Nodes 5 and 3 give 1, equal nodes give 0, so the stable sort keeps server
                    // order within a node.
                    return node1 > node2 ? 1 : (node1 == node2 ? 0 : -1);
                }
            });
        }
        return datas;
    }
}
