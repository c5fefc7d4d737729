/*
 * Models splash entries, each carrying a title, link, update time and a picture list.
 */
package com.talvolix.app.entity

data class SplashListBean(

        val splash_list: List<Splash> = emptyList()
) {

    data class Splash(

            val title: String? = "",
            val url: String? = "",
            val update_time: String? = "",
            val pics: List<Pic> = emptyList()
    ) {

        /**
         * Sizes are strings, and every field defaults to empty rather than null.
         */
        data class Pic(

                val width: String = "",
                val height: String = "",
                val url: String = ""
        )
    }
}
