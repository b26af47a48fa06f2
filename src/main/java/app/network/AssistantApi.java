package app.network;

import com.dradedex.mrga.feature.assistant.events.ResponseEvents;

import coroutines.Continuation;

import http.GET;
import http.Url;

public interface AssistantApi {
    @GET
    Object fetchResponse(@Url String url, Continuation<? super ResponseEvents> continuation);
}
