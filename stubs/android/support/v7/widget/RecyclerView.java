// Stand-in for android.support.v7.widget.RecyclerView: a small scrolling list that creates and binds a view for every
// adapter item, lays them out through its LayoutManager (line or grid) and tells its OnScrollListeners when it scrolls.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private Adapter adapter;
    private LayoutManager layout;
    private ItemAnimator itemAnimator;
    /** One holder per adapter position, in order; each holder's view is a child of this view. */
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebind();
        }
    };
    private final int touchSlop;
    private boolean binding;
    private boolean bindAgain;
    private int contentSize;
    private int shownFirst = NO_POSITION;
    private int shownLast = NO_POSITION;
    private int pendingPosition = NO_POSITION;
    private int scrollState = SCROLL_STATE_IDLE;
    private float lastTouch;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
            this.adapter.onDetachedFromRecyclerView(this);
        }
        // Drops the old adapter's holders without calling its onViewRecycled, whereas the support
        // library recycles those views through that adapter's onViewRecycled when the adapter is
        // replaced.
        holders.clear();
        removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            adapter.onAttachedToRecyclerView(this);
        }
        rebind();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (this.layout != null) {
            this.layout.rv = null;
        }
        this.layout = layout;
        if (layout != null) {
            layout.rv = this;
        }
        requestLayout();
    }

    public void setItemAnimator(ItemAnimator animator) {
        // Only stored: item changes are never animated here, while the support library runs add,
        // remove, move and change animations through the set animator.
        itemAnimator = animator;
    }

    /** Every item keeps its view here, so there is no cache to size. */
    public void setItemViewCacheSize(int size) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Creates, reuses and binds one holder per adapter item, in adapter order. */
    void rebind() {
        if (binding) {
            bindAgain = true;
            return;
        }
        // Posts the rebind when data changes during layout; the support library instead throws
        // IllegalStateException when told of a change while it is computing a layout.
        if (isInLayout()) {
            post(this::rebind);
            return;
        }
        binding = true;
        try {
            // Rebinds every item at once on each change; the support library only marks its data
            // as changed and rebinds the views it shows on its next layout pass.
            do {
                bindAgain = false;
                List<ViewHolder> old = new ArrayList<>(holders);
                holders.clear();
                removeAllViews();
                int count = adapter == null ? 0 : adapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    int type = adapter.getItemViewType(i);
                    ViewHolder holder = takeHolder(old, i, type);
                    if (holder == null) {
                        holder = adapter.onCreateViewHolder(this, type);
                        holder.itemViewType = type;
                    }
                    holder.position = i;
                    adapter.onBindViewHolder(holder, i);
                    holders.add(holder);
                    addView(holder.itemView);
                }
                for (ViewHolder holder : old) {
                    if (holder != null) {
                        holder.position = NO_POSITION;
                        adapter.onViewRecycled(holder);
                    }
                }
            } while (bindAgain);
        } finally {
            binding = false;
        }
        requestLayout();
        invalidate();
    }

    private static ViewHolder takeHolder(List<ViewHolder> old, int position, int type) {
        int at = position < old.size() && old.get(position) != null && old.get(position).itemViewType == type ? position : -1;
        for (int i = 0; at < 0 && i < old.size(); i++) {
            if (old.get(i) != null && old.get(i).itemViewType == type) {
                at = i;
            }
        }
        if (at < 0) {
            return null;
        }
        ViewHolder holder = old.get(at);
        old.set(at, null);
        return holder;
    }

    private boolean vertical() {
        return layout == null || layout.vertical();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        boolean v = vertical();
        int spans = layout.spans();
        int crossSpec = v ? widthSpec : heightSpec;
        int crossPadding = v ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int crossMode = MeasureSpec.getMode(crossSpec);
        int crossAvail = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding);
        int cell = crossAvail / spans;
        int pos = v ? getPaddingTop() : getPaddingLeft();
        int crossStart = v ? getPaddingLeft() : getPaddingTop();
        int span = 0;
        int line = 0;
        int crossUsed = 0;
        // Measures and places every item, whereas the support library lays out only the items that
        // fit in the visible area.
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int size = layout.spanSize(i);
            if (span + size > spans) {
                pos += line;
                span = 0;
                line = 0;
            }
            int cellSize = spans == 1 ? crossAvail : cell * size;
            int cellMode = spans == 1 && crossMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY;
            int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, cellMode);
            int freeSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int hMargins = lp.leftMargin + lp.rightMargin;
            int vMargins = lp.topMargin + lp.bottomMargin;
            if (v) {
                child.measure(getChildMeasureSpec(cellSpec, hMargins, lp.width), getChildMeasureSpec(freeSpec, vMargins, lp.height));
                holders.get(i).left = crossStart + cell * span + lp.leftMargin;
                holders.get(i).top = pos + lp.topMargin;
                line = Math.max(line, child.getMeasuredHeight() + vMargins);
                crossUsed = Math.max(crossUsed, child.getMeasuredWidth() + hMargins);
            } else {
                child.measure(getChildMeasureSpec(freeSpec, hMargins, lp.width), getChildMeasureSpec(cellSpec, vMargins, lp.height));
                holders.get(i).left = pos + lp.leftMargin;
                holders.get(i).top = crossStart + cell * span + lp.topMargin;
                line = Math.max(line, child.getMeasuredWidth() + hMargins);
                crossUsed = Math.max(crossUsed, child.getMeasuredHeight() + vMargins);
            }
            span += size;
        }
        contentSize = pos + line + (v ? getPaddingBottom() : getPaddingRight());
        int cross = resolveSize((spans > 1 ? crossAvail : crossUsed) + crossPadding, crossSpec);
        if (v) {
            setMeasuredDimension(cross, resolveSize(contentSize, heightSpec));
        } else {
            setMeasuredDimension(resolveSize(contentSize, widthSpec), cross);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            if (child.getVisibility() != GONE) {
                child.layout(holder.left, holder.top, holder.left + child.getMeasuredWidth(), holder.top + child.getMeasuredHeight());
            }
        }
        boolean v = vertical();
        int max = maxScroll();
        int offset = v ? getScrollY() : getScrollX();
        if (pendingPosition != NO_POSITION && pendingPosition < holders.size()) {
            View child = holders.get(pendingPosition).itemView;
            offset = v ? child.getTop() - getPaddingTop() : child.getLeft() - getPaddingLeft();
        }
        pendingPosition = NO_POSITION;
        offset = Math.max(0, Math.min(max, offset));
        super.scrollTo(v ? 0 : offset, v ? offset : 0);
        int first = visiblePosition(true, false);
        int last = visiblePosition(false, false);
        if (first != shownFirst || last != shownLast) {
            dispatchScrolled(0, 0);
        }
    }

    private int maxScroll() {
        return Math.max(0, contentSize - (vertical() ? getHeight() : getWidth()));
    }

    /** First or last item whose view is (completely) inside the visible area, or NO_POSITION. */
    int visiblePosition(boolean first, boolean completely) {
        boolean v = vertical();
        int low = v ? getScrollY() : getScrollX();
        int high = low + (v ? getHeight() : getWidth());
        for (int k = 0; k < holders.size() && high > low; k++) {
            int i = first ? k : holders.size() - 1 - k;
            View child = holders.get(i).itemView;
            if (child.getVisibility() == GONE || child.getParent() != this) {
                continue;
            }
            int start = v ? child.getTop() : child.getLeft();
            int end = v ? child.getBottom() : child.getRight();
            if (completely ? start >= low && end <= high : end > low && start < high) {
                return i;
            }
        }
        return NO_POSITION;
    }

    private void dispatchScrolled(int dx, int dy) {
        shownFirst = visiblePosition(true, false);
        shownLast = visiblePosition(false, false);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        if (layout == null) {
            return;
        }
        boolean v = vertical();
        int current = v ? getScrollY() : getScrollX();
        int next = Math.max(0, Math.min(maxScroll(), current + (v ? y : x)));
        if (next == current) {
            return;
        }
        super.scrollTo(v ? 0 : next, v ? next : 0);
        dispatchScrolled(v ? 0 : next - current, v ? next - current : 0);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Scrolls to the absolute offset here; the support library's scrollTo does nothing but log
        // a warning that absolute scrolling is not supported.
        scrollBy(x - getScrollX(), y - getScrollY());
    }

    /** Brings the item's start to the start of the list (or as near as the list can scroll). */
    public void scrollToPosition(int position) {
        if (position < 0 || position >= holders.size()) {
            return;
        }
        if (isLayoutRequested() || getHeight() == 0) {
            pendingPosition = position;
            requestLayout();
            return;
        }
        View child = holders.get(position).itemView;
        if (vertical()) {
            scrollBy(0, child.getTop() - getPaddingTop() - getScrollY());
        } else {
            scrollBy(child.getLeft() - getPaddingLeft() - getScrollX(), 0);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return vertical() ? Math.max(contentSize, getHeight()) : getHeight();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return vertical() ? getWidth() : Math.max(contentSize, getWidth());
    }

    private void setScrollState(int state) {
        if (state == scrollState) {
            return;
        }
        scrollState = state;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    /** Takes the gesture from the item views once the finger has moved further than a tap. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        track(event, false);
        return scrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event, true);
        return true;
    }

    /** Follows the finger: past the touch slop a drag starts, and a drag scrolls when scroll is set. */
    private void track(MotionEvent event, boolean scroll) {
        float at = vertical() ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = at;
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(at - lastTouch) > touchSlop) {
                    startDrag(at);
                }
                if (scroll && scrollState == SCROLL_STATE_DRAGGING) {
                    int delta = (int) (lastTouch - at);
                    scrollBy(vertical() ? 0 : delta, vertical() ? delta : 0);
                    lastTouch = at;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The list stops as soon as the finger lifts; the support library flings on with
                // the finger's speed and reports SCROLL_STATE_SETTLING before it becomes idle.
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
    }

    private void startDrag(float at) {
        lastTouch = at;
        setScrollState(SCROLL_STATE_DRAGGING);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        boolean grid = layout != null && layout.spans() > 1;
        return grid && vertical() ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : grid ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        int left;
        int top;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void onViewRecycled(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        private List<AdapterDataObserver> observers() {
            return new ArrayList<>(observers);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : observers()) {
                o.onChanged();
            }
        }

    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView rv;

        boolean vertical() {
            return true;
        }

        int spans() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }

        public int getItemCount() {
            return rv == null || rv.adapter == null ? 0 : rv.adapter.getItemCount();
        }

        /** The items on screen, as a real RecyclerView keeps only those attached. */
        public int getChildCount() {
            int first = rv == null ? NO_POSITION : rv.visiblePosition(true, false);
            return first == NO_POSITION ? 0 : rv.visiblePosition(false, false) - first + 1;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ItemAnimator {
    }
}
