/*
 * List adapter that shows newsletters with a circular icon, description, address and title, and
 * sends row taps as items on the clicks relay. Each holder fetches its four views from the binding
 * once and bind fills them for each item. The click listener set in onCreateViewHolder looks up
 * the row's item when the tap happens.
 */
package feature.substack;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.ui.sheet.binding.BaseAdapter;
import app.ui.sheet.binding.BaseViewHolder;

import app.binding.TopItemBinding;

public final class SubstackNewsletterAdapter extends BaseAdapter<SubstackNewsletter, TopItemBinding, SubstackNewsletterAdapter.NewsletterViewHolder> {

    /** The items the user taps (the screen opens the category, or adds the newsletter's feed). */
    public final com.jakewharton.rxrelay3.PublishRelay<SubstackNewsletter> clicks = com.jakewharton.rxrelay3.PublishRelay.create();


    public final class NewsletterViewHolder extends BaseViewHolder<SubstackNewsletter, TopItemBinding> {
        public final ImageView icon;
        public final TextView description;
        public final TextView title;
        public final TextView url;

        public NewsletterViewHolder(TopItemBinding binding) {
            super(binding);
            // The views are cached in final fields, so each bind avoids going back through the
            // binding.
            ImageView imageView = binding.ivIcon;
            Intrinsics.checkNotNull(imageView, "binding.ivIcon");
            icon = imageView;
            TextView textView = binding.tvDescription;
            Intrinsics.checkNotNull(textView, "binding.tvDescription");
            description = textView;
            TextView textView2 = binding.tvTitle;
            Intrinsics.checkNotNull(textView2, "binding.tvTitle");
            title = textView2;
            TextView textView3 = binding.tvUrl;
            Intrinsics.checkNotNull(textView3, "binding.tvUrl");
            url = textView3;
        }

        @Override
        public void bind(SubstackNewsletter item) {
            ((RequestBuilder) Glide.with(icon).load(item.iconUrl).circleCrop()).into(icon);
            description.setText(item.description);
            url.setText(item.url);
            title.setText(item.title);
        }
    }

    public SubstackNewsletterAdapter(SharedPreferences prefs) {
        super(false, 0, prefs, 3);
    }

    @Override // app.ui.sheet.BaseAdapter
    public BaseViewHolder<SubstackNewsletter, TopItemBinding> onCreateViewHolder(ViewGroup parent, LayoutInflater inflater) {
        // Passing false for attach leaves it to the RecyclerView to add the row to parent.
        TopItemBinding binding = TopItemBinding.inflateNewsletter(inflater, parent, false);
        NewsletterViewHolder viewHolder = new NewsletterViewHolder(binding);
        binding.getRoot().setOnClickListener(v -> {
            // Looking up the position on each tap ties the click to the row's current item; taps
            // that report NO_POSITION during removal are ignored.
            int position = viewHolder.getBindingAdapterPosition();
            if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                clicks.accept(getItem(position));
            }
        });
        return viewHolder;
    }
}
