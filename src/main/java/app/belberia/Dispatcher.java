/*
 * Packs many small callbacks into one class: each constructor stores one captured object in target
 * together with a kind code, and every interface method casts target back to the type it needs.
 * test, apply and accept switch on kind to choose their behaviour, with the default branch taking
 * every kind not listed. onRefresh, onConfigureTab and loadImage ignore kind and assume a fixed
 * target type, so an instance must only be handed to the interface that matches its constructor.
 * Results leave through the captured objects: view models receive loaded lists, a web view
 * reloads, tabs get titles and images are loaded with Glide.
 */
package app.belberia;

import android.app.Activity;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.DefaultBase;
import app.ui.EventBus;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaViewModel;
import com.dradedex.mrga.feature.tag.TagsViewModel;
import com.dradedex.mrga.feature.tts.PlayerUiHelper;
import com.dradedex.mrga.feature.view.NestedWebView;
import com.dradedex.mrga.feature.webview.WebViewActivity;
import com.dradedex.mrga.feature.widget.configuration.FeedListViewModel;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.sync.SyncService;
import com.dradedex.plenary.R;

import entity.ArticleUpdateEntity;
import app.widget.configuration.FeedFragment;

import gf.q_2;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.search.state.CategoryPairMapper;

import app.tts.SynthesizeCallable;
import app.tts.TtsEngineManager;
import tts.TtsPlayback;

public final class Dispatcher implements SwipeRefreshLayout.OnRefreshListener, io.reactivex.rxjava3.functions.BiConsumer,
        TabLayoutMediator.TabConfigurationStrategy, io.reactivex.rxjava3.functions.Predicate, io.reactivex.rxjava3.functions.Function, com.stfalcon.imageviewer.loader.ImageLoader {
    /**
     * The captured object; its runtime type follows from the constructor used, so each callback
     * casts it back first and a mismatched instance fails with ClassCastException.
     */
    public final Object target;
    // Selects which callback this instance stands for; set by the constructor used.
    public final int kind;

    /**
     * Kind codes by constructor: 0 BelbeRiaViewModel, 1 TagsViewModel, 2 PlayerUiHelper, 3
     * TtsEngineManager, 4 Class, 5 Activity, 6 WebViewActivity, 7 FeedListViewModel, 8
     * FeedFragment, 9 List; the codes do not follow constructor order, so check them against the
     * switch cases before adding one.
     */
    public Dispatcher(BelbeRiaViewModel belbeRiaViewModel) {
        target = belbeRiaViewModel;
        kind = 0;
    }

    public Dispatcher(TagsViewModel tagsViewModel) {
        target = tagsViewModel;
        kind = 1;
    }

    public Dispatcher(PlayerUiHelper playerUiHelper) {
        target = playerUiHelper;
        kind = 2;
    }

    public Dispatcher(TtsEngineManager textToSpeech) {
        target = textToSpeech;
        kind = 3;
    }

    public Dispatcher(Class clazz) {
        target = clazz;
        kind = 4;
    }

    public Dispatcher(FeedFragment feedFragment) {
        target = feedFragment;
        kind = 8;
    }

    public Dispatcher(Activity activity) {
        target = activity;
        kind = 5;
    }

    public Dispatcher(WebViewActivity webViewActivity) {
        target = webViewActivity;
        kind = 6;
    }

    public Dispatcher(FeedListViewModel feedListViewModel) {
        target = feedListViewModel;
        kind = 7;
    }

    public Dispatcher(List list) {
        target = list;
        kind = 9;
    }

    /**
     * Pull-to-refresh for a kind-6 instance: it looks the web view up by id and reloads whatever
     * URL it currently shows.
     */
    @Override
    public final void onRefresh() {
        WebViewActivity webViewActivity = (WebViewActivity) target;
        Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
        NestedWebView webView = (NestedWebView) webViewActivity.findViewById(R.id.webView);
        String url = ((NestedWebView) webViewActivity.findViewById(R.id.webView)).getUrl();
        // WebView.getUrl returns null before any page has loaded, and the substitution keeps null
        // from reaching loadUrl.
        if (url == null) {
            url = "";
        }
        webView.loadUrl(url);
    }

    /**
     * Returns true when the item passes. Kinds 2 and 4 have their own cases, and every other kind
     * goes to default, which assumes a List target (kind 9).
     */
    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 2:
                PlayerUiHelper playerUiHelper = (PlayerUiHelper) target;
                TtsPlayback.Update update = (TtsPlayback.Update) obj;
                Intrinsics.checkNotNullParameter(playerUiHelper, "this$0");
                Intrinsics.checkNotNullParameter(update, "it");
                // Rejects only an update whose origin and tag both equal the helper's; if either
                // differs (for example same origin, other tag), control falls through to return
                // true.
                if (update.origin == playerUiHelper.origin && Intrinsics.areEqual(update.tag, playerUiHelper.tag)) {
                    return false;
                }
                break;
            case 4:
                Class clazz = (Class) target;
                DefaultBase event = (DefaultBase) obj;
                EventBus rxBus = EventBus.INSTANCE;
                Intrinsics.checkNotNullParameter(clazz, "$clazz");
                Intrinsics.checkNotNullParameter(event, "t");
                // Exact class match: a subclass of clazz has a different getClass() result and is
                // rejected, so only events of precisely that type pass.
                if (!Intrinsics.areEqual(event.getClass(), clazz)) {
                    return false;
                }
                break;
            default:
                List list = (List) target;
                ArticleUpdateEntity articleUpdateEntity = (ArticleUpdateEntity) obj;
                SyncService.ServiceLauncher companion = SyncService.ServiceLauncher;
                Intrinsics.checkNotNullParameter(list, "$feedIds");
                Intrinsics.checkNotNullParameter(articleUpdateEntity, "it");
                // An update passes only when its feedId is in the captured list, e.g. feedIds [3,
                // 7] keep an update for feed 7 and drop one for feed 5; contains uses equals, so
                // the element and feedId types must match.
                return list.contains(articleUpdateEntity.feedId);
        }
        return true;
    }

    /**
     * Kind 3 has its own case, and every other kind goes to default, which assumes a
     * FeedListViewModel target (kind 7).
     */
    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 3: {
                TtsEngineManager textToSpeech = (TtsEngineManager) target;
                kotlin.Triple triple = (kotlin.Triple) obj;
                Intrinsics.checkNotNullParameter(textToSpeech, "this$0");
                Intrinsics.checkNotNullParameter(triple, "$dstr$index$text$file");
                // The triple is read as (index, text, file), but the callable takes the same
                // values in the order engine, text, file, index.
                int index = ((Number) triple.getFirst()).intValue();
                String text = (String) triple.getSecond();
                File file = (File) triple.getThird();
                // Synthesis for one chunk is packaged into a callable and returned wrapped;
                // building the callable does not start any synthesis here.
                SynthesizeCallable callable = new SynthesizeCallable(textToSpeech, text, file, index);
                return new if_.o_2<>(callable).z(tf.a_2.c);
            }
            default: {
                FeedListViewModel feedListViewModel = (FeedListViewModel) target;
                CategoryEntity categoryEntity = (CategoryEntity) obj;
                Intrinsics.checkNotNullParameter(feedListViewModel, "this$0");
                Intrinsics.checkNotNullParameter(categoryEntity, "categoryEntity");
                // Queries the feeds of this category by its id, turns the result into a Flowable
                // and returns it combined with a mapper built from the same category.
                io.reactivex.rxjava3.core.Flowable feeds = feedListViewModel.feedDao.feedsForCategory(categoryEntity.id).toFlowable();
                CategoryPairMapper mapper = new CategoryPairMapper(categoryEntity, 2);
                return new q_2<>(feeds, mapper);
            }
        }
    }

    /**
     * Tab titles for a kind-8 instance: titles holds string resource ids indexed by tab position,
     * so it needs an entry for every position the mediator asks for, and a null entry fails the
     * not-null check.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        FeedFragment feedFragment = (FeedFragment) target;
        Intrinsics.checkNotNullParameter(feedFragment, "this$0");
        Object obj = feedFragment.titles.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "titles[position]");
        tab.setText(feedFragment.getString(((Number) obj).intValue()));
    }

    /**
     * Receives a (result, error) pair. Kind 0 and default, which assumes a TagsViewModel (kind 1),
     * act only when the error is null; on failure the state is left unchanged.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                BelbeRiaViewModel belbeRiaViewModel = (BelbeRiaViewModel) target;
                List list = (List) obj;
                Throwable th = (Throwable) obj2;
                Intrinsics.checkNotNullParameter(belbeRiaViewModel, "this$0");
                if (th == null) {
                    // The list is both stored in feeds and published as a content state;
                    // LiveData.setValue must run on the main thread, so this callback must be
                    // delivered there.
                    belbeRiaViewModel.feeds = list;
                    MutableLiveData<BelbeRiaViewModel.BelbeRiaState> state = belbeRiaViewModel.mutableState;
                    Intrinsics.checkNotNullExpressionValue(list, "t1");
                    state.setValue(new BelbeRiaViewModel.BelbeRiaState.BelbeRiaContent(list));
                }
                return;
            default:
                TagsViewModel tagsViewModel = (TagsViewModel) target;
                List list2 = (List) obj;
                Throwable th2 = (Throwable) obj2;
                Intrinsics.checkNotNullParameter(tagsViewModel, "this$0");
                if (th2 == null) {
                    com.jakewharton.rxrelay3.BehaviorRelay<TagsViewModel.ViewState> relay = tagsViewModel.mutableState;
                    // BehaviorRelay.getValue is null until a first state is accepted, and the next
                    // check would then throw, so the relay must be seeded before results arrive.
                    Object value = relay.getValue();
                    Intrinsics.checkNotNullExpressionValue(value, "viewState.value");
                    TagsViewModel.ViewState viewState = (TagsViewModel.ViewState) value;
                    Intrinsics.checkNotNullExpressionValue(list2, "t1");
                    // Replaces only the first component of the state with the loaded list and
                    // keeps the second, e.g. (oldList, x) becomes (newList, x).
                    relay.accept(viewState.copy(list2, viewState.component2()));
                }
                return;
        }
    }

    /**
     * Image-viewer loader for a kind-5 instance: obj must be a String, and Glide binds the request
     * to the activity's lifecycle.
     */
    public final void loadImage(ImageView imageView, Object obj) {
        Activity activity = (Activity) target;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Glide.with(activity).load((String) obj).into(imageView);
    }
}
