/*
 * Subclasses Glide's AppGlideModule, and applyOptions changes nothing, so the GlideBuilder keeps
 * its default settings.
 */
package com.daltetia.android.di.module

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule

class MyGlideModule : AppGlideModule(){
    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }
}
