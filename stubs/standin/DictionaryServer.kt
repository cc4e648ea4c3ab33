// Stand-in for the character dictionary server behind Request.getWord: looks characters up in its
// own data file (dictionary.json next to this file) by type 0 character, 1 pinyin, 2 radical.
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

object DictionaryServer {

    private val gson = Gson()
    private var server: HttpServer? = null

    private val entries: List<JsonObject> by lazy {
        val text = DictionaryServer::class.java.getResourceAsStream("/standin/dictionary.json")
            ?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }
            ?: File("stubs/standin/dictionary.json").readText(Charsets.UTF_8)
        gson.fromJson(text, JsonArray::class.java).map { it.asJsonObject }
    }

    @Synchronized
    fun start(port: Int = 18082) {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
    }

    /** GET /word?text=..&type=0|1|2 → {code, msg, result: {list: [...]}} */
    private fun handle(ex: HttpExchange) {
        val p = (ex.requestURI.rawQuery ?: "").split('&').filter { '=' in it }.associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val text = p["text"]?.trim() ?: ""
        val hanzi = text.isNotEmpty() && text.all { it in '\u4e00'..'\u9fff' }
        val found: List<JsonObject>? = when (p["type"]) {
            "0" -> if (hanzi) text.toList().distinct().mapNotNull { c -> entries.find { it["hanzi"].asString == c.toString() } } else null
            "1" -> {
                val py = text.lowercase().replace('v', 'ü')
                if (py.isNotEmpty() && py.all { it in 'a'..'z' || it == 'ü' }) entries.filter { it["py"].asString == py } else null
            }
            "2" -> if (hanzi && text.length == 1) entries.filter { it["bushou"].asString == text } else null
            else -> null
        }
        val answer = JsonObject()
        answer.addProperty("code", if (found == null) 250 else 200)
        answer.addProperty("msg", if (found == null) "参数错误" else "success")
        answer.add("result", JsonObject().apply { add("list", JsonArray().apply { found?.forEach { add(it) } }) })
        val body = gson.toJson(answer).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }
}
