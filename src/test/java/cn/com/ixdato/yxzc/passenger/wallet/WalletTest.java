/*
 * Walks through the wallet and the screens it links to against the test server: balance and coupon
 * count, top-up, the coupon list, the paged statement, the enterprise account, the credit card
 * screen and invoicing. Each test logs a fresh passenger in, seeds paid trips with Server.paidTrip
 * where it needs history, opens screens with Server.open, and polls until the server's data has
 * loaded. The text and next helpers read a view's text and pop the next intent a screen started.
 * Invoicing runs in order: by chosen trips, then by the remaining amount, then the history, each
 * step opening a new InvoiceActivity to see what is left.
 */
package cn.com.ixdato.yxzc.passenger.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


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
import cn.com.ixdato.yxzc.passenger.menu.WalletActivity;
import cn.com.ixdato.yxzc.passenger.others.EventActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet: balance, top-up, coupons, statement, enterprise account, credit card, invoices.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() {
        Server.API.url();
    }

    @After
    public void tearDown() {
        Server.closeAll();
    }

    /**
     * Reads the text of a TextView on the given screen; the id must name a TextView or the cast
     * fails.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next intent started from this screen, so each call consumes one intent; calling it
     * twice in a row returns different intents.
     */
    private static Intent next(android.app.Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void overviewShowsBalanceAndCouponsAndLinks() {
        Server.logIn("13800000161");
        WalletActivity wallet = Server.open(WalletActivity.class);
        // A new passenger starts with a balance shown as 100.0 and two coupons.
        Server.waitFor(() -> "100.0".equals(text(wallet, R.id.tv_money)));
        assertEquals("2张", text(wallet, R.id.tv_coupon));
        int[] links = {R.id.tv_recharge, R.id.ll_coupon, R.id.ll_invoice, R.id.ll_company, R.id.ll_credit};
        Class<?>[] screens = {RechargeActivity.class, CouponActivity.class, InvoiceActivity.class, CompanyActivity.class, CreditActivity.class};
        // Each link is tapped and checked against the screen at the same index, and its intent is
        // consumed before the next tap.
        for (int i = 0; i < links.length; i++) {
            Server.click(wallet.findViewById(links[i]));
            assertEquals(screens[i].getName(), next(wallet).getComponent().getClassName());
        }
        Server.tapTitle(wallet, "明细");
        assertEquals(DetailsActivity.class.getName(), next(wallet).getComponent().getClassName());
    }

    @Test
    public void topUpPresetOrTypedStaysUnpaidAndTheLimitHolds() {
        Server.logIn("13800000162");
        RechargeActivity recharge = Server.open(RechargeActivity.class);
        RecyclerView amounts = recharge.findViewById(R.id.rv_money);
        // The four preset amounts must be loaded before the typed amount is tested.
        Server.waitFor(() -> amounts.getAdapter().getItemCount() == 4);
        ((EditText) recharge.findViewById(R.id.et_money)).setText("6000");
        // 6000 is over the single top-up limit of 5000, so charging is refused with a toast.
        Server.click(recharge.findViewById(R.id.btn_charge));
        assertEquals("单次充值金额不能大于5000", ShadowToast.getTextOfLatestToast());

        ((EditText) recharge.findViewById(R.id.et_money)).setText("300");
        Server.click(recharge.findViewById(R.id.btn_charge));
        // A typed 300 is sent, then the test waits 1.5 s; the amount is cleared before a preset
        // row is picked, then Alipay is chosen and charged again.
        long end = System.currentTimeMillis() + 1500;
        Server.waitFor(() -> System.currentTimeMillis() > end);
        ((EditText) recharge.findViewById(R.id.et_money)).setText("");
        Server.click(Server.row(amounts, 2).itemView.findViewById(R.id.ll_money));
        Server.click(recharge.findViewById(R.id.ll_alipay));
        Server.click(recharge.findViewById(R.id.btn_charge));
        Server.waitFor(() -> System.currentTimeMillis() > end + 1500);
        // After both attempts the screen is still open and the balance still 100, so neither
        // top-up was completed.
        assertTrue(!recharge.isFinishing());
        assertEquals(100, Server.API.passenger("13800000162").balance(), 0);
    }

    @Test
    public void couponsPageAndTheEmptyListLeadsToPromotions() {
        Server.logIn("13800000163");
        CouponActivity coupons = Server.open(CouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.refresh);
        // The coupon list is read with no wait on visibility; the adapter can be null until the
        // first page loads.
        Server.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, list.getVisibility());

        Server.logIn("13800000164");
        Server.API.passenger("13800000164");
        // After two paid trips, this passenger's coupon list comes back empty, and the empty view
        // links to the promotions screen.
        Server.paidTrip("13800000164", "D003", 15, 5);
        Server.paidTrip("13800000164", "D003", 15, 2);
        CouponActivity empty = Server.open(CouponActivity.class);
        Server.waitFor(() -> empty.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        Server.click(empty.findViewById(R.id.tv_toevent));
        assertEquals(EventActivity.class.getName(), next(empty).getComponent().getClassName());
    }

    @Test
    public void statementAndInvoiceableTripsPageOnScrolling() {
        Server.logIn("13800000165");
        // Twelve paid trips give one full page of 10 and a second page of 2.
        for (int i = 0; i < 12; i++) {
            Server.paidTrip("13800000165", "D003", 5);
        }
        DetailsActivity details = Server.open(DetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.refresh);
        Server.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // onLoadMore is called directly instead of scrolling, and the list should grow from 10 to
        // 12.
        details.onLoadMore();
        Server.waitFor(() -> list.getAdapter().getItemCount() == 12);

        InRouteActivity trips = Server.open(InRouteActivity.class);
        RecyclerView invoiceable = trips.findViewById(R.id.rv_route);
        Server.waitFor(() -> invoiceable.getAdapter().getItemCount() == 10);
        // The invoiceable list loads more by scrolling to the end, and grows from 10 to 11.
        invoiceable.scrollBy(0, 10000);
        Server.waitFor(() -> invoiceable.getAdapter().getItemCount() == 11);
    }

    @Test
    public void enterpriseAccountShowsItsLimit() {
        Server.logIn("13800000800");
        CompanyActivity company = Server.open(CompanyActivity.class);
        // Passenger 13800000800 has an enterprise account: balance 5000.0 and limit 1000.0 are
        // read from the screen.
        Server.waitFor(() -> "5000.0".equals(text(company, R.id.tv_money)));
        assertEquals("示例科技有限公司行政部", text(company, R.id.tv_company));
        assertEquals("1000.0", text(company, R.id.tv_limit));
    }

    @Test
    public void creditCardScreenLeadsToBinding() {
        Server.logIn("13800000166");
        CreditActivity credit = Server.open(CreditActivity.class);
        // The success toast is the sign that the card list has loaded before the empty view is
        // tapped.
        Server.waitFor(() -> "请求成功".equals(ShadowToast.getTextOfLatestToast()));
        Server.click(credit.findViewById(R.id.tv_empty));
        Intent bind = next(credit);
        assertEquals(CreditBindActivity.class.getName(), bind.getComponent().getClassName());
        Server.open(CreditBindActivity.class, bind);
    }

    /**
     * Fills every field of the invoice form; the city is picked from a dialog list by item
     * position 44.
     */
    private static void fillInvoice(InDetailsActivity form) {
        ((EditText) form.findViewById(R.id.et_header)).setText("示例科技有限公司");
        ((EditText) form.findViewById(R.id.et_recipient)).setText("王小明");
        ((EditText) form.findViewById(R.id.et_tel)).setText("13700000001");
        Server.click(form.findViewById(R.id.ll_city));
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 44, 44);
        ((EditText) form.findViewById(R.id.et_format)).setText("福田区福中三路1号");
    }

    @Test
    public void invoiceByTripThenByAmountThenHistory() {
        Server.logIn("13800000167");
        String first = Server.paidTrip("13800000167", "D003", 30);
        Server.paidTrip("13800000167", "D003", 20);
        String newest = Server.paidTrip("13800000167", "D003", 40);
        InvoiceActivity invoice = Server.open(InvoiceActivity.class);
        // Three paid trips of 30, 20 and 40 make 80.0 invoiceable.
        Server.waitFor(() -> "80.0".equals(text(invoice, R.id.tv_money)));

        Server.click(invoice.findViewById(R.id.ll_route));
        InRouteActivity trips = Server.open(InRouteActivity.class, next(invoice));
        RecyclerView list = trips.findViewById(R.id.rv_route);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Rows 1 and 2 of the three trips are tapped, and the total is then expected to read 40.0.
        Server.click(Server.row(list, 1).itemView.findViewById(R.id.ll_inroute));
        Server.click(Server.row(list, 2).itemView.findViewById(R.id.ll_inroute));
        assertEquals("40.0", text(trips, R.id.tv_total));
        Server.click(trips.findViewById(R.id.btn_next));
        InDetailsActivity byTrip = Server.open(InDetailsActivity.class, next(trips));
        fillInvoice(byTrip);
        Server.click(byTrip.findViewById(R.id.btn_commit));
        Server.waitFor(byTrip::isFinishing);
        // After invoicing by trip, the first trip is billed and the newest, the 40 one, is not.
        assertEquals(1, Server.API.order(first).isBilled);
        assertEquals(0, Server.API.order(newest).isBilled);

        InvoiceActivity again = Server.open(InvoiceActivity.class);
        // A fresh invoice screen shows the 40.0 still invoiceable, which invoicing by amount then
        // covers, billing the newest trip too.
        Server.waitFor(() -> "40.0".equals(text(again, R.id.tv_money)));
        Server.click(again.findViewById(R.id.ll_amount));
        InDetailsActivity byAmount = Server.open(InDetailsActivity.class, next(again));
        fillInvoice(byAmount);
        Server.click(byAmount.findViewById(R.id.btn_commit));
        Server.waitFor(byAmount::isFinishing);
        assertEquals(1, Server.API.order(newest).isBilled);

        InvoiceActivity history = Server.open(InvoiceActivity.class);
        RecyclerView done = history.findViewById(R.id.rv_history);
        // History holds the two invoices and nothing is left to invoice.
        Server.waitFor(() -> done.getAdapter().getItemCount() == 2 && "0.0".equals(text(history, R.id.tv_money)));
    }
}
