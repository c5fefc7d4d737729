/*
 * Holds a static main entry point whose body is empty.
 */
package com.talvolix.app.util

object TestUtil {
    @JvmStatic
    fun main(args: Array<String>) {
    }
}
