package com.dradedex.mrga.di;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import app.image.RetryInterceptor;

import glidemodule.BaseGlideModule;

import java.io.InputStream;

import intrinsics.Intrinsics;

import headers.HeaderInterceptor;

import model.GlideUrl;

import okhttp.OkHttpClient;

public final class GlideModule extends BaseGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        RetryInterceptor interceptor = RetryInterceptor.INSTANCE;
        client.interceptors.add(interceptor);
        HeaderInterceptor interceptor2 = new HeaderInterceptor();

        client.interceptors.add(interceptor2);

        OkHttpClient client2 = new OkHttpClient(client);
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(client2);
        glide.registry.append(GlideUrl.class, InputStream.class, factory);
    }
}
