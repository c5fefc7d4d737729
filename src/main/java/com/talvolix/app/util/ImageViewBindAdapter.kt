/*
 * Lets data-binding layouts set app:imageUrl on an ImageView, loading that URL into it through
 * Glide.
 */
@file:JvmName("ImageViewBindAdapterKt")

package com.talvolix.app.util

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

@BindingAdapter("app:imageUrl")
fun loadImage(imageView: ImageView, url: String?){
    Glide.with(imageView.context)
        .load(url)
        .into(imageView)
}
