package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import com.dradedex.mrga.di.GlideModule;

/**
 * What Glide's annotation processor generates for the app's AppGlideModule (the build runs no
 * Glide compiler): Glide finds this class by name and applies com.dradedex.mrga.di.GlideModule,
 * which loads images over OkHttp with RetryInterceptor and ApiHeadersInterceptor.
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
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
