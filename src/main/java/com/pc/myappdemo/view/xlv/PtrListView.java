/*
 * Adds pull-to-refresh and load-more to a ListView. As the finger drags down from the top, touch
 * handling grows the height of the header's text view. On release the header either locks at
 * refreshHeight and onRefresh is called, or it collapses. Load-more starts from a footer click or
 * when onScroll sees the end of the data rows. The refreshing and loading flags block further
 * callbacks until the caller calls stopRefresh or stopLoadMore.
 */
package com.pc.myappdemo.view.xlv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pc.myappdemo.R;

/**
 * 下拉刷新、上拉加载更多的 ListView。
 * 构造时加入自己的一个头部（下拉刷新提示），所以数据行的 position 要减 1；
 * 底部是“加载更多”，最后一行可见或点击它时回调 onLoadMore。
 */
public class PtrListView extends ListView implements AbsListView.OnScrollListener {

    /** 手指移动距离与头部拉出高度之比 */
    private static final float OFFSET_RATIO = 1.8f;

    private TextView headerTxt;
    private TextView footerTxt;
    /**
     * Release threshold and also the height the header holds while refreshing: 50dp, for example
     * 100 px at density 2.0.
     */
    private final int refreshHeight;

    private IXListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    /**
     * Set when onRefresh fires and cleared by stopRefresh; while set, no new pull can start.
     */
    private boolean refreshing;
    /**
     * Set when onLoadMore fires and cleared by stopLoadMore or by disabling load, so onLoadMore
     * never fires twice in a row.
     */
    private boolean loading;

    /**
     * -1 means no gesture is being tracked; it is reset on UP or CANCEL and seeded again by the
     * next DOWN or MOVE.
     */
    private float lastY = -1;
    /**
     * True once a gesture has been taken over for the header, so later moves keep resizing it even
     * when they go upward.
     */
    private boolean pulling;
    /** 上次 onScroll 时可见的最后一行和总行数，没变就不重复触发加载 */
    private int lastVisibleEnd = -1;
    private int lastTotal = -1;

    public PtrListView(Context context) {
        this(context, null);
    }

    public PtrListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (50 * getResources().getDisplayMetrics().density);
        LayoutInflater inflater = LayoutInflater.from(context);

        View header = inflater.inflate(R.layout.view_ptr_header, this, false);
        headerTxt = (TextView) header.findViewById(R.id.ptr_header_txt);
        // The header is not selectable; it counts in getHeaderViewsCount, which onScroll
        // subtracts.
        addHeaderView(header, null, false);

        View footer = inflater.inflate(R.layout.view_ptr_footer, this, false);
        footerTxt = (TextView) footer.findViewById(R.id.ptr_footer_txt);
        footerTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(footer, null, false);

        // Registers on super so the list's single scroll-listener slot holds this view; a later
        // setOnScrollListener call from outside replaces it.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        // While a refresh runs the header stays open, and stopRefresh collapses it later.
        if (!enable && !refreshing) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (enable) {
            // Clearing lastVisibleEnd lets the next onScroll pass the duplicate check, so a load
            // can start even if the rows have not moved.
            lastVisibleEnd = -1;
            footerTxt.setText("加载更多");
            footerTxt.setVisibility(VISIBLE);
        } else {
            // Clearing loading means a load still in flight no longer blocks a later one.
            loading = false;
            footerTxt.setVisibility(GONE);
        }
    }

    /** 刷新结束，收起头部 */
    public void stopRefresh() {
        refreshing = false;
        headerTxt.setText("下拉刷新");
        setHeaderHeight(0);
    }

    /** 加载更多结束 */
    public void stopLoadMore() {
        loading = false;
        footerTxt.setText("加载更多");
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerTxt.getLayoutParams();
        // Clamps at 0 so an upward drag can never give a negative height.
        lp.height = Math.max(0, height);
        headerTxt.setLayoutParams(lp);
    }

    private int getHeaderHeight() {
        return headerTxt.getLayoutParams().height;
    }

    private void startLoadMore() {
        // Footer clicks and onScroll both arrive here, and the loading flag holds off a second
        // onLoadMore until stopLoadMore.
        if (!pullLoadEnable || loading) {
            return;
        }
        loading = true;
        footerTxt.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Records the down position here too, because a child that consumes DOWN keeps
        // onTouchEvent from seeing it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getRawY();
            pulling = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // After an UP or CANCEL reset, a MOVE that arrives first takes its own position as
                // the start, so dy is 0.
                if (lastY == -1) {
                    lastY = ev.getRawY();
                }
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // A pull starts only on a downward move with row 0 at the top; once pulling,
                // upward moves shrink the header instead of scrolling the list.
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (pulling || (dy > 0 && isAtTop()))) {
                    if (!pulling) {
                        pulling = true;
                        // 交给下拉后取消列表自己的按下、滚动状态，避免抬手时误点击
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                    // The header grows by dy/1.8, so a 90 px finger move adds 50 px.
                    setHeaderHeight((int) (getHeaderHeight() + dy / OFFSET_RATIO));
                    headerTxt.setText(getHeaderHeight() >= refreshHeight ? "松开刷新" : "下拉刷新");
                    setSelection(0);
                    // Consuming the event keeps ListView from also scrolling on it.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (pulling) {
                    pulling = false;
                    // Released at or past the threshold: the header stays at refreshHeight until
                    // stopRefresh; below it, the header collapses at once.
                    if (getHeaderHeight() >= refreshHeight) {
                        refreshing = true;
                        setHeaderHeight(refreshHeight);
                        headerTxt.setText("正在刷新...");
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                    // Consumed so the release is not handled by ListView as a tap or fling.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** 第一行（自己的头部）顶端已在列表顶部 */
    private boolean isAtTop() {
        // An empty list counts as being at the top.
        return getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int visibleEnd = firstVisibleItem + visibleItemCount;
        // onScroll repeats for the same position, and the unchanged pair skips a repeated load
        // attempt.
        if (visibleEnd == lastVisibleEnd && totalItemCount == lastTotal) {
            return;
        }
        lastVisibleEnd = visibleEnd;
        lastTotal = totalItemCount;
        // Rows minus header and footer, so an empty list never asks for more.
        int dataCount = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        // For example, 1 header, 10 rows and 1 footer give 12 in total; first 3 with 8 visible
        // gives 11, which reaches 12-1 = 11, so loading starts.
        if (dataCount > 0 && visibleEnd >= totalItemCount - getFooterViewsCount()) {
            startLoadMore();
        }
    }

    /**
     * onRefresh follows a release past the threshold; onLoadMore follows a footer click or
     * reaching the end of the data.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
