/*
 * Feeds a RecyclerView with a mixed list of header, site and event rows. getItemViewType maps each
 * item's class to a number, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills that holder from the item at the same position. The items list and the
 * premium flag are shared state that submitList and setPremium replace before redrawing every row.
 * Site and event holders set up a click subscription when they are created, tied to the
 * disposables the owner passed in, and clicks is the relay that carries clicked items out.
 */
package app.assistant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.feature.assistant.events.Event;
import com.dradedex.mrga.feature.assistant.list.FeedSource;
import com.dradedex.plenary.R;

import app.ui.AvatarColors;
import app.ui.ViewUtilsKt;

import feature.view.widgets.TextShapeDrawable;

import xf.l_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AssistantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holder for site rows (view type 1); icon and newsLayout are shown alternately, and locked
     * appears over sites that need premium while premium is false.
     */
    public final class SiteViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ImageView icon;
        public final LinearLayout newsLayout;
        public final ImageView locked;

        public SiteViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.ivIcon);
            newsLayout = (LinearLayout) view.findViewById(R.id.llNews);
            locked = (ImageView) view.findViewById(R.id.ivLocked);
            // Throttled clicks on the row are forwarded to the adapter's clicks
            sf.a_2.g(disposables,
                    new q9.a_2(view).A(400L, TimeUnit.MILLISECONDS).t(xe.a_2.a())
                    .subscribe(new ConsumerDispatcher(this, AssistantAdapter.this), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
        }
    }

    /**
     * Holder for header rows (view type 0), which carry only a title.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public HeaderViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tvAssistantListTitle);
        }
    }

    /**
     * Holder for event rows (view type 2); image shows the event picture or an initials
     * placeholder.
     */
    public final class EventViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;
        public final TextView description;
        public final ImageView image;
        public final TextView flag;

        public EventViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_title);
            subtitle = (TextView) view.findViewById(R.id.tvSubtitle);
            description = (TextView) view.findViewById(R.id.tvDescription);
            image = (ImageView) view.findViewById(R.id.ivEvent);
            flag = (TextView) view.findViewById(R.id.tvFlag);
            // Throttled clicks on the row are forwarded to the adapter's clicks
            sf.a_2.g(disposables,
                    new q9.a_2(view).A(400L, TimeUnit.MILLISECONDS).t(xe.a_2.a())
                    .subscribe(new ConsumerDispatcher(this, AssistantAdapter.this), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION));
        }
    }

    /**
     * Owned by the caller and handed to each site and event holder's click subscription setup.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /**
     * Starts as l_2.j and is only replaced as a whole by submitList; it must stay indexable at
     * every position RecyclerView asks for.
     */
    public List<? extends AssistantItem> items;
    /**
     * Read at bind time; when false, sites whose requiresPremium() is true are drawn dimmed with
     * the lock icon.
     */
    public boolean premium;
    /**
     * Created per adapter; as a PublishRelay it delivers only clicks made after a subscriber
     * subscribes.
     */
    public final com.jakewharton.rxrelay3.PublishRelay<AssistantItem> clicks;

    public AssistantAdapter(io.reactivex.rxjava3.disposables.CompositeDisposable disposables, boolean premium) {
        super();
        this.disposables = disposables;
        this.items = l_2.j;
        this.premium = premium;
        this.clicks = com.jakewharton.rxrelay3.PublishRelay.create();
    }

    public boolean isPremium() {
        return premium;
    }

    /** Sets whether the user has the pro version (the sites then open without the premium screen). */
    public void setPremium(boolean premium) {
        this.premium = premium;
        // A flag change can affect any site row, so every row is rebound.
        notifyDataSetChanged();
    }

    /** Shows {@code list} in place of the current items. */
    public void submitList(List<? extends AssistantItem> list) {
        // Keeps the given list reference and redraws every row, with no diffing against the old
        // list.
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The numbers must match the cases in onCreateViewHolder: for example [HeaderItem,
     * PopularSiteItem, EventItem] yields 0, 1, 2, which inflate the header, site and event
     * layouts.
     */
    @Override
    public int getItemViewType(int position) {
        AssistantItem item = items.get(position);
        int viewType;
        if (item instanceof HeaderItem) {
            viewType = 0;
        } else if (item instanceof PopularSiteItem) {
            viewType = 1;
        } else {
            if (!(item instanceof EventItem)) {
                // Any other AssistantItem subclass throws wf.g_2 here, so a new item type needs a
                // branch both here and in onCreateViewHolder.
                throw new wf.g_2();
            }

            viewType = 2;
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assistant_header, parent, false);
                holder = new HeaderViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assistant, parent, false);
                holder = new SiteViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false);
                holder = new EventViewHolder(view);
                break;
            default:
                // Only reached if getItemViewType returns something outside 0 to 2.
                throw new IllegalStateException("undefined viewtype " + viewType);
        }

        return holder;
    }

    /**
     * The holder class follows from the view type of the same position, so each cast of
     * items.get(position) below matches its holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SiteViewHolder) {
            SiteViewHolder siteHolder = (SiteViewHolder) holder;
            FeedSource popularSite = ((PopularSiteItem) items.get(position)).popularSite;
            // Both branches set alpha and lock visibility because holders are recycled; otherwise
            // a row that showed a locked site would keep its 0.6 alpha and lock when rebound to an
            // open one. Example: premium false and a site that needs it gives alpha 0.6 with the
            // lock; after setPremium(true) the rebind restores 1.0 and hides the lock.
            if (popularSite.requiresPremium() && !premium) {
                siteHolder.icon.setAlpha(0.6F);
                siteHolder.locked.setVisibility(View.VISIBLE);
            } else {
                siteHolder.icon.setAlpha(1.0F);
                siteHolder.locked.setVisibility(View.GONE);
            }

            // This one source shows newsLayout instead of an icon; every other source gets its
            // icon resource and its name() as content description.
            if (popularSite == FeedSource.GOOGLE_NEWS) {
                siteHolder.newsLayout.setVisibility(View.VISIBLE);
                siteHolder.icon.setVisibility(View.GONE);
            } else {
                siteHolder.newsLayout.setVisibility(View.GONE);
                siteHolder.icon.setVisibility(View.VISIBLE);
                siteHolder.icon.setImageResource(popularSite.getIconRes());
                siteHolder.icon.setContentDescription(popularSite.name());
            }
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            int title = ((HeaderItem) items.get(position)).title;
            // title is an int, so setText treats it as a string resource id.
            headerHolder.title.setText(title);
        } else if (holder instanceof EventViewHolder) {
            EventViewHolder eventHolder = (EventViewHolder) holder;
            Event event = ((EventItem) items.get(position)).event;
            // The image address is built from the event id, so each event maps to one fixed image.
            String url = String.format(
                    "https://code.example/team/app-service/raw/master/event-images/%s.jpg?inline=false",
                    String.valueOf(event.id));
            TextShapeDrawable.TextShapeBuilder builder = TextShapeDrawable.newBuilder(eventHolder.image.getContext());
            String initials = ViewUtilsKt.getInitials(event.title);
            int color = AvatarColors.colorFor(eventHolder.image.getId());
            // The same oval with the title's initials serves as placeholder and error image, so a
            // missing or failed picture still shows the initials.
            TextShapeDrawable placeholder = ((TextShapeDrawable.DefaultTextShapeBuilder) builder).buildOval(initials, color);
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(eventHolder.image).load(url).placeholder(placeholder)).error(placeholder))
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(eventHolder.image);
            eventHolder.title.setText(event.title);
            eventHolder.subtitle.setText(event.subtitle);
            eventHolder.description.setText(event.description);
            eventHolder.flag.setText(event.tag);
        }
    }
}
