/*
 * Wraps the user-account server API. Each public method checks its arguments with require, builds
 * a parameter map or entity carrying the app package name, a user token, or both, and passes the
 * resulting UserService Observable to makeRequest. executeWithExceptionHandling turns any
 * exception thrown during that synchronous setup, including a failed require, into
 * callback.onError. makeRequest calls onLoad first, runs the call on the IO scheduler, delivers on
 * the main thread and routes body code 200 to onSuccess and anything else to onError. The payment
 * methods chain steps: fetch order data from the server, launch the payment SDK through RxPay,
 * then report the outcome to the same callback.
 */
package com.evraria.lib_user.model

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.Gson
import com.evraria.lib_network.discory.RetrofitUtils
import com.evraria.lib_pay.RxPay
import com.evraria.lib_user.contants.LoginType
import com.evraria.lib_user.entity.AliPayResult
import com.evraria.lib_user.entity.AppPayAliPayDto
import com.evraria.lib_user.entity.AppUserBaseEntity
import com.evraria.lib_user.entity.AppUserEntity
import com.evraria.lib_user.entity.CommodityInformationEntity
import com.evraria.lib_user.net.UserBaseCallBackListener
import com.evraria.lib_user.net.UserService
import com.umeng.socialize.utils.DeviceConfig
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

object RequestUserModel {

    /**
     * Read from the manifest metadata key USER_SERVER_URL when the object is first used. Because
     * it is a var and userService reads it on every access, assigning a new value redirects the
     * next request.
     */
    var BASE_URL = MetaDataUtils.getMetaDataInApp("USER_SERVER_URL")

    private val userService: UserService
        get() {
            // A fresh Retrofit instance and service proxy are built on every access, so each call
            // uses whatever BASE_URL holds at that moment.
            val retrofit = RetrofitUtils.getRetrofitBuilder(BASE_URL).build()
            return retrofit.create(UserService::class.java)
        }

    // 注册
    fun userRegister(
        phone: String,
        surePhoneNumber: String,
        password: String,
        confirmPassword: String,
        callback: UserBaseCallBackListener<AppUserEntity>
    ) = executeWithExceptionHandling({
        // 验证手机号是否正确
        require(RegexUtils.isMobileExact(phone)) { "请输入正确的手机号" }
        // 验证两次输入的手机号是否一致
        require(phone == surePhoneNumber) { "两次输入的手机号不一致，请重新输入" }
        // 验证密码是否和确认密码一致
        require(password == confirmPassword) { "两次输入的密码不一致，请重新输入" }
        // 验证密码长度是否在6-12位之间
        require(confirmPassword.length in 6..12) { "密码长度必须在6-12位之间" }
        // Both confirmation fields are sent along with the originals, and type is always the
        // constant string "2" for registration.
        val param = mapOf(
            "phoneNumber" to phone,
            "surePhoneNumber" to surePhoneNumber,
            "password" to password,
            "confirmPassword" to confirmPassword,
            "appPackName" to AppUtils.getAppPackageName(),
            "type" to "2"
        )
        // The require checks above throw before this line. Invalid input therefore ends in
        // callback.onError and never starts a request or calls onLoad.
        makeRequest(userService.userRegister(param),callback)
    },callback)

    fun userLogIn(
        loginType: LoginType,
        phone: String?,
        password: String?,
        token: String?,
        smsCode: String?,
        callback: UserBaseCallBackListener<AppUserEntity>
    ) = executeWithExceptionHandling({
        // Only password and SMS-code logins need a valid mobile number. Every other login type
        // skips the check, so phone may be null.
        if (loginType == LoginType.PASSWORD || loginType == LoginType.SMS_CODE) {
            require(RegexUtils.isMobileExact(phone)) { "请输入正确的手机号" }
        }
        // Values are nullable because each login type fills only the fields it uses.
        val param = mapOf(
            "phoneNumber" to phone,
            "password" to password,
            "token" to token,
            "smsCode" to smsCode,
            "appPackName" to AppUtils.getAppPackageName(),
            "umKey" to MetaDataUtils.getMetaDataInApp("UMENG_APP_KEY"),
            "type" to loginType.typeValue
        )
        // 过滤空值
        val filterParam = param.filterValues { it != null }
        // Example: a login with only token set sends token, appPackName, umKey and type.
        // phoneNumber, password and smsCode are dropped, and so is umKey if the metadata is
        // missing.
        makeRequest(userService.userLogIn(filterParam),callback)
    },callback)

    fun userResetPassword(
        owner: LifecycleOwner,
        phone: String,
        password: String,
        confirmPassword: String,
        smsCode: String,
        callback: UserBaseCallBackListener<String>
    ) = executeWithExceptionHandling({
        // 验证手机号是否正确
        require(RegexUtils.isMobileExact(phone)) { "请输入正确的手机号" }
        // 验证密码是否和确认密码一致
        require(password == confirmPassword) { "两次输入的密码不一致，请重新输入" }
        // 验证密码长度是否在6-12位之间
        require(confirmPassword.length in 6..12) { "密码长度必须在6-12位之间" }
        // isNotBlank rejects whitespace-only input, so a code of "  " fails here.
        require(smsCode.isNotBlank()) { "请输入短信验证码" }
        val param = mapOf(
            "phoneNumber" to phone,
            "password" to password,
            "confirmPassword" to confirmPassword,
            "smsCode" to smsCode,
            "appPackName" to AppUtils.getAppPackageName()
        )
        makeRequest(userService.resetPassword(param),callback)
    },callback)

    fun getUserInfo(
        token: String,
        phone: String?,
        callback: UserBaseCallBackListener<AppUserEntity>
    ) = executeWithExceptionHandling({
        // A blank token fails before any map is built, and the error asks the user to log in
        // again.
        require(token.isNotBlank()) { "登陆信息失效，需要重新登陆" }
        val param = mutableMapOf<String, Any?>(
            "token" to token,
            "appPackName" to AppUtils.getAppPackageName()
        )
        // phoneNumber is added only when phone is non-null, so the server sees the key missing
        // rather than a null value.
        phone?.let {
            param["phoneNumber"] = phone
        }
        makeRequest(userService.userInfo(param),callback)

    },callback)

    fun logOut(
        token: String,
        phone: String,
        smsCode: String,
        callback: UserBaseCallBackListener<String>
    ) = executeWithExceptionHandling({
        // The token is checked before the SMS code. The phone is sent as given, without the
        // mobile-number check used elsewhere.
        require(token.isNotBlank()) { "登陆信息失效，需要重新登陆" }
        require(smsCode.isNotBlank()) { "请输入短信验证码" }
        val param = mapOf(
            "token" to token,
            "smsCode" to smsCode,
            "phoneNumber" to phone,
            "appPackName" to AppUtils.getAppPackageName()
        )
        makeRequest(userService.logOut(param),callback)
    },callback)

    fun getProductInfo(callback: UserBaseCallBackListener<List<CommodityInformationEntity>>) = executeWithExceptionHandling({
        // The product list is requested by package name alone, with no token.
        makeRequest(userService.getCommodityInformation(AppUtils.getAppPackageName()),callback) },callback)

    fun sendSmsCode(phone: String, type: String, callback: UserBaseCallBackListener<String>) = executeWithExceptionHandling({
        require(RegexUtils.isMobileExact(phone)) { "请输入正确的手机号" }
        // type is passed through unchanged and selects what the code is sent for on the server
        // side.
        makeRequest(userService.sendCode(phone, type, AppUtils.getAppPackageName()),callback) },callback)

    fun checkSmsCode(phone: String, smsCode: String, type: String, callback: UserBaseCallBackListener<String>) = executeWithExceptionHandling({
        require(RegexUtils.isMobileExact(phone)) { "请输入正确的手机号" }
        require(smsCode.isNotBlank()) { "请输入短信验证码" }
        makeRequest(userService.judgmentSmsCode(phone,smsCode,type, AppUtils.getAppPackageName()),callback) },callback)

    fun handleIntegral(userToken: String, integral: BigDecimal, callback: UserBaseCallBackListener<AppUserEntity>) = executeWithExceptionHandling({
        require(userToken.isNotBlank()) { "登陆信息失效，需要重新登陆" }
        // The BigDecimal amount is sent as is. No sign or range check happens on the client.
        makeRequest(userService.handleIntegral(userToken, integral, AppUtils.getAppPackageName()),callback) },callback)

    fun handleUseCode(userToken: String, thirdCode: String, callback: UserBaseCallBackListener<AppUserEntity>
    ) = executeWithExceptionHandling({
        require(userToken.isNotBlank()) { "登陆信息失效，需要重新登陆" }
        require(thirdCode.isNotBlank()) { "请输入兑换码" }
        // Only the token and the code are sent here, without the package name.
        makeRequest(userService.handleUseCode(userToken, thirdCode),callback) },callback)


    fun aLiPay(
        activity: Activity,
        information: CommodityInformationEntity,
        userEntity: AppUserEntity?,
        callback: UserBaseCallBackListener<AppUserEntity>
    ) = executeWithExceptionHandling({
        // After this check, userEntity is smart-cast to non-null for the rest of the block.
        require(userEntity != null) { "请重新登陆" }
        // This writes the user token into the caller's entity. aliPayResult later reads it back
        // with !!, so this step must come first.
        information.userToken = userEntity.token
        // The inner listener forwards onLoad and errors to the caller. Success does not reach the
        // caller yet; it continues into the payment SDK.
        makeRequest(userService.aLiPay(information), object : UserBaseCallBackListener<AppPayAliPayDto> {
            override fun onLoad() {
                callback.onLoad()
            }

            // 拿到订单信息后拉起支付宝支付
            override fun onSuccess(data: AppPayAliPayDto) {
                // The caller's onSuccess fires only after the SDK result has been sent back to the
                // server and that second request succeeds.
                aliPayResult(activity, userEntity, data, information, AppUtils.getAppPackageName(), callback)
            }

            override fun onError(msg: String?) {
                callback.onError(msg)
            }
        })
    },callback)

    fun weChatPay(activity: Activity,
                  appUserEntity: AppUserEntity,
                  informationEntity: CommodityInformationEntity,
                  callback: UserBaseCallBackListener<AppUserEntity>
    ) {
        // The token is copied into the entity before the request, as in aLiPay, so the server can
        // tie the order to the user.
        informationEntity.userToken = appUserEntity.token
        makeRequest(userService.weChatPay(informationEntity), object : UserBaseCallBackListener<String> {
            override fun onLoad() {
                callback.onLoad()
            }

            // 拿到支付参数后拉起微信支付
            override fun onSuccess(data: String) {
                // The data string from the server is handed to the WeChat Pay SDK. A successful
                // payment reports the same appUserEntity that was passed in, with no server round
                // trip in this method.
                RxPay(activity).requestWXpay(data).subscribe(
                    { callback.onSuccess(appUserEntity) },
                    { callback.onError(it.message) }
                )
            }

            override fun onError(msg: String?) {
                callback.onError(msg)
            }
        })
    }

    fun wechatPayNotify(order: String, userEntity: AppUserEntity?, callback: UserBaseCallBackListener<AppUserEntity>
    ) = executeWithExceptionHandling({
        require(userEntity != null) { "请重新登陆" }
        // Sends the package name, the user token and the order identifier, and reports the
        // server's updated user entity.
        makeRequest(userService.wechatPayNotify(AppUtils.getAppPackageName(), userEntity.token, order),callback)
    },callback)

    fun aliPayResult(
        activity: Activity,
        appUserEntity: AppUserEntity,
        data: AppPayAliPayDto,
        informationEntity: CommodityInformationEntity,
        appPackName: String,
        callBackListener: UserBaseCallBackListener<AppUserEntity>
    ): Disposable {
        // Starts Alipay with the server-provided orderInfo. The returned Disposable lets the
        // caller cancel the subscription.
        val rxPayEvent = RxPay(activity).requestAliPay(data.orderInfo)
        return rxPayEvent.subscribe(
            {
                // it.result holds the SDK's JSON result and is parsed into AliPayResult, then
                // enriched with the order context before being sent back.
                val result = GsonUtils.fromJson<AliPayResult>(it.result, AliPayResult::class.java)
                // The whole product entity is serialized to JSON and stored as a string field.
                result.commodityInformation = Gson().toJson(informationEntity)
                result.userToken = informationEntity.userToken!!
                result.orderNumber = data.orderNumber
                result.appPackName = appPackName

                aLiPayResultCallBack(appUserEntity,result,callBackListener)
            },
            {
                // Any SDK error or cancellation signalled through the error path reaches the
                // caller with the throwable's message.
                callBackListener.onError(it.message)
            }
        )
    }

    /**
     * Public entry for a result that is already built. It delegates to the private sender, which
     * adds the token and the payment time.
     */
    fun aLiPayResultCallBack(
        appUserEntity: AppUserEntity,
        aliPayResult: AliPayResult,
        callBackListener: UserBaseCallBackListener<AppUserEntity>
    ) {
        aLiPayResult(aliPayResult, appUserEntity,callBackListener)
    }

    private fun aLiPayResult(aliPayResponse: AliPayResult, userEntity: AppUserEntity?, callback: UserBaseCallBackListener<AppUserEntity>
    ) = executeWithExceptionHandling({
        require(userEntity != null) { "请重新登陆" }
        // This overwrites the token copied in aliPayResult with the token of the given user
        // entity.
        aliPayResponse.userToken = userEntity.token
        // The payment time is the device's current clock, formatted as year-month-day
        // hour:minute:second.
        aliPayResponse.payTime = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.CHINA
        ).format(System.currentTimeMillis())
        makeRequest(userService.aLiPayResult(aliPayResponse),callback)
    },callback)

    fun getDollUrl(context: Context, appUserEntity: AppUserEntity, channel: String, callback: UserBaseCallBackListener<String>) {
        // LinkedHashMap keeps insertion order, so the parameters reach the service in the order
        // written below.
        val map = LinkedHashMap<String, String?>()
        map["appid"] = "YOUR_DOLL_APP_ID"
        // Integer division by 1000 converts milliseconds to whole seconds and drops the remainder.
        // For example, 1234567 ms becomes "1234".
        map["time"] = (System.currentTimeMillis() / 1000).toString()
        map["user_id"] = appUserEntity.token
        map["nickname"] = appUserEntity.nickName
        map["headimgurl"] =
            "https://app-switch.example/apps/download/com.example.app/c058894cf01c565d768a275413e13a82.png"
        map["thirdToken"] = appUserEntity.token
        // The device identifier comes from the Umeng social library and needs a Context.
        map["device"] = DeviceConfig.getDeviceId(context)
        map["sign"] = appUserEntity.token.toString()
        map["channel"] = channel
        val hashMapOf = hashMapOf<String, String?>()
        hashMapOf["token"] = appUserEntity.token
        // Only the request setup runs inside the wrapper. The map above is built before it, so
        // exceptions thrown there are not caught.
        executeWithExceptionHandling({
            require(appUserEntity != null) { "请重新登陆" }
            // Each listener method forwards unchanged to the caller's callback.
            makeRequest(userService.getDollUrl(map), object : UserBaseCallBackListener<String> {
                override fun onLoad() {
                    callback.onLoad()
                }

                override fun onSuccess(data: String) {
                    callback.onSuccess(data)
                }

                override fun onError(msg: String?) {
                    callback.onError(msg)
                }
            })
        },callback)
    }

    /**
     * Same as getDollUrl except for the appid value and the service endpoint it calls.
     */
    fun getDollUrlTwo(context: Context, appUserEntity: AppUserEntity, channel: String,
        callback: UserBaseCallBackListener<String>) {
        val map = LinkedHashMap<String, String?>()
        map["appid"] = "YOUR_DOLL_APP_ID_TWO"
        map["time"] = (System.currentTimeMillis() / 1000).toString()
        map["user_id"] = appUserEntity.token
        map["nickname"] = appUserEntity.nickName
        map["headimgurl"] =
            "https://app-switch.example/apps/download/com.example.app/c058894cf01c565d768a275413e13a82.png"
        map["thirdToken"] = appUserEntity.token
        map["device"] = DeviceConfig.getDeviceId(context)
        map["sign"] = appUserEntity.token.toString()
        map["channel"] = channel
        val hashMapOf = hashMapOf<String, String?>()
        hashMapOf["token"] = appUserEntity.token
        executeWithExceptionHandling({
            require(appUserEntity != null) { "请重新登陆" }
            makeRequest(userService.getDollUrlTwo(map), object : UserBaseCallBackListener<String> {
                override fun onLoad() {
                    callback.onLoad()
                }

                override fun onSuccess(data: String) {
                    callback.onSuccess(data)
                }

                override fun onError(msg: String?) {
                    callback.onError(msg)
                }
            })
        },callback)
    }

    /**
     * Catches only exceptions thrown synchronously while action runs. Failures that happen later
     * on the network thread are reported by makeRequest's observer instead. A null message is
     * replaced with the "未知错误" text.
     */
    fun <T> executeWithExceptionHandling(
        action: () -> Unit,
        callback: UserBaseCallBackListener<T>
    ) {
        try {
            action()
        } catch (e: Exception) {
            callback.onError(e.message ?: "未知错误")
        }
    }

    private fun <T : Any> makeRequest(
        call: Observable<AppUserBaseEntity<T>>,
        callback: UserBaseCallBackListener<T>
    ) {
        // onLoad runs on the caller's thread, before subscribing, so it always precedes onSuccess
        // or onError for that request.
        callback.onLoad()
        // The network call runs on the IO scheduler, and every callback method below runs on the
        // Android main thread.
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AppUserBaseEntity<T>> {
                override fun onSubscribe(d: Disposable) {
                }

                // 按返回码分发成功或失败
                override fun onNext(t: AppUserBaseEntity<T>) {
                    // A response that arrives with a failing code still goes to onError, with the
                    // server's msg rather than a thrown exception.
                    if (isRequestSuccessful(t.code)) {
                        callback.onSuccess(t.data)
                    } else {
                        callback.onError(t.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    // Transport and parsing failures land here. The throwable's message can be
                    // null, and it is passed on as is.
                    callback.onError(e.message)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Only exactly 200 counts as success. Other 2xx codes such as 201 are treated as failures.
     */
    internal fun isRequestSuccessful(code: Int): Boolean = code == 200

}
