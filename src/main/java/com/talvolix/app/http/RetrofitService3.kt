/*
 * Declares the app's HTTP endpoints as a Retrofit interface in which every method returns an
 * RxJava Observable, so no request is sent until a caller subscribes. Most paths share index.php
 * and differ only in their c and m query values, while a few point at separate PHP scripts. GET
 * calls carry @Query parameters and form POSTs carry @Field values. One call goes to an absolute
 * URL on another host, and one returns the raw response body.
 */
package com.talvolix.app.http

import com.talvolix.app.bean.UserLogin
import com.talvolix.app.bean.errorbean.CommonResult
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
import com.talvolix.app.entity.SplashListBean
import com.talvolix.app.entity.ThreadDetail
import com.talvolix.app.entity.ThreadList
import com.talvolix.app.entity.TokenCalculateResult
import com.talvolix.app.entity.UpdateBean
import com.talvolix.app.http.errorbean.CommonError
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitService3 {

    @GET("index.php?c=Thread&m=list")
    fun getNewsList(@Query("fid") fid: Int, @Query("max_id") max_id: String): Observable<NewsListBean>

    @GET("thread/detail.php")
    fun getLiveThreadDetail(@Query("pid") pid: String, @Query("source") source: String): Observable<ThreadDetail<ThreadList.ThreadListObject.DataBean>>

    @GET("index.php?c=Thread&m=lunbo")
    fun getBannerList(@Query("fid") fid: Int): Observable<NewsListBean>

    @FormUrlEncoded
    @POST("index.php?c=Member&m=sendAuthcode2")
    fun sendAuthSMS(@Field("clientKey") clientKey: String, @Field("mobile") mobile: String): Observable<TokenCalculateResult>

    @GET("index.php?c=Thread&m=detail")
    fun getNewsDetail(@Query("pid") pid: String, @Query("source") source: String): Observable<NewsDetailBean>

    @FormUrlEncoded
    @POST("index.php?c=Member&m=register")
    fun register(@Field("mobile") mobile: String, @Field("password") password: String, @Field("authcode") authcode: String): Observable<RegisterResult>

    @FormUrlEncoded
    @POST("index.php?c=Member&m=resetPassword")
    fun retrieve(@Field("mobile") mobile: String, @Field("password") password: String, @Field("authcode") authcode: String): Observable<CommonError>

    @FormUrlEncoded
    @POST("index.php?c=Member&m=login")
    fun login(@Field("username") mobile: String, @Field("password") password: String): Observable<UserLogin>

    @POST("index.php?c=Member&m=logout")
    fun logout(): Observable<CommonResult>

    @POST("index.php?c=Member&m=getToken")
    fun getSMSToken(): Observable<SMSTokenBean>

    @FormUrlEncoded
    @POST("member/credit_list.php")
    fun postIntegration(@Field("page") page: Int, @Field("month") month: String): Observable<PointListBean>

    @FormUrlEncoded
    @POST("index.php?c=Thread&m=voteUp")
    fun newsPraise(@Field("pid") pid: String): Observable<CommonError>

    @FormUrlEncoded
    @POST("index.php?c=Thread&m=voteDown")
    fun newsStamp(@Field("pid") pid: String): Observable<CommonError>

    @FormUrlEncoded
    @POST("index.php?c=Comment&m=post")
    fun sendComment(@Field("pid") pid: String, @Field("message") message: String): Observable<CommonError>

    @GET("index.php?c=Comment&m=list")
    fun getComment(@Query("tid") tid: String): Observable<CommentListBean>

    @GET("index.php?c=Splash&m=list")
    fun getSplash(): Observable<SplashListBean>

    @GET("index.php?c=System&m=updateInfo")
    fun getUpdate(): Observable<UpdateBean>

    @FormUrlEncoded
    @POST("index.php?c=Share&m=update")
    fun postShare(@Field("pid") pid: String, @Field("type") type: String): Observable<CommonError>

    @FormUrlEncoded
    @POST("index.php?c=System&m=runtime")
    fun getRuntime(@Field("access_key") access_key: String): Observable<RuntimeBean>

    @GET("index.php?c=Category&m=list")
    fun getCategoryList(): Observable<CategoryBean>

    @FormUrlEncoded
    @POST("index.php?c=Favourite&m=add")
    fun favouriteAdd(@Field("pid") pid: String): Observable<CommonError>

    @GET("index.php?c=Favourite&m=list")
    fun getFavourite(@Query("page") page: Int): Observable<FavorListBean>

    @FormUrlEncoded
    @POST("index.php?c=Favourite&m=del")
    fun favouriteDel(@Field("pid") pid: String): Observable<CommonError>


    @FormUrlEncoded
    @POST("http://tongji.example/index.php?c=T&m=cznews")
    fun sendUserBehavior(@Field("uuid") uuid: String,
                         @Field("ctime") ctime: String,
                         @Field("from") from: String,
                         @Field("to") to: String): Observable<CommonCode>

    @FormUrlEncoded
    @POST("member/{platform}")
    fun postPushToken(@Path("platform") platform: String,
                      @Field("token") token: String,
                      @Field("device_type") device_type: String,
                      @Field("os_version") os_version: String,
                      @Field("checksum") checksum: String): Observable<ResponseBody>

    @GET("index.php?c=Thread&m=articleHistory")
    fun getHistroy(@Query("page") page: Int): Observable<HistoryList>

    @FormUrlEncoded
    @POST("index.php?c=Member&m=unregister")
    fun unRegister(@Field("mobile") mobile: String,
                   @Field("authcode") authcode: String): Observable<CommonResult>
}
