package com.talvolix.app.util

import android.content.Context
import java.io.File

/**
 * Clears the app's cached files.
 */
object DataCleanManager {

    /** Deletes everything under the internal cache folder (/data/data/<package>/cache). */
    @JvmStatic
    fun cleanInternalCache(context: Context) {
        context.cacheDir.listFiles()?.forEach(File::deleteRecursively)
    }
}
