// A small working stand-in for the recyclerview library's RecyclerView, under the short names the
// project calls (d_2 is the Adapter: a() getItemCount, b() onBindViewHolder, c() onCreateViewHolder,
// a_5.a() notifyDataSetChanged; y is the ViewHolder). It lays out one view per item, in the layout
// manager's orientation, and binds them all again when the adapter's data changes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    d_2<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Every item is laid out at once, so a fixed size changes nothing here.
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    public void setAdapter(d_2<?> adapter) {
        this.adapter = adapter;
        adapter.a_5.recyclerView = this;
        bindItems(adapter);
    }

    <VH extends y> void bindItems(d_2<VH> adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            VH holder = adapter.c(this, 0);
            adapter.b(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class d_2<VH extends y> {

        public final DataObserver a_5 = new DataObserver(this);

        public abstract int a();

        public abstract void b(VH holder, int position);

        public abstract VH c(ViewGroup parent, int viewType);
    }

    public static final class DataObserver {

        final d_2<?> adapter;
        RecyclerView recyclerView;

        DataObserver(d_2<?> adapter) {
            this.adapter = adapter;
        }

        public void a() {
            if (recyclerView != null && recyclerView.adapter == adapter) {
                recyclerView.bindItems(adapter);
            }
        }
    }

    public static class y {

        public final View itemView;

        public y(View itemView) {
            this.itemView = itemView;
        }
    }
}
