// Stand-in for androidx.recyclerview.widget.ListAdapter under the first commit's renamed name
// androidx.recyclerview.widget.b0_2: N = submitList; its adapter callbacks under their renamed names (C and D =
// onBindViewHolder, E = onCreateViewHolder, I = onViewRecycled, v = getItemViewType), which the real ones call;
// d.f = getCurrentList(), a.b() = notifyDataSetChanged().
package androidx.recyclerview.widget;

import android.view.ViewGroup;

import java.util.List;

public abstract class b0_2<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    /** The list differ as R8 left it read: d.f is the list now shown (getCurrentList()). */
    public final Differ<T> d = new Differ<>();
    /** The adapter's observers as R8 left them called: a.b() is notifyDataSetChanged(). */
    public final Observers a = new Observers(this);

    protected b0_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    @Override
    public void onCurrentListChanged(List<T> previousList, List<T> currentList) {
        d.f = currentList;
    }

    /** The shown list (AsyncListDiffer's read-only list). */
    public static final class Differ<T> {
        public List<T> f = java.util.Collections.emptyList();
    }

    /** The adapter's data observers: b notifies them that every item changed. */
    public static final class Observers {
        private final RecyclerView.Adapter<?> adapter;

        Observers(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        public void b() {
            adapter.notifyDataSetChanged();
        }
    }

    public void N(List<T> list) {
        submitList(list);
    }

    public abstract void C(VH holder, int position);

    public void D(VH holder, int position, List<Object> payloads) {
        C(holder, position);
    }

    public abstract VH E(ViewGroup parent, int viewType);

    public void I(VH holder) {
    }

    public int v(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        C(holder, position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        D(holder, position, payloads);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return E(parent, viewType);
    }

    @Override
    public void onViewRecycled(VH holder) {
        I(holder);
    }

    @Override
    public int getItemViewType(int position) {
        return v(position);
    }
}
