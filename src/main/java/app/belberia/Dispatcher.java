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

import gf.q_2;

import java.io.File;
import java.util.List;

import k3.f_2;

import app.search.state.CategoryPairMapper;

import app.tts.SynthesizeCallable;
import app.tts.TtsEngineManager;
import tts.TtsPlayback;

public final class Dispatcher implements SwipeRefreshLayout.OnRefreshListener, af.b_2,
        TabLayoutMediator.TabConfigurationStrategy, af.k_2, af.j_2 {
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
        f_2.e(webViewActivity, "this$0");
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
                f_2.e(playerUiHelper, "this$0");
                f_2.e(update, "it");
                if (update.origin == playerUiHelper.origin && f_2.a(update.tag, playerUiHelper.tag)) {
                    return false;
                }
                break;
            case 4:
                Class clazz = (Class) target;
                BusEvent event = (BusEvent) obj;
                RxBus rxBus = RxBus.INSTANCE;
                f_2.e(clazz, "$clazz");
                f_2.e(event, "t");
                if (!f_2.a(event.getClass(), clazz)) {
                    return false;
                }
                break;
            default:
                List list = (List) target;
                ArticleUpdateEntity articleUpdateEntity = (ArticleUpdateEntity) obj;
                SyncService.Companion companion = SyncService.Companion;
                f_2.e(list, "$feedIds");
                f_2.e(articleUpdateEntity, "it");
                return list.contains(articleUpdateEntity.feedId);
        }
        return true;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 3: {
                TtsEngineManager textToSpeech = (TtsEngineManager) target;
                wf.l_2 triple = (wf.l_2) obj;
                f_2.e(textToSpeech, "this$0");
                f_2.e(triple, "$dstr$index$text$file");
                int index = ((Number) triple.j).intValue();
                String text = (String) triple.k;
                File file = (File) triple.l;
                SynthesizeCallable callable = new SynthesizeCallable(textToSpeech, text, file, index);
                return new if_.o_2<>(callable).z(tf.a_2.c);
            }
            default: {
                FeedListViewModel feedListViewModel = (FeedListViewModel) target;
                CategoryEntity categoryEntity = (CategoryEntity) obj;
                f_2.e(feedListViewModel, "this$0");
                f_2.e(categoryEntity, "categoryEntity");
                ve.e_2 feeds = feedListViewModel.feedDao.feedsForCategory(categoryEntity.id).k();
                CategoryPairMapper mapper = new CategoryPairMapper(categoryEntity, 2);
                return new q_2<>(feeds, mapper);
            }
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        FeedFragment feedFragment = (FeedFragment) target;
        int clinit = FeedFragment.$r8$clinit;
        f_2.e(feedFragment, "this$0");
        Object obj = feedFragment.titles.get(position);
        f_2.d(obj, "titles[position]");
        tab.b(feedFragment.getString(((Number) obj).intValue()));
    }

    @Override
    public final void j(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                BelbeRiaViewModel belbeRiaViewModel = (BelbeRiaViewModel) target;
                List list = (List) obj;
                Throwable th = (Throwable) obj2;
                f_2.e(belbeRiaViewModel, "this$0");
                if (th == null) {
                    belbeRiaViewModel.feeds = list;
                    t_2<BelbeRiaViewModel.BelbeRiaState> state = belbeRiaViewModel.mutableState;
                    f_2.d(list, "t1");
                    state.j(new BelbeRiaViewModel.BelbeRiaState.BelbeRiaContent(list));
                }
                return;
            default:
                TagsViewModel tagsViewModel = (TagsViewModel) target;
                List list2 = (List) obj;
                Throwable th2 = (Throwable) obj2;
                f_2.e(tagsViewModel, "this$0");
                if (th2 == null) {
                    s9.b_2<TagsViewModel.ViewState> relay = tagsViewModel.mutableState;
                    Object value = relay.D();
                    f_2.d(value, "viewState.value");
                    TagsViewModel.ViewState viewState = (TagsViewModel.ViewState) value;
                    f_2.d(list2, "t1");
                    relay.e(TagsViewModel.ViewState.copy$default(viewState, list2, false, 2));
                }
                return;
        }
    }

    public final void loadImage(ImageView imageView, Object obj) {
        Activity activity = (Activity) target;
        f_2.e(activity, "$activity");
        Glide.b(activity).o.e(activity).p((String) obj).L(imageView);
    }
}
