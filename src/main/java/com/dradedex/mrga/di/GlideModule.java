/*
 * Builds the OkHttp client that Glide uses to fetch images over the network and registers it for
 * GlideUrl models. RetryInterceptor and ApiHeadersInterceptor are added as application
 * interceptors, and the built client backs an OkHttpUrlLoader factory appended for the GlideUrl to
 * InputStream pair.
 */
package com.dradedex.mrga.di;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import app.image.RetryInterceptor;

import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import app.interceptors.ApiHeadersInterceptor;

import com.bumptech.glide.load.model.GlideUrl;

import okhttp3.OkHttpClient;

public final class GlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        RetryInterceptor interceptor = RetryInterceptor.INSTANCE;
        // OkHttp runs application interceptors in the order they were added, so RetryInterceptor
        // sees each call before ApiHeadersInterceptor does.
        client.interceptors().add(interceptor);
        ApiHeadersInterceptor interceptor2 = new ApiHeadersInterceptor();

        client.interceptors().add(interceptor2);

        OkHttpClient client2 = new OkHttpClient(client);
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(client2);
        registry.append(GlideUrl.class, InputStream.class, factory);
    }
}
