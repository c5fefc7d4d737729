/*
 * Endpoint strings for the app's network calls. Most are relative index.php query paths naming a
 * controller c and method m, with no host; the rest are absolute URLs for search, AR services, web
 * pages, topics and usage stats. All are const, so they are compile-time constants inlined where
 * used.
 */
@file:JvmName("PathConstantsKt")

package com.talvolix.app.util

/**
 * Absolute, unlike the relative paths below it.
 */
const val apiSearch: String = "https://find.portal.example/api-cznews.php"
const val apiSplash: String = "index.php?c=Splash&m=list"
const val apiNewsList: String = "index.php?c=Thread&m=list"
const val apiNewsDetail: String = "index.php?c=Thread&m=detail"
const val apiComment: String = "index.php?c=Comment&m=list"
const val apiSendComment: String = "index.php?c=Comment&m=post"
const val apiNewsStamp: String = "index.php?c=Thread&m=voteDown"
const val apiNewsPraise: String = "index.php?c=Thread&m=voteUp"
const val apiFavourite: String = "index.php?c=Favourite&m=list"
const val apiFavouriteAdd: String = "index.php?c=Favourite&m=add"
const val apiFavouriteDel: String = "index.php?c=Favourite&m=del"
const val apiLogin: String = "index.php?c=Member&m=login"
const val apiLogout: String = "index.php?c=Member&m=logout"
const val apiCategoryList: String = "index.php?c=Category&m=list"
const val apiRetrieve: String = "index.php?c=Member&m=resetPassword"
const val apiRegister: String = "index.php?c=Member&m=register"
const val apiSMSToken:String = "index.php?c=Member&m=getToken"
const val apiAuthSMS:String = "index.php?c=Member&m=sendAuthcode2"
const val apiPostShare: String = "index.php?c=Share&m=update"
const val apiBannerList: String = "index.php?c=Thread&m=lunbo"
const val apiTheme: String = "index.php?c=System&m=theme"
const val apiRuntime: String = "index.php?c=System&m=runtime"
const val apiUpdate: String = "index.php?c=System&m=updateInfo"
const val apiHistroy: String = "index.php?c=Thread&m=articleHistory"
const val apiUnRegister: String = "index.php?c=Member&m=unregister"

const val apiArBase: String = "https://arhost.example:8080/"
const val apiArToken: String = "https://uac.easyar.com/token/v2"
/**
 * Built from apiArBase by a string template, so changing that base moves this URL too.
 */
const val apiArVideo: String = "${apiArBase}mini/project/getVideoUrl"
/**
 * Repeats the AR host literally instead of using apiArBase, so it does not follow changes to that
 * base.
 */
const val apiArSearch: String = "https://arhost.example:8080/mini/project/search"

/**
 * Despite the names, these are literal path prefixes ending at an empty id= parameter.
 */
const val newsDetailRegex = "index.php?c=Wap&m=detail&id="
const val zwListRegex = "index.php?c=Wap&m=zwList&id="

const val termsUrl = "https://www.portal.example/index.php?m=ztIndex&id=528"
const val privacyUrl = "https://www.portal.example/index.php?m=ztIndex&id=524"
const val topicUrl = "http://topics.portal.example/index.php?c=Special&m=list"
/**
 * Also ends at id=, unlike topicUrl.
 */
const val topicDetailUrl = "http://topics.portal.example/index.php?c=Special&m=detail&id="

const val userBehavior = "http://stats.portal.example/index.php?c=T&m=cznews"
