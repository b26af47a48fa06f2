/*
 * Posts new-article notifications once a sync's articles arrive as a list of pairs, each article
 * with an optional image. It first tells the service the sync finished. For a non-empty list on
 * API 24 and newer it posts a group summary, then one notification per pair, and finally stops the
 * service. Each article's notification id and request codes come from the hash of "feed_" plus its
 * link, so a link posted again replaces its earlier notification. The two flags given at
 * construction decide whether the description and the quick actions appear.
 */
package app.evsato;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.dradedex.mrga.feature.main.MainActivity;
import com.dradedex.mrga.feature.main.MainTab;
import com.dradedex.mrga.feature.preview.ArticlePreviewActivity;
import com.dradedex.mrga.feature.util.ChannelType;
import com.dradedex.mrga.sync.QuickActionReceiver;
import com.dradedex.mrga.sync.SyncService;
import com.dradedex.plenary.R;

import app.addurl.FeedInfo;
import app.html.HtmlText;
import app.notification.NotificationBuilder;
import app.notification.NotificationStyle;
import app.ui.PendingIntentFlags;
import entity.ArticleUpdateEntity;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Pair;
import kotlin.text.StringsKt;
import okhttp3.HttpUrl;

import java.util.List;

public final class ArticleNotifier implements Consumer {
    public final SyncService service;
    /**
     * When true, the expanded text appends the article's description below its title.
     */
    public final boolean showContent;
    /**
     * When true, each notification gets favorite, mark-as-read and save actions.
     */
    public final boolean quickActions;

    public ArticleNotifier(SyncService service, boolean showContent, boolean quickActions) {
        this.service = service;
        this.showContent = showContent;
        this.quickActions = quickActions;
    }

    @Override
    public final void accept(Object obj) {
        SyncService service = this.service;
        List list = (List) obj;
        // Runs before anything is built; for an empty list no notification is posted and the
        // service is stopped straight away.
        service.onSyncFinished();
        if (!list.isEmpty()) {
            // The article count picks the plural form and is also its format argument.
            String quantityString = service.getResources().getQuantityString(R.plurals.new_articles, list.size(), Integer.valueOf(list.size()));
            PendingIntent activity = PendingIntent.getActivity(service, 106, MainActivity.Companion.newIntent(service, MainTab.Feed), PendingIntentFlags.mutableFlags);
            // the group summary is only posted on API 24 and newer
            if (Build.VERSION.SDK_INT >= 24) {
                NotificationBuilder builder = new NotificationBuilder(service, ChannelType.NewArticles.getId());
                builder.notification.icon = R.drawable.ic_status_bar;
                builder.groupSummary = true;
                builder.contentIntent = activity;
                builder.setSummaryText(quantityString);
                builder.setFlag(16, true);
                builder.setFlag(2, false);
                // Summary id 20000 and group key "20000" match the key each article notification
                // sets on API 24 and newer, so they bundle under this summary.
                builder.groupKey = "20000";
                builder.priority = service.priority;
                Notification summaryNotification = builder.build();
                service.getNotificationManagerCompat().notify(20000, summaryNotification);
            }
        }
        int index = 0;
        for (Object next : list) {
            int nextIndex = index + 1;
            Pair pair = (Pair) next;
            ArticleUpdateEntity article = (ArticleUpdateEntity) pair.getFirst();
            Object second = pair.getSecond();
            // The second half is null when the article had no image URL and a plain Object when
            // loading failed; both fail this check, leaving no large icon.
            Bitmap bitmap = second instanceof Bitmap ? (Bitmap) second : null;
            service.requestId++;
            // The same hash is reused as the notification id below; two syncs yielding the same
            // link give the same id, so the later notification replaces the earlier one.
            int requestCode = ("feed_" + article.link).hashCode();
            PendingIntent contentIntent = ArticlePreviewActivity.Companion.createPendingIntent(service, article.link, requestCode);
            NotificationBuilder builder = new NotificationBuilder(service, ChannelType.NewArticles.getId());
            builder.notification.icon = R.drawable.ic_status_bar;
            builder.setFlag(8, true);
            builder.setContentTitle(article.title);
            String link = article.link;
            String host = null;
            HttpUrl httpUrl = null;
            // The link is parsed only to show its host as the content text; a link that fails to
            // parse leaves the text null.
            try {
                HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
                urlBuilder.parse$okhttp(null, link);
                httpUrl = urlBuilder.build();
            } catch (IllegalArgumentException e) {
                // not a valid URL, so no host is shown
            }
            if (httpUrl != null) {
                host = httpUrl.host();
            }
            builder.setContentText(host);
            builder.setLargeIcon(bitmap);
            builder.contentIntent = contentIntent;
            if (Build.VERSION.SDK_INT >= 24) {
                builder.groupKey = "20000";
                builder.groupAlertBehavior = 1;
            }
            builder.setFlag(16, true);
            PendingIntent pendingIntent = service.getDeletionIntent();
            builder.notification.deleteIntent = pendingIntent;
            builder.priority = service.priority;
            // The expanded text is the title alone, unless showContent is set and the description
            // is non-blank; then it is the title, a newline, and the description's parsed HTML
            // text.
            String bigText = article.title;
            if (this.showContent) {
                String description = article.getDescription();
                if (description != null && !StringsKt.isBlank(description)) {
                    bigText = article.title + "\n" + HtmlText.parse(article.getDescription()).text();
                }
            }
            NotificationStyle notificationStyle = new NotificationStyle();
            notificationStyle.bigText(bigText);
            notificationStyle.bigContentTitle = NotificationBuilder.limitLength(article.title);
            // The style was just created, so this check always passes and the style is linked back
            // to the builder.
            if (builder.style != notificationStyle) {
                builder.style = notificationStyle;
                notificationStyle.setBuilder(builder);
            }
            if (this.quickActions) {
                String favoriteLabel = service.getString(R.string.favorite);
                String favoriteLink = article.link;
                Intent favoriteIntent = new Intent(service, QuickActionReceiver.class);
                favoriteIntent.setAction("ACTION_FAVORITE");
                favoriteIntent.putExtra("link", favoriteLink);
                favoriteIntent.putExtra("index", requestCode);
                int flags = PendingIntentFlags.updateCurrentFlags;
                // Offsets 2000, 2001 and 2002 on the article's hash give each action its own
                // request code, which keeps their PendingIntents distinct; the int addition wraps
                // around for hashes near the maximum.
                PendingIntent favoriteBroadcast = PendingIntent.getBroadcast(service, requestCode + 2000, favoriteIntent, flags);
                builder.addAction(R.drawable.ic_favorite_border, favoriteLabel, favoriteBroadcast);
                String readLabel = service.getString(R.string.mark_as_read);
                String readLink = article.link;
                Intent readIntent = new Intent(service, QuickActionReceiver.class);
                readIntent.setAction("ACTION_READ");
                readIntent.putExtra("link", readLink);
                readIntent.putExtra("index", requestCode);
                PendingIntent readBroadcast = PendingIntent.getBroadcast(service, requestCode + 2001, readIntent, flags);
                builder.addAction(R.drawable.ic_read, readLabel, readBroadcast);
                String saveLabel = service.getString(R.string.save);
                String saveLink = article.link;
                Intent saveIntent = new Intent(service, QuickActionReceiver.class);
                saveIntent.setAction("ACTION_SAVE");
                saveIntent.putExtra("link", saveLink);
                saveIntent.putExtra("index", requestCode);
                // Only the save action also carries a FeedInfo built from the article's content,
                // description, title, audio, author, cover image and duration.
                saveIntent.putExtra("feed_info", new FeedInfo(null, article.content, article.description, article.title, article.audioUrl, article.author, article.coverImage, article.totalDuration));
                PendingIntent saveBroadcast = PendingIntent.getBroadcast(service, requestCode + 2002, saveIntent, flags);
                builder.addAction(R.drawable.ic_bookmark_border, saveLabel, saveBroadcast);
            }
            Notification notification = builder.build();
            // Recomputed from the same string as requestCode, so it equals it.
            int hashCode = ("feed_" + article.link).hashCode();
            service.getNotificationManagerCompat().notify(hashCode, notification);
            index = nextIndex;
        }
        // Reached only after every notification in the list has been posted.
        service.stopSelf();
    }
}
