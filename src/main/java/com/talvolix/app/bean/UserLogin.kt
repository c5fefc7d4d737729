package com.talvolix.app.bean

/** Login answer: status 0 with the uid in result, otherwise result "-1", "-2" or "-3". */
data class UserLogin(var status: Int? = null, var result: String? = null)
