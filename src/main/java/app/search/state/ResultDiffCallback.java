/*
 * DiffUtil callback for the search list's FeedEvent items. areItemsTheSame decides by a per-type
 * key whether two items are the same row. areContentsTheSame, which DiffUtil asks only after such
 * a match, decides whether that row needs rebinding. Items of different types never match, and any
 * type not listed falls through to false.
 */
package app.search.state;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ResultDiffCallback extends DiffUtil.ItemCallback<FeedEvent> {
  @Override
  public boolean areItemsTheSame(final FeedEvent feedEvent, final FeedEvent feedEvent2) {
    Intrinsics.checkNotNullParameter(feedEvent, "oldItem");
    Intrinsics.checkNotNullParameter(feedEvent2, "newItem");
    // DefaultFeeds match on feed.id and CategoryResults on name. When these keys differ, control
    // falls out of the branch to the final false.
    if ((feedEvent instanceof DefaultFeeds) && (feedEvent2 instanceof DefaultFeeds)) {
      if (((DefaultFeeds)feedEvent).feed.id == ((DefaultFeeds)feedEvent2).feed.id) {
        return true;
      }
    }
    else if ((feedEvent instanceof CategoryResults) && (feedEvent2 instanceof CategoryResults)) {
      if (Intrinsics.areEqual(((CategoryResults)feedEvent).name, ((CategoryResults)feedEvent2).name)) {
        return true;
      }
    }
    else {
      // Remaining keys are: Header by title, CountrySources by countrySource.id, NoResults by msg,
      // AssistantResult by popularSite reference, OnlineResults by feedId, and NewsLetterSources
      // by url. ResultsFooter, ResultsSpacer and Loading have no key, so any two of one such type
      // are the same row.
      if ((feedEvent instanceof Header) && (feedEvent2 instanceof Header)) {
        if (((Header)feedEvent).title == ((Header)feedEvent2).title) {
          return true;
        }
        return false;
      }
      if ((feedEvent instanceof CountrySources) && (feedEvent2 instanceof CountrySources)) {
        return Intrinsics.areEqual(((CountrySources)feedEvent).countrySource.id, ((CountrySources)feedEvent2).countrySource.id);
      }
      if ((feedEvent instanceof NoResults) && (feedEvent2 instanceof NoResults)) {
        if (((NoResults)feedEvent).msg == ((NoResults)feedEvent2).msg) {
          return true;
        }
        return false;
      }
      if ((feedEvent instanceof ResultsFooter) && (feedEvent2 instanceof ResultsFooter)) {
        return true;
      }
      if ((feedEvent instanceof AssistantResult) && (feedEvent2 instanceof AssistantResult)) {
        if (((AssistantResult)feedEvent).popularSite == ((AssistantResult)feedEvent2).popularSite) {
          return true;
        }
        return false;
      }
      if ((feedEvent instanceof ResultsSpacer) && (feedEvent2 instanceof ResultsSpacer)) {
        return true;
      }
      if ((feedEvent instanceof Loading) && (feedEvent2 instanceof Loading)) {
        return true;
      }
      if ((feedEvent instanceof OnlineResults) && (feedEvent2 instanceof OnlineResults)) {
        return Intrinsics.areEqual(((OnlineResults)feedEvent).onlineSearchSingleResult.feedId, ((OnlineResults)feedEvent2).onlineSearchSingleResult.feedId);
      }
      if ((feedEvent instanceof NewsLetterSources) && (feedEvent2 instanceof NewsLetterSources)) {
        return Intrinsics.areEqual(((NewsLetterSources)feedEvent).substackNewsletter.url, ((NewsLetterSources)feedEvent2).substackNewsletter.url);
      }
    }
    return false;
  }

  @Override
  public boolean areContentsTheSame(final FeedEvent feedEvent, final FeedEvent feedEvent2) {
    Intrinsics.checkNotNullParameter(feedEvent, "oldItem");
    Intrinsics.checkNotNullParameter(feedEvent2, "newItem");
    // These five types compare with their own equals, which covers all their fields. For
    // DefaultFeeds that means feed and categoryId, while identity used only feed.id, so a changed
    // categoryId rebinds the row.
    if (((feedEvent instanceof DefaultFeeds) && (feedEvent2 instanceof DefaultFeeds)) || ((feedEvent instanceof CategoryResults) && (feedEvent2 instanceof CategoryResults)) || ((feedEvent instanceof Header) && (feedEvent2 instanceof Header)) || ((feedEvent instanceof CountrySources) && (feedEvent2 instanceof CountrySources)) || ((feedEvent instanceof NoResults) && (feedEvent2 instanceof NoResults))) {
        return Intrinsics.areEqual(feedEvent, feedEvent2);
    }
    else {
      if ((feedEvent instanceof ResultsFooter) && (feedEvent2 instanceof ResultsFooter)) {
        return true;
      }
      if ((feedEvent instanceof AssistantResult) && (feedEvent2 instanceof AssistantResult)) {
        return ((AssistantResult)feedEvent).popularSite == ((AssistantResult)feedEvent2).popularSite;
      }
      // Keyless types hold nothing that can change, so a match always means the contents are
      // unchanged.
      if (((feedEvent instanceof ResultsSpacer) && (feedEvent2 instanceof ResultsSpacer)) || ((feedEvent instanceof Loading) && (feedEvent2 instanceof Loading))) {
        return true;
      }
      if ((feedEvent instanceof OnlineResults) && (feedEvent2 instanceof OnlineResults)) {
        // For example, two OnlineResults with the same feedId but otherwise unequal results are
        // the same row, and this returns false so DiffUtil rebinds it.
        return Intrinsics.areEqual(((OnlineResults)feedEvent).onlineSearchSingleResult, ((OnlineResults)feedEvent2).onlineSearchSingleResult);
      }
      if ((feedEvent instanceof NewsLetterSources) && (feedEvent2 instanceof NewsLetterSources)) {
        return Intrinsics.areEqual(feedEvent, feedEvent2);
      }
    }
    return false;
  }
}
