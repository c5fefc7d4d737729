package com.talvolix.app.util

/**
 * Finds the pictures of an article's HTML.
 */
object WebViewImageUtil {

    private val imgSrc = Regex("<img[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)

    /** The src of every img tag, in document order, without repeats. */
    @JvmStatic
    fun getAllImageUrlFromHtml(html: String): Collection<String> =
        imgSrc.findAll(html).map { it.groupValues[1] }.toCollection(LinkedHashSet())

    /** Whether the url names a GIF image, which the older article screen opens alone. */
    @JvmStatic
    fun isGifSuffix(url: String?): Boolean = url?.substringBefore('?')?.endsWith(".gif", ignoreCase = true) == true
}
