/*
 * Subclasses Glide's AppGlideModule with no overrides, keeping Glide's default configuration.
 */
package com.jalvivo.bettermen.presentation.image;

import com.bumptech.glide.module.AppGlideModule;

public final class ObviBexGlideModule extends AppGlideModule {}
