/*
 * Declares the HTTP API as a Retrofit interface; Retrofit generates the implementation. Each
 * method returns an RxJava 3 Observable that performs its request when subscribed. Relative paths
 * resolve against the Retrofit base URL, while entries with full URLs reach their own hosts
 * whatever that base is. GET methods add their @Query values to the URL, and @FormUrlEncoded POSTs
 * send their @Field values as a form body. A 2xx response is converted into the declared type; any
 * other status reaches the subscriber as an HttpException, whose body RetrofitErrorUtils parses.
 */
package com.talvolix.app.http

import com.talvolix.app.bean.UserLogin
import com.talvolix.app.bean.errorbean.CommonResult
import com.talvolix.app.entity.ArSearchReq
import com.talvolix.app.entity.ArSearchResp
import com.talvolix.app.entity.ArTokenReq
import com.talvolix.app.entity.ArTokenResp
import com.talvolix.app.entity.ArVideoResp
import com.talvolix.app.entity.CategoryBean
import com.talvolix.app.entity.CommentListBean
import com.talvolix.app.entity.CommonCode
import com.talvolix.app.entity.FavorListBean
import com.talvolix.app.entity.HistoryList
import com.talvolix.app.entity.NewsDetailBean
import com.talvolix.app.entity.NewsListBean
import com.talvolix.app.entity.PointListBean
import com.talvolix.app.entity.RegisterResult
import com.talvolix.app.entity.RuntimeBean
import com.talvolix.app.entity.SMSTokenBean
import com.talvolix.app.entity.SearchBean
import com.talvolix.app.entity.SplashListBean
import com.talvolix.app.entity.ThemeBean
import com.talvolix.app.entity.ThreadDetail
import com.talvolix.app.entity.ThreadList
import com.talvolix.app.entity.TokenCalculateResult
import com.talvolix.app.entity.UpdateBean
import com.talvolix.app.http.errorbean.CommonError
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitService {
	/**
	 * The path already carries c and m, so Retrofit appends fid with an ampersand. For example,
	 * fid=3 gives index.php?c=Thread&m=lunbo&fid=3.
	 */
	@GET("index.php?c=Thread&m=lunbo")
	fun getBannerList(@Query("fid") fid: Int): Observable<NewsListBean>
	
	/**
	 * A POST with no body parameters; Retrofit sends an empty request body.
	 */
	@POST("index.php?c=Member&m=getToken")
	fun getSMSToken(): Observable<SMSTokenBean>
	
	@POST("index.php?c=Member&m=logout")
	fun logout(): Observable<CommonResult>
	
	@GET("index.php?c=Category&m=list")
	fun getCategoryList(): Observable<CategoryBean>
	
	/**
	 * max_id is sent as text beside fid, both appended after the fixed c and m parameters.
	 */
	@GET("index.php?c=Thread&m=list")
	fun getNewsList(@Query("fid") fid: Int, @Query("max_id") max_id: String): Observable<NewsListBean>

	@GET("index.php?c=Thread&m=articleHistory")
	fun getHistroy(@Query("page") page:Int):Observable<HistoryList>

	@GET("index.php?c=Favourite&m=list")
	fun getFavourite(@Query("page") page: Int): Observable<FavorListBean>
	
	/**
	 * These write endpoints declare CommonError as their success type. The same bean shape is then
	 * read whether the call succeeds or its error body is parsed by commonErrorHandle.
	 */
	@FormUrlEncoded
	@POST("index.php?c=Favourite&m=add")
	fun favouriteAdd(@Field("pid") pid: String): Observable<CommonError>
	
	@FormUrlEncoded
	@POST("index.php?c=Favourite&m=del")
	fun favouriteDel(@Field("pid") pid: String): Observable<CommonError>
	
	/**
	 * The generic success type tells the converter to build ThreadDetail with a nested DataBean
	 * payload.
	 */
	@GET("thread/detail.php")
	fun getLiveThreadDetail(
		@Query("pid") pid: String,
		@Query("source") source: String
	): Observable<ThreadDetail<ThreadList.ThreadListObject.DataBean>>
	
	/**
	 * The 4xx bodies of this call fit NewsError, which newDetailErrorHandle and newsError read.
	 */
	@GET("index.php?c=Thread&m=detail")
	fun getNewsDetail(@Query("pid") pid: String, @Query("source") source: String): Observable<NewsDetailBean>
	
	@FormUrlEncoded
	@POST("index.php?c=Thread&m=voteUp") // 点赞
	fun newsPraise(@Field("pid") pid: String): Observable<CommonError>
	
	@FormUrlEncoded
	@POST("index.php?c=Thread&m=voteDown") // 踩
	fun newsStamp(@Field("pid") pid: String): Observable<CommonError>
	
	@GET("index.php?c=Comment&m=list")
	fun getComment(@Query("tid") tid: String): Observable<CommentListBean>
	
	@FormUrlEncoded
	@POST("index.php?c=Comment&m=post") // 发布评论
	fun sendComment(@Field("pid") pid: String, @Field("message") message: String): Observable<CommonError>
	
	@FormUrlEncoded
	@POST("index.php?c=Member&m=sendAuthcode2")
	fun sendAuthSMS(@Field("clientKey") clientKey: String, @Field("mobile") mobile: String): Observable<TokenCalculateResult>
	
	@FormUrlEncoded
	@POST("index.php?c=Member&m=unregister")
	fun unRegister(@Field("mobile") mobile: String, @Field("authcode") authcode: String): Observable<CommonResult>
	
	@FormUrlEncoded
	@POST("index.php?c=Member&m=register")
	fun register(
		@Field("mobile") mobile: String,
		@Field("password") password: String,
		@Field("authcode") authcode: String
	): Observable<RegisterResult>
	
	@FormUrlEncoded
	@POST("index.php?c=Member&m=resetPassword")
	fun retrieve(
		@Field("mobile") mobile: String,
		@Field("password") password: String,
		@Field("authcode") authcode: String
	): Observable<CommonError>
	
	/**
	 * The Kotlin parameter is named mobile, but the form field sent is username.
	 */
	@FormUrlEncoded
	@POST("index.php?c=Member&m=login")
	fun login(@Field("username") mobile: String, @Field("password") password: String): Observable<UserLogin>
	
	/**
	 * The platform argument fills {platform} in the path and is URL-encoded by Retrofit.
	 * ResponseBody is handed back raw, without conversion, and the subscriber must close it.
	 */
	@FormUrlEncoded
	@POST("member/{platform}")
	fun postPushToken(
		@Path("platform") platform: String,
		@Field("token") token: String,
		@Field("device_type") device_type: String,
		@Field("os_version") os_version: String,
		@Field("checksum") checksum: String
	): Observable<ResponseBody>
	
	/**
	 * page and month travel in the form body, not the URL, because of FormUrlEncoded with Field.
	 */
	@FormUrlEncoded
	@POST("member/credit_list.php")
	fun postIntegration(@Field("page") page: Int, @Field("month") month: String): Observable<PointListBean>
	
	@FormUrlEncoded
	@POST("index.php?c=Share&m=update")
	fun postShare(@Field("pid") pid: String, @Field("type") type: String): Observable<CommonError>
	
	@GET("index.php?c=System&m=updateInfo")
	fun getUpdate(): Observable<UpdateBean>
	
	/**
	 * A full URL in the annotation replaces the base URL for this call only. k and p are appended
	 * as query parameters.
	 */
	@GET("https://search.portal.example/api-cznews.php")
	fun searchNews(@Query("k") keyword: String, @Query("p") page: Int): Observable<SearchBean>
	
	@GET("index.php?c=Splash&m=list")
	fun getSplash(): Observable<SplashListBean>
	
	@GET("index.php?c=System&m=theme")
	fun getTheme(): Observable<ThemeBean>
	
	/**
	 * An absolute URL with its own query string. The four fields go in the form body, not the URL.
	 */
	@FormUrlEncoded
	@POST("http://stats.portal.example/index.php?c=T&m=cznews")
	fun sendUserBehavior(
		@Field("uuid") uuid: String,
		@Field("ctime") ctime: String,
		@Field("from") from: String,
		@Field("to") to: String
	): Observable<CommonCode>
	
	/**
	 * A failure here feeds runtimeErrorHandle and then runtimeError, which distinguish an invalid
	 * access key.
	 */
	@FormUrlEncoded
	@POST("index.php?c=System&m=runtime")
	fun getRuntime(@Field("access_key") access_key: String): Observable<RuntimeBean>
	
	@POST("https://uac.easyar.com/token/v2")
	fun arToken(@Body arTokenReq: ArTokenReq): Observable<ArTokenResp>
	
	@POST("https://ar.backend.example:8080/mini/project/search")
	fun arSearch(@Body arSearchReq: ArSearchReq): Observable<ArSearchResp>
	
	/**
	 * targetId is appended to this absolute URL as a query parameter.
	 */
	@GET("https://ar.backend.example:8080/mini/project/getVideoUrl")
	fun arVideo(@Query("targetId") targetId: String): Observable<ArVideoResp>
}
