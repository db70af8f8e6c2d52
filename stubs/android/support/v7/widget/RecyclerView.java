// Stand-in for the support library's RecyclerView: a ViewGroup that shows every adapter item as its layout manager arranges them, and scrolls.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes a holder and a child view for every adapter item at once and keeps them all, laying them
 * out itself from the layout manager's orientation, span count and reverse flag; the support class
 * creates and binds only the holders for items in view, recycles them as they scroll away, and
 * leaves measuring and placing to the layout manager.
 */
public class RecyclerView extends ViewGroup {
    static final int HORIZONTAL = 0;
    static final int VERTICAL = 1;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private final State state = new State();
    private final int touchSlop;
    private LayoutManager layout;
    private Adapter adapter;
    private OnItemTouchListener intercepting;
    // Each item's place in the content, measured; the scroll offset moves them along the orientation.
    private Rect[] frames = new Rect[0];
    private int scroll;
    private int maxScroll;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.recyclerView = null;
        this.adapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        populate();
    }

    /** Adds a listener that sees each touch before the items and the scrolling do. */
    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** Creates and binds a holder for every position, in order. */
    void populate() {
        removeAllViews();
        for (int position = 0; adapter != null && position < adapter.getItemCount(); position++) {
            // A new holder for every position on each call, so notifyDataSetChanged rebuilds every
            // view, where the support class rebinds the holders it already has and reuses those of
            // the same view type.
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public int getChildAdapterPosition(View child) {
        // A child's index is its adapter position only because every item is a child in adapter
        // order; the support class reads the position from the item's holder.
        return child.getParent() == this ? indexOfChild(child) : -1;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float left = child.getLeft() + child.getTranslationX();
            float top = child.getTop() + child.getTranslationY();
            if (x >= left && x <= left + child.getWidth() && y >= top && y <= top + child.getHeight()) return child;
        }
        return null;
    }

    private boolean isVertical() {
        return layout == null || layout.orientation == VERTICAL;
    }

    /** The decorations' offsets around a child plus its margins. */
    private void insets(View child, Rect out) {
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        out.set(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        Rect offsets = new Rect();
        for (ItemDecoration decoration : decorations) {
            offsets.setEmpty();
            decoration.getItemOffsets(offsets, child, this, state);
            out.set(out.left + offsets.left, out.top + offsets.top, out.right + offsets.right, out.bottom + offsets.bottom);
        }
    }

    /** Lines of spanCount cells (one for a linear list) follow each other along the orientation. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int span = layout == null ? 1 : layout.span;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossPad = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPad = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        boolean bounded = MeasureSpec.getMode(crossSpec) != MeasureSpec.UNSPECIFIED;
        int cell = bounded ? Math.max(0, MeasureSpec.getSize(crossSpec) - crossPad) / span : 0;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, bounded ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
        int freeSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int count = layout == null ? 0 : getChildCount();
        frames = new Rect[count];
        Rect in = new Rect();
        int main = 0;
        int cross = 0;
        for (int line = 0; line < count; line += span) {
            int extent = 0;
            int at = 0;
            for (int i = line; i < Math.min(count, line + span); i++) {
                View child = getChildAt(i);
                insets(child, in);
                LayoutParams params = child.getLayoutParams();
                child.measure(getChildMeasureSpec(vertical ? cellSpec : freeSpec, in.left + in.right, params.width),
                        getChildMeasureSpec(vertical ? freeSpec : cellSpec, in.top + in.bottom, params.height));
                int width = child.getMeasuredWidth() + in.left + in.right;
                int height = child.getMeasuredHeight() + in.top + in.bottom;
                int x = vertical ? at : main;
                int y = vertical ? main : at;
                frames[i] = new Rect(x + in.left, y + in.top, x + width - in.right, y + height - in.bottom);
                extent = Math.max(extent, vertical ? height : width);
                cross = Math.max(cross, at + (vertical ? width : height));
                at += bounded ? cell : vertical ? width : height;
            }
            main += extent;
        }
        int crossSize = resolveSize(cross + crossPad, crossSpec);
        int mainSize = resolveSize(main + mainPad, mainSpec);
        maxScroll = Math.max(0, main + mainPad - mainSize);
        scroll = Math.min(scroll, maxScroll);
        if (layout != null && layout.reverse) {
            int end = Math.max(main, mainSize - mainPad);
            for (Rect frame : frames) {
                if (vertical) frame.offsetTo(frame.left, end - frame.bottom);
                else frame.offsetTo(end - frame.right, frame.top);
            }
        }
        setMeasuredDimension(vertical ? crossSize : mainSize, vertical ? mainSize : crossSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int dx = getPaddingLeft() - (isVertical() ? 0 : scroll);
        int dy = getPaddingTop() - (isVertical() ? scroll : 0);
        for (int i = 0; i < Math.min(frames.length, getChildCount()); i++) {
            Rect frame = frames[i];
            getChildAt(i).layout(frame.left + dx, frame.top + dy, frame.right + dx, frame.bottom + dy);
        }
    }

    /** Scrolls the items along the orientation, within the content. */
    @Override
    public void scrollBy(int x, int y) {
        int to = Math.max(0, Math.min(maxScroll, scroll + (isVertical() ? y : x)));
        if (to != scroll) {
            scroll = to;
            onLayout(false, getLeft(), getTop(), getRight(), getBottom());
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) decoration.onDraw(canvas, this, state);
    }

    private boolean findIntercepting(MotionEvent event) {
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, event) && event.getActionMasked() != MotionEvent.ACTION_CANCEL) {
                intercepting = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        intercepting = null;
        if (findIntercepting(event)) return true;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && maxScroll > 0
                && Math.abs(isVertical() ? event.getY() - lastY : event.getX() - lastX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (intercepting != null) {
            intercepting.onTouchEvent(this, event);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) intercepting = null;
            return true;
        }
        if (action != MotionEvent.ACTION_DOWN && findIntercepting(event)) return true;
        if (action == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            int delta = (int) (isVertical() ? lastY - event.getY() : lastX - event.getX());
            if (maxScroll > 0 && Math.abs(delta) > touchSlop) dragging = true;
            if (dragging && delta != 0) {
                scrollBy(delta, delta);
                lastX = event.getX();
                lastY = event.getY();
            }
        } else {
            // Lifting the finger stops the list where it is; there is no fling, unlike the support
            // class, which keeps scrolling at the finger's speed.
            dragging = false;
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener listener : touchListeners) listener.onRequestDisallowInterceptTouchEvent(disallow);
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return new MarginLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    public abstract static class Adapter {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        /** Shows the items again, created and bound anew. */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.populate();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** How items are arranged: the orientation, the cells per line and whether the order is reversed. */
    public abstract static class LayoutManager {
        /**
         * The support class's layout manager measures, places and recycles the children itself;
         * here it only holds these three values, which onMeasure reads.
         */
        int orientation = VERTICAL;
        int span = 1;
        boolean reverse;
    }

    /**
     * There is no onDrawOver for drawing above the items, which the support class's decorations
     * also have.
     */
    public abstract static class ItemDecoration {

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    /** Passed to decorations; it carries nothing they use. */
    public static class State {
    }
}
