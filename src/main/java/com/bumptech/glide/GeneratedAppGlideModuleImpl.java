package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.solbenor.gcm.module.AppGlideRequests;
import com.solbenor.gcm.module.FFGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide's annotation processor generates for the app's module, written in its shape:
 * Glide loads it by name, applies FFGlideModule's options and builds every request manager as an
 * AppGlideRequests, the type GlideFacade.with hands out.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * Every hook below defers to this module.
   */
  private final FFGlideModule appGlideModule = new FFGlideModule();

  /**
   * Keeps the Context constructor that Glide's reflective lookup calls; the argument itself isn't
   * needed.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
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
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set excludes no module classes.
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return new RequestManagerRetriever.RequestManagerFactory() {
      @Override
      public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // Every request manager is an AppGlideRequests, so GlideFacade.with can return that type.
        return new AppGlideRequests(glide, lifecycle, treeNode, context);
      }
    };
  }
}
