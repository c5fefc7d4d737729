/*
 * Turns Retrofit failures into parsed error beans, then into what the user sees. The handle
 * functions take a Throwable from an RxJava error callback. They read only an HttpException: its
 * raw error body is parsed with Gson into one error type, and any other throwable is printed and
 * mapped to null. The error functions take that bean, which may be null, and show a toast, open
 * LoginActivity, log, or return a message string. A caller therefore runs a handle function first
 * and passes its result to the matching error function.
 */
package com.talvolix.app.http

import android.content.Context
import android.content.Intent
import android.util.Log
import com.talvolix.app.activity.LoginActivity
import com.talvolix.app.bean.errorbean.CommonMessage
import com.talvolix.app.bean.errorbean.CommonResult
import com.talvolix.app.http.errorbean.CommonError
import com.talvolix.app.http.errorbean.NewsError
import com.talvolix.app.http.errorbean.RuntimeError
import com.talvolix.app.util.toast
import com.google.gson.Gson
import retrofit2.HttpException
import java.io.IOException

object RetrofitErrorUtils {
	
	private const val TAG = "RetrofitErrorUtils"
	
	/**
	 * Parses a failed response's body as CommonResult. errorBody().string() consumes the OkHttp
	 * body, so each exception's body should go through just one of these handle functions. A null
	 * body string makes Gson return null. Only IOException from reading is caught, so malformed
	 * JSON reaches the caller as a Gson exception.
	 */
	fun commonResultHandle(throwable: Throwable): CommonResult? {
		return if (throwable is HttpException) {
			try {
				Gson().fromJson(throwable.response()?.errorBody()?.string(), CommonResult::class.java)
			} catch (e: IOException) {
				e.printStackTrace()
				null
			}
		} else {
			throwable.printStackTrace()
			null
		}
	}
	
	/**
	 * Same flow as commonResultHandle, typed to CommonError, whose error field the mappers below
	 * switch on.
	 */
	fun commonErrorHandle(throwable: Throwable): CommonError? {
		return if (throwable is HttpException) {
			try {
				Gson().fromJson(throwable.response()?.errorBody()?.string(), CommonError::class.java)
			} catch (e: IOException) {
				e.printStackTrace()
				null
			}
		} else {
			throwable.printStackTrace()
			null
		}
	}

	fun commonMessageHandle(throwable: Throwable): CommonMessage? {
		return if (throwable is HttpException) {
			try {
				Gson().fromJson(throwable.response()?.errorBody()?.string(), CommonMessage::class.java)
			} catch (e: IOException) {
				e.printStackTrace()
				null
			}
		} else {
			throwable.printStackTrace()
			null
		}
	}

	/**
	 * Same flow, typed to RuntimeError, whose errmsg runtimeError checks.
	 */
	fun runtimeErrorHandle(throwable: Throwable): RuntimeError? {
		return if (throwable is HttpException) {
			try {
				Gson().fromJson(throwable.response()?.errorBody()?.string(), RuntimeError::class.java)
			} catch (e: IOException) {
				e.printStackTrace()
				null
			}
		} else {
			throwable.printStackTrace()
			null
		}
	}

	/**
	 * Same flow, typed to NewsError, which newsError reads by both message and error.
	 */
	fun newDetailErrorHandle(throwable: Throwable): NewsError? {
		return if (throwable is HttpException) {
			try {
				Gson().fromJson(throwable.response()?.errorBody()?.string(), NewsError::class.java)
			} catch (e: IOException) {
				e.printStackTrace()
				null
			}
		} else {
			throwable.printStackTrace()
			null
		}
	}

	/**
	 * Maps a comment or vote error code to a toast. A null bean or null code, for example after a
	 * non-HTTP throwable, matches no branch and falls to else. That shows the same generic retry
	 * text as the explicit "Server error" code.
	 */
	fun newsdetail_commentError(context: Context,errBody: CommonError?) {
		when (errBody?.error) {
			"user not login" -> { // 用户未登录
				context.toast("请先登录", "error")
				val intent = Intent()
				intent.setClass(context, LoginActivity::class.java)
				// NEW_TASK lets startActivity run when context is not an Activity, such as an
				// application context.
				intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
				context.startActivity(intent)
			}
			"you already voted" -> { //表态过帖子
				context.toast("已经表态过了", "error")
			}
			"invalid pid" -> { //帖子id无效
				context.toast("帖子id不存在", "error")
			}
			"Server error" -> { //服务器错误
				context.toast("系统出错，稍后再试", "error")
			}
			"thread does not exist" -> { //帖子不存在
				context.toast("帖子不存在", "error")
			}
			"method not allowed" -> { //方法不允许
				context.toast("方法不允许", "error")
			}
			"thread closed" -> { //帖子已关闭
				context.toast("帖子已关闭", "error")
			}
			else -> {
				context.toast("系统出错，稍后再试", "error")
			}
		}
	}

	/**
	 * Only logs; context is not used. A null bean or any other errmsg takes the unknown-error
	 * branch.
	 */
	fun runtimeError(context: Context,errBody: RuntimeError?) {
		if (errBody?.errmsg == "invalid access key") {
			Log.i(TAG,"错误的 access key")
		} else {
			Log.i(TAG,"出现未知错误，上传 runtime 配置失败")
		}
	}


	/**
	 * Unlike newsdetail_commentError, maps three missing-item codes (invalid pid, thread does not
	 * exist, thread not exist) to one not-found text. "Server error" has no branch here, so it
	 * reaches else.
	 */
	fun voteAndFavouriteError(context: Context,errBody: CommonError?){
		when (errBody?.error) {
			"user not login" -> { // 用户未登录
				context.toast("用户未登录", "error")
				val intent = Intent()
				intent.setClass(context, LoginActivity::class.java)
				intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
				context.startActivity(intent)
			}
			"you already voted" -> { //表态过帖子
				context.toast("您已经表态过了", "error")
			}
			"invalid pid" -> { //帖子id无效
				context.toast("新闻不存在", "error")
			}
			"thread does not exist" -> { //帖子不存在
				context.toast("新闻不存在", "error")
			}
			"method not allowed" -> { //方法不允许
				context.toast("方法不允许", "error")
			}
			"thread not exist" -> { //帖子未找到
				context.toast("新闻不存在", "error")
			}
			else -> {
				context.toast("系统出错，稍后再试", "error")
			}
		}

	}

	fun favouriteError(context: Context,errBody: CommonError?){
		when (errBody?.error) {
			"user not login" -> { // 用户未登录
				context.toast("用户未登录", "error")
				val intent = Intent()
				intent.setClass(context, LoginActivity::class.java)
				intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
				context.startActivity(intent)
			}
			"method not allowed" -> { //方法不允许
				context.toast("方法不允许", "error")
			}
			else -> {
				context.toast("系统出错，稍后再试", "error")
			}
		}
	}

	/**
	 * 详情文章 相关错误
	 */
	fun newsError(context: Context, error: NewsError?) {
		// A null bean means nothing was parsed, so the not-found text is shown at once through the
		// top-level toast.
		if(error == null) {
			toast("该新闻未找到", "error")
			return
		}
		
		// A non-empty server message is shown verbatim. Otherwise the error code picks the text,
		// and only "thread unpublished" gets its own wording.
		if(error.message.isNullOrEmpty()){
			when (error.error) {
				"thread unpublished" -> {
					context.toast("该新闻已删除或者尚未发布", "error")
				}
				"thread unreadable" -> {
					context.toast("该新闻未找到", "error")
				}
				else -> {
					context.toast("该新闻未找到", "error")
				}
			}
		} else {
			toast(error.message ?: "该新闻未找到", "error")
		}
	}
	
	/**
	 * Returns the text instead of showing it, and is keyed on message rather than error. Null
	 * input yields the generic text.
	 */
	fun dailySignError(errBody: CommonMessage?): String {
		return when (errBody?.message) {
			"user not login" -> {
				"用户未登录"
			}
			"reach max today" -> {
				"今天已经签到过了"
			}
			"failed" -> {
				"签到失败，请稍后再试!"
			}
			else -> {
				"系统出错，稍后再试"
			}
		}
	}
	
	/**
	 * Same login redirect as the other mappers, but no flags are set, so the intent starts exactly
	 * as built from the given context.
	 */
	fun changePwdError(context: Context,errBody: CommonError?) {
		when (errBody?.error) {
			"user not login" -> { // 用户未登录
				context.toast("用户未登录", "error")
				val intent = Intent()
				intent.setClass(context, LoginActivity::class.java)
				context.startActivity(intent)
			}
			"wrong old password" -> { //原密码错误
				context.toast("原密码错误", "error")
			}
			"same password" -> { //新旧密码一样
				context.toast("新密码不能和旧密码一样", "error")
			}
			else -> {
				context.toast("系统出错，稍后再试", "error")
			}
		}
	}
}
