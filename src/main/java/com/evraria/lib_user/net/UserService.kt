/*
 * Declares the app's server endpoints as Retrofit methods. Paths are relative to the base URL of
 * the builder from RetrofitUtils, and @Body objects and maps go out as Gson JSON. Each answer
 * comes back as an Observable of AppUserBaseEntity holding the typed data, and nothing is sent
 * until that Observable is subscribed.
 */
package com.evraria.lib_user.net

import com.evraria.lib_user.entity.AliPayResult
import com.evraria.lib_user.entity.AppPayAliPayDto
import com.evraria.lib_user.entity.AppUserBaseEntity
import com.evraria.lib_user.entity.AppUserEntity
import com.evraria.lib_user.entity.CommodityInformationEntity
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.math.BigDecimal

interface UserService {

    /**
     * register, resetPassword and logOut take maps of non-null strings, while userLogIn allows
     * null values.
     */
    @POST("user/register")
    fun userRegister(@Body param: Map<String, String>): Observable<AppUserBaseEntity<AppUserEntity>>

    @POST("user/login")
    fun userLogIn(@Body param: Map<String, String?>): Observable<AppUserBaseEntity<AppUserEntity>>

    @POST("user/resetPassword")
    fun resetPassword(@Body param: Map<String, String>): Observable<AppUserBaseEntity<String>>

    @POST("user/info")
    fun userInfo(@Body param: Map<String, @JvmSuppressWildcards Any?>): Observable<AppUserBaseEntity<AppUserEntity>>

    @POST("user/logout")
    fun logOut(@Body param: Map<String, String>): Observable<AppUserBaseEntity<String>>

    @GET("commodity/list")
    fun getCommodityInformation(@Query("appPackName") appPackName: String): Observable<AppUserBaseEntity<List<CommodityInformationEntity>>>

    @GET("sms/send")
    fun sendCode(
        @Query("phoneNumber") phone: String,
        @Query("type") type: String,
        @Query("appPackName") appPackName: String
    ): Observable<AppUserBaseEntity<String>>

    @GET("sms/check")
    fun judgmentSmsCode(
        @Query("phoneNumber") phone: String,
        @Query("smsCode") smsCode: String,
        @Query("type") type: String,
        @Query("appPackName") appPackName: String
    ): Observable<AppUserBaseEntity<String>>

    /**
     * The BigDecimal goes into the query as its toString text.
     */
    @GET("user/integral")
    fun handleIntegral(
        @Query("token") token: String,
        @Query("integral") integral: BigDecimal,
        @Query("appPackName") appPackName: String
    ): Observable<AppUserBaseEntity<AppUserEntity>>

    @GET("user/useCode")
    fun handleUseCode(
        @Query("token") token: String,
        @Query("thirdCode") thirdCode: String
    ): Observable<AppUserBaseEntity<AppUserEntity>>

    /**
     * aLiPay and weChatPay post the same commodity body; only the data type of the answer differs.
     */
    @POST("pay/alipay")
    fun aLiPay(@Body information: CommodityInformationEntity): Observable<AppUserBaseEntity<AppPayAliPayDto>>

    @POST("pay/wechat")
    fun weChatPay(@Body information: CommodityInformationEntity): Observable<AppUserBaseEntity<String>>

    /**
     * Retrofit leaves the token parameter out of the URL when it is null.
     */
    @GET("pay/wechatNotify")
    fun wechatPayNotify(
        @Query("appPackName") appPackName: String,
        @Query("token") token: String?,
        @Query("order") order: String
    ): Observable<AppUserBaseEntity<AppUserEntity>>

    @POST("pay/alipayResult")
    fun aLiPayResult(@Body result: AliPayResult): Observable<AppUserBaseEntity<AppUserEntity>>

    @POST("doll/url")
    fun getDollUrl(@Body param: Map<String, String?>): Observable<AppUserBaseEntity<String>>

    @POST("doll/urlTwo")
    fun getDollUrlTwo(@Body param: Map<String, String?>): Observable<AppUserBaseEntity<String>>
}
