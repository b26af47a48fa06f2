// Stand-in for androidx.recyclerview.widget.ListAdapter under the first commit's renamed name
// androidx.recyclerview.widget.b0_2: N = submitList.
package androidx.recyclerview.widget;

import java.util.List;

public abstract class b0_2<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    protected b0_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public void N(List<T> list) {
        submitList(list);
    }
}
