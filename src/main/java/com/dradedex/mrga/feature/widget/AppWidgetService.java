/*
 * Supplies the rows of a home-screen collection widget. The service hands each widget id a
 * factory, and the factory's onDataSetChanged builds an SQL query from that widget's stored
 * configuration (source, filter, newest-first order, row limit) and replaces the shared articles
 * list. getCount, getViewAt and getItemId all read that list, while getViewAt and getLoadingView
 * reread the configuration on every call to pick the layout for the widget type and to apply theme
 * colors, opacity and visibility flags. Preview images load synchronously through Glide, and a
 * drawn initials badge replaces an image that fails to load. When the store reports the user is
 * not pro, the list stays empty.
 */
package com.dradedex.mrga.feature.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;
import com.dradedex.mrga.feature.web.Theme;
import com.dradedex.mrga.feature.widget.configuration.SourceType;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfiguration;
import com.dradedex.mrga.feature.widget.create.WidgetType;
import com.dradedex.plenary.R;

import feature.view.widgets.TextShapeDrawable;

import data.WidgetConfigurationStore;

import app.blockfilter.ArticleDaoQueryHelper;

import ui.Dimens;

import app.ui.AvatarColors;
import util.StringExtKt;

import app.widget.AppWidgetServiceBase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class AppWidgetService extends AppWidgetServiceBase {
    /**
     * Set from outside this class; onGetViewFactory passes both fields on to every factory it
     * creates.
     */
    public ArticleDaoQueryHelper articleDaoQueryHelper;
    public WidgetConfigurationStore prefsHelper;

    @Override
    public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        Context context = getApplicationContext();
        // A missing widget id extra yields -1, and the factory then looks up the configuration
        // stored under -1.
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        return new ArticleViewsFactory(context, appWidgetId, prefsHelper, articleDaoQueryHelper);
    }

    /**
     * One factory serves one widget id; the widget host calls onDataSetChanged to load rows, then
     * getCount and getViewAt to render them.
     */
    public static final class ArticleViewsFactory implements RemoteViewsService.RemoteViewsFactory {
        public final Context context;
        public final int widgetId;
        public final WidgetConfigurationStore prefsHelper;
        public final ArticleDaoQueryHelper articleDaoQueryHelper;
        /**
         * Starts empty, so getCount returns 0 until the first onDataSetChanged; that method
         * replaces the whole list rather than editing it, and onDestroy clears it.
         */
        public List<ArticleFeedView> articles;

        public ArticleViewsFactory(Context context, int widgetId, WidgetConfigurationStore prefsHelper,
                                   ArticleDaoQueryHelper articleDaoQueryHelper) {
            this.context = context;
            this.widgetId = widgetId;
            this.prefsHelper = prefsHelper;
            this.articleDaoQueryHelper = articleDaoQueryHelper;
            articles = new ArrayList<>();
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onDataSetChanged() {
            List<ArticleFeedView> list;
            // Non-pro users get an empty list, so the widget shows no rows at all.
            if (!prefsHelper.isProUser()) {
                list = new ArrayList<>();
            } else {
                WidgetConfiguration configuration = prefsHelper.findConfiguration(widgetId);
                ArticleDaoQueryHelper.Source source;
                if (configuration.sourceType == SourceType.Category) {
                    long categoryId = configuration.widgetId;
                    // -1 stands for all categories
                    source = categoryId == -1L
                            ? ArticleDaoQueryHelper.Source.All.INSTANCE
                            : new ArticleDaoQueryHelper.Source.Category(categoryId);
                } else {
                    // Any source type other than Category is read as a feed whose id is the stored
                    // widgetId.
                    source = new ArticleDaoQueryHelper.Source.Feed(configuration.widgetId);
                }
                ArticleDaoQueryHelper queryHelper = articleDaoQueryHelper;
                ArticleDaoQueryHelper.ArticlesFilter articlesFilter = configuration.articlesFilter;
                int limit = configuration.limit;
                StringBuilder builder = new StringBuilder();
                // Joins each article to its feed so every row also carries the feed name, domain
                // and icon URL; the text ends in a space so the appended clauses do not run into
                // the join.
                builder.append("select feeds.name as feedName, \n            feeds.domain as domain, \n            feeds.iconUrl as iconUrl,\n            articles.link as link, \n            articles.title as title, \n            articles.description as description, \n            articles.content as content,\n            articles.coverImage as coverImage,\n            articles.image as image, \n            articles.feedId as feedId, \n            articles.author as author, \n            articles.authorLink as authorLink, \n            articles.publishDate as publishDate, \n            articles.read as read, \n            articles.favorite as favorite,\n            articles.isSaved as isSaved,\n            articles.commentsCount as commentsCount,\n            articles.commentsUrl as commentsUrl,\n            articles.hasLink as hasLink,\n            articles.lastSyncTime as lastSyncTime,\n            articles.audioUrl as audioUrl,\n            articles.sortOrder as sortOrder,\n            articles.playedMediaPosition as playedMediaPosition,\n            articles.totalDuration as totalDuration\n        from articles \n        join feeds on (articles.feedId = feeds.id) ");
                // Source, filter and sort order are appended in this order before the limit, since
                // SQL needs LIMIT after ORDER BY.
                queryHelper.appendSource(builder, source);
                queryHelper.appendFilter(builder, articlesFilter);
                queryHelper.appendSortOrder(builder, ArticleDaoQueryHelper.SortOrder.Newest);
                // For a stored limit of 20 the query ends in "limit 20".
                String query = builder.append("limit " + limit).toString();
                // The finished query text runs through the article DAO, and its rows become the
                // new list.
                list = xf.k_2.W(queryHelper.articleDao.getArticleFeedViews(new m1.a_2(query)));
            }
            // Assigned only after the query finishes, so getCount keeps reporting the old rows
            // until then.
            articles = list;
        }

        @Override
        public void onDestroy() {
            articles.clear();
        }

        @Override
        public int getCount() {
            return articles.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            // Reread on every row, so a change to the widget's configuration shows on the next
            // render without reloading the articles.
            WidgetConfiguration configuration = prefsHelper.findConfiguration(widgetId);
            WidgetType widgetType = configuration.widgetType;
            RemoteViews views;
            // Each widget type has its own row layout; any other type throws.
            switch (widgetType) {
                case LIST:
                    views = new RemoteViews(context.getPackageName(), R.layout.item_article_widget);
                    break;
                case GRID:
                    views = new RemoteViews(context.getPackageName(), R.layout.item_article_widget_grid);
                    break;
                case STACK:
                    views = new RemoteViews(context.getPackageName(), R.layout.item_article_widget_stack);
                    break;
                case FLIPPER:
                    views = new RemoteViews(context.getPackageName(), R.layout.item_article_widget_flipper);
                    break;
                default:
                    throw new wf.g_2();
            }
            // A position past the end of the list gets the bare layout with no article bound to
            // it.
            if (position >= articles.size()) {
                return views;
            }
            ArticleFeedView article = articles.get(position);
            Theme theme = configuration.theme.get();
            // Flipper rows keep their layout's background; stack rows use the theme's primary
            // color as is, while list and grid rows apply the configured opacity to it.
            if (widgetType != WidgetType.FLIPPER) {
                int opacity = configuration.opacity;
                String processedColor = widgetType == WidgetType.STACK
                        ? theme.primaryColor
                        : theme.colorWithAlpha(opacity, theme.primaryColor);
                views.setInt(R.id.root, "setBackgroundColor", Color.parseColor(processedColor));
            }
            // read articles get a faded title
            int textColor = Color.parseColor(article.read ? theme.colorWithAlpha(60, theme.textColor) : theme.textColor);
            // Only flipper rows show a number, counted from 1: position 0 shows "1.".
            if (widgetType == WidgetType.FLIPPER) {
                views.setTextColor(R.id.tv_position, Color.parseColor(theme.textColor));
                views.setTextViewText(R.id.tv_position, position + 1 + ".");
            }
            views.setTextColor(R.id.tv_title, textColor);
            views.setTextColor(R.id.tv_time, Color.parseColor(theme.textColor));
            views.setTextColor(R.id.tv_domain, Color.parseColor(theme.textColor));
            views.setTextColor(R.id.tv_content, Color.parseColor(theme.textColor));
            views.setTextViewText(R.id.tv_title, article.title);

            views.setViewVisibility(R.id.iv_article,
                    configuration.showImage ? View.VISIBLE : View.GONE);

            // The description is preferred; the content is used only when the description does not
            // pass the check, and the content view is hidden when neither does.
            String description = article.description;
            if (description != null && !pg.h_2.t(description)) {
                views.setViewVisibility(R.id.tv_content, View.VISIBLE);
                views.setTextViewText(R.id.tv_content, ni.c_2.b(article.description).text());
            } else {
                String content = article.content;
                if (content == null || pg.h_2.t(content)) {
                    views.setViewVisibility(R.id.tv_content, View.GONE);
                } else {
                    views.setViewVisibility(R.id.tv_content, View.VISIBLE);
                    views.setTextViewText(R.id.tv_content, ni.c_2.b(article.content).text());
                }
            }
            // Whatever the branches above chose, showContent decides the final visibility of the
            // content view.
            views.setViewVisibility(R.id.tv_content, configuration.showContent ? View.VISIBLE : View.GONE);

            // Shows the publish time relative to now; rows without a date hide the time view.
            if (article.publishDate != null) {
                views.setViewVisibility(R.id.tv_time, View.VISIBLE);
                views.setTextViewText(R.id.tv_time, DateUtils.getRelativeTimeSpanString(article.publishDate.getTime()));
            } else {
                views.setViewVisibility(R.id.tv_time, View.GONE);
            }

            // Stays null when parsing the link throws, and the domain view is then hidden.
            yh.w_2 linkHost = null;
            try {
                yh.w_2.a_2 urlBuilder = new yh.w_2.a_2();
                urlBuilder.d(null, article.link);
                linkHost = urlBuilder.a();
            } catch (IllegalArgumentException e) {
                // the link is not a valid http(s) url
            }
            if (linkHost != null) {
                views.setViewVisibility(R.id.tv_domain, View.VISIBLE);
                views.setTextViewText(R.id.tv_domain, linkHost.m());
            } else {
                views.setViewVisibility(R.id.tv_domain, View.GONE);
            }

            // The fill-in intent carries only the extras under "LINKS"; the widget host merges
            // them into the click template set on the collection, so each row opens its own
            // article.
            Intent fillInIntent = new Intent();
            Bundle extras = new Bundle();
            extras.putStringArrayList("LINKS", new ArrayList<>(gd.c_2.l(article.link)));
            fillInIntent.putExtras(extras);
            views.setOnClickFillInIntent(R.id.root, fillInIntent);

            // Image loading runs only when images are shown; otherwise the image view keeps its
            // layout default.
            if (configuration.showImage) {
                try {
                    RequestBuilder requestBuilder = Glide.with(context.getApplicationContext()).asBitmap();
                    requestBuilder.load(article.getPreviewImage());
                    // List rows apply one set of request options, while grid, stack and flipper
                    // rows get a transform sized by Dimens.imageInsetPx.
                    switch (widgetType) {
                        case LIST:
                            requestBuilder.apply(j3.h_2.E());
                            break;
                        case GRID:
                        case STACK:
                        case FLIPPER:
                            requestBuilder.transform(new a3.v_2(Dimens.imageInsetPx));
                            break;
                        default:
                            break;
                    }
                    // submit().get() blocks this call until Glide delivers the bitmap or fails; a
                    // failure surfaces as ExecutionException.
                    views.setImageViewBitmap(R.id.iv_article, (Bitmap) ((com.bumptech.glide.request.FutureTarget) requestBuilder.submit()).get());
                    // Returns as soon as the image is set, skipping the fallback drawing below.
                    return views;
                } catch (InterruptedException ie) {
                    // the image stays unset
                } catch (ExecutionException ex) {
                    // the image could not be loaded, draw the title's initials instead
                    TextShapeDrawable.Builder textShapeDrawable = TextShapeDrawable.builder(context);
                    // The fallback badge shows the title's initials on a color chosen from the
                    // feed id; list rows get an oval, and the other types get a rounded rectangle
                    // whose corner radius matches the image inset.
                    Drawable txtDrawable;
                    switch (widgetType) {
                        case LIST: {
                            String initials = StringExtKt.getInitials(article.title);
                            int color = AvatarColors.colorFor(article.feedId);
                            txtDrawable = ((TextShapeDrawable.ShapeBuilder) textShapeDrawable).buildOval(initials, color);
                            break;
                        }
                        case GRID:
                        case STACK:
                        case FLIPPER: {
                            String initials = StringExtKt.getInitials(article.title);
                            int color = AvatarColors.colorFor(article.feedId);
                            int radius = Dimens.imageInsetPx;
                            txtDrawable = ((TextShapeDrawable.ShapeBuilder) textShapeDrawable).buildRoundRect(initials, color, radius);
                            break;
                        }
                        default:
                            throw new wf.g_2();
                    }
                    Bitmap bitmap;
                    // Bitmap.createBitmap rejects a zero width or height, so a drawable without a
                    // positive intrinsic size is drawn into a 1x1 bitmap.
                    if (txtDrawable.getIntrinsicWidth() > 0 && txtDrawable.getIntrinsicHeight() > 0) {
                        bitmap = Bitmap.createBitmap(txtDrawable.getIntrinsicWidth(), txtDrawable.getIntrinsicHeight(),
                                Bitmap.Config.ARGB_8888);
                    } else {
                        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    }
                    Canvas canvas = new Canvas(bitmap);
                    // The bounds match the bitmap so the drawable fills it exactly.
                    txtDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    txtDrawable.draw(canvas);
                    views.setImageViewBitmap(R.id.iv_article, bitmap);
                }
            }
            // Reached when images are off, or after an interrupted load or a drawn fallback.
            return views;
        }

        @Override
        public RemoteViews getLoadingView() {
            // List and grid widgets have their own loading layouts; stack, flipper and any other
            // type share the stack loading layout.
            WidgetConfiguration configuration = prefsHelper.findConfiguration(widgetId);
            int layoutId;
            switch (configuration.widgetType) {
                case LIST:
                    layoutId = R.layout.item_article_widget_list_loading;
                    break;
                case GRID:
                    layoutId = R.layout.item_article_widget_grid_loading;
                    break;
                default:
                    layoutId = R.layout.item_article_widget_stack_loading;
                    break;
            }
            RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
            Theme theme = configuration.theme.get();
            // Stack widgets use the opaque primary color; the others apply the configured opacity,
            // and flipper widgets skip the background entirely below.
            String processedColor = configuration.widgetType == WidgetType.STACK
                    ? theme.primaryColor
                    : theme.primaryColorWithAlpha(configuration.opacity);
            int baseColor = Color.parseColor(processedColor);

            if (configuration.widgetType != WidgetType.FLIPPER) {
                views.setInt(R.id.root, "setBackgroundColor", baseColor);
            }
            views.setViewVisibility(R.id.iv_article,
                    configuration.showImage ? View.VISIBLE : View.GONE);

            views.setViewVisibility(R.id.tv_content,
                    configuration.showContent ? View.VISIBLE : View.GONE);

            // The text color fills the text views' backgrounds and tints the image, drawing solid
            // placeholder blocks where content will appear.
            int textColor = Color.parseColor(theme.textColor);
            views.setInt(R.id.iv_article, "setColorFilter", textColor);
            views.setInt(R.id.tv_title, "setBackgroundColor", textColor);
            views.setInt(R.id.tv_content, "setBackgroundColor", textColor);
            views.setInt(R.id.tv_time, "setBackgroundColor", textColor);
            views.setInt(R.id.tv_domain, "setBackgroundColor", textColor);
            return views;
        }

        @Override
        public int getViewTypeCount() {
            // One view type is enough because all rows of a widget share the layout chosen by that
            // widget's configured type.
            return 1;
        }

        @Override
        public long getItemId(int position) {
            // Positions past the end of the list get -1 rather than throwing.
            if (articles.size() <= position) {
                return -1L;
            }
            // Ids come from the link's hash, so an article keeps its id across reloads, and two
            // links with the same hash share an id.
            return articles.get(position).link.hashCode();
        }

        @Override
        public boolean hasStableIds() {
            // True because ids are derived from the article link, not from the list position.
            return true;
        }
    }
}
