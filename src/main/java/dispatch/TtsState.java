package dispatch;

import com.dradedex.mrga.feature.assistant.googlenews.lang.LangRegion;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/** Hands a list of language regions on as it is (the region search walks through it item by item). */
public final class TtsState implements Function<List<LangRegion>, Iterable<LangRegion>> {
    public static final TtsState DEFAULT = new TtsState();

    private TtsState() {
    }

    @Override
    public Iterable<LangRegion> apply(List<LangRegion> regions) {
        return regions;
    }
}
