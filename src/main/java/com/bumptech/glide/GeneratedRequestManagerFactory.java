/*
 * GeneratedAppGlideModuleImpl returns this factory from getRequestManagerFactory. Glide gives
 * build() the lifecycle and tree node of each activity or fragment, and build() passes them
 * unchanged to GlideRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import image.glide.GlideRequestManager;

/**
 * Builds the app's request manager type for every Glide.with() call.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        return new GlideRequestManager(glide, lifecycle, treeNode, context);
    }
}
