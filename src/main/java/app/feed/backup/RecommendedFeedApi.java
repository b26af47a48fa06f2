package app.feed.backup;

import app.ui.ApiUrls;
import com.dradedex.mrga.feature.feed.RecommendedFeedResponse;
import com.dradedex.mrga.feature.feed.RecommendedFeedVersionResponse;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Url;

import java.util.Objects;

/**
 * Retrofit suspend calls. Each takes the full request url, and the continuation receives the
 * parsed response.
 */
public interface RecommendedFeedApi {
    @GET
    Object fetchRecommendedFeedVersion(@Url String url, Continuation<? super RecommendedFeedVersionResponse> continuation);

    @GET
    Object fetchRecommendedFeed(@Url String url, Continuation<? super RecommendedFeedResponse> continuation);

    // The call without url (Kotlin callers) asks the default one, as fetchRecommendedFeedVersion$default does.
    default Object fetchRecommendedFeedVersion(Continuation<? super RecommendedFeedVersionResponse> continuation) {
        // Passes mask 1, so the default url is used and the null url is ignored.
        return RecommendedFeedApiDefaults.fetchRecommendedFeedVersion$default(this, null, continuation, 1, null);
    }

    final class RecommendedFeedApiDefaults {
        // Bit 0 of the mask means the url argument was omitted and the default one is used.
        public static Object fetchRecommendedFeedVersion$default(RecommendedFeedApi api, String url, Continuation continuation, int mask, Object handler) {
            String requestUrl;
            if ((mask & 1) != 0) {
                Objects.requireNonNull(ApiUrls.Companion);
                requestUrl = ApiUrls.getRECOMMENDED_FEED_VERSION_URL();
            } else {
                requestUrl = url;
            }
            // Without bit 0, the caller's url goes through unchanged, even when it is null.
            return api.fetchRecommendedFeedVersion(requestUrl, continuation);
        }
    }
}
