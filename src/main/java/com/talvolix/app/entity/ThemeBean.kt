/*
 * Holds a theme name and background values, all nullable and null by default.
 */
package com.talvolix.app.entity

data class ThemeBean(
    val theme: String? = null,
    val bgTop:String?= null,
    val bgBottom:String?= null,
    val bgColor:String?= null
)
