package com.talvolix.app.util

import android.content.Intent
import android.net.Uri
import com.talvolix.app.CZNewsApp
import java.net.Inet4Address
import java.net.NetworkInterface

object Utils {

    /**
     * Opens the app's page in an app store; marketPkg names the store app, or "" for any.
     */
    @JvmStatic
    fun launchAppDetail(marketPkg: String) {
        val context = CZNewsApp.appContext
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        if (marketPkg.isNotEmpty()) intent.setPackage(marketPkg)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            toast("未找到应用市场", "error")
        }
    }

    /** The first IPv4 address of this device that is not the loopback, or "". */
    @JvmStatic
    fun getIpAddress(): String =
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
            ?.hostAddress ?: ""
}
