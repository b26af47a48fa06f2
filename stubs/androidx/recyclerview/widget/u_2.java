// Stand-in for androidx.recyclerview.widget.DiffUtil under the first commit's renamed name
// androidx.recyclerview.widget.u_2: e_2 = its ItemCallback (a = areContentsTheSame, b = areItemsTheSame,
// c = getChangePayload).
package androidx.recyclerview.widget;

public final class u_2 {
    private u_2() {
    }

    public abstract static class e_2<T> extends DiffUtil.ItemCallback<T> {
        public abstract boolean a(T oldItem, T newItem);

        public abstract boolean b(T oldItem, T newItem);

        public Object c(T oldItem, T newItem) {
            return null;
        }

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            return a(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) {
            return b(oldItem, newItem);
        }

        @Override
        public Object getChangePayload(T oldItem, T newItem) {
            return c(oldItem, newItem);
        }
    }
}
