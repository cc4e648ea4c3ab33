package com.evraria.lib_base

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX

/**
 * The application class. Libraries' own start-up providers are not merged here, so utilcodex and
 * DialogX are initialised by hand.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        Utils.init(this)
        DialogX.init(this)
    }

    companion object {
        private lateinit var application: BaseApplication

        @JvmStatic
        fun getApplication(): BaseApplication = application
    }
}
