// Stand-in for the unserved com.zhouyou recycler view library, written for this project: a RecyclerView that
// asks its LoadingListener for a refresh (setRefreshing(true), or a pull down while at the top) and for more
// rows (scrolling settles with the last row shown).
package com.zhouyou.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private LoadingListener listener;
    private float downY;
    private boolean downAtTop;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    /** true starts a refresh at once (when pull refresh is on); false just ends the refreshing state. */
    public void setRefreshing(boolean refresh) {
        if (refresh && pullRefreshEnabled && listener != null) {
            refreshing = true;
            listener.onRefresh();
        } else if (!refresh) {
            refreshing = false;
        }
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downAtTop = !canScrollVertically(-1);
                break;
            case MotionEvent.ACTION_UP:
                float pull = ev.getY() - downY;
                if (downAtTop && pull > getResources().getDisplayMetrics().density * 60) {
                    setRefreshing(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager lm = getLayoutManager();
        Adapter adapter = getAdapter();
        if (state != SCROLL_STATE_IDLE || !loadingMoreEnabled || loadingMore || refreshing || listener == null
                || lm == null || adapter == null || lm.getChildCount() == 0) {
            return;
        }
        View last = lm.getChildAt(lm.getChildCount() - 1);
        if (getChildAdapterPosition(last) >= adapter.getItemCount() - 1) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }
}
