// Stand-in for the pay library (Alipay and WeChat SDKs): no payment can be made here, so every
// request answers unpaid (Alipay: a "6001" cancelled result; WeChat: an error).
package com.evraria.lib_pay

import android.app.Activity
import io.reactivex.Observable

class RxPay(private val activity: Activity) {

    /** What the Alipay SDK hands back: its result as a JSON string. */
    class PayResult(val result: String)

    fun requestAliPay(orderInfo: String): Observable<PayResult> =
        Observable.just(PayResult("{\"resultStatus\":\"6001\",\"memo\":\"支付未完成\"}"))

    fun requestWXpay(data: String): Observable<PayResult> =
        Observable.error(Exception("微信支付未完成"))
}
