// Stand-in for com.jude:easyrecyclerview:4.4.2 (com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter),
// which the registry does not serve. A list adapter over an ArrayList: the data rows come first,
// then the footers added with addFooter, then (once setMore/setNoMore/setError is called) one
// event footer that shows the caller's "more", "no more" or "error" view. Binding the footer while
// it shows "more" asks the OnLoadMoreListener for the next page; addAll/stopMore/pauseMore/
// resumeMore/clear move it between those states.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Keeps data rows in a list followed by footer rows, creating and binding footers through their
 * ItemView and data rows through the subclass's holders, with an optional event footer whose more,
 * no-more and error states drive its listeners; no header rows exist here, unlike the library's
 * addHeader, so a data index equals its adapter position.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnNoMoreListener {
        void onNoMoreShow();

        void onNoMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context mContext;
    private final List<T> mObjects = new ArrayList<>();
    private final List<ItemView> footers = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private EventFooter eventFooter;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    // ---- data ----

    public void addAll(Collection<? extends T> collection) {
        int start = mObjects.size();
        int added = collection == null ? 0 : collection.size();
        if (added > 0) {
            mObjects.addAll(collection);
            notifyItemRangeInserted(start, added);
        }
        if (eventFooter != null) {
            eventFooter.addData(added);
        }
    }

    public void addAll(T[] items) {
        addAll(items == null ? null : Arrays.asList(items));
    }

    public void remove(T object) {
        int index = mObjects.indexOf(object);
        if (index >= 0) {
            remove(index);
        }
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        mObjects.clear();
        if (eventFooter != null) {
            eventFooter.clear();
        }
        notifyDataSetChanged();
    }

    /** A copy of the data rows. */
    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    /** Number of data rows (footers not counted). */
    public int getCount() {
        return mObjects.size();
    }

    // ---- footers ----

    public void addFooter(ItemView view) {
        if (view == null) {
            throw new NullPointerException("ItemView can't be null");
        }
        // The event footer stays the last row.
        int index = eventFooter != null && footers.contains(eventFooter) && view != eventFooter
                ? footers.indexOf(eventFooter) : footers.size();
        footers.add(index, view);
        notifyItemInserted(mObjects.size() + index);
    }

    public void removeFooter(ItemView view) {
        int index = footers.indexOf(view);
        if (index >= 0) {
            footers.remove(index);
            notifyItemRemoved(mObjects.size() + index);
        }
    }

    // ---- load more / no more / error ----

    public void setMore(@LayoutRes int res, OnLoadMoreListener listener) {
        event().setMore(inflateEventView(res), listener);
    }

    public void setNoMore(@LayoutRes int res, OnNoMoreListener listener) {
        event().setNoMore(inflateEventView(res), listener);
    }

    public void setError(@LayoutRes int res, OnErrorListener listener) {
        event().setError(inflateEventView(res), listener);
    }

    /** No more pages: shows the "no more" view. */
    public void stopMore() {
        event().stopMore();
    }

    /** The page failed: shows the "error" view. */
    public void pauseMore() {
        event().pauseMore();
    }

    /** Shows the "more" view again and asks for the next page. */
    public void resumeMore() {
        event().resumeMore();
    }

    private View inflateEventView(int res) {
        return LayoutInflater.from(getContext()).inflate(res, new FrameLayout(getContext()), false);
    }

    private EventFooter event() {
        if (eventFooter == null) {
            eventFooter = new EventFooter();
            addFooter(eventFooter);
        }
        return eventFooter;
    }

    // ---- clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    // ---- RecyclerView.Adapter ----

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    @Override
    public final int getItemCount() {
        return mObjects.size() + footers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        int footer = position - mObjects.size();
        if (footer >= 0) {
            return footerViewType(footers.get(footer));
        }
        return getViewType(position);
    }

    private static int footerViewType(ItemView view) {
        // Negative, so it does not meet the small non-negative types of getViewType.
        return System.identityHashCode(view) | Integer.MIN_VALUE;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (ItemView footer : footers) {
            if (footerViewType(footer) == viewType) {
                View view = footer.onCreateView(parent);
                if (parent instanceof RecyclerView
                        && ((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setFullSpan(true);
                    view.setLayoutParams(params);
                }
                return new FooterViewHolder(view);
            }
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(final BaseViewHolder holder, int position) {
        int footer = position - mObjects.size();
        if (footer >= 0) {
            footers.get(footer).onBindView(holder.itemView);
            return;
        }
        if (mItemClickListener != null) {
            // Set before setData, so a listener the row sets on itself there takes precedence.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (mItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION
                            && adapterPosition < mObjects.size()) {
                        mItemClickListener.onItemClick(adapterPosition);
                    }
                }
            });
        }
        holder.setData(getItem(position));
    }

    private int eventFooterPosition() {
        int index = footers.indexOf(eventFooter);
        return index < 0 ? -1 : mObjects.size() + index;
    }

    private static final class FooterViewHolder extends BaseViewHolder<Object> {
        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The footer that shows the "more", "no more" or "error" view, or nothing. */
    private final class EventFooter implements ItemView {
        private static final int HIDE = 0;
        private static final int SHOW_MORE = 1;
        private static final int SHOW_ERROR = 2;
        private static final int SHOW_NO_MORE = 3;

        private static final int STATUS_INITIAL = 0;
        private static final int STATUS_MORE = 1;
        private static final int STATUS_NO_MORE = 2;
        private static final int STATUS_ERROR = 3;

        private View moreView;
        private View noMoreView;
        private View errorView;
        private OnLoadMoreListener onLoadMoreListener;
        private OnNoMoreListener onNoMoreListener;
        private OnErrorListener onErrorListener;

        private int flag = HIDE;
        private int status = STATUS_INITIAL;
        private boolean isLoadingMore;
        // A state set by stopMore/pauseMore is drawn at once; its "shown" callback waits until
        // the footer is bound again (scrolled back into view), so an error does not retry itself
        // in a loop.
        private boolean skipError;
        private boolean skipNoMore;

        void setMore(View view, OnLoadMoreListener listener) {
            moreView = view;
            onLoadMoreListener = listener;
        }

        void setNoMore(View view, OnNoMoreListener listener) {
            noMoreView = view;
            onNoMoreListener = listener;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onNoMoreListener != null) {
                        onNoMoreListener.onNoMoreClick();
                    }
                }
            });
        }

        void setError(View view, OnErrorListener listener) {
            errorView = view;
            onErrorListener = listener;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onErrorListener != null) {
                        onErrorListener.onErrorClick();
                    }
                }
            });
        }

        void addData(int length) {
            if (moreView != null) {
                if (length == 0) {
                    // An empty page means the end was reached.
                    if (status == STATUS_INITIAL || status == STATUS_MORE) {
                        showNoMore();
                        status = STATUS_NO_MORE;
                    }
                } else {
                    showMore();
                    status = STATUS_MORE;
                }
            } else if (noMoreView != null) {
                showNoMore();
                status = STATUS_NO_MORE;
            }
            isLoadingMore = false;
        }

        void clear() {
            status = STATUS_INITIAL;
            isLoadingMore = false;
            flag = HIDE;
            // clear() refreshes the whole list itself.
        }

        void stopMore() {
            showNoMore();
            status = STATUS_NO_MORE;
            isLoadingMore = false;
        }

        void pauseMore() {
            showError();
            status = STATUS_ERROR;
            isLoadingMore = false;
        }

        void resumeMore() {
            isLoadingMore = false;
            showMore();
            status = STATUS_MORE;
            onMoreViewShowed();
        }

        private void showMore() {
            setFlag(SHOW_MORE);
        }

        private void showNoMore() {
            skipNoMore = true;
            setFlag(SHOW_NO_MORE);
        }

        private void showError() {
            skipError = true;
            setFlag(SHOW_ERROR);
        }

        private void setFlag(int newFlag) {
            flag = newFlag;
            int position = eventFooterPosition();
            if (position >= 0) {
                notifyItemChanged(position);
            }
        }

        private void onMoreViewShowed() {
            if (!isLoadingMore && onLoadMoreListener != null) {
                isLoadingMore = true;
                onLoadMoreListener.onLoadMore();
            }
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            FrameLayout container = new FrameLayout(getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return container;
        }

        @Override
        public void onBindView(View footerView) {
            FrameLayout container = (FrameLayout) footerView;
            View shown = null;
            switch (flag) {
                case SHOW_MORE:
                    shown = moreView;
                    break;
                case SHOW_ERROR:
                    shown = errorView;
                    break;
                case SHOW_NO_MORE:
                    shown = noMoreView;
                    break;
                default:
                    break;
            }
            if (shown == null) {
                container.removeAllViews();
                container.setVisibility(View.GONE);
                return;
            }
            container.setVisibility(View.VISIBLE);
            if (shown.getParent() != container) {
                ViewParent oldParent = shown.getParent();
                if (oldParent instanceof ViewGroup) {
                    ((ViewGroup) oldParent).removeView(shown);
                }
                container.removeAllViews();
                container.addView(shown);
            }
            final int boundFlag = flag;
            // Called after the layout pass: the listeners usually change the adapter.
            container.post(new Runnable() {
                @Override
                public void run() {
                    if (flag != boundFlag) {
                        return;
                    }
                    switch (boundFlag) {
                        case SHOW_MORE:
                            onMoreViewShowed();
                            break;
                        case SHOW_ERROR:
                            if (!skipError && onErrorListener != null) {
                                onErrorListener.onErrorShow();
                            }
                            skipError = false;
                            break;
                        case SHOW_NO_MORE:
                            if (!skipNoMore && onNoMoreListener != null) {
                                onNoMoreListener.onNoMoreShow();
                            }
                            skipNoMore = false;
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }
}
