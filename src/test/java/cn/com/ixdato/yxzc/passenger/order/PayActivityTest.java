/*
 * Exercises the pay screen, the coupon and fee screens opened from it, and the rating screen,
 * against the test server. Each test logs in a passenger, creates a finished or paid trip with
 * Server.finishedTrip, opens the screen through pay, which waits until the total is shown, and
 * then checks both the screen and the server's order and balance. Outside payments are checked to
 * leave the order unpaid unless the Alipay PayTask is given a result in advance. tearDown closes
 * everything Server opened between tests.
 */
package cn.com.ixdato.yxzc.passenger.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying an order (wallet for real, Alipay and WeChat through their stand-ins), its coupon and
 * fee breakdown, and rating the driver.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private static final double LAT = 22.547, LNG = 114.085947;

    @Before
    public void setUp() {
        Server.API.url();
    }

    @After
    public void tearDown() {
        Server.closeAll();
    }

    /**
     * Starts the pay screen through the application and waits until the total text is non-empty,
     * which marks the fare as loaded.
     */
    private static PayActivity pay(String uuid) {
        PayActivity.start(RuntimeEnvironment.getApplication(), uuid);
        PayActivity pay = Server.open(PayActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Server.waitFor(() -> ((TextView) pay.findViewById(R.id.tv_total)).getText().length() > 0);
        return pay;
    }

    private static String total(PayActivity pay) {
        return ((TextView) pay.findViewById(R.id.tv_total)).getText().toString();
    }

    @Test
    public void walletPaysWhenTheBalanceCovers() {
        Server.logIn("13800000151");
        // A 42 fare is shown as a total of 32, and after the wallet pays, the remaining 68 is
        // consistent with exactly 32 being taken from a balance of 100.
        String uuid = Server.finishedTrip("13800000151", "D001", 42);
        PayActivity pay = pay(uuid);
        assertEquals("32", total(pay));
        Server.click(pay.findViewById(R.id.btn_pay));
        Server.waitFor(pay::isFinishing);
        assertEquals(EvaActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // Paying moves the order to main status 5 and opens the rating screen.
        assertEquals(5, Server.API.order(uuid).mainStatus);
        assertEquals(68, Server.API.passenger("13800000151").balance(), 0.001);
    }

    @Test
    public void shortBalanceAndOutsidePaymentsLeaveItUnpaid() {
        Server.logIn("13800000152");
        // A fare of 200 leaves the balance short, so tapping the wallet row shows an
        // insufficient-balance toast and Alipay stays the selected method.
        String uuid = Server.finishedTrip("13800000152", "D001", 200);
        PayActivity pay = pay(uuid);
        Server.click(pay.findViewById(R.id.ll_account));
        assertEquals("账户余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.findViewById(R.id.img_alipay).isSelected());

        // Each outside method (Alipay without a preset answer, WeChat, card) is tried in turn,
        // waiting one more second after each, because success would show up as the screen
        // finishing.
        Server.click(pay.findViewById(R.id.btn_pay));
        long end = System.currentTimeMillis() + 1000;
        Server.waitFor(() -> System.currentTimeMillis() > end);
        Server.click(pay.findViewById(R.id.ll_wechat));
        Server.click(pay.findViewById(R.id.btn_pay));
        Server.waitFor(() -> System.currentTimeMillis() > end + 1000);
        Server.click(pay.findViewById(R.id.ll_credit));
        Server.click(pay.findViewById(R.id.btn_pay));
        Server.waitFor(() -> System.currentTimeMillis() > end + 2000);
        assertTrue(!pay.isFinishing());
        // Having tried every method, the order is still at main status 4 and the screen stays
        // open.
        assertEquals(4, Server.API.order(uuid).mainStatus);

        // Gives the Alipay PayTask the result code to return next; with it the same Alipay payment
        // succeeds and the screen closes.
        PayTask.answerNext("9000");
        Server.click(pay.findViewById(R.id.ll_alipay));
        Server.click(pay.findViewById(R.id.btn_pay));
        Server.waitFor(pay::isFinishing);
    }

    /** The coupon screen opened from the pay screen, once its coupons are listed. */
    private static RecyclerView coupons(PayActivity pay) {
        // Opens the coupon screen and waits for its three coupons, so callers can pick a row at
        // once.
        Server.click(pay.findViewById(R.id.ll_coupon));
        SelectActivity select = Server.open(SelectActivity.class, shadowOf(pay).getNextStartedActivity());
        RecyclerView coupons = select.findViewById(R.id.rv_select);
        Server.waitFor(() -> coupons.getAdapter().getItemCount() == 3);
        return coupons;
    }

    @Test
    public void couponChoiceRecountsAndTheConfirmedMoneyIsCharged() {
        Server.logIn("13800000153");
        // Fare 100.5 with a second argument of 2; the total starts at 80 and the fee breakdown has
        // one line.
        String uuid = Server.finishedTrip("13800000153", "D001", 100.5, 2);
        PayActivity pay = pay(uuid);
        assertEquals("80", total(pay));
        Server.click(pay.findViewById(R.id.ll_cost));
        CostActivity cost = Server.open(CostActivity.class, shadowOf(pay).getNextStartedActivity());
        assertEquals(1, ((RecyclerView) cost.findViewById(R.id.rv_cost)).getAdapter().getItemCount());

        RecyclerView coupons = coupons(pay);
        // Choosing row 1 and confirming recounts the total to 90; the total changes
        // asynchronously, so the test polls for it.
        Server.click(Server.row(coupons, 1).itemView.findViewById(R.id.ll_bg));
        Server.tapTitle((SelectActivity) coupons.getContext(), "确定");
        Server.waitFor(() -> "90".equals(total(pay)));

        coupons = coupons(pay);
        // Ticking the no-coupon box and confirming shows a total of 100, and the balance then
        // ending at 0 means exactly the confirmed 100 was charged.
        Server.click(coupons.findViewById(R.id.check_nouse));
        Server.tapTitle((SelectActivity) coupons.getContext(), "确定");
        assertEquals("100", total(pay));
        Server.click(pay.findViewById(R.id.btn_pay));
        Server.waitFor(pay::isFinishing);
        assertEquals(0, Server.API.passenger("13800000153").balance(), 0.001);
    }

    @Test
    public void driverIsRatedWithStarsTagsAndText() {
        Server.logIn("13800000154");
        String uuid = Server.finishedTrip("13800000154", "D001", 42);
        // Opens the rating screen directly for a finished trip and waits for the driver's name,
        // the sign that the order has loaded.
        EvaActivity.startEvaActivity(RuntimeEnvironment.getApplication(), 0, uuid, null);
        EvaActivity eva = Server.open(EvaActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Server.waitFor(() -> "张师傅".equals(((TextView) eva.findViewById(R.id.tv_name)).getText().toString()));
        // Commit starts disabled and the star tags load separately, so both are checked before
        // rating.
        assertTrue(!eva.findViewById(R.id.btn_commit).isEnabled());
        Server.waitFor(() -> !eva.fiveStarInfos.isEmpty());
        ((RatingBar) eva.findViewById(R.id.rating_socre)).setRating(5);
        // Setting five stars fills the tag list asynchronously, so the test waits for at least one
        // tag before tapping the first.
        Server.waitFor(() -> ((android.view.ViewGroup) eva.findViewById(R.id.flow)).getChildCount() > 0);
        Server.click(((android.view.ViewGroup) eva.findViewById(R.id.flow)).getChildAt(0).findViewById(R.id.tv_tag));
        ((TextView) eva.findViewById(R.id.et_eva)).setText("很准时");
        Server.click(eva.findViewById(R.id.btn_commit));
        Server.waitFor(eva::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The server stores the score and the typed text under evaluateScore and evaluateContent.
        assertEquals(5, Server.API.order(uuid).evaluate.get("evaluateScore"));
        assertEquals("很准时", Server.API.order(uuid).evaluate.get("evaluateContent"));
    }

    @Test
    public void backOfficeCancelClosesThePayScreen() {
        Server.logIn("13800000155");
        String uuid = Server.finishedTrip("13800000155", "D001", 42);
        PayActivity pay = pay(uuid);
        // A back-office cancel pushed while paying raises a dialog, and confirming it closes the
        // pay screen right away without further waiting.
        Server.API.trips.cancelFromBackOffice(uuid);
        Server.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "您的订单已被客服取消".equals(Server.message(ShadowAlertDialog.getLatestAlertDialog())));
        Server.click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.Dialog.BUTTON_POSITIVE));
        assertTrue(pay.isFinishing());
    }
}
