/*
 * Robolectric tests for LoginActivity. Entering a mobile number and tapping tv_vertify asks the
 * server for a code, and Server.API.codeFor exposes that code so the test can type it into
 * et_vertify and log in. setUp opens a fresh LoginActivity and tearDown closes it, so each test
 * starts with empty fields and no countdown running. A successful login shows as the activity
 * finishing, after which the stored preferences, the encrypted mobile and the push alias are
 * checked against the server's passenger record.
 */
package cn.com.ixdato.yxzc.passenger.login;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cynemex.library.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.Server;
import cn.com.ixdato.yxzc.passenger.api.PrefCipher;
import cn.com.ixdato.yxzc.passenger.others.H5Activity;
import cn.jpush.android.api.JPushInterface;
import standin.server.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() {
        Server.API.url();
        activity = Server.open(LoginActivity.class);
    }

    @After
    public void tearDown() {
        Server.closeAll();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        Server.click(activity.findViewById(id));
    }

    /**
     * Types the number, taps for a code, waits until the server holds one for that number and
     * returns it. codeFor stays null when no request arrived, and
     * malformedMobileIsRefusedWithoutRequest relies on that.
     */
    private String requestCode(String mobile) {
        type(R.id.et_phone, mobile);
        click(R.id.tv_vertify);
        Server.waitFor(() -> Server.API.codeFor(mobile) != null);
        return Server.API.codeFor(mobile);
    }

    @Test
    public void codeRequestReachesServerAndCountsDown() {
        requestCode("13800000001");
        TextView button = activity.findViewById(R.id.tv_vertify);
        assertFalse(button.isEnabled());
        // The countdown starts at 60s and falls by one for each second of main-looper time; the
        // button stays disabled while it runs.
        assertEquals("60s", button.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59s", button.getText().toString());
    }

    @Test
    public void malformedMobileIsRefusedWithoutRequest() {
        // This eleven-digit number is refused on the device with a toast: the button stays enabled
        // and the server issues no code.
        type(R.id.et_phone, "12345678901");
        click(R.id.tv_vertify);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.tv_vertify).isEnabled());
        assertNull(Server.API.codeFor("12345678901"));
    }

    @Test
    public void loginStoresSessionSetsAliasAndCloses() {
        String mobile = "13800000002";
        type(R.id.et_vertify, requestCode(mobile));
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
        click(R.id.btn_login);
        Server.waitFor(activity::isFinishing);

        Data.Passenger passenger = Server.API.passenger(mobile);
        PreferenceUtil prefs = PreferenceUtil.getInstance();
        assertEquals(passenger.tokenId, prefs.getString("tokenId"));
        assertEquals(passenger.uuid, prefs.getString("uuid"));
        assertEquals(passenger.nickname, prefs.getString("nickname"));
        // The mobile is stored encrypted: the raw preference differs from the number, and
        // PrefCipher.decrypt gives the number back.
        assertNotEquals(mobile, prefs.getString("mobile"));
        assertEquals(mobile, PrefCipher.decrypt(prefs.getString("mobile")));
        assertTrue(prefs.getBoolean("accept"));
        // The push alias is set to the passenger's uuid, and accept defaults to true after login.
        assertEquals(passenger.uuid, JPushInterface.getAlias());
    }

    @Test
    public void wrongCodeShowsServerMessageAndSecondTryLogsIn() {
        String code = requestCode("13800000003");
        // Always picks a code different from the issued one: 1111 if the issued code is 0000,
        // otherwise 0000.
        type(R.id.et_vertify, code.equals("0000") ? "1111" : "0000");
        click(R.id.btn_login);
        Server.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // After the failed attempt, the screen stays open and the latest dialog is hidden again
        // before the second try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        type(R.id.et_vertify, code);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(R.id.btn_login);
        Server.waitFor(activity::isFinishing);
    }

    @Test
    public void agreementPageComesFromServer() throws Exception {
        click(R.id.tv_protocol);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());

        // The URL is read back from the WebView and then fetched directly, so the test covers both
        // the path the app loads and the text the server returns.
        H5Activity page = Server.open(H5Activity.class, next);
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(Server.API.url() + "/api/base/userAgreement", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("用户协议"));
        }
    }
}
