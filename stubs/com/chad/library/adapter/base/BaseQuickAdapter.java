// Stand-in for the BaseQuickAdapter 2.x list adapter library (com.chad.library.adapter.base),
// which no registry serves (the served 3.x/4.x have another API): only the members this app calls.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over the caller's own list: callers mutate that list and call
 * notifyDataSetChanged(). Rows are inflated from one layout and filled by convert().
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** Load-more states: may ask, is asking, stopped for good, last request failed. */
    private static final int LOAD_READY = 0, LOAD_LOADING = 1, LOAD_END = 2, LOAD_FAIL = 3;

    private final int layoutResId;
    private final List<T> data;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private int loadState = LOAD_READY;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<>();
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // The app's adapters all use BaseViewHolder itself as K.
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            return onItemLongClickListener != null && position != RecyclerView.NO_POSITION
                    && onItemLongClickListener.onItemLongClick(this, v, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, data.get(position));
        if (position == data.size() - 1 && loadState == LOAD_READY) askForMore();
    }

    /** The last row is shown: ask the listener for the next page, once, after this layout pass. */
    private void askForMore() {
        if (loadMoreListener == null || recyclerView == null) return;
        loadState = LOAD_LOADING;
        RequestLoadMoreListener listener = loadMoreListener;
        recyclerView.post(() -> {
            if (loadMoreListener == listener && loadState == LOAD_LOADING) listener.onLoadMoreRequested();
        });
    }

    /** Asks for more when the last row comes into view, until loadMoreEnd(). */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.loadState = LOAD_READY;
        if (this.recyclerView != recyclerView) {
            this.recyclerView = recyclerView;
            // After a failed page, the user scrolling down to the end asks again (a rebind alone
            // does not, so a failing request does not repeat by itself).
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && loadState == LOAD_FAIL && rv.getAdapter() == BaseQuickAdapter.this
                            && !rv.canScrollVertically(1)) askForMore();
                }
            });
        }
    }

    /** The page arrived: the next time the last row is shown it may ask again (also after loadMoreEnd). */
    public void loadMoreComplete() {
        loadState = LOAD_READY;
    }

    /** No more pages: stop asking until loadMoreComplete() or a new listener. */
    public void loadMoreEnd() {
        loadState = LOAD_END;
    }

    /** The page failed: scrolling down to the end asks again. */
    public void loadMoreFail() {
        loadState = LOAD_FAIL;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }
}
