/*
 * Subclasses the library's request builder so every fluent step returns this subtype instead of
 * the base type. That way a chain such as load, centerCrop and placeholder keeps this class's
 * methods available to the end. Apart from the download-only hook, each override only calls the
 * parent and casts the result. The cast holds as long as the parent returns this builder or an
 * object of the same runtime class, and throws ClassCastException otherwise. The constructors are
 * package-private, so only code in this package can create instances.
 */
package com.solbenor.gcm.module;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{
  /**
   * Derives a builder for a different result type, starting from the state of other; asFile uses
   * this to switch the result to File.
   */
  GlideRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Creates a fresh builder bound to the given library instance, request manager and context, with
   * transcodeClass fixing the result type.
   */
  GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Builds a File-typed copy of this request and applies the library's download-only options.
   * Those options keep the original data on disk, load at low priority and skip the memory cache.
   */
  protected GlideRequestBuilder<File> asFile() {
    return (new GlideRequestBuilder(File.class, this)).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
  }

  /**
   * Parent hook for download-only loads; routing it through asFile keeps those requests of this
   * subtype as well.
   */
  @Override
  protected RequestBuilder getDownloadOnlyRequest() {
    return this.asFile();
  }

  /**
   * The multiplier must lie between 0 and 1: 0.5 against a 400x300 target decodes at 200x150, and
   * values outside the range raise IllegalArgumentException.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    return (GlideRequestBuilder)super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequestBuilder)super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
    return (GlideRequestBuilder)super.useAnimationPool(flag);
  }

  /**
   * With true, the request never goes to the source and fails if the data is not already cached.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {
    return (GlideRequestBuilder)super.onlyRetrieveFromCache(flag);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequestBuilder)super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
    return (GlideRequestBuilder)super.priority(priority);
  }

  /**
   * The placeholder shows while loading, the fallback when the model is null, and the error image
   * when the load fails.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
    return (GlideRequestBuilder)super.placeholder(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
    return (GlideRequestBuilder)super.placeholder(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> fallback(Drawable drawable) {
    return (GlideRequestBuilder)super.fallback(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> fallback(int resourceId) {
    return (GlideRequestBuilder)super.fallback(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> error(Drawable drawable) {
    return (GlideRequestBuilder)super.error(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> error(int resourceId) {
    return (GlideRequestBuilder)super.error(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> theme(Resources.Theme theme) {
    return (GlideRequestBuilder)super.theme(theme);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
    return (GlideRequestBuilder)super.skipMemoryCache(skip);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> override(int width, int height) {
    return (GlideRequestBuilder)super.override(width, height);
  }

  /**
   * Square shorthand: override(100) is the same as override(100, 100), both in pixels, replacing
   * the measured target size.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> override(int size) {
    return (GlideRequestBuilder)super.override(size);
  }

  /**
   * Mixes an extra key into the cache key, so changing the signature makes the same model miss
   * entries cached under the old one.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> signature(Key signature) {
    return (GlideRequestBuilder)super.signature(signature);
  }

  @Override
  public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
    return (GlideRequestBuilder)super.set(option, value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
    return (GlideRequestBuilder)super.decode(resourceClass);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
    return (GlideRequestBuilder)super.encodeFormat(format);
  }

  /**
   * Sets the quality for bitmaps re-encoded into the cache, on the 0 to 100 scale used by
   * Bitmap.compress.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> encodeQuality(int quality) {
    return (GlideRequestBuilder)super.encodeQuality(quality);
  }

  /**
   * Frame time for video models, in microseconds.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> frame(long frame) {
    return (GlideRequestBuilder)super.frame(frame);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> format(DecodeFormat format) {
    return (GlideRequestBuilder)super.format(format);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> disallowHardwareConfig() {
    return (GlideRequestBuilder)super.disallowHardwareConfig();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
    return (GlideRequestBuilder)super.downsample(strategy);
  }

  /**
   * Network timeout in milliseconds for URL loads.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> timeout(int timeout) {
    return (GlideRequestBuilder)super.timeout(timeout);
  }

  /**
   * Optional variants apply only to resource types the transformation supports and leave others
   * untouched; the plain variants mark the transformation as required.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
    return (GlideRequestBuilder)super.optionalCenterCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> centerCrop() {
    return (GlideRequestBuilder)super.centerCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
    return (GlideRequestBuilder)super.optionalFitCenter();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> fitCenter() {
    return (GlideRequestBuilder)super.fitCenter();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
    return (GlideRequestBuilder)super.optionalCenterInside();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> centerInside() {
    return (GlideRequestBuilder)super.centerInside();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
    return (GlideRequestBuilder)super.optionalCircleCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> circleCrop() {
    return (GlideRequestBuilder)super.circleCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
    return (GlideRequestBuilder)super.transform(transformation);
  }

  /**
   * Several bitmap transformations are applied one after another in the given order.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap>... transformations) {
    return (GlideRequestBuilder)super.transform(transformations);
  }

  @Override
  @Deprecated
  public GlideRequestBuilder<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
    return (GlideRequestBuilder)super.transforms(transformations);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
    return (GlideRequestBuilder)super.optionalTransform(transformation);
  }

  @Override
  public <Y> GlideRequestBuilder<TranscodeType> optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
    return (GlideRequestBuilder)super.optionalTransform(resourceClass, transformation);
  }

  @Override
  public <Y> GlideRequestBuilder<TranscodeType> transform(Class<Y> resourceClass, Transformation<Y> transformation) {
    return (GlideRequestBuilder)super.transform(resourceClass, transformation);
  }

  /**
   * Clears any transformations set earlier in the chain.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> dontTransform() {
    return (GlideRequestBuilder)super.dontTransform();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> dontAnimate() {
    return (GlideRequestBuilder)super.dontAnimate();
  }

  /**
   * Merges options into this builder, and values set in options replace the matching values
   * already here.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
    return (GlideRequestBuilder)super.apply(options);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return (GlideRequestBuilder)super.transition(transitionOptions);
  }

  /**
   * listener replaces every listener registered before it, while addListener keeps them and
   * appends this one.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
    return (GlideRequestBuilder)super.listener(listener);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
    return (GlideRequestBuilder)super.addListener(listener);
  }

  /**
   * Runs errorBuilder's request only when the primary load fails.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> error(RequestBuilder<TranscodeType> errorBuilder) {
    return (GlideRequestBuilder)super.error(errorBuilder);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
    return (GlideRequestBuilder)super.thumbnail(thumbnailRequest);
  }

  @Override
  @SafeVarargs
  public final GlideRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... thumbnails) {
    return (GlideRequestBuilder)super.thumbnail(thumbnails);
  }

  /**
   * Loads the same model at the given fraction of the target size as a quick preview; like
   * sizeMultiplier, it accepts only 0 to 1.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
    return (GlideRequestBuilder)super.thumbnail(sizeMultiplier);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Object model) {
    return (GlideRequestBuilder)super.load(model);
  }

  /**
   * Bitmap and Drawable models are already in memory, so the library turns disk caching off for
   * them.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> load(Bitmap bitmap) {
    return (GlideRequestBuilder)super.load(bitmap);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Drawable drawable) {
    return (GlideRequestBuilder)super.load(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(String string) {
    return (GlideRequestBuilder)super.load(string);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Uri uri) {
    return (GlideRequestBuilder)super.load(uri);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(File file) {
    return (GlideRequestBuilder)super.load(file);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
    return (GlideRequestBuilder)super.load(resourceId);
  }

  @Override
  @Deprecated
  public GlideRequestBuilder<TranscodeType> load(URL url) {
    return (GlideRequestBuilder)super.load(url);
  }

  /**
   * For raw bytes, the library disables disk caching and skips the memory cache unless those
   * settings were made earlier in the chain.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> load(byte[] model) {
    return (GlideRequestBuilder)super.load(model);
  }

  /**
   * Branch point for reusing one configured chain for several targets; the result is cast like
   * every other step.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder)super.clone();
  }
}
