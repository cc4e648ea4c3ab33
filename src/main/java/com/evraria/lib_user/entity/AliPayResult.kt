package com.evraria.lib_user.entity

/** The pay SDK's answer (resultStatus, memo) plus what the server needs to match the order. */
data class AliPayResult(
    var resultStatus: String? = null,
    var memo: String? = null,
    var commodityInformation: String? = null,
    var userToken: String? = null,
    var orderNumber: String? = null,
    var appPackName: String? = null,
    var payTime: String? = null
)
