/*
 * Subtypes the library's request options so the same fluent calls return this class. It adds
 * static factories that each start from a new instance and set one option: overrideOf(100) equals
 * new GlideRequestOptions().override(100). Six factories instead hand out one shared instance per
 * transformation or animation choice, built on the first call and kept in a static field.
 * autoClone makes any later change to a shared instance produce a copy, so a caller chaining on it
 * cannot alter what others receive. Each instance method only calls the parent and casts the
 * result back.
 */
package com.solbenor.gcm.module;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
  /**
   * This field and the five below each hold one shared instance, null until its factory first runs
   * and then returned on every later call.
   */
  private static GlideRequestOptions fitCenterOptions;
  private static GlideRequestOptions centerInsideOptions;
  private static GlideRequestOptions centerCropOptions;
  private static GlideRequestOptions circleCropOptions;
  private static GlideRequestOptions noTransformationOptions;
  private static GlideRequestOptions noAnimationOptions;

  /**
   * Each factory ending in Of builds a new instance per call, so its result can be changed without
   * affecting other callers.
   */
  public static GlideRequestOptions sizeMultiplierOf(float value) {
    return (new GlideRequestOptions()).sizeMultiplier(value);
  }

  public static GlideRequestOptions diskCacheStrategyOf(DiskCacheStrategy value) {
    return (new GlideRequestOptions()).diskCacheStrategy(value);
  }

  public static GlideRequestOptions priorityOf(Priority value) {
    return (new GlideRequestOptions()).priority(value);
  }

  public static GlideRequestOptions placeholderOf(Drawable value) {
    return (new GlideRequestOptions()).placeholder(value);
  }

  public static GlideRequestOptions placeholderOf(int value) {
    return (new GlideRequestOptions()).placeholder(value);
  }

  public static GlideRequestOptions errorOf(Drawable value) {
    return (new GlideRequestOptions()).error(value);
  }

  public static GlideRequestOptions errorOf(int value) {
    return (new GlideRequestOptions()).error(value);
  }

  public static GlideRequestOptions skipMemoryCacheOf(boolean value) {
    return (new GlideRequestOptions()).skipMemoryCache(value);
  }

  public static GlideRequestOptions overrideOf(int width, int height) {
    return (new GlideRequestOptions()).override(width, height);
  }

  /**
   * Square size: overrideOf(64) gives a 64x64 override, the same as overrideOf(64, 64).
   */
  public static GlideRequestOptions overrideOf(int size) {
    return (new GlideRequestOptions()).override(size);
  }

  public static GlideRequestOptions signatureOf(Key value) {
    return (new GlideRequestOptions()).signature(value);
  }

  /**
   * The first call builds and caches the instance, and later calls return that same object, so
   * fitCenterTransform() == fitCenterTransform() holds.
   */
  public static GlideRequestOptions fitCenterTransform() {
    if(fitCenterOptions == null) {
      fitCenterOptions = (new GlideRequestOptions()).fitCenter().autoClone();
    }

    return fitCenterOptions;
  }

  public static GlideRequestOptions centerInsideTransform() {
    if(centerInsideOptions == null) {
      centerInsideOptions = (new GlideRequestOptions()).centerInside().autoClone();
    }

    return centerInsideOptions;
  }

  public static GlideRequestOptions centerCropTransform() {
    if(centerCropOptions == null) {
      centerCropOptions = (new GlideRequestOptions()).centerCrop().autoClone();
    }

    return centerCropOptions;
  }

  public static GlideRequestOptions circleCropTransform() {
    if(circleCropOptions == null) {
      circleCropOptions = (new GlideRequestOptions()).circleCrop().autoClone();
    }

    return circleCropOptions;
  }

  /**
   * Unlike the crop factories, this one is not cached, because the transformation differs from
   * call to call.
   */
  public static GlideRequestOptions bitmapTransform(Transformation<Bitmap> value) {
    return (new GlideRequestOptions()).transform(value);
  }

  /**
   * Shared options that switch transformations off, built once and auto-cloning like the crop
   * factories.
   */
  public static GlideRequestOptions noTransformation() {
    if(noTransformationOptions == null) {
      noTransformationOptions = (new GlideRequestOptions()).dontTransform().autoClone();
    }

    return noTransformationOptions;
  }

  /**
   * Sets one typed option; the type parameter ties data to the option, so an Option<Integer>
   * accepts only an Integer.
   */
  public static <T> GlideRequestOptions option(Option<T> value, T data) {
    return (new GlideRequestOptions()).set(value, data);
  }

  public static GlideRequestOptions decodeTypeOf(Class<?> value) {
    return (new GlideRequestOptions()).decode(value);
  }

  public static GlideRequestOptions formatOf(DecodeFormat value) {
    return (new GlideRequestOptions()).format(value);
  }

  /**
   * Frame position for video models, in microseconds.
   */
  public static GlideRequestOptions frameOf(long value) {
    return (new GlideRequestOptions()).frame(value);
  }

  public static GlideRequestOptions downsampleOf(DownsampleStrategy value) {
    return (new GlideRequestOptions()).downsample(value);
  }

  /**
   * Timeout in milliseconds for network loads.
   */
  public static GlideRequestOptions timeoutOf(int value) {
    return (new GlideRequestOptions()).timeout(value);
  }

  /**
   * Compression quality from 0 to 100 for bitmaps re-encoded into the cache.
   */
  public static GlideRequestOptions encodeQualityOf(int value) {
    return (new GlideRequestOptions()).encodeQuality(value);
  }

  public static GlideRequestOptions encodeFormatOf(Bitmap.CompressFormat value) {
    return (new GlideRequestOptions()).encodeFormat(value);
  }

  /**
   * Shared options that turn off the transition animation, built once on first use.
   */
  public static GlideRequestOptions noAnimation() {
    if(noAnimationOptions == null) {
      noAnimationOptions = (new GlideRequestOptions()).dontAnimate().autoClone();
    }

    return noAnimationOptions;
  }

  /**
   * The multiplier must lie within 0 and 1: 0.25 on an 800x600 target yields 200x150.
   */
  @Override
  public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
    return (GlideRequestOptions)super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequestOptions)super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  public GlideRequestOptions useAnimationPool(boolean flag) {
    return (GlideRequestOptions)super.useAnimationPool(flag);
  }

  /**
   * When true, the load uses only cached data and fails on a cache miss.
   */
  @Override
  public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
    return (GlideRequestOptions)super.onlyRetrieveFromCache(flag);
  }

  @Override
  public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequestOptions)super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideRequestOptions priority(Priority priority) {
    return (GlideRequestOptions)super.priority(priority);
  }

  @Override
  public GlideRequestOptions placeholder(Drawable drawable) {
    return (GlideRequestOptions)super.placeholder(drawable);
  }

  @Override
  public GlideRequestOptions placeholder(int resourceId) {
    return (GlideRequestOptions)super.placeholder(resourceId);
  }

  @Override
  public GlideRequestOptions fallback(Drawable drawable) {
    return (GlideRequestOptions)super.fallback(drawable);
  }

  @Override
  public GlideRequestOptions fallback(int resourceId) {
    return (GlideRequestOptions)super.fallback(resourceId);
  }

  @Override
  public GlideRequestOptions error(Drawable drawable) {
    return (GlideRequestOptions)super.error(drawable);
  }

  @Override
  public GlideRequestOptions error(int resourceId) {
    return (GlideRequestOptions)super.error(resourceId);
  }

  @Override
  public GlideRequestOptions theme(Resources.Theme theme) {
    return (GlideRequestOptions)super.theme(theme);
  }

  @Override
  public GlideRequestOptions skipMemoryCache(boolean skip) {
    return (GlideRequestOptions)super.skipMemoryCache(skip);
  }

  /**
   * Width and height in pixels replace the measured size of the target.
   */
  @Override
  public GlideRequestOptions override(int width, int height) {
    return (GlideRequestOptions)super.override(width, height);
  }

  @Override
  public GlideRequestOptions override(int size) {
    return (GlideRequestOptions)super.override(size);
  }

  /**
   * The key becomes part of the cache key, so a changed signature misses entries cached under the
   * old one.
   */
  @Override
  public GlideRequestOptions signature(Key signature) {
    return (GlideRequestOptions)super.signature(signature);
  }

  /**
   * On an auto-cloning shared instance, the modifying methods call this first, so the change lands
   * on the copy.
   */
  @Override
  public GlideRequestOptions clone() {
    return (GlideRequestOptions)super.clone();
  }

  @Override
  public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
    return (GlideRequestOptions)super.set(option, value);
  }

  @Override
  public GlideRequestOptions decode(Class<?> resourceClass) {
    return (GlideRequestOptions)super.decode(resourceClass);
  }

  @Override
  public GlideRequestOptions encodeFormat(Bitmap.CompressFormat format) {
    return (GlideRequestOptions)super.encodeFormat(format);
  }

  @Override
  public GlideRequestOptions encodeQuality(int quality) {
    return (GlideRequestOptions)super.encodeQuality(quality);
  }

  @Override
  public GlideRequestOptions frame(long frame) {
    return (GlideRequestOptions)super.frame(frame);
  }

  @Override
  public GlideRequestOptions format(DecodeFormat format) {
    return (GlideRequestOptions)super.format(format);
  }

  @Override
  public GlideRequestOptions disallowHardwareConfig() {
    return (GlideRequestOptions)super.disallowHardwareConfig();
  }

  @Override
  public GlideRequestOptions downsample(DownsampleStrategy strategy) {
    return (GlideRequestOptions)super.downsample(strategy);
  }

  @Override
  public GlideRequestOptions timeout(int timeout) {
    return (GlideRequestOptions)super.timeout(timeout);
  }

  /**
   * Optional forms apply only to resource types with a matching transformation; the plain forms
   * mark the transformation as required.
   */
  @Override
  public GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions)super.optionalCenterCrop();
  }

  @Override
  public GlideRequestOptions centerCrop() {
    return (GlideRequestOptions)super.centerCrop();
  }

  @Override
  public GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions)super.optionalFitCenter();
  }

  @Override
  public GlideRequestOptions fitCenter() {
    return (GlideRequestOptions)super.fitCenter();
  }

  @Override
  public GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions)super.optionalCenterInside();
  }

  @Override
  public GlideRequestOptions centerInside() {
    return (GlideRequestOptions)super.centerInside();
  }

  @Override
  public GlideRequestOptions optionalCircleCrop() {
    return (GlideRequestOptions)super.optionalCircleCrop();
  }

  @Override
  public GlideRequestOptions circleCrop() {
    return (GlideRequestOptions)super.circleCrop();
  }

  @Override
  public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
    return (GlideRequestOptions)super.transform(transformation);
  }

  @Override
  @SafeVarargs
  public final GlideRequestOptions transform(Transformation<Bitmap>... transformations) {
    return (GlideRequestOptions)super.transform(transformations);
  }

  @Override
  @Deprecated
  @SafeVarargs
  public final GlideRequestOptions transforms(Transformation<Bitmap>... transformations) {
    return (GlideRequestOptions)super.transforms(transformations);
  }

  @Override
  public GlideRequestOptions optionalTransform(Transformation<Bitmap> transformation) {
    return (GlideRequestOptions)super.optionalTransform(transformation);
  }

  @Override
  public <Y> GlideRequestOptions optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
    return (GlideRequestOptions)super.optionalTransform(resourceClass, transformation);
  }

  @Override
  public <Y> GlideRequestOptions transform(Class<Y> resourceClass, Transformation<Y> transformation) {
    return (GlideRequestOptions)super.transform(resourceClass, transformation);
  }

  @Override
  public GlideRequestOptions dontTransform() {
    return (GlideRequestOptions)super.dontTransform();
  }

  @Override
  public GlideRequestOptions dontAnimate() {
    return (GlideRequestOptions)super.dontAnimate();
  }

  /**
   * Later values win: any setting made in the argument replaces the same setting already here.
   */
  @Override
  public GlideRequestOptions apply(BaseRequestOptions<?> options) {
    return (GlideRequestOptions)super.apply(options);
  }

  /**
   * After lock, modifying calls throw IllegalStateException instead of changing the object, so
   * clone first to get an editable copy.
   */
  @Override
  public GlideRequestOptions lock() {
    return (GlideRequestOptions)super.lock();
  }

  /**
   * Locks the instance and turns on copy-on-modify, which is how the six shared instances above
   * stay unchanged.
   */
  @Override
  public GlideRequestOptions autoClone() {
    return (GlideRequestOptions)super.autoClone();
  }
}
