package com.evraria.lib_base.constants

import com.blankj.utilcode.util.MetaDataUtils

object SwitchConfig {
    /** The release channel is the manifest's CHANNEL meta-data; "vivo" is the vivo store build. */
    fun isVivoChannel(): Boolean = MetaDataUtils.getMetaDataInApp("CHANNEL") == "vivo"
}
