/*
 * Holder for a single nullable error message text, initially null.
 */
package com.talvolix.app.http.errorbean

class RuntimeError {
    var errmsg: String? = null
}
