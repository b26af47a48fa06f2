/*
 * Shows FeedEntity rows in a RecyclerView, each with a name, an icon and a notification bell. Each
 * view holder subscribes, when created, to clicks on its row and on its bell. Clicks are throttled
 * to the first one per 400 ms, observed on the main thread and handled by FeedClickConsumer with
 * mode 0 or 1. Every subscription is added to the CompositeDisposable passed in, so its owner ends
 * click handling by clearing it. A NOTIF_CHANGED payload redraws only the bell icon.
 */
package notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dradedex.plenary.R;

import com.jakewharton.rxbinding4.view.RxView;
import app.ui.AvatarColors;
import app.ui.ViewUtilsKt;
import app.binding.ItemFeedNotifBinding;
import entity.FeedEntity;
import feature.view.widgets.TextShapeDrawable;
import highlights.DiffCallback;
import runtime.Intrinsics;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import com.jakewharton.rxrelay3.PublishRelay;
import subscriptions.Subscriptions;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.core.Flowable;
import schedulers.Schedulers;
import disposal.CompositeDisposable;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class NotificationFeedAdapter
    extends ListAdapter<FeedEntity, NotificationFeedAdapter.FeedViewHolder> {

  /**
   * This is supplied by the caller, and every holder adds two subscriptions to it for as long as
   * it is not cleared.
   */
  public final CompositeDisposable disposables;

  /**
   * A PublishRelay passes each value only to subscribers present at that moment; late subscribers
   * receive nothing earlier.
   */
  public final PublishRelay<Integer> clicks = PublishRelay.create();

  public NotificationFeedAdapter(final CompositeDisposable disposables) {
    super(new DiffCallback(1));

    this.disposables = disposables;
  }

  @Override public NotificationFeedAdapter.FeedViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView attaches the item view itself.
    final View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_feed_notif, parent, false);

    final ItemFeedNotifBinding binding = ItemFeedNotifBinding.bind(itemView);

    return new FeedViewHolder(binding);
  }

  @Override public void onBindViewHolder(final NotificationFeedAdapter.FeedViewHolder holder, final int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    final FeedEntity feed = getItem(position);
    Intrinsics.checkNotNullExpressionValue(feed, "getItem(position)");
    holder.bind(feed);
  }

  @Override public void onBindViewHolder(
      @NonNull final FeedViewHolder holder,
      final int position,
      @NonNull final List<Object> payloads
  ) {
    Intrinsics.checkNotNullParameter(payloads, "payloads");
    // Any payload equal to NOTIF_CHANGED updates only the bell. Any other payloads, including an
    // empty list, fall back to a full bind.
    if (payloads.contains(NotificationPayload.NOTIF_CHANGED)) {
      boolean isNotifEnabled = this.getItem(position).isNotifEnabled;
      holder.notifButton.setImageResource(
          isNotifEnabled ? R.drawable.ic_notifications_active : R.drawable.ic_notifications_none);
    } else {
      this.onBindViewHolder(holder, position);
    }
  }

  /**
   * The class is inner so that holders can reach the adapter's disposables and getItemCount.
   */
  public final class FeedViewHolder extends RecyclerView.ViewHolder {

    public final TextView feedName;
    public final ImageView iconView;
    public final ImageView notifButton;
    public final View divider;

  public FeedViewHolder(final @NonNull ItemFeedNotifBinding binding) {
      super(binding.getRoot());

    feedName = binding.tvFeedName;
    Intrinsics.checkNotNullExpressionValue(feedName, "binding.tvFeedName");
    iconView = binding.ivIcon;
    Intrinsics.checkNotNullExpressionValue(iconView, "binding.ivIcon");
    notifButton = binding.ivNotifEnabled;
    Intrinsics.checkNotNullExpressionValue(notifButton, "binding.ivNotifEnabled");
    divider = binding.divider;
    Intrinsics.checkNotNullExpressionValue(divider, "binding.divider");

      // throttleFirst passes the first click and drops the rest for 400 ms, so a double tap yields
      // one event. LATEST keeps only the newest pending click under backpressure.
      final Flowable<Unit> rowClicks =
          RxView.clicks(binding.getRoot()).toFlowable(BackpressureStrategy.LATEST).throttleFirst(400L, TimeUnit.MILLISECONDS)
              .observeOn(Schedulers.mainThread());

      // ON_ERROR_MISSING leaves errors unhandled here, and RxJava reports them as
      // OnErrorNotImplementedException.
      Subscriptions.add(disposables,
          rowClicks.subscribe(
              new FeedClickConsumer(this, NotificationFeedAdapter.this, 0),
              Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));

      final Flowable<Unit> buttonClicks =
          RxView.clicks(this.notifButton).toFlowable(BackpressureStrategy.LATEST).throttleFirst(400L, TimeUnit.MILLISECONDS)
              .observeOn(Schedulers.mainThread());

      // The bell gets its own subscription with mode 1, so the consumer can tell bell taps from
      // row taps.
      Subscriptions.add(disposables,
          buttonClicks.subscribe(
              new FeedClickConsumer(this, NotificationFeedAdapter.this, 1),
              Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));

    }

    /**
     * Fills the row from one FeedEntity. It runs on every full bind, including when a holder is
     * reused for another item.
     */
    private void bind(final FeedEntity feed) {
      // The divider is hidden under the last row
      divider.setVisibility(
          getBindingAdapterPosition() == getItemCount() - 1 ? View.GONE : View.VISIBLE);
      
      // The oval shows the feed name's initials in a color chosen from the feed id, so a feed with
      // the same id gets the same color.
      final TextShapeDrawable textDrawable =
          ((TextShapeDrawable.DefaultTextShapeBuilder) TextShapeDrawable.newBuilder(iconView.getContext()))
              .buildOval(ViewUtilsKt.getInitials(feed.name), AvatarColors.colorFor(feed.id));

      ((RequestBuilder<?>) (
          Glide.with(iconView).load(feed.iconUrl).placeholder(textDrawable)))
          .error(textDrawable)
          .into(iconView);

      feedName.setText(feed.name);

      final boolean isNotifEnabled = feed.isNotifEnabled;
      // The bell is active when notifications are enabled for this feed, and the same choice is
      // made in the payload path.
      notifButton.setImageResource(
          isNotifEnabled ? R.drawable.ic_notifications_active : R.drawable.ic_notifications_none);
    }
  }
}
