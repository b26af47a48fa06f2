/*
 * Bundles many small stateless callbacks into one class whose integer kind selects the behavior,
 * with shared preset instances for kinds used elsewhere. The class satisfies several single-method
 * interfaces at once: the kind drives the array built by d, the value mapping in apply_2 and the
 * pairwise comparison in b, while a, test, e and g behave the same for every kind. Instances hold
 * no state beyond the final kind, so a preset constant can be reused wherever its kind is needed.
 */
package app.dispatch;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.dradedex.mrga.feature.assistant.medium.MediumAssistActivity;
import com.dradedex.mrga.feature.feed.articles.ArticleAction;
import com.dradedex.mrga.feature.main.FeedMediaService;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;
import com.dradedex.mrga.feature.tts.TtsService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.articles.ArticleListFragment;
import app.articles.ArticleViewMapper;
import app.backup.BackupListener;
import app.backup.DriveRemoteBackupRestoreAgent;
import entity.SavedArticle;
import feed.FeedEntry;
import app.preview.ArticlePreviewFragment;
import app.reader2.TextAlignment;
import app.search.state.RedditSources;
import feature.substack.SubstackNewsletter;
import tts.TtsManager;
import app.ui.HtmlChecks;
import app.ui.PlayMediaEvent;

public final class TransformDispatcher implements k6.h_2, a5.n_2, h9.f_2, l7.b_2, af.j_2, af.d_2 {
    /**
     * Each preset pins one kind; for example UNWRAP_RESULT is kind 0, which apply_2 answers with
     * the database's inTransaction flag.
     */
    public static final TransformDispatcher BUILD_MEDIUM_URL = new TransformDispatcher(12);
    public static final TransformDispatcher CAST_BUNDLE_ITEM = new TransformDispatcher(25);
    public static final TransformDispatcher CLEAN_ARTICLE_CONTENT = new TransformDispatcher(19);
    public static final TransformDispatcher FETCHER_SOURCES_FACTORY = new TransformDispatcher(5);
    public static final TransformDispatcher FIRST_ARTICLE = new TransformDispatcher(26);
    public static final TransformDispatcher IS_UNREAD_CHECK = new TransformDispatcher(20);
    public static final TransformDispatcher MAP_HTML_SUMMARY = new TransformDispatcher(13);
    public static final TransformDispatcher NORMALIZE_ARTICLES = new TransformDispatcher(18);
    public static final TransformDispatcher PARSE_ENUM_VALUE = new TransformDispatcher(27);
    public static final TransformDispatcher PARSE_SEARCH_TERM = new TransformDispatcher(15);
    public static final TransformDispatcher PASSTHROUGH_NEXT = new TransformDispatcher(8);
    public static final TransformDispatcher PASS_LIST_DEFAULT = new TransformDispatcher(28);
    public static final TransformDispatcher PASS_LIST_FIVE = new TransformDispatcher(23);
    public static final TransformDispatcher PASS_LIST_FOUR = new TransformDispatcher(22);
    public static final TransformDispatcher PASS_LIST_ONE = new TransformDispatcher(14);
    public static final TransformDispatcher PASS_LIST_SIX = new TransformDispatcher(24);
    public static final TransformDispatcher PASS_LIST_THREE = new TransformDispatcher(17);
    public static final TransformDispatcher PASS_LIST_TWO = new TransformDispatcher(16);
    public static final TransformDispatcher RESOLVE_HTML_ITEM = new TransformDispatcher(11);
    public static final TransformDispatcher UNWRAP_MEDIUM_FEED = new TransformDispatcher(7);
    public static final TransformDispatcher UNWRAP_RESULT = new TransformDispatcher(0);
    public static final TransformDispatcher WRAP_VIEW_MODEL = new TransformDispatcher(21);

    /**
     * Selects the branch in d, apply_2 and b; values without an explicit branch fall through to
     * the default of each method.
     */
    public final int kind;

    public TransformDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Notifies the backup listener currently held in DriveRemoteBackupRestoreAgent.statusCallback,
     * skipping it when none is set, and then prints the stack trace when an exception was passed.
     */
    @Override
    public void a(Exception exc) {
        BackupListener backupListener = DriveRemoteBackupRestoreAgent.statusCallback;
        if (backupListener != null) {
            backupListener.onConnectionFailed();
        }
        // The null check lets a failure be reported without an exception; the listener is notified
        // either way.
        if (exc != null) {
            exc.printStackTrace();
        }
    }

    /**
     * Rejects LanguageFeatureSpan instances and accepts every other object, including null, since
     * instanceof is false for null.
     */
    @Override
    public boolean test(Object obj) {
        return !(obj instanceof com.google.android.exoplayer2.text.span.LanguageFeatureSpan);
    }

    /**
     * Calls b on the given y4.h_2.a_2 value; an object of another type throws ClassCastException.
     */
    @Override
    public void e(Object obj) {
        ((y4.h_2.a_2) obj).b();
    }

    /**
     * Delegates to a5.m_2.a, passing this instance along with the URI and map.
     */
    @Override
    public a5.i_2[] g(Uri uri, Map map) {
        return a5.m_2.a(this, uri, map);
    }

    /**
     * Builds a fresh one-element array on each call: kind 5 gives c5.b_2(0), kind 6 gives
     * h5.f_2(0), kind 7 gives j5.c_2, and every other kind gives k5.a_2.
     */
    @Override
    public a5.i_2[] d() {
        int kind = this.kind;
        if (kind != 5) {
            if (kind == 6) {
                return new a5.i_2[]{new h5.f_2(0)};
            } else if (kind != 7) {
                return new a5.i_2[]{new k5.a_2()};
            } else {
                return new a5.i_2[]{new j5.c_2()};
            }
        } else {
            return new a5.i_2[]{new c5.b_2(0)};
        }
    }

    /**
     * Maps one value according to kind, with obj cast to the type each branch expects, so a
     * mismatched input throws ClassCastException; kinds 0, 27 and 28 are checked before the
     * switch.
     */
    @Override
    public Object apply_2(Object obj) {
        int kind = this.kind;
        if (kind == 0) {
            // Returns whether the database currently has an open transaction, boxed as a Boolean.
            return ((androidx.sqlite.db.SupportSQLiteDatabase) obj).inTransaction();
        }
        if (kind != 27) {
            if (kind != 28) {
                switch (kind) {
                    // For a name such as "alice" for which pg.h_2.t is false, formats it into the
                    // fixed feed URL template and returns Pair(true, url); otherwise returns
                    // Pair(false, null).
                    case 12:
                        String str5 = null;
                        CharSequence charSequence = (CharSequence) obj;
                        int i2 = MediumAssistActivity.DEFAULT_TAB;
                        k3.f_2.e(charSequence, "it");
                        boolean notBlank = true;
                        if (!pg.h_2.t(charSequence)) {
                            Object[] objArr = {charSequence};
                            str5 = String.format("https://medium.com/feed/@%s", Arrays.copyOf(objArr, objArr.length));
                            k3.f_2.d(str5, "java.lang.String.format(format, *args)");
                        } else {
                            notBlank = false;
                        }
                        return new kotlin.Pair(Boolean.valueOf(notBlank), str5);
                    // Description and title are each passed through i0.b_2.a with flags 0 and
                    // reduced to plain strings, then a new newsletter is built from those plus the
                    // unchanged icon URL, URL and category id.
                    case 13:
                        SubstackNewsletter substackNewsletter = (SubstackNewsletter) obj;
                        k3.f_2.e(substackNewsletter, "it");
                        Spanned spanned = i0.b_2.a(substackNewsletter.description, 0, null, null);
                        k3.f_2.b(spanned, "HtmlCompat.fromHtml(this\u2026 imageGetter, tagHandler)");
                        String description = spanned.toString();
                        Spanned spanned2 = i0.b_2.a(substackNewsletter.title, 0, null, null);
                        k3.f_2.b(spanned2, "HtmlCompat.fromHtml(this\u2026 imageGetter, tagHandler)");
                        String title = spanned2.toString();
                        String iconUrl = substackNewsletter.iconUrl;
                        String url = substackNewsletter.url;
                        int categoryId = substackNewsletter.categoryId;
                        k3.f_2.e(description, "description");
                        k3.f_2.e(iconUrl, "iconUrl");
                        k3.f_2.e(title, "title");
                        k3.f_2.e(url, "url");
                        return new SubstackNewsletter(description, iconUrl, title, url, categoryId);
                    // Kinds 14, 17, 22, 23, 24, 28 and every kind without its own case, including
                    // 16, return the same list object unchanged.
                    case 14:
                        int i4 = ArticleListFragment.INITIAL_INDEX;
                        k3.f_2.e((List) obj, "it");
                        return (List) obj;
                    // Converts the string into an ArticleAction through the companion's fromValue
                    // lookup.
                    case 15:
                        String str = (String) obj;
                        int i5 = ArticleListFragment.INITIAL_INDEX;
                        k3.f_2.e(str, "it");
                        return ArticleAction.Companion.fromValue(str);
                    case 17:
                        k3.f_2.e((List) obj, "it");
                        return (List) obj;
                    // Produces a new list of the same length and order in which each saved article
                    // whose description is non-null and passes HtmlChecks.containsHtml is replaced
                    // by a copy carrying preview text instead; all other articles are added as the
                    // same objects.
                    case 19:
                        List list = (List) obj;
                        k3.f_2.e(list, "it");
                        ArrayList arrayList = new ArrayList(xf.g_2.A(list, 10));
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            SavedArticle savedArticle = (SavedArticle) it.next();
                            String str8 = savedArticle.description;
                            if (str8 != null && HtmlChecks.containsHtml(str8)) {
                                String previewString;
                                SpannableStringBuilder previewText = ArticleViewMapper.toPreviewText(str8);
                                // A null preview leaves the copy's description null rather than
                                // keeping the original HTML.
                                if (previewText == null) {
                                    previewString = null;
                                } else {
                                    previewString = previewText.toString();
                                }
                                String str9 = savedArticle.link;
                                String str10 = savedArticle.title;
                                String str11 = savedArticle.author;
                                String str12 = savedArticle.imageUrl;
                                String str13 = savedArticle.feedTitle;
                                String str14 = savedArticle.htmlDataFilePath;
                                String str15 = savedArticle.feedIconUrl;
                                boolean z3 = savedArticle.isRead;
                                boolean z4 = savedArticle.isFavorite;
                                Date date = savedArticle.createdAt;
                                Date date2 = savedArticle.updatedAt;
                                String str16 = savedArticle.feedUrl;
                                int i6 = savedArticle.scrollPosition;
                                int i7 = savedArticle.readingTime;
                                k3.f_2.e(str9, "link");
                                k3.f_2.e(str14, "htmlDataFilePath");
                                k3.f_2.e(date, "createdAt");
                                k3.f_2.e(date2, "updatedAt");
                                // Every other field is copied as is; only the third constructor
                                // argument, the description, changes.
                                savedArticle = new SavedArticle(str9, str10, previewString, str11, str12, str13, str14, str15, z3, z4, date, date2, str16, i6, i7);
                            }
                            arrayList.add(savedArticle);
                        }
                        return arrayList;
                    // Compares the new vertical offset with the old one: scrollY 120 after 80
                    // gives true, while equal offsets or a move from 80 to 40 give false.
                    case 20:
                        com.jakewharton.rxbinding4.view.ViewScrollChangeEvent event = (com.jakewharton.rxbinding4.view.ViewScrollChangeEvent) obj;
                        SavedArticleReaderActivity.Companion companion = SavedArticleReaderActivity.Companion;
                        k3.f_2.e(event, "it");
                        int i8 = event.getScrollY();
                        int i9 = event.getOldScrollY();
                        boolean result;
                        if (i8 > i9) {
                            result = true;
                        } else {
                            result = false;
                        }
                        return Boolean.valueOf(result);
                    // Wraps the feed entry in a new RedditSources.
                    case 21:
                        FeedEntry feedEntry = (FeedEntry) obj;
                        k3.f_2.e(feedEntry, "it");
                        return new RedditSources(feedEntry);
                    case 22:
                        k3.f_2.e((List) obj, "it");
                        return (List) obj;
                    case 23:
                        k3.f_2.e((List) obj, "it");
                        return (List) obj;
                    case 24:
                        k3.f_2.e((List) obj, "it");
                        return (List) obj;
                    // The cast accepts only an Active status; any other status throws
                    // ClassCastException here.
                    case 25:
                        TtsManager.Status status = (TtsManager.Status) obj;
                        int i10 = TtsService.DEFAULT_VALUE;
                        k3.f_2.e(status, "it");
                        return (TtsManager.Status.Active) status;
                    // Returns the element chosen by xf.k_2.G from the list, cast to SavedArticle.
                    case 26:
                        List list4 = (List) obj;
                        TtsManager ttsManager = TtsManager.INSTANCE;
                        k3.f_2.e(list4, "it");
                        return (SavedArticle) xf.k_2.G(list4);
                    default:
                        List list3 = (List) obj;
                        k3.f_2.e(list3, "it");
                        return list3;
                }
            } else {
                List list2 = (List) obj;
                k3.f_2.e(list2, "it");
                return (List) obj;
            }
        } else {
            // Uses the enum's valueOf, so the string must match a TextAlignment constant name
            // exactly or IllegalArgumentException is thrown.
            String str17 = (String) obj;
            k3.f_2.e(str17, "it");
            return TextAlignment.valueOf(str17);
        }
    }

    /**
     * Both branches compare the media of two PlayMediaEvent values through k3.f_2.a and return
     * that result, so kind 16 and every other kind behave alike here.
     */
    @Override
    public boolean b(Object obj, Object obj2) {
        boolean a;
        if (this.kind == 16) {
            PlayMediaEvent playMediaEvent = (PlayMediaEvent) obj;
            PlayMediaEvent playMediaEvent2 = (PlayMediaEvent) obj2;
            int defaultId = FeedMediaService.defaultId;
            k3.f_2.e(playMediaEvent, "v1");
            k3.f_2.e(playMediaEvent2, "v2");
            a = k3.f_2.a(playMediaEvent.media, playMediaEvent2.media);
            return a;
        }
        PlayMediaEvent playMediaEvent3 = (PlayMediaEvent) obj;
        PlayMediaEvent playMediaEvent4 = (PlayMediaEvent) obj2;
        int i2 = ArticlePreviewFragment.INITIAL_FLAG;
        k3.f_2.e(playMediaEvent3, "v1");
        k3.f_2.e(playMediaEvent4, "v2");
        a = k3.f_2.a(playMediaEvent3.media, playMediaEvent4.media);
        return a;
    }
}
