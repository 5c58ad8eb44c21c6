/*
 * Checks that the running application is AppBaseApplication, that requests use the expected base
 * address, and that a request sent with a token the backend rejects ends the login. The callback
 * records the error for the wait and passes it to the base callback. The test then expects a toast
 * with the login-expired text and a user who is no longer logged in.
 */
package com.evmera.industrial.cz.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.basic.library.bean.DataResultNew;
import com.basic.library.bean.UserInfo;
import com.basic.library.net.http.RequestBuilder;
import com.basic.library.net.http.RequestClient;
import com.basic.library.utils.UserManager;
import com.evmera.industrial.cz.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppBaseApplicationTest extends AppTestBase {
    @Test
    public void requestsGoToTheBackendAndAnExpiredLoginEnds() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppBaseApplication);
        assertEquals("http://api.industrial.example/", RequestBuilder.baseUrl);
        // Saves a user whose token the backend is expected to reject, so the request below fails
        // on authentication.
        UserManager.getInstance().saveUserInfo(new UserInfo(null, "", "", "u1", "13800000000", "张三", "unknown-token"));
        List<Throwable> errors = new ArrayList<>();
        RequestClient.getInstance().request(null, "user/modify_name", Collections.singletonMap("name", "李四"),
                new RequestClient.ResponseCallback<DataResultNew<UserInfo>>() {
                    @Override
                    public void onSuccess(DataResultNew<UserInfo> result) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        errors.add(e);
                        // The error is recorded for the wait below and then passed on to the base
                        // callback's own handling.
                        super.onError(e);
                    }
                });
        // The reply arrives on another thread, so the main looper is idled until the callback has
        // run, for up to about 5 s.
        idleUntil(() -> !errors.isEmpty());
        assertEquals("登录过期", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().getUserInfo().isLogin());
    }
}
