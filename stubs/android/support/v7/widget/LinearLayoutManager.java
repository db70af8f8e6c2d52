// Stand-in for the support library's LinearLayoutManager: items in one line along an orientation, optionally reversed.
package android.support.v7.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /** orientation: 0 horizontal, 1 vertical. */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverse = reverseLayout;
    }

    /** The orientation. */
    public int h() {
        return orientation;
    }
}
