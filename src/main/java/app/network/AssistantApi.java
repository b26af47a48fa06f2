/*
 * A Retrofit GET whose full address comes from the url argument. The Continuation parameter makes
 * it a Kotlin suspend call that yields ResponseEvents.
 */
package app.network;

import com.dradedex.mrga.feature.assistant.events.ResponseEvents;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface AssistantApi {
    @GET
    Object fetchResponse(@Url String url, Continuation<? super ResponseEvents> continuation);
}
