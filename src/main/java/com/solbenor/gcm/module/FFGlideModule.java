/*
 * Configures the image loading library when it initializes. It reads the device-based default
 * sizes for the memory cache and the bitmap pool, installs an LRU cache and an LRU pool each at
 * 80% of its default, and sets ARGB_8888 as the preferred decode format for requests by default.
 */
package com.solbenor.gcm.module;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

public final class FFGlideModule extends AppGlideModule {

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    // Both arguments fail fast with an exception when null, before any builder setting is changed.
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(builder, "builder");
    super.applyOptions(context, builder);

    MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
    Intrinsics.checkExpressionValueIsNotNull(calculator, "calculator");
    int memoryCacheSize = calculator.getMemoryCacheSize();
    int bitmapPoolSize = calculator.getBitmapPoolSize();

    // Multiplying as a double and casting back truncates toward zero, so a default of 10,000,001
    // bytes becomes 8,000,000.
    double memoryCacheSizeBytes = (double)memoryCacheSize;
    double bitmapPoolSizeBytes = (double)bitmapPoolSize;

    // Use 80% of the default memory cache and bitmap pool sizes
    builder.setMemoryCache((MemoryCache) (new LruResourceCache((int)(memoryCacheSizeBytes * 0.8D))));
    builder.setBitmapPool((BitmapPool) (new LruBitmapPool((int)(bitmapPoolSizeBytes * 0.8D))));
    builder.setDefaultRequestOptions((new RequestOptions()).format(DecodeFormat.PREFER_ARGB_8888));
  }
}
