/*
 * Binds a list of ArticleView rows to a RecyclerView. onCreateViewHolder inflates one row layout.
 * onBindViewHolder fills the row's title, optional description and content, relative time, author
 * and thumbnail. A click on a row maps its adapter position back into the articles list and passes
 * that article to clickEvents. The articles list is the only data source and is read by index in
 * both binding and clicks, so it must match what the RecyclerView was last told about. Views that
 * receive spanned text are given precomputed text futures instead of plain setText.
 */
package app.feed.preview;

import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.articles.ArticleView;
import app.articles.ArticleViewMapper;
import app.click.ClickDispatcher;
import app.observers.ImageObservers;
import app.ui.AvatarColors;
import app.ui.HtmlChecks;
import app.ui.ViewUtilsKt;

import collections.EmptyList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dradedex.mrga.feature.view.NoScrollTextView;
import com.dradedex.plenary.R;

import feature.view.widgets.TextShapeDrawable;

import kotlin.Unit;

import precomputed.TextFutures;

import relays.FileQueue;

import runtime.Intrinsics;

import text.StringExtensions;

import java.util.Date;
import java.util.List;

public final class ArticlePreviewAdapter extends RecyclerView.Adapter implements app.click.HolderClickHandler {
    /** A click on an article row (the row's ClickDispatcher): the article goes to {@link #clickEvents}. */
    @Override
    public void onHolderClick(RecyclerView.ViewHolder holder) {
        // Returns NO_POSITION while the row is not bound to a position, such as right after its
        // item was removed. The check keeps articles.get from being called with -1.
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            clickEvents.accept(articles.get(position));
        }
    }


    /**
     * Rows by adapter position. getItemCount and every lookup read this field directly, so a newly
     * assigned list is what the next bind and click see.
     */
    public List<ArticleView> articles = EmptyList.INSTANCE;
    /**
     * Each clicked row's ArticleView is handed to accept here.
     */
    public final FileQueue<ArticleView> clickEvents = new FileQueue<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArticleViewHolder holder1 = (ArticleViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder1, "holder");
        ArticleView articleView = articles.get(position);

        Intrinsics.checkNotNullParameter(articleView, "articleView");
        holder1.title.setText(articleView.title);

        boolean hasContent = true;
        if (articleView.description == null || StringExtensions.isBlank(articleView.description)) {
            // 8 is View.GONE, so a missing or blank description takes no space in the row. 0 below
            // is View.VISIBLE.
            holder1.description.setVisibility(8);
        } else {
            holder1.description.setVisibility(0);
            // HTML descriptions are turned into spanned preview text. The future is built with
            // this view's own text metrics params, which AppCompatTextView requires to match when
            // the text is applied at measure time.
            if (HtmlChecks.containsHtml(articleView.description)) {
                SpannableStringBuilder previewText = ArticleViewMapper.toPreviewText(articleView.description);
                if (previewText != null) {
                    AppCompatTextView descriptionView = holder1.description;
                    descriptionView.setTextFuture(TextFutures.getTextFuture(previewText, descriptionView.getTextMetricsParamsCompat(), null));
                }
            } else {
                holder1.description.setText(articleView.description);
            }
        }
        String content = articleView.content;
        // Content counts as absent when it is null or blank, and the view is then hidden.
        if (content == null || StringExtensions.isBlank(content)) {
            hasContent = false;
        }
        if (hasContent) {
            holder1.content.setVisibility(0);
            // The image-free spanned version is preferred, and the raw content string is the
            // fallback.
            SpannableStringBuilder spannableStringBuilder = articleView.contentWithoutImg;
            if (spannableStringBuilder != null) {
                AppCompatTextView contentView = holder1.content;
                contentView.setTextFuture(TextFutures.getTextFuture(spannableStringBuilder, contentView.getTextMetricsParamsCompat(), null));
            } else {
                holder1.content.setText(articleView.content);
            }
        } else {
            holder1.content.setVisibility(8);
        }
        Date pubDate = articleView.pubDate;
        // unit becomes non-null only when pubDate is present, so the check below hides the time
        // view exactly when there is no date. For a date 5 minutes before now, DateUtils gives
        // text such as "5 minutes ago".
        Unit unit = null;
        if (pubDate != null) {
            holder1.time.setVisibility(0);
            holder1.time.setText(DateUtils.getRelativeTimeSpanString(pubDate.getTime()));
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            holder1.time.setVisibility(8);
        }

        String author = articleView.author;
        // Same pattern as the time: authorUnit stays null only when author is null, which hides
        // the author view.
        Unit authorUnit = null;
        if (author != null) {
            holder1.author.setVisibility(0);
            holder1.author.setText(author);
            authorUnit = Unit.INSTANCE;
        }

        if (authorUnit == null) {
            holder1.author.setVisibility(8);
        }

        String thumbnail = articleView.getThumbnail();
        TextShapeDrawable.TextShapeBuilder shapeBuilder = TextShapeDrawable.newBuilder(holder1.image.getContext());
        // The placeholder is an oval with the feed name's initials. Its color comes from
        // feedName.hashCode(), so every row from the same feed gets the same color.
        String initials = ViewUtilsKt.getInitials(articleView.feedName);
        TextShapeDrawable.DefaultTextShapeBuilder defaultTextShapeBuilder = (TextShapeDrawable.DefaultTextShapeBuilder) shapeBuilder;
        int color = AvatarColors.colorFor(articleView.feedName.hashCode());
        TextShapeDrawable placeholder = defaultTextShapeBuilder.buildOval(initials, color);
        // The same placeholder shows while the thumbnail loads and, through error, when the load
        // fails, so a null thumbnail also ends on the placeholder. Calling into on a recycled
        // ImageView replaces the load started by its previous binding.
        RequestBuilder request = (RequestBuilder) ImageObservers.withPlaceholder(Glide.with(holder1.image).load(thumbnail), placeholder);
        ((RequestBuilder) request.error(placeholder))
                .into(holder1.image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself. parent is still
        // passed so that the layout params from the row's XML are resolved.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_feed_preview, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…rent, false\n            )");
        return new ArticleViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * An inner class, so it can hand the enclosing adapter to ClickDispatcher as the click
     * handler. The views are looked up once here and reused on every rebind.
     */
    public final class ArticleViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE_ARTICLE = 0;
        public final TextView title;
        public final NoScrollTextView content;
        public final NoScrollTextView description;
        public final TextView time;
        public final ImageView image;
        public final TextView author;

        public ArticleViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tv_title);
            this.content = view.findViewById(R.id.tv_content);
            this.description = view.findViewById(R.id.tvDescription);
            this.time = view.findViewById(R.id.tvTime);
            this.image = view.findViewById(R.id.ivArticle);
            this.author = view.findViewById(R.id.tvAuthor);
            view.setOnClickListener(new ClickDispatcher(this, ArticlePreviewAdapter.this));
        }
    }

}
