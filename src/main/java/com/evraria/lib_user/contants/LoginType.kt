/*
 * Login kinds, each holding its string code in typeValue.
 */
package com.evraria.lib_user.contants

enum class LoginType(val typeValue: String) {
    PASSWORD("1"),
    SMS_CODE("2")
}
