/*
 * A self-contained list view that puts a SwipeRefreshLayout holding a RecyclerView over an
 * empty-state text. The caller sets the holder class, page size and listener first. It then feeds
 * pages through setBeans, or calls setEmpty on failure. Both paths end in show, which stops the
 * spinner, rebinds the list and toggles the empty text. Scrolling reports each delta to the
 * listener and asks for the next page once, when the bottom is reached while hasMore holds.
 */
package com.elterel.hy.wsl.txedu.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elterel.hy.wsl.txedu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of one holder class: pull to refresh, reaching the end loads more while the last page
 * was full, and an empty state when there is nothing to show.
 */
public class SimpleRecycleView extends FrameLayout {

    /**
     * setVolueXY gets every scroll delta, refresh gets a pull, and loadMore gets the bottom being
     * reached while more pages are expected.
     */
    public interface onRecyclerManagerListener {
        void setVolueXY(int distanceX, int distanceY);

        void refresh();

        void loadMore();
    }

    /** A list item: made with its parent, it inflates its own layout and shows one bean. */
    public abstract static class Holder<M> extends RecyclerView.ViewHolder {
        public Holder(ViewGroup parent, int layout) {
            // The layout is inflated with attachToRoot false, because the RecyclerView attaches
            // the item view itself.
            super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        public abstract void onBind(M bean);
    }

    /**
     * Needs a public constructor taking only the parent ViewGroup; the adapter finds and calls it
     * by reflection.
     */
    protected Class<? extends Holder> holderClass;
    private final List<Object> beans = new ArrayList<>();
    private final SwipeRefreshLayout refresh;
    private final RecyclerView recyclerView;
    private final TextView empty;
    private onRecyclerManagerListener listener;
    private int pageSize = 20;
    /**
     * Set by setBeans and cleared as loadMore fires, so one arrival at the bottom asks for one
     * page until the next page comes in.
     */
    private boolean hasMore;

    public SimpleRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new Adapter());
        refresh = new SwipeRefreshLayout(context);
        refresh.addView(recyclerView);
        // setDataListener must be called before the first pull or scroll, because both reach the
        // listener without a null check.
        refresh.setOnRefreshListener(() -> listener.refresh());
        addView(refresh);
        empty = new TextView(context);
        empty.setText(R.string.list_empty);
        empty.setGravity(Gravity.CENTER);
        empty.setVisibility(GONE);
        addView(empty);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                listener.setVolueXY(dx, dy);
                // dy > 0 means the user scrolled down, and canScrollVertically(1) false means the
                // list is at its bottom; both are needed, so scrolling up at the end never loads.
                if (dy > 0 && hasMore && !view.canScrollVertically(1)) {
                    hasMore = false;
                    listener.loadMore();
                }
            }
        });
    }

    public void setView(Class<? extends Holder> holderClass) {
        this.holderClass = holderClass;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setDataListener(onRecyclerManagerListener listener) {
        this.listener = listener;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /** Page 1 replaces the list, a later page adds to it. */
    public void setBeans(List<?> list, int page) {
        if (page == 1) {
            beans.clear();
        }
        beans.addAll(list);
        // A full page suggests more: with pageSize 20, a page of 20 sets hasMore and a page of 13
        // clears it. An empty page 1 shows the empty text.
        hasMore = list.size() >= pageSize;
        show();
    }

    public void setEmpty() {
        beans.clear();
        hasMore = false;
        show();
    }

    private void show() {
        refresh.setRefreshing(false);
        recyclerView.getAdapter().notifyDataSetChanged();
        empty.setVisibility(beans.isEmpty() ? VISIBLE : GONE);
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            try {
                // Any lookup or construction failure becomes an IllegalStateException, with the
                // cause kept.
                return holderClass.getConstructor(ViewGroup.class).newInstance(parent);
            } catch (Exception e) {
                throw new IllegalStateException(holderClass + " has no public constructor taking its parent", e);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Each bean is handed over unchecked, so the list must hold the holder's bean type or
            // onBind fails.
            holder.onBind(beans.get(position));
        }

        @Override
        public int getItemCount() {
            return beans.size();
        }
    }
}
