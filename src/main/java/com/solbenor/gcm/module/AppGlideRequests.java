/*
 * Narrows the return types of Glide's request manager so that callers chaining load, as and
 * default-option calls keep working with GlideRequestBuilder and this class rather than the
 * library's base types. The override of as() is where builders are created, and the base manager's
 * asBitmap, asGif, asDrawable, asFile and load methods build through it; the downcasts in the
 * other overrides depend on that. Default options passed in are converted to GlideRequestOptions
 * before being stored.
 */
package com.solbenor.gcm.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

public class AppGlideRequests extends RequestManager {
    public AppGlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Creates the app's builder for the requested resource class, bound to this manager and
        // sharing its Glide instance and context; without this override the narrowing casts below
        // would fail at runtime.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public synchronized AppGlideRequests applyDefaultRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        // The superclass applies the options and returns this manager, so the cast only restores
        // the subclass type for further chaining.
        return (AppGlideRequests) super.applyDefaultRequestOptions(options);
    }

    @Override
    public synchronized AppGlideRequests setDefaultRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        return (AppGlideRequests) super.setDefaultRequestOptions(options);
    }

    @Override
    public AppGlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (AppGlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Bitmap bitmap) {
        // Each load overload lets the base manager start a Drawable builder through as() and then
        // set the model, so the result is the app's builder type.
        return (GlideRequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @SuppressWarnings("deprecation")
    @Override
    @Deprecated
    public GlideRequestBuilder<Drawable> load(URL url) {
        return (GlideRequestBuilder<Drawable>) super.load(url);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(byte[] model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Object model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public GlideRequestBuilder<File> downloadOnly() {
        return (GlideRequestBuilder<File>) super.downloadOnly();
    }

    @Override
    public GlideRequestBuilder<File> download(Object model) {
        return (GlideRequestBuilder<File>) super.download(model);
    }

    @Override
    public GlideRequestBuilder<File> asFile() {
        return (GlideRequestBuilder<File>) super.asFile();
    }

    /**
     * Options of another type are wrapped into the app's option type before being applied.
     * @param options new option for Glide
     */
    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        // A plain RequestOptions, for example one with only a placeholder set, is copied into a
        // fresh GlideRequestOptions by apply. The stored defaults are therefore of the app's
        // option type whichever kind the caller passed, and an instance already of that type is
        // stored unchanged.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }
}
