package app.di;

import com.dradedex.mrga.feature.assistant.events.sources.EventSourcesActivity;
import com.dradedex.mrga.feature.assistant.localnews.countrylist.CountriesActivity;
import com.dradedex.mrga.feature.assistant.wordpress.WordPressAssistActivity;
import com.dradedex.mrga.feature.assistant.youtube.YoutubeAssistActivity;
import com.dradedex.mrga.feature.keywordsfilter.KeywordsFilterActivity;

/**
 * The activity component's injectors of the screens whose Hilt base is the plain {@code BaseActivity} here
 * (their generated bases are not in the sources): the DI graph writes their members through these.
 */
public interface ScreenActivityInjectors {
  void injectEventSourcesActivity(EventSourcesActivity activity);

  void injectCountriesActivity(CountriesActivity activity);

  void injectWordPressAssistActivity(WordPressAssistActivity activity);

  void injectYoutubeAssistActivity(YoutubeAssistActivity activity);

  void injectKeywordsFilterActivity(KeywordsFilterActivity activity);
}
