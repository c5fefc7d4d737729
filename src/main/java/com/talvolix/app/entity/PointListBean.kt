package com.talvolix.app.entity

/** One page of the points log. */
data class PointListBean(val credit_list: List<CreditListBean>? = null) {
    data class CreditListBean(
        val cid: String? = null,
        val action_name: String? = null,
        val delta: Double = 0.0,
        val created: String? = null
    )
}
