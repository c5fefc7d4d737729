/*
 * Top-level Android helpers that other code calls directly, with no shared setup beyond the
 * application context and theme data held on CZNewsApp. They cover view visibility and click
 * handling, context liveness checks, dp/sp conversion, date formatting and parsing, URL query
 * parsing, app version lookup and network checks. They also handle push payload decoding, saved
 * login fields, theme-driven title bars and grayscale, Glide options, bitmap encoding and password
 * rules. Helpers that read CZNewsApp.appContext or CZNewsApp.themeData return early or give a
 * fallback when those are null.
 */
package com.talvolix.app.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.talvolix.app.CZNewsApp
import com.talvolix.app.R
import com.talvolix.app.constants.Constants
import com.talvolix.app.entity.PushBean
import com.google.gson.Gson
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date


/**
 * Null receivers are ignored, which is why the array helpers below can forward each element
 * without checks.
 */
fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

fun Array<View>.visible() {
    this.forEach {
        it.visible()
    }
}

fun Array<View>.gone() {
    this.forEach {
        it.gone()
    }
}

fun Array<View>.setOnClickListener(listener: View.OnClickListener?) {
    this.forEach {
        it.setOnClickListener(listener)
    }
}

/**
 * An Application context always counts as usable. On API 17 and up, an Activity counts only while
 * it is not destroyed, and the FragmentActivity branch gives the same answer as Activity. Below
 * API 17 and for other contexts the result is true.
 */
fun Context?.isAvailable(): Boolean {
    if (this == null) {
        return false
    } else if (this is Application) {
        return true
    }
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 -> {
            when (this) {
                is FragmentActivity -> !this.isDestroyed
                is Activity -> !this.isDestroyed
                else -> true
            }
        }
        else -> true
    }
}

/**
 * A new Gson instance is built on each call.
 */
fun Any.toGson(): String = Gson().toJson(this)

/**
 * Passing null for drawable keeps DividerItemDecoration's own default divider. A resource that
 * cannot be resolved makes the !! throw.
 */
fun RecyclerView.addDivider(context: Context, drawable:Int? = R.color.dividerLine ){
    val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    drawable?.let {
        decoration.setDrawable(AppCompatResources.getDrawable(context, it)!!)
    }

    addItemDecoration(decoration)
}

inline fun <reified T : Activity> Context.openActivity(block: Intent.() -> Unit = {}) {
    startActivity(Intent(this, T::class.java).apply { block() })
}

/**
 * Because block comes before requestCode and has a default, a caller that omits block must pass
 * requestCode by name.
 */
inline fun <reified T : Activity> Activity.openActivityForResult(block: Intent.() -> Unit = {}, requestCode: Int) {
    startActivityForResult(Intent(this, T::class.java).apply { block() }, requestCode)
}

/**
 * Uses system display metrics, so app-level density overrides are ignored, and toInt truncates: at
 * density 2.75, 3.dp is 8.25 and becomes 8.
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()


fun Context.color(id: Int) = ContextCompat.getColor(this, id)


val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

//sp转换为px
val Float.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

//sp转换为px
val Int.sp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics).toInt()


/**
 * Unlike isNetConnect, this takes an explicit context and lets exceptions from the service lookup
 * propagate.
 */
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val info = connectivityManager.activeNetworkInfo
    return info != null && info.isConnected
}

/**
 * The pattern is applied with the default locale and time zone; dateFormatYMD is a compile-time
 * constant, so it can serve as a default here even though it is declared at the end.
 */
fun Date.formatPattern(pattern: String = dateFormatYMD): String {
    return SimpleDateFormat(pattern).format(this)
}

fun Date.formatDate(): String {
    return SimpleDateFormat.getDateInstance().format(this)
}


/**
 * An unparsable string yields null instead of throwing, so callers must handle a null Date.
 */
fun String.formatDate(): Date? {
    var returnDate: Date? = null
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss") //设置时间格式
    try {
        returnDate = sdf.parse(this)  //将字符串变为date类型
    } catch (e: ParseException) {
    }

    return returnDate
}


fun EditText.showInput() {
    val inputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}


fun EditText.hideInput() {
    val inputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
}

/**比较两个时间大小**/
@Throws(ParseException::class)
fun isEndNotAfterStart(startTime: String, endTime: String): Boolean {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val startDT = sdf.parse(startTime)
    val endDT = sdf.parse(endTime)
    return endDT.time <= startDT.time
}

/**解析url后面添加的参数**/
fun getParameter(url: String): Map<String, Any> {
    // Later duplicates of a key overwrite earlier ones; a failure during decoding is logged and
    // the pairs decoded so far are still returned.
    val data = hashMapOf<String, Any>()
    try {
        if (url.indexOf('?') != -1) {
            val contents = url.substring(url.indexOf('?') + 1)
            val keyValues = contents.split("&").toTypedArray()
            for (i in keyValues.indices) {
                // Each part is split before it is decoded, so an encoded & or = stays in its value.
                val key = URLDecoder.decode(keyValues[i].substringBefore("="), "utf-8")
                // A part with no '=' maps to an empty value: "a=1&b" gives a="1" and b="".
                val value = URLDecoder.decode(keyValues[i].substringAfter("=", ""), "utf-8")
                data[key] = value
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return data
}


/**获取当前版本名称**/
fun getVersionName(): String? {
    // With no application context this returns an empty string, but a lookup failure returns null.
    if (CZNewsApp.appContext == null) return ""
    var versionName: String? = null
    try {
        versionName = CZNewsApp.appContext!!.packageManager.getPackageInfo(CZNewsApp.appContext!!.packageName, 0).versionName
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return versionName
}

/**获取当前版本ID**/
fun getVersion(): Int? {
    // Unlike getVersionName, a missing context returns null here.
    if (CZNewsApp.appContext == null) return null
    var versionCode: Int? = null
    try {
        versionCode = CZNewsApp.appContext!!.packageManager.getPackageInfo(CZNewsApp.appContext!!.packageName, 0).versionCode
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return versionCode
}


/**
 * 防手抖
 */
fun View.singleClick(action: () -> Unit) {
    // The timestamp lives in the listener's closure, so each call gets its own window, and the
    // first click always passes because it starts at 0.
    var lastClick: Long = 0
    setOnClickListener {
        // Only accepted clicks reset the timestamp: clicks at 5000 ms and 6001 ms both run, while
        // one at 5800 ms is dropped.
        if (System.currentTimeMillis() - lastClick > 1000) {
            lastClick = System.currentTimeMillis()
            action()
        }
    }
}

fun getPushBean(intent: Intent?): PushBean? {
    if (intent == null) {
        return null
    }
    // The intent's data URI is preferred, and the JMessageExtra extra is read only when that URI
    // is missing or empty.
    var message: String? = intent.data?.toString()
    if (message.isNullOrEmpty() && intent.extras != null) {
        message = intent.extras?.getString("JMessageExtra")
    }
    if (message.isNullOrEmpty()) {
        return null
    }
    Log.i("推送内容", "收到: $message")
    //解析推送数据
    kotlin.runCatching {
        // The PushBean is read as JSON from the "key" string inside the n_extras object. Any
        // exception in this block ends in the null return below, and a successful parse returns
        // directly from the function.
        val extras = JSONObject(message).optJSONObject("n_extras")
        val pushJson = extras?.optString("key")
        return Gson().fromJson(pushJson, PushBean::class.java)
    }
    return null
}

/**
 * 判断网络状态
 */
fun isNetConnect(): Boolean {
    // Exceptions from the service lookup are swallowed and reported as no connection.
    try {
        if (CZNewsApp.appContext == null) {
            return false
        }
        val connectivityManager = CZNewsApp.appContext!!.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            return true
        }
    } catch (e: Exception) {
    }

    return false
}


fun saveLoginInfo(loginTag: Boolean, mobile: String?, pwd: String?, uid: String?) {
    SPUtil.put(CZNewsApp.appContext, "logintag", loginTag)
    SPUtil.put(CZNewsApp.appContext, "mobile", mobile)
    // The password is passed through EncryptUtil.shaEncrypt before it is stored, and a null
    // password is stored as null.
    SPUtil.put(CZNewsApp.appContext, "pword", pwd?.let { EncryptUtil.shaEncrypt(it) })
    SPUtil.put(CZNewsApp.appContext, "uid", uid)
}

/**
 * This also removes "size", which saveLoginInfo does not write.
 */
fun clearLoginInfo() {
    SPUtil.remove(CZNewsApp.appContext, "logintag")
    SPUtil.remove(CZNewsApp.appContext, "mobile")
    SPUtil.remove(CZNewsApp.appContext, "pword")
    SPUtil.remove(CZNewsApp.appContext, "uid")
    SPUtil.remove(CZNewsApp.appContext, "size")

}


/**
 * Does nothing when no theme name is set, and the background is applied later in the Glide
 * callback, not before this returns.
 */
fun Context.setTitleBarBg(view: View) {
    if (CZNewsApp.themeData?.theme.isNullOrEmpty()) {
        return
    }

    // Only a non-default theme that supplies a bgTop image replaces the view's background.
    if ("default" != CZNewsApp.themeData?.theme && CZNewsApp.themeData?.bgTop.isNullOrEmpty().not()) {
        Glide.with(this)
            .load(CZNewsApp.themeData?.bgTop)
            .apply(Constants.glideOptions)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    view.background = resource
                }
            })
    }
}


/**
 * Built once on first use and shared by every view passed to setMemorialDay.
 */
private val grayscalePaint: Paint by lazy {
    Paint().apply {
        val cm = ColorMatrix()
        // Zero saturation turns the matrix into a grayscale filter.
        cm.setSaturation(0F)
        colorFilter = ColorMatrixColorFilter(cm)
    }
}

/**
 * Only the "grey" theme applies the filter, by rendering the whole view through a hardware layer
 * that uses the shared paint.
 */
fun setMemorialDay(view: View) {
    if ("grey" != CZNewsApp.themeData?.theme) return
    view.setLayerType(View.LAYER_TYPE_HARDWARE, grayscalePaint)
}

/**
 * The corner radius is converted to pixels once, when this mutable property is first initialized.
 */
var radiusOptions = RequestOptions()
    .placeholder(R.drawable.loading_pic)
    .error(R.drawable.loading_pic)
    .transform(MultiTransformation(CenterCrop(), RoundedCorners(8.dp)))

/**
 * JPEG output drops any alpha channel, and NO_WRAP keeps the Base64 text on a single line.
 */
fun encodeBitmap(bm: Bitmap?): String? {
    if (bm == null) return null
    val stream = ByteArrayOutputStream().apply {
        bm.compress(Bitmap.CompressFormat.JPEG, 100, this)
    }
    return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
}

/**
 * Returns the message to show and whether the password passes, checking emptiness, then the 8 to
 * 32 length range, then character classes.
 */
fun checkPwdValid(pwd: String?): Pair<String, Boolean> {
    if(pwd.isNullOrBlank()){
        return Pair("密码不能为空", false)
    }
    if (pwd.length < 8)
        return Pair("密码不得小于8位", false);

    if (pwd.length > 32)
        return Pair("密码不得超过32位", false);

    // Success is reported with an empty message.
    var rst = Pair("", true);

    var hasLower = false;//存在小写字母
    var hasUpper = false;//存在大写字母
    var hasDigit = false;//存在数字
    var hasSpecial = false;//存在特殊字符

    // Each character counts toward at most one class. Characters outside those classes, such as
    // '!', set no flag but do not cause a failure.
    for (c in pwd) {
        if (Character.isLowerCase(c)) {
            hasLower = true;
        } else if (Character.isUpperCase(c)) {
            hasUpper = true;
        } else if (Character.isDigit(c)) {
            hasDigit = true;
        } else if ("&@#\$%*".contains(c)) {
            hasSpecial = true;
        }
    }

    // "Abcdefg1" fails for lack of a listed special character, while "Abcdef1@" passes.
    if (!(hasLower && hasUpper && hasDigit && hasSpecial)) {
        rst = Pair("密码必须包含大小写字母、数字、特殊字符&@#$%*且不低于8位", false);
    }

    return rst;
}


/**
 * Same conversion as Float.dp but for any Number, returning an untruncated Float.
 */
val Number.toPx:Float get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)
const val dateFormatYMD = "yyyy-MM-dd"
