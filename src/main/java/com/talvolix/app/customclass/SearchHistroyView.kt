/*
 * Wraps one search-history entry layout in a FrameLayout, so that it can be built in code or from
 * XML and given its text through setContent.
 */
package com.talvolix.app.customclass

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talvolix.app.databinding.LayoutSearchHistroyItemBinding

/**
 * An [FrameLayout] subclass.
 */
class SearchHistroyView : FrameLayout {

    var binding:LayoutSearchHistroyItemBinding?=null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleRes: Int) : super(
        context, attributeSet, defStyleRes
    ) {
        // Every constructor ends here. attachToRoot is true, so the item layout becomes a child of
        // this view and binding is set before any setContent call.
        binding=LayoutSearchHistroyItemBinding.inflate(
            LayoutInflater.from(context),this,true)
    }

    fun setContent(name:String?){
        binding?.content?.setText(name)
    }
}
