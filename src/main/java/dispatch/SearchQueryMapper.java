package dispatch;

import com.dradedex.mrga.feature.assistant.googlenews.lang.LangRegion;

import java.util.Locale;

import io.reactivex.rxjava3.functions.Predicate;

/** Whether a language region's display name holds what the user typed in the region search, ignoring case. */
public final class SearchQueryMapper implements Predicate<LangRegion> {
    public final String query;
    public final int kind;

    public SearchQueryMapper(String query, int kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public boolean test(LangRegion region) {
        return region.displayName.toLowerCase(Locale.ROOT).contains(query.trim().toLowerCase(Locale.ROOT));
    }
}
