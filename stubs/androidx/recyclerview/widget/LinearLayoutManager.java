// A small working stand-in for the recyclerview library's LinearLayoutManager: the orientation in
// which RecyclerView lays out its items, a column (1) or a row (0).
package androidx.recyclerview.widget;

public class LinearLayoutManager {

    final int orientation;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
