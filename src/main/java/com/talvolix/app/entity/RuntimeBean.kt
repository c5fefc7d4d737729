/*
 * Holds a runtime configuration record: serial and ttl numbers, nested credential groups for push
 * and share services, and an extra navigation link. Every property is nullable but defaults to
 * zero, an empty string or an empty nested object, so a no-argument instance has no null fields,
 * though values passed in explicitly may still be null.
 */
package com.talvolix.app.entity

data class RuntimeBean(
    val serial: Int? = 0,
    val ttl: Int? = 0,
    val mipush_ios: MipushIos? = MipushIos(),
    val mipush_android: MipushAndroid? = MipushAndroid(),
    val hms_push: HmsPush? = HmsPush(),
    val share_qq: ShareQq? = ShareQq(),
    val share_wechat: ShareWechat? = ShareWechat(),
    val share_weibo: ShareWeibo? = ShareWeibo(),
    val extra_nav: ExtraNav? = ExtraNav()
) {

    data class MipushIos(
        val app_id: String? = "",
        val app_key: String? = "",
        val app_secret: String? = ""
    )

    data class MipushAndroid(
        val app_id: String? = "",
        val app_key: String? = "",
        val app_secret: String? = ""
    )

    /**
     * Unlike the two Mi push groups, this group and the three share groups have no app_key, only
     * an id and a secret.
     */
    data class HmsPush(
        val app_id: String? = "",
        val app_secret: String? = ""
    )

    data class ShareQq(
        val app_id: String? = "",
        val app_secret: String? = ""
    )

    data class ShareWechat(
        val app_id: String? = "",
        val app_secret: String? = ""
    )

    data class ShareWeibo(
        val app_id: String? = "",
        val app_secret: String? = ""
    )

    data class ExtraNav(
        val url: String? = "",
        val text: String? = ""
    )
}
