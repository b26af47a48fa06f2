// Stand-in for androidx.recyclerview.widget.ListAdapter under the first commit's renamed name
// androidx.recyclerview.widget.b0_2: N = submitList; its adapter callbacks under their renamed names (C and D =
// onBindViewHolder, E = onCreateViewHolder, I = onViewRecycled, v = getItemViewType), which the real ones call.
package androidx.recyclerview.widget;

import android.view.ViewGroup;

import java.util.List;

public abstract class b0_2<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    protected b0_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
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
