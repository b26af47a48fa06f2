package app.paging;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The base of the paged article lists' adapters: a PagingDataAdapter of any row type. Its constructor takes the
 * dispatchers as Kotlin's default-argument constructor does: a set bit of {@code defaultsMask} (2 the main
 * dispatcher, 4 the worker dispatcher) takes the default dispatcher instead of the argument.
 */
public abstract class BaseListAdapter extends PagingDataAdapter<Object, RecyclerView.ViewHolder> {

    public BaseListAdapter(DiffUtil.ItemCallback<Object> diffCallback, CoroutineDispatcher mainDispatcher,
                           CoroutineDispatcher workerDispatcher, int defaultsMask) {
        super(diffCallback,
                (defaultsMask & 2) != 0 ? Dispatchers.getMain() : mainDispatcher,
                (defaultsMask & 4) != 0 ? Dispatchers.getDefault() : workerDispatcher);
    }
}
