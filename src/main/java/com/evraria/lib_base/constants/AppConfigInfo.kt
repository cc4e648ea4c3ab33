/*
 * Fixed app name and team name strings, held as compile-time constants.
 */
package com.evraria.lib_base.constants

object AppConfigInfo {
    const val APP_NAME = "打字练习"
    const val APP_COMPANY = "打字练习开发团队"
}
