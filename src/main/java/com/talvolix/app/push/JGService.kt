/*
 * Subclass of JPush's JCommonService that adds no behaviour of its own.
 */
package com.talvolix.app.push

import cn.jpush.android.service.JCommonService

class JGService: JCommonService() {
}
