/*
 * Nested image search response in which every field is nullable, so readers must null-check each
 * level down to result.target.targetId.
 */
package com.talvolix.app.entity

data class ArSearchResp(
    val msg: String?,
    val code: Int?,
    val data: Data?
) {
    data class Data(
        val result: Result?,
        val date: String?,
        val statusCode: Int?,
        val timestamp: Long?
    ) {
        data class Result(
            val target: Target?,
            val message: String?
        ) {
            data class Target(
                val targetId: String?
            )
        }
    }
}
