/*
 * Glide module that registers a GlideUrl-to-InputStream loader whose fetchers are
 * ImageStreamLoader.Fetcher. This sends Glide's network image fetches through the shared OkHttp
 * client and its progress reporting. The factory and loader keep no state of their own.
 */
package com.braritro.market.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Sends every web image Glide loads through {@link ImageStreamLoader}, so plain
 * Glide.with(..).load(url) requests report their progress too. Named in the manifest as a
 * "GlideModule" meta-data entry.
 */
public class ProgressGlideModule implements GlideModule {

    /**
     * Glide's default settings are left as they are.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        glide.register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
                        // Progress reaches a ProgressTarget only when this string equals the url
                        // that target was given, since dispatchProgress matches by equals.
                        return new ImageStreamLoader.Fetcher(model.toStringUrl());
                    }
                };
            }

            // Nothing was allocated by the factory, so there is nothing to release.
            @Override
            public void teardown() {
            }
        });
    }
}
