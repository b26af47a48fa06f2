package eventsources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.dradedex.mrga.feature.assistant.events.sources.EventSource;
import com.dradedex.plenary.R;
import com.jakewharton.rxrelay3.PublishRelay;

/**
 * The news sources that cover an event: logo, name and site; a tap on a source is reported on {@link #changes}
 * (the screen then subscribes to the source's feed or opens its RSS page).
 */
public final class EventSourcesAdapter extends ListAdapter<EventSource, EventSourcesAdapter.SourceViewHolder> {

    public final RequestManager requestManager;

    public final PublishRelay<EventSource> changes = PublishRelay.create();

    public EventSourcesAdapter(RequestManager requestManager) {
        super(new DiffUtil.ItemCallback<EventSource>() {
            @Override
            public boolean areItemsTheSame(@NonNull EventSource oldItem, @NonNull EventSource newItem) {
                return oldItem.key().equals(newItem.key());
            }

            @Override
            public boolean areContentsTheSame(@NonNull EventSource oldItem, @NonNull EventSource newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.requestManager = requestManager;
    }

    public static final class SourceViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView url;

        public SourceViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            title = view.findViewById(R.id.tv_title);
            url = view.findViewById(R.id.tv_url);
        }
    }

    @NonNull
    @Override
    public SourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SourceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_source, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SourceViewHolder holder, int position) {
        EventSource source = getItem(position);
        requestManager.load(source.getSourceImageUrl()).into(holder.icon);
        holder.title.setText(source.getSourceName());
        holder.url.setText(source.getSourceDomain());
        holder.itemView.setOnClickListener(v -> changes.accept(source));
    }
}
