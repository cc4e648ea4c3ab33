/*
 * Envelope of every UserService answer: status code, message and typed data.
 */
package com.evraria.lib_user.entity

data class AppUserBaseEntity<T>(val code: Int, val msg: String?, val data: T)
