package com.evraria.lib_base.listener

/**
 * Answer of an asynchronous call: onLoad when it starts, then onSuccess or onError.
 */
abstract class BaseCallBackListener<T> {
    abstract fun onLoad()

    abstract fun onSuccess(data: T)

    abstract fun onError(message: String?)
}
