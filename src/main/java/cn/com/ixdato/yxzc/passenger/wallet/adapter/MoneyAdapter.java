package cn.com.ixdato.yxzc.passenger.wallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.wallet.RechargeActivity;
import cn.com.ixdato.yxzc.passenger.wallet.entities.MoneyInfo;

import java.util.ArrayList;
import java.util.List;

import org.a.a.a_2;
import org.a.a.d_2;

public class MoneyAdapter extends d_2<MoneyInfo> {

    private List<MoneyInfo> moneys = new ArrayList<>();
    /**
     * Static, so RechargeActivity reads it through getSelected(). replaceMoneys swaps in a new
     * map, so callers must fetch it each time rather than keep a reference.
     */
    private static SparseBooleanArray selectedMap = new SparseBooleanArray();
    private RechargeActivity rechargeActivity;

    public MoneyAdapter(Context context, List<MoneyInfo> moneys) {
        super(context, moneys, null);
        // Keeps the caller's list instead of the empty one above. replaceMoneys mutates it in
        // place, so RechargeActivity sees the same entries.
        this.moneys = moneys;
        // The context must be a RechargeActivity, or this cast throws.
        this.rechargeActivity = (RechargeActivity) context;
    }

    public static SparseBooleanArray getSelected() {
        return selectedMap;
    }

    public void replaceMoneys(List<MoneyInfo> moneyInfos) {
        moneys.clear();
        moneys.addAll(moneyInfos);
        b();
        selectedMap = new SparseBooleanArray();
        for (int i = 0; i < moneys.size(); i++) {
            selectedMap.put(i, false);
        }
    }

    @Override
    public void a(org.a.a.b.d_2 holder, int holderType, final int position, MoneyInfo moneyInfo) {
        LinearLayout llMoney = (LinearLayout) holder.d(R.id.ll_money);
        holder.a(R.id.tv_money, moneyInfo.getMoney() + "");
        if (selectedMap.get(position)) {
            llMoney.setSelected(true);
            holder.b(R.id.tv_money, Color.WHITE);
            holder.b(R.id.tv_gift, Color.WHITE);
        } else {
            llMoney.setSelected(false);
            holder.b(R.id.tv_money, Color.parseColor("#00b5e6"));
            holder.b(R.id.tv_gift, Color.parseColor("#00b5e6"));
        }
        // A gift of 0 hides the gift line.
        if (moneyInfo.getGiftMoney() == 0) {
            holder.e(R.id.tv_gift, View.GONE);
        } else {
            holder.e(R.id.tv_gift, View.VISIBLE);
            holder.a(R.id.tv_gift, "赠送：" + moneyInfo.getGiftMoney() + "元");
        }

        holder.a(R.id.ll_money, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single selection: the tapped preset toggles and every other preset is cleared.
                for (int i = 0; i < moneys.size(); i++) {
                    if (i == position) {
                        // setEtMoney runs first. Clearing the text disables the button through
                        // afterTextChanged, and onSaved below then re-enables it for a newly
                        // selected preset.
                        rechargeActivity.setEtMoney(v);
                        if (selectedMap.get(i)) {
                            selectedMap.put(i, false);
                            rechargeActivity.unregisterNetworkReceiver();
                        } else {
                            selectedMap.put(i, true);
                            rechargeActivity.onSaved();
                        }
                    } else {
                        selectedMap.put(i, false);
                    }
                }
                b();
            }
        });
    }

    @Override
    protected a_2<MoneyInfo> c() {
        return new a_2<MoneyInfo>() {
            @Override
            public int a() {
                return 0;
            }

            @Override
            public int a(int position) {
                return R.layout.item_money;
            }

            @Override
            public int a(int position, MoneyInfo notice) {
                return 0;
            }
        };
    }

}
