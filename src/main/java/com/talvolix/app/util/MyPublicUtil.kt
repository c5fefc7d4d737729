@file:JvmName("MyPublicUtilKt")

package com.talvolix.app.util

import com.talvolix.app.entity.CommentListObject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import com.talvolix.app.entity.ThreadList
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvolix.app.CZNewsApp
import com.talvolix.app.R
import com.talvolix.app.constants.Constants
import com.talvolix.app.entity.SMSTokenBean

import es.dmoral.toasty.Toasty

import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * Any unrecognised type string falls back to the normal style.
 */
fun Context.toast(message: String, type:String = "normal", duration: Int = Toast.LENGTH_SHORT){
    when(type){
        "success" -> Toasty.success(this, message, duration).show()
        "normal" -> Toasty.normal(this, message, duration).show()
        "info" -> Toasty.info(this, message, duration).show()
        "error" -> Toasty.error(this, message, duration).show()
        "warning" -> Toasty.warning(this, message, duration).show()
        else -> Toasty.normal(this, message, duration).show()
    }
}

/**
 * Uses the application context, so it can be called without an Activity.
 */
fun toast(message: String, type: String = "normal", duration: Int = Toast.LENGTH_SHORT){
    CZNewsApp.appContext.toast(message, type, duration)
}

fun createBitmap(v: View): Bitmap {
    // The view must already be laid out. A zero width or height makes Bitmap.createBitmap throw.
    val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
    val c = Canvas(bitmap)
    c.drawColor(Color.WHITE)
    /** 如果不设置canvas画布为白色，则生成透明 */
    v.draw(c)
    return bitmap
}

fun RecyclerView.divider(){
    val dividerItemDecoration = DividerItemDecoration(CZNewsApp.appContext, DividerItemDecoration.VERTICAL)
    dividerItemDecoration.setDrawable(ColorDrawable(ContextCompat.getColor(CZNewsApp.appContext, R.color.dividerLine)))
    addItemDecoration(dividerItemDecoration)
}

/**
 * The Glide request follows the lifecycle of the given context.
 */
fun <T : Context> ImageView.loadPic(context: T, url: String?, options: RequestOptions = Constants.glideOptions) :Unit{
    Glide.with(context).load(url).apply (options).into(this)
}

fun getStatusBarHeight( context: Context): Int {
    var result = 0
    val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the resource does not exist, and the height is then reported as
    // 0.
    if (resourceId > 0) {
        result = context.resources.getDimensionPixelSize(resourceId)
    }
    return result
}

object MyPublicUtil {

    /** The weight of the last thread loaded: the older news list's next page starts below it. */
    fun getMaxId(list: List<ThreadList.ThreadListObject<*>>): String? = list.lastOrNull()?.weight

    /** The pid of the last comment loaded: the older comment list's next page starts after it. */
    fun getCommentMaxId(list: List<CommentListObject>): String? = list.lastOrNull()?.pid

    /** Clears the app's cache files off the main thread, then says so. */
    fun clearLocalCache(context: Context?): Job = GlobalScope.launch(Dispatchers.Main) {
        withContext(Dispatchers.IO) { DataCleanManager.cleanInternalCache(CZNewsApp.appContext) }
        context?.toast("清除缓存完成", type = "success")
    }

    private val random = SecureRandom()

    /**
     * The SMS key exchange: from the server's prime, generator and public value (decimal
     * strings) this picks a private value a and returns (clientKey, encoded mobile): clientKey is
     * generator^a mod prime, and the mobile is XORed with SHA-256 of the shared secret
     * publicKey^a mod prime (as a decimal string, key bytes repeated) and Base64-encoded.
     */
    fun getTokenCalculateResult(token: SMSTokenBean, mobile: String): Pair<String, String> {
        val prime = BigInteger(token.prime!!)
        val generator = BigInteger(token.generator!!)
        val a = BigInteger(prime.bitLength() - 1, random).max(BigInteger.valueOf(2))
        val clientKey = generator.modPow(a, prime)
        val secret = BigInteger(token.publicKey!!).modPow(a, prime)
        val key = MessageDigest.getInstance("SHA-256").digest(secret.toString().toByteArray())
        val bytes = mobile.toByteArray()
        val encoded = ByteArray(bytes.size) { i -> (bytes[i].toInt() xor key[i % key.size].toInt()).toByte() }
        return Pair(clientKey.toString(), java.util.Base64.getEncoder().encodeToString(encoded))
    }
}
