package com.evraria.lib_base.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a resource id, path or URL into this image. */
fun ImageView.glide(source: Any?) {
    Glide.with(this).load(source).into(this)
}
