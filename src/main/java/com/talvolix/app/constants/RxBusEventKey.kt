/*
 * Groups fixed event-name strings so that senders and receivers use identical values.
 */
package com.talvolix.app.constants

object RxBusEventKey {
    const val EMPTY = "EmptyMessage"
    const val HAS_COMMENT = "HasComment"
    const val RESELECT_NEWS = "ReSelectNews"
    const val COMMENT_CHANGE = "CommentChange"
    const val TOPIC_ID = "TopicId"
}
