/*
 * Callbacks for user requests; implementers may skip onLoad, which does nothing by default.
 */
package com.evraria.lib_user.net

interface UserBaseCallBackListener<T> {
    fun onLoad() {}
    fun onSuccess(data: T)
    fun onError(msg: String?)
}
