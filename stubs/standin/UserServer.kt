// Stand-in for the sign-in and billing server that RequestUserModel calls: keeps users in memory,
// sends no SMS (it prints the code it makes), takes no payment (every order stays unpaid).
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Each request goes through handle, which merges query parameters and JSON-body primitives into
 * one map, lets route pick the answer by path, and sends it as JSON with code 200, 400, 404 or 500
 * (an exception thrown in route becomes 500), with HTTP status 200. Users, SMS codes and orders
 * live only in in-memory maps keyed by token, phone number and order number. Some outcomes are
 * fixed: a redeem code is rejected for any signed-in user, a payment-result query answers 订单不存在 or
 * 订单未支付 and never reports payment, and the doll URLs lead to a page on this same server.
 */
object UserServer {

    private class User(
        var token: String,
        val phoneNumber: String,
        @Transient var password: String?,
        var nickName: String,
        var integral: BigDecimal = BigDecimal.ZERO,
        var vip: Boolean = false
    )

    private class Order(val token: String, val productId: String?)

    private class Answer(val code: Int, val msg: String, val data: Any?)

    private val gson = Gson()
    private var server: HttpServer? = null
    private var port = 18081
    private val users = ConcurrentHashMap<String, User>()
    private val codes = ConcurrentHashMap<String, String>()
    private val orders = ConcurrentHashMap<String, Order>()
    /** The products on sale; a test may empty the shop. */
    var products = listOf(
        mapOf("id" to "vip_month", "name" to "月度会员", "preferentialPrice" to "18.00"),
        mapOf("id" to "vip_year", "name" to "年度会员", "preferentialPrice" to "68.00"),
        mapOf("id" to "vip_life", "name" to "永久会员", "preferentialPrice" to "128.00")
    )

    @Synchronized
    fun start(port: Int = 18081) {
        if (server != null) return
        this.port = port
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
    }

    /** The last SMS code made for [phone] (what a user would read on the phone). */
    fun lastCode(phone: String): String? = codes[phone]

    private fun handle(ex: HttpExchange) {
        val p = params(ex)
        val path = ex.requestURI.path.trimStart('/')
        if (path == "doll") {
            val html = "<html><body><h3>抓娃娃</h3><p>${p["channel"] ?: ""}</p></body></html>"
            send(ex, "text/html", html)
            return
        }
        val answer = try {
            route(path, p)
        } catch (e: Exception) {
            Answer(500, e.message ?: "服务器错误", null)
        }
        send(ex, "application/json", gson.toJson(answer))
    }

    private fun route(path: String, p: Map<String, String>): Answer {
        val phone = p["phoneNumber"] ?: ""
        val user = p["token"]?.let { users[it] } ?: p["userToken"]?.let { users[it] }
        return when (path) {
            "sms/send" -> {
                val code = (100000..999999).random().toString()
                codes[phone] = code
                println("UserServer: SMS code for $phone is $code")
                ok("验证码已发送")
            }
            "sms/check" -> if (codeMatches(phone, p["smsCode"])) ok("验证成功") else fail("验证码错误")
            "user/register" -> when {
                users.values.any { it.phoneNumber == phone } -> fail("该手机号已注册")
                else -> ok(newUser(phone, p["password"]))
            }
            "user/login" -> login(p, phone)
            "user/resetPassword" -> {
                val u = users.values.firstOrNull { it.phoneNumber == phone }
                when {
                    u == null -> fail("该手机号未注册")
                    !codeMatches(phone, p["smsCode"]) -> fail("验证码错误")
                    else -> { u.password = p["password"]; codes.remove(phone); ok("密码已重置") }
                }
            }
            "user/info" -> if (user != null) ok(user) else fail("登陆信息失效，需要重新登陆")
            "user/logout" -> when {
                user == null -> fail("登陆信息失效，需要重新登陆")
                !codeMatches(user.phoneNumber, p["smsCode"]) -> fail("验证码错误")
                else -> { users.remove(user.token); ok("账号已注销") }
            }
            "commodity/list" -> ok(products)
            "user/integral" -> {
                val add = BigDecimal(p["integral"] ?: "0")
                when {
                    user == null -> fail("登陆信息失效，需要重新登陆")
                    user.integral + add < BigDecimal.ZERO -> fail("积分不足")
                    else -> { user.integral += add; ok(user) }
                }
            }
            "user/useCode" -> if (user == null) fail("登陆信息失效，需要重新登陆") else fail("兑换码无效")
            "pay/alipay", "pay/wechat" -> {
                if (user == null) return fail("请重新登陆")
                val order = "SI" + System.currentTimeMillis() + (1000..9999).random()
                orders[order] = Order(user.token, p["id"])
                if (path == "pay/alipay") ok(mapOf("orderInfo" to "standin_order=$order", "orderNumber" to order))
                else ok(gson.toJson(mapOf("orderNumber" to order)))
            }
            "pay/alipayResult", "pay/wechatNotify" -> {
                val order = orders[p["orderNumber"] ?: p["order"]]
                if (user == null || order == null || order.token != user.token) fail("订单不存在") else fail("订单未支付")
            }
            "doll/url", "doll/urlTwo" -> {
                val u = p["user_id"]?.let { users[it] } ?: return fail("请重新登陆")
                ok("http://127.0.0.1:$port/doll?channel=${p["channel"] ?: ""}&user=${u.token}&two=${path == "doll/urlTwo"}")
            }
            else -> Answer(404, "未知接口", null)
        }
    }

    private fun login(p: Map<String, String>, phone: String): Answer {
        val u = users.values.firstOrNull { it.phoneNumber == phone }
        return when (p["type"]) {
            "1" -> if (u != null && u.password != null && u.password == p["password"]) ok(u) else fail("手机号或密码错误")
            "2" -> when {
                !codeMatches(phone, p["smsCode"]) -> fail("验证码错误")
                else -> { codes.remove(phone); ok(u ?: newUser(phone, null)) }
            }
            else -> fail("不支持的登陆方式")
        }
    }

    private fun newUser(phone: String, password: String?): User {
        val u = User(UUID.randomUUID().toString(), phone, password, "用户" + phone.takeLast(4))
        users[u.token] = u
        return u
    }

    private fun codeMatches(phone: String, code: String?) = !code.isNullOrBlank() && codes[phone] == code

    private fun ok(data: Any) = Answer(200, "success", data)

    private fun fail(msg: String) = Answer(400, msg, null)

    private fun params(ex: HttpExchange): Map<String, String> {
        val map = HashMap<String, String>()
        ex.requestURI.rawQuery?.split("&")?.forEach {
            val kv = it.split("=", limit = 2)
            map[URLDecoder.decode(kv[0], "UTF-8")] = URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
        }
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        if (body.isNotBlank()) {
            gson.fromJson(body, JsonObject::class.java).entrySet().forEach { (k, v) ->
                if (v.isJsonPrimitive) map[k] = v.asString
            }
        }
        return map
    }

    private fun send(ex: HttpExchange, type: String, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
