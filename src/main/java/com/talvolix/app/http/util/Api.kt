package com.talvolix.app.http.util

import com.baoyz.treasure.Treasure
import com.talvolix.app.CZNewsApp
import com.talvolix.app.http.RetrofitService2
import com.talvolix.app.util.SP
import com.talvolix.app.util.apiArBase
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the Retrofit services. Every request keeps the session cookie the server sets.
 *
 * The system property [SERVER_PROPERTY] (for example http://127.0.0.1:8080/) names the server
 * that answers every request, whatever host the code names: scheme, host and port are replaced,
 * path and query are kept. Without it the requests go to the hosts the code names.
 */
class Api {

    companion object {
        const val SERVER_PROPERTY = "cznews.server"

        private const val BASE_URL = "http://cznews.example/"

        /** Session cookies by host. */
        private val cookies = HashMap<String, MutableList<Cookie>>()

        private val cookieJar = object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, list: List<Cookie>) {
                synchronized(cookies) {
                    val kept = cookies.getOrPut(url.host()) { mutableListOf() }
                    kept.removeAll { old -> list.any { it.name() == old.name() } }
                    kept.addAll(list)
                }
            }

            override fun loadForRequest(url: HttpUrl): List<Cookie> =
                synchronized(cookies) { cookies[url.host()]?.toList() ?: emptyList() }
        }

        private fun onServer(url: HttpUrl): HttpUrl {
            val server = System.getProperty(SERVER_PROPERTY)?.let { HttpUrl.parse(it) } ?: return url
            return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build()
        }

        private val toServer = Interceptor { chain ->
            val request = chain.request()
            chain.proceed(request.newBuilder().url(onServer(request.url())).build())
        }

        /** The AR backend takes the token of the last arToken call. */
        private val arToken = Interceptor { chain ->
            val token = Treasure.get(CZNewsApp.getAppContext(), SP::class.java).arToken
            val request = chain.request()
            chain.proceed(
                if (token.isNullOrEmpty()) request
                else request.newBuilder().header("Authorization", token).build()
            )
        }

        private val client by lazy {
            OkHttpClient.Builder().cookieJar(cookieJar).addInterceptor(toServer).build()
        }

        private fun create(baseUrl: String, client: OkHttpClient): RetrofitService2 =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(RetrofitService2::class.java)

        private val service by lazy { create(BASE_URL, client) }

        private val arService by lazy {
            create(apiArBase, client.newBuilder().addInterceptor(arToken).build())
        }

        @JvmStatic
        fun getInstance(): RetrofitService2 = service

        @JvmStatic
        fun getArInstance(): RetrofitService2 = arService

        /** [path] resolved on the app's base URL, sent where every request goes. */
        @JvmStatic
        fun url(path: String): String = onServer(HttpUrl.parse(BASE_URL)!!.resolve(path)!!).toString()

        /** The session cookies kept for [url]. */
        @JvmStatic
        fun cookies(url: String): List<Cookie> = cookieJar.loadForRequest(HttpUrl.parse(url)!!)
    }
}
