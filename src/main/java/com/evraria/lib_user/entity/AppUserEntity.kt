/*
 * User record from login, register and user-info answers; integral starts at zero and vip at
 * false.
 */
package com.evraria.lib_user.entity

import java.math.BigDecimal

data class AppUserEntity(
    var token: String? = null,
    var phoneNumber: String? = null,
    var nickName: String? = null,
    var integral: BigDecimal = BigDecimal.ZERO,
    var vip: Boolean = false
)
