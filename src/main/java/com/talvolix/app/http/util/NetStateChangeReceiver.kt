/*
 * Singleton broadcast receiver that copies connectivity changes into the app-wide netState value;
 * registerReceiver starts delivery and unregisterReceiver, on the same context, stops it.
 */
package com.talvolix.app.http.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import com.talvolix.app.CZNewsApp
import com.talvolix.app.util.isNetConnect

object NetStateChangeReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action)
            // Writes only when the current result differs, so an unchanged connection state is
            // never reassigned.
            if(CZNewsApp.netState.value != isNetConnect()) CZNewsApp.netState.value = isNetConnect()
    }

    fun registerReceiver(context: Context){
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(this, filter)
    }

    fun unregisterReceiver(context: Context){
        context.unregisterReceiver(this)
    }

}
