/*
 * Static pass-throughs to the image loading library's singleton. Callers reach its cache
 * directories, instance, setup and teardown, and get request managers typed as AppGlideRequests,
 * all without naming the library class.
 */
package com.solbenor.gcm.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideFacade {

  public static File getPhotoCacheDir(Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  public static File getPhotoCacheDir(Context context, String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  public static Glide get(Context context) {
    return Glide.get(context);
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  public static void init(Glide glide) {
    Glide.init(glide);
  }

  /**
   * Installs the singleton from a builder, and tearDown clears it, so together they let a test
   * swap in another configuration.
   */
  @SuppressLint("VisibleForTests")
  public static void init(Context context, GlideBuilder builder) {
    Glide.init(context, builder);
  }

  @SuppressLint("VisibleForTests")
  public static void tearDown() {
    Glide.tearDown();
  }

  /**
   * Each with overload casts the manager the library returns, and the cast throws
   * ClassCastException if that manager is not an AppGlideRequests at run time.
   */
  public static AppGlideRequests with(Context context) {
    return (AppGlideRequests) Glide.with(context);
  }

  public static AppGlideRequests with(Activity activity) {
    return (AppGlideRequests) Glide.with(activity);
  }

  public static AppGlideRequests with(FragmentActivity fragmentActivity) {
    return (AppGlideRequests) Glide.with(fragmentActivity);
  }

  public static AppGlideRequests with(androidx.fragment.app.Fragment fragment) {
    return (AppGlideRequests) Glide.with(fragment);
  }

  @Deprecated
  public static AppGlideRequests with(Fragment fragment) {
    return (AppGlideRequests) Glide.with(fragment);
  }

  /**
   * The view overload takes its lifecycle from the fragment or activity that hosts the view.
   */
  public static AppGlideRequests with(View view) {
    return (AppGlideRequests) Glide.with(view);
  }
}
