/*
 * Starts the stand-in servers of stubs/standin on this machine (127.0.0.1), where the manifest's
 * CONFIG_SERVER_URL, USER_SERVER_URL and DICT_SERVER_URL settings point the app. Tests and the README's start
 * command call it; the app itself never does.
 */
package standin

object StandIns {
    fun startAll() {
        ConfigServer.start()
        UserServer.start()
        DictionaryServer.start()
    }
}
