/*
 * Each Glide hook is passed to one GlideConfiguration created with this object, so options,
 * component registration and the manifest-parsing choice all come from it. Request managers are
 * built through the ImageRequestManager constructor reference, and no module classes are excluded.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.jalriza.hot96.ypylibs.imageloader.model.GlideConfiguration;
import com.jalriza.hot96.ypylibs.imageloader.model.ImageRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * Registers GlideConfiguration where Glide looks for the app's module, with ImageRequestManager as
 * the request manager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideConfiguration appGlideModule = new GlideConfiguration();

    /**
     * The context is not used; all setup goes through the configuration instance.
     */
    GeneratedAppGlideModuleImpl(Context context) {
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
        // An empty set means Glide skips none of the modules it finds.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference serves as the factory, so each request manager Glide creates
        // is an ImageRequestManager.
        return ImageRequestManager::new;
    }
}
