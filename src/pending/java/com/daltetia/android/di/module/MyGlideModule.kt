package com.daltetia.android.di.module

import android.content.Context
import com.bumptech.glide.GlideBuilder
import app.barcode.b_2

class MyGlideModule : b_2(){
    /**
     * Body is empty, so nothing is set on the given builder.
     */
    override fun q(context: Context, builder: GlideBuilder) {
    }
}
