// Stand-in for the cloud switch-config server that SwitchKeyUtils.getAppKeys reads at launch:
// answers every GET with one plain JSON config.
package standin

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

object ConfigServer {

    private var server: HttpServer? = null

    @Synchronized
    fun start(port: Int = 18080) {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { ex ->
                val body = """{"code":200,"msg":"ok","data":{"adSwitch":false,"rewardSwitch":true}}"""
                    .toByteArray(Charsets.UTF_8)
                ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
    }
}
