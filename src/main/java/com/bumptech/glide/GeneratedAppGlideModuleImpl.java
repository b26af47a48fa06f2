package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.dradedex.mrga.di.GlideModule;

import app.image.CustomRequestManager;

/**
 * What Glide's annotation processor generates for the app's AppGlideModule (the build runs no
 * Glide compiler): Glide finds this class by name and applies the library module on the classpath
 * (okhttp3-integration: images over OkHttp) then com.dradedex.mrga.di.GlideModule, whose client with
 * RetryInterceptor and ApiHeadersInterceptor is the fallback loader of images; it hands out the
 * app's request classes (CustomRequestManager, CustomRequestBuilder, CustomRequestOptions).
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        new OkHttpLibraryGlideModule().registerComponents(context, glide, registry);
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return CustomRequestManager::new;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
