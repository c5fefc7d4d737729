/*
 * Retrofit interface in which each method describes one HTTP call and returns an RxJava 3
 * Observable of the response, parsed by the converter configured on the Retrofit instance. Calling
 * a method only builds a cold Observable, and the request runs on each subscription. Relative
 * paths resolve against the Retrofit base URL, while absolute URLs in some annotations bypass it
 * and go to other hosts. Form-encoded POSTs send @Field values as the body, GETs put @Query values
 * into the query string, and @Body methods serialize a whole object.
 */
package com.talvolix.app.http;

import com.talvolix.app.bean.UserLogin;
import com.talvolix.app.bean.errorbean.CommonMessage;
import com.talvolix.app.bean.errorbean.CommonResult;
import com.talvolix.app.entity.ArSearchReq;
import com.talvolix.app.entity.ArSearchResp;
import com.talvolix.app.entity.ArTokenReq;
import com.talvolix.app.entity.ArTokenResp;
import com.talvolix.app.entity.ArVideoResp;
import com.talvolix.app.entity.CategoryBean;
import com.talvolix.app.entity.CategoryList;
import com.talvolix.app.entity.CommentList;
import com.talvolix.app.entity.CommentListBean;
import com.talvolix.app.entity.CommonCode;
import com.talvolix.app.entity.FavorListBean;
import com.talvolix.app.entity.HistoryList;
import com.talvolix.app.entity.MemberIntegration;
import com.talvolix.app.entity.NewsDetailBean;
import com.talvolix.app.entity.NewsListBean;
import com.talvolix.app.entity.PointListBean;
import com.talvolix.app.entity.RegisterResult;
import com.talvolix.app.entity.RuntimeBean;
import com.talvolix.app.entity.SMSTokenBean;
import com.talvolix.app.entity.SearchBean;
import com.talvolix.app.entity.SplashListBean;
import com.talvolix.app.entity.ThemeBean;
import com.talvolix.app.entity.ThreadDetail;
import com.talvolix.app.entity.ThreadList;
import com.talvolix.app.entity.ThreadRecommend;
import com.talvolix.app.entity.TokenCalculateResult;
import com.talvolix.app.entity.UpdateBean;
import com.talvolix.app.http.errorbean.CommonError;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RetrofitService2 {
    //获取栏目列表
    @GET("index.php?c=Category&m=list")
    Observable<CategoryBean> getCategoryList();


    //启动页
    @GET("index.php?c=Splash&m=list")
    Observable<SplashListBean> getSplash();

    //新闻列表(热点)
    @GET("index.php?c=Thread&m=lunbo")
    Observable<NewsListBean> getBannerList(@Query("fid") int fid);

    //新闻列表(动态加载)
    @GET("index.php?c=Thread&m=list")
    Observable<NewsListBean> getNewsList(@Query("fid") int fid, @Query("max_id") String max_id);

    //新闻详情
    @GET("index.php?c=Thread&m=detail")
    Observable<NewsDetailBean> getNewsDetail(@Query("pid") String pid, @Query("source") String source);

    //获取评论列表
    @GET("index.php?c=Comment&m=list")
    Observable<CommentListBean> getComment(@Query("tid") String tid);

    //发布评论
    @FormUrlEncoded
    @POST("index.php?c=Comment&m=post")
    Observable<CommonError> sendComment(@Field("pid") String pid, @Field("message") String message);

    //顶
    @FormUrlEncoded
    @POST("index.php?c=Thread&m=voteUp")
    Observable<CommonError> newsPraise(@Field("pid") String pid);

    //踩
    @FormUrlEncoded
    @POST("index.php?c=Thread&m=voteDown")
    Observable<CommonError> newsStamp(@Field("pid") String pid);

    //分享点击
    @POST("index.php?c=Share&m=update")
    @FormUrlEncoded
    Observable<CommonError> postShare(@Field("pid") String pid, @Field("type") String type);

    //积分明细
    @POST("member/credit_list.php")
    @FormUrlEncoded
    Observable<PointListBean> postIntegration(@Field("page") int page, @Field("month") String month);


    //登录
    @FormUrlEncoded
    @POST("index.php?c=Member&m=login")
    Observable<UserLogin> login(@Field("username") String username,
                                @Field("password") String password
    );

    //退出登录
    @POST("index.php?c=Member&m=logout")
    Observable<CommonResult> logout();


    //发送短信验证码
    @FormUrlEncoded
    @POST("index.php?c=Member&m=sendAuthcode2")
    Observable<TokenCalculateResult> sendAuthSMS(@Field("clientKey") String clientKey, @Field("mobile") String mobile);

    //安全注册
    @FormUrlEncoded
    @POST("index.php?c=Member&m=register")
    Observable<RegisterResult> register(@Field("mobile") String mobile, @Field("password") String password, @Field("authcode") String authcode);

    //安全注销
    @FormUrlEncoded
    @POST("index.php?c=Member&m=unregister")
    Observable<CommonResult> unRegister(@Field("mobile") String mobile, @Field("authcode") String authcode);

    //安全找回密码

    @FormUrlEncoded
    @POST("index.php?c=Member&m=resetPassword")
    Observable<CommonError> retrieve(@Field("mobile") String mobile, @Field("password") String password, @Field("authcode") String authcode);

    //获取收藏列表
    @GET("index.php?c=Favourite&m=list")
    Observable<FavorListBean> getFavourite(@Query("page") int page);

    //历史观看列表
    @GET("index.php?c=Thread&m=articleHistory")
    Observable<HistoryList> getHistroy(@Query("page") int page);

    //收藏
    @FormUrlEncoded
    @POST("index.php?c=Favourite&m=add")
    Observable<CommonError> favouriteAdd(@Field("pid") String pid);

    //删除收藏
    @FormUrlEncoded
    @POST("index.php?c=Favourite&m=del")
    Observable<CommonError> favouriteDel(@Field("pid") String pid);


    //发送短信鉴权
    @POST("index.php?c=Member&m=getToken")
    Observable<SMSTokenBean> getSMSToken();

    //推送token上传
    @FormUrlEncoded
    @POST("member/{platform}")
    Observable<ResponseBody> postPushToken(@Path("platform") String platform,
                                           @Field("token") String token,
                                           @Field("device_type") String device_type,
                                           @Field("os_version") String os_version,
                                           @Field("checksum") String checksum
    );

    //发送用户行为
    @POST("http://stats.example/index.php?c=T&m=cznews")
    @FormUrlEncoded
    Observable<CommonCode> sendUserBehavior(@Field("uuid") String uuid, @Field("ctime") String ctime, @Field("from") String from, @Field("to") String to);

    //获取直播详情
    @GET("thread/detail.php")
    Observable<ThreadDetail<ThreadList.ThreadListObject.DataBean>> getLiveThreadDetail(@Query("pid") String pid, @Query("source") String source);

    //系统升级
    @GET("index.php?c=System&m=updateInfo")
    Observable<UpdateBean> getUpdate();

    //模块化管理
    @POST("index.php?c=System&m=runtime")
    @FormUrlEncoded
    Observable<RuntimeBean> getRuntime(@Field("access_key") String access_key);


    //搜索
    @GET("https://search.portal.example/api-cznews.php")
    Observable<SearchBean> searchNews(@Query("k") String keyword, @Query("p") int page);

    //主题配色
    @GET("index.php?c=System&m=theme")
    Observable<ThemeBean> getTheme();

    /**
     * The absolute URL overrides the base URL; the request object is sent as a serialized body
     * rather than as form fields.
     */
    @POST("https://uac.easyar.com/token/v2")
    Observable<ArTokenResp> arToken(@Body ArTokenReq arTokenReq);

    /**
     * Also absolute, with an explicit port; the search request goes out as a serialized body
     * through the same converter.
     */
    @POST("https://ar.backend.example:8080/mini/project/search")
    Observable<ArSearchResp> arSearch(@Body ArSearchReq arSearchReq);

    /**
     * A GET to the same host and port as arSearch, with targetId as its only query parameter.
     */
    @GET("https://ar.backend.example:8080/mini/project/getVideoUrl")
    Observable<ArVideoResp> arVideo(@Query("targetId") String targetId);
    // Older screens (Retrofit era)

    //评论列表(按max_id分页)
    @GET("comment/list.php")
    Observable<CommentList> getCommentList(@Query("tid") int tid, @Query("max_id") String maxId);

    //发布评论
    @FormUrlEncoded
    @POST("index.php?c=Comment&m=post")
    Observable<CommonError> postComment(@Field("pid") int pid, @Field("message") String message);

    //评论顶、踩
    @FormUrlEncoded
    @POST("comment/vote_up.php")
    Observable<CommonError> postVoteUp(@Field("pid") String pid);

    /**
     * Same form field pid as postVoteUp, sent to a different path.
     */
    @FormUrlEncoded
    @POST("comment/vote_down.php")
    Observable<CommonError> postVoteDown(@Field("pid") String pid);

    //收藏、取消收藏: favorite/add.php, favorite/del.php
    @FormUrlEncoded
    @POST("{path}")
    Observable<CommonError> postFavorite(@Path(value = "path", encoded = true) String path, @Field("pid") String pid);

    //积分明细(整数积分)
    @POST("member/credit_list.php")
    @FormUrlEncoded
    Observable<MemberIntegration> postMemberIntegration(@Field("page") int page, @Field("month") String month);

    //修改密码(Base64)
    @FormUrlEncoded
    @POST("member/change_password.php")
    Observable<CommonError> changePwd(@Field("uid") String uid, @Field("old_password") String oldPassword, @Field("new_password") String newPassword);

    //每日签到
    @GET("member/daily_sign.php")
    Observable<CommonMessage> dailySign();

    //栏目列表(数字fid)
    @GET("index.php?c=Category&m=list")
    Observable<CategoryList> getCateList();

    //新闻列表、政务列表(按max_id分页)
    @GET("thread/list.php")
    Observable<ThreadList> getThreadList(@Query("fid") String fid, @Query("max_id") String maxId);

    /**
     * Returns the same ThreadList type as getThreadList but is keyed by zone_id instead of fid;
     * maxId is sent as a string, so passing null drops the parameter entirely.
     */
    @GET("zw/list.php")
    Observable<ThreadList> getZWList(@Query("zone_id") String zoneId, @Query("max_id") String maxId);

    //推荐(轮播)
    @GET("thread/recommend.php")
    Observable<ThreadRecommend> getRecommendList(@Query("fid") String fid);

    /**
     * Mirrors getRecommendList with zone_id in place of fid; both are parsed into ThreadRecommend.
     */
    @GET("zw/recommend.php")
    Observable<ThreadRecommend> getZWRecommendList(@Query("zone_id") String zoneId);
}
