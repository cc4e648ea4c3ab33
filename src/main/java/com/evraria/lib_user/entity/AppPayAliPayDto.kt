/*
 * Data of the pay/alipay answer: the order info string and the order number.
 */
package com.evraria.lib_user.entity

data class AppPayAliPayDto(var orderInfo: String = "", var orderNumber: String? = null)
