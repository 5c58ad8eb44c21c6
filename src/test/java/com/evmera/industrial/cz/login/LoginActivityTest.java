/*
 * Drives the SMS-code login screen through the my page. The phone and code fields are found by
 * their position next to known ids. A code is requested, and the code the server recorded for that
 * number is typed in. The first test follows the logged-out header to a finished login and checks
 * that the my page then shows the stored user. The second checks that a short number sends nothing
 * and that a wrong code is rejected and cleared.
 */
package com.evmera.industrial.cz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.basic.library.bean.UserInfo;
import com.basic.library.utils.UserManager;
import com.evmera.industrial.cz.R;
import com.evmera.industrial.cz.my.MyPageTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class LoginActivityTest extends MyPageTestBase {
    /**
     * The phone field is not looked up by its own id: it is the first child of the clear button's
     * parent, so reordering that row breaks this lookup.
     */
    private static EditText phone(LoginActivity login) {
        return (EditText) ((ViewGroup) login.findViewById(R.id.iv_phone_clear_yzm).getParent()).getChildAt(0);
    }

    private static EditText code(LoginActivity login) {
        // The code input is the second child of the et_log_yzm container, not that view itself.
        return (EditText) ((ViewGroup) login.findViewById(R.id.et_log_yzm)).getChildAt(1);
    }

    @Test
    public void theLoggedOutHeaderOpensTheLoginAndTheSmsCodeLogsIn() throws Exception {
        openMyPage();
        assertEquals("登录", text(main, R.id.textView18));
        tap(headerAvatar());
        LoginActivity login = next(main, LoginActivity.class);

        phone(login).setText(SEED_MOBILE);
        tap(login.findViewById(R.id.get_yzm));
        // The send button turning into a countdown label shows that the SMS request was sent.
        idleUntil(() -> text(login, R.id.get_yzm).endsWith("s后重新发送"));
        // Only a label from 50 to 59 seconds passes, so the countdown must start near 60 and not
        // have run long.
        assertTrue(text(login, R.id.get_yzm).matches("5\\ds后重新发送"));
        code(login).setText(server.smsCode(SEED_MOBILE));
        // No submit tap follows: typing the code alone must log in and finish the screen.
        idleUntil(login::isFinishing);

        UserInfo user = UserManager.getInstance().getUserInfo();
        assertTrue(login.isFinishing());
        assertEquals("u1", user.getId());
        assertTrue(user.isLogin());
        assertEquals("常州精工", text(main, R.id.textView18));
        assertEquals(SEED_MOBILE, text(main, R.id.textView17));
        assertNotNull(withText(main.getWindow().getDecorView(), "常州精工机械有限公司"));
        assertEquals("企业详情", text(main, R.id.btnConfirm));
    }

    @Test
    public void aMalformedNumberSendsNothingAndAWrongCodeIsCleared() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Seven digits only, so the number check fails before any request.
        phone(login).setText("1390000");
        tap(login.findViewById(R.id.get_yzm));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The server's sms map, read by reflection, stays empty because no code was sent.
        assertTrue(((Map<?, ?>) serverField("sms")).isEmpty());

        phone(login).setText(SEED_MOBILE);
        tap(login.findViewById(R.id.get_yzm));
        idleUntil(() -> server.smsCode(SEED_MOBILE) != null);
        // Picks a six-digit code that cannot match the real one: 111111 when the real code starts
        // with 0, otherwise 000000.
        code(login).setText(server.smsCode(SEED_MOBILE).startsWith("0") ? "111111" : "000000");
        idleUntil(() -> code(login).length() == 0);
        assertEquals("", code(login).getText().toString());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().getUserInfo().isLogin());
    }
}
