package app.belberia;

import android.app.Activity;
import android.widget.ImageView;

import androidx.lifecycle.t_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bus.BusEvent;
import bus.RxBus;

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
import feeds.FeedFragment;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.search.state.CategoryPairMapper;

import app.tts.SynthesizeCallable;
import app.tts.TtsEngineManager;
import tts.TtsPlayback;

public final class Dispatcher implements SwipeRefreshLayout.OnRefreshListener, io.reactivex.rxjava3.functions.BiConsumer,
        TabLayoutMediator.TabConfigurationStrategy, io.reactivex.rxjava3.functions.Predicate, io.reactivex.rxjava3.functions.Function {
    public final Object target;
    // Selects which callback this instance stands for; set by the constructor used.
    public final int kind;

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

    @Override
    public final void onRefresh() {
        WebViewActivity webViewActivity = (WebViewActivity) target;
        int clinit = WebViewActivity.$r8$clinit;
        Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
        NestedWebView webView = (NestedWebView) webViewActivity.findViewById(R.id.webView);
        String url = ((NestedWebView) webViewActivity.findViewById(R.id.webView)).getUrl();
        if (url == null) {
            url = "";
        }
        webView.loadUrl(url);
    }

    @Override
    public final boolean f(Object obj) {
        switch (kind) {
            case 2:
                PlayerUiHelper playerUiHelper = (PlayerUiHelper) target;
                TtsPlayback.Update update = (TtsPlayback.Update) obj;
                Intrinsics.checkNotNullParameter(playerUiHelper, "this$0");
                Intrinsics.checkNotNullParameter(update, "it");
                if (update.origin == playerUiHelper.origin && Intrinsics.areEqual(update.tag, playerUiHelper.tag)) {
                    return false;
                }
                break;
            case 4:
                Class clazz = (Class) target;
                BusEvent event = (BusEvent) obj;
                RxBus rxBus = RxBus.INSTANCE;
                Intrinsics.checkNotNullParameter(clazz, "$clazz");
                Intrinsics.checkNotNullParameter(event, "t");
                if (!Intrinsics.areEqual(event.getClass(), clazz)) {
                    return false;
                }
                break;
            default:
                List list = (List) target;
                ArticleUpdateEntity articleUpdateEntity = (ArticleUpdateEntity) obj;
                SyncService.Companion companion = SyncService.Companion;
                Intrinsics.checkNotNullParameter(list, "$feedIds");
                Intrinsics.checkNotNullParameter(articleUpdateEntity, "it");
                return list.contains(articleUpdateEntity.feedId);
        }
        return true;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 3: {
                TtsEngineManager textToSpeech = (TtsEngineManager) target;
                kotlin.Triple triple = (kotlin.Triple) obj;
                Intrinsics.checkNotNullParameter(textToSpeech, "this$0");
                Intrinsics.checkNotNullParameter(triple, "$dstr$index$text$file");
                int index = ((Number) triple.j).intValue();
                String text = (String) triple.k;
                File file = (File) triple.l;
                SynthesizeCallable callable = new SynthesizeCallable(textToSpeech, text, file, index);
                return new io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable<>(callable).z(io.reactivex.rxjava3.schedulers.Schedulers.c);
            }
            default: {
                FeedListViewModel feedListViewModel = (FeedListViewModel) target;
                CategoryEntity categoryEntity = (CategoryEntity) obj;
                Intrinsics.checkNotNullParameter(feedListViewModel, "this$0");
                Intrinsics.checkNotNullParameter(categoryEntity, "categoryEntity");
                io.reactivex.rxjava3.core.Flowable feeds = feedListViewModel.feedDao.feedsForCategory(categoryEntity.id).k();
                CategoryPairMapper mapper = new CategoryPairMapper(categoryEntity, 2);
                return new FlowableMap<>(feeds, mapper);
            }
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        FeedFragment feedFragment = (FeedFragment) target;
        int clinit = FeedFragment.$r8$clinit;
        Intrinsics.checkNotNullParameter(feedFragment, "this$0");
        Object obj = feedFragment.titles.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "titles[position]");
        tab.b(feedFragment.getString(((Number) obj).intValue()));
    }

    @Override
    public final void j(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                BelbeRiaViewModel belbeRiaViewModel = (BelbeRiaViewModel) target;
                List list = (List) obj;
                Throwable th = (Throwable) obj2;
                Intrinsics.checkNotNullParameter(belbeRiaViewModel, "this$0");
                if (th == null) {
                    belbeRiaViewModel.feeds = list;
                    t_2<BelbeRiaViewModel.BelbeRiaState> state = belbeRiaViewModel.mutableState;
                    Intrinsics.checkNotNullExpressionValue(list, "t1");
                    state.j(new BelbeRiaViewModel.BelbeRiaState.BelbeRiaContent(list));
                }
                return;
            default:
                TagsViewModel tagsViewModel = (TagsViewModel) target;
                List list2 = (List) obj;
                Throwable th2 = (Throwable) obj2;
                Intrinsics.checkNotNullParameter(tagsViewModel, "this$0");
                if (th2 == null) {
                    s9.b_2<TagsViewModel.ViewState> relay = tagsViewModel.mutableState;
                    Object value = relay.D();
                    Intrinsics.checkNotNullExpressionValue(value, "viewState.value");
                    TagsViewModel.ViewState viewState = (TagsViewModel.ViewState) value;
                    Intrinsics.checkNotNullExpressionValue(list2, "t1");
                    relay.e(TagsViewModel.ViewState.copy$default(viewState, list2, false, 2));
                }
                return;
        }
    }

    public final void loadImage(ImageView imageView, Object obj) {
        Activity activity = (Activity) target;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Glide.b(activity).o.e(activity).p((String) obj).L(imageView);
    }
}
