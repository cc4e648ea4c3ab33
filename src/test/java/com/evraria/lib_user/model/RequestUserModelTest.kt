/*
 * Drives RequestUserModel against the local servers that StandIns.startAll launches before each
 * test. The imported call helper waits for the callback and returns each answer's data or error
 * message. One test takes an account through registration, login, password reset, points, redeem
 * codes, products, doll URLs, a payment notice and removal. Another feeds invalid input and checks
 * each error text. The third shows that unpaid orders leave the user without VIP.
 */
package com.evraria.lib_user.model

import com.evraria.lib_user.contants.LoginType
import com.evraria.lib_user.entity.AliPayResult
import com.evraria.lib_network.discory.RetrofitUtils
import com.evraria.lib_user.net.UserService
import com.evraria.lib_user.entity.AppUserEntity
import com.evraria.lib_user.entity.CommodityInformationEntity
import com.evraria.lib_user.model.UserTestSupport.call
import com.evraria.lib_user.model.UserTestSupport.newPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class RequestUserModelTest {

    @Before
    fun servers() = standin.StandIns.startAll()

    /**
     * Requests a LOGIN code and reads back the one the user server issued for that phone; the
     * answer of sendSmsCode itself is not checked.
     */
    private fun code(phone: String): String {
        call<String> { RequestUserModel.sendSmsCode(phone, "LOGIN", it) }
        return standin.UserServer.lastCode(phone)!!
    }

    @Test
    fun eachAccountCallGetsTheServersAnswer() {
        val phone = newPhone()
        val reg = call<AppUserEntity> { RequestUserModel.userRegister(phone, phone, "abc123", "abc123", it) }
        // Registration already yields a token: password login returns the same one, and it keeps
        // working after the password reset until the account is removed.
        val token = reg.ok().token!!
        assertEquals("该手机号已注册", call<AppUserEntity> { RequestUserModel.userRegister(phone, phone, "abc123", "abc123", it) }.error)

        assertEquals(token, call<AppUserEntity> { RequestUserModel.userLogIn(LoginType.PASSWORD, phone, "abc123", null, null, it) }.ok().token)
        assertEquals("手机号或密码错误", call<AppUserEntity> { RequestUserModel.userLogIn(LoginType.PASSWORD, phone, "wrong1", null, null, it) }.error)

        val owner = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // A made-up code is refused while no code has yet been requested for this phone.
        assertEquals("验证码错误", call<String> { RequestUserModel.userResetPassword(owner, phone, "new123", "new123", "000", it) }.error)
        val c = code(phone)
        // Checking the code does not use it up, because the same code then resets the password.
        assertEquals("验证成功", call<String> { RequestUserModel.checkSmsCode(phone, c, "LOGIN", it) }.data)
        assertNotNull(call<String> { RequestUserModel.userResetPassword(owner, phone, "new123", "new123", c, it) }.data)
        assertNotNull(call<AppUserEntity> { RequestUserModel.userLogIn(LoginType.PASSWORD, phone, "new123", null, null, it) }.data)

        assertEquals(phone, call<AppUserEntity> { RequestUserModel.getUserInfo(token, phone, it) }.ok().phoneNumber)
        // A new account starts at zero points, so adding 10 gives 10, and taking 11 would leave -1
        // and is refused.
        assertEquals(BigDecimal(10), call<AppUserEntity> { RequestUserModel.handleIntegral(token, BigDecimal(10), it) }.ok().integral)
        assertEquals("积分不足", call<AppUserEntity> { RequestUserModel.handleIntegral(token, BigDecimal(-11), it) }.error)
        assertEquals("兑换码无效", call<AppUserEntity> { RequestUserModel.handleUseCode(token, "X1", it) }.error)
        assertEquals(3, call<List<CommodityInformationEntity>> { RequestUserModel.getProductInfo(it) }.ok().size)

        val user = reg.ok()
        val context = RuntimeEnvironment.getApplication()
        val url = call<String> { RequestUserModel.getDollUrl(context, user, "app", it) }.ok()
        val urlTwo = call<String> { RequestUserModel.getDollUrlTwo(context, user, "app", it) }.ok()
        // Both links point at the doll page on the local server at port 18081 but differ from each
        // other, and the first one is fetched to show it serves that page.
        assertTrue(url.startsWith("http://127.0.0.1:18081/doll") && url != urlTwo)
        assertTrue(URL(url).readText().contains("抓娃娃"))

        assertEquals("订单不存在", call<AppUserEntity> { RequestUserModel.wechatPayNotify("NO1", user, it) }.error)

        // logOut gets a fresh code inline, and after the removal the old token no longer loads the
        // user.
        assertEquals("账号已注销", call<String> { RequestUserModel.logOut(token, phone, code(phone), it) }.data)
        assertEquals("登陆信息失效，需要重新登陆", call<AppUserEntity> { RequestUserModel.getUserInfo(token, null, it) }.error)
    }

    @Test
    fun badInputReturnsItsOwnErrorWithoutACall() {
        // Returns only the error message of a registration attempt, for the input checks below.
        fun reg(p: String, p2: String, pw: String, pw2: String) =
            call<AppUserEntity> { RequestUserModel.userRegister(p, p2, pw, pw2, it) }.error
        val phone = newPhone()
        // Ten digits fail the phone check even when both entries match.
        assertEquals("请输入正确的手机号", reg("1380013800", "1380013800", "abc123", "abc123"))
        assertEquals("两次输入的手机号不一致，请重新输入", reg(phone, newPhone(), "abc123", "abc123"))
        assertEquals("两次输入的密码不一致，请重新输入", reg(phone, phone, "abc123", "abc124"))
        // Five and thirteen characters fall just outside the allowed 6 to 12.
        assertEquals("密码长度必须在6-12位之间", reg(phone, phone, "abc12", "abc12"))
        assertEquals("密码长度必须在6-12位之间", reg(phone, phone, "abcdefghijklm", "abcdefghijklm"))
        assertEquals("请输入正确的手机号", call<AppUserEntity> { RequestUserModel.userLogIn(LoginType.SMS_CODE, "2", null, null, "1", it) }.error)
        // A blank code counts as missing, the same as an empty one on the next line.
        assertEquals("请输入短信验证码", call<String> { RequestUserModel.checkSmsCode(phone, " ", "LOGIN", it) }.error)
        assertEquals("请输入短信验证码", call<String> { RequestUserModel.logOut("t", phone, "", it) }.error)
        // A blank or empty token is answered as an expired login.
        assertEquals("登陆信息失效，需要重新登陆", call<AppUserEntity> { RequestUserModel.getUserInfo(" ", phone, it) }.error)
        assertEquals("登陆信息失效，需要重新登陆", call<String> { RequestUserModel.logOut("", phone, "1", it) }.error)
        assertEquals("请输入正确的手机号", call<String> { RequestUserModel.sendSmsCode("abc", "LOGIN", it) }.error)
    }

    @Test
    fun unpaidOrdersLeaveTheUserWithoutVip() {
        // Logs in a fresh account by SMS code and stores it as the current user.
        val user = UserTestSupport.logInNewUser()
        val owner = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val product = CommodityInformationEntity("vip_year", "年度会员", "68.00")
        // Neither payment flow completes here, and each answers with its own error.
        assertEquals("订单未支付", call<AppUserEntity> { RequestUserModel.aLiPay(owner, product, user, it) }.error)
        assertEquals("微信支付未完成", call<AppUserEntity> { RequestUserModel.weChatPay(owner, user, product, it) }.error)
        // Calls the service directly to create a real, unpaid order on the server, so the result
        // callback can be tried with a known order number.
        val service = RetrofitUtils.getRetrofitBuilder(RequestUserModel.BASE_URL).build().create(UserService::class.java)
        val order = service.aLiPay(product.copy(userToken = user.token)).blockingFirst().data.orderNumber
        for (number in listOf(order, "NO-ORDER")) {
            // The answer follows the server's record of the order, not the result status supplied
            // here: a known unpaid order gives 订单未支付 and an unknown one gives 订单不存在.
            val claim = AliPayResult(resultStatus = "9000", orderNumber = number)
            val answer = call<AppUserEntity> { RequestUserModel.aLiPayResultCallBack(user, claim, it) }.error
            assertEquals(if (number == order) "订单未支付" else "订单不存在", answer)
        }
        // Without a user the payment is refused with a request to log in again.
        assertEquals("请重新登陆", call<AppUserEntity> { RequestUserModel.aLiPay(owner, product, null, it) }.error)
        // After all of the above, the freshly fetched account still has no VIP.
        assertFalse(call<AppUserEntity> { RequestUserModel.getUserInfo(user.token!!, null, it) }.ok().vip)
    }
}
