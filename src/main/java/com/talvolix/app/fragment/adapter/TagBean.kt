/*
 * Holds a tag's label, text appearance style and background resource.
 */
package com.talvolix.app.fragment.adapter

class TagBean(val title: String, val style: Int, val colorRes: Int)
