/*
 * Shows preset recharge amounts for RechargeActivity and tracks the chosen one in a static
 * SparseBooleanArray keyed by position, which the activity reads through getSelected when it
 * builds an order. A tap selects that cell and deselects all others, or deselects it if it was
 * already chosen, so at most one entry is true. The tap also clears the typed amount and switches
 * the charge button on or off. replaceMoneys refills the list in place and starts with nothing
 * selected.
 */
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

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

public class MoneyAdapter extends SuperAdapter<MoneyInfo> {

    /**
     * The constructor replaces this initial list with the caller's list, so RechargeActivity and
     * this adapter share one object.
     */
    private List<MoneyInfo> moneys = new ArrayList<>();
    /**
     * Static, so its state outlives an instance until replaceMoneys installs a new map.
     */
    private static SparseBooleanArray selectedMap = new SparseBooleanArray();
    private RechargeActivity rechargeActivity;

    public MoneyAdapter(Context context, List<MoneyInfo> moneys) {
        super(context, moneys, null);
        this.moneys = moneys;
        // The context must be a RechargeActivity, because the click handler calls back into it.
        this.rechargeActivity = (RechargeActivity) context;
    }

    public static SparseBooleanArray getSelected() {
        return selectedMap;
    }

    public void replaceMoneys(List<MoneyInfo> moneyInfos) {
        moneys.clear();
        moneys.addAll(moneyInfos);
        notifyDataSetHasChanged();
        // A new all-false map sized to the new list drops any earlier choice.
        selectedMap = new SparseBooleanArray();
        for (int i = 0; i < moneys.size(); i++) {
            selectedMap.put(i, false);
        }
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, MoneyInfo moneyInfo) {
        LinearLayout llMoney = holder.getView(R.id.ll_money);
        holder.setText(R.id.tv_money, moneyInfo.getMoney() + "");
        // Selected cells get white text on the selected background; other cells use #00b5e6.
        if (selectedMap.get(position)) {
            llMoney.setSelected(true);
            holder.setTextColor(R.id.tv_money, Color.WHITE);
            holder.setTextColor(R.id.tv_gift, Color.WHITE);
        } else {
            llMoney.setSelected(false);
            holder.setTextColor(R.id.tv_money, Color.parseColor("#00b5e6"));
            holder.setTextColor(R.id.tv_gift, Color.parseColor("#00b5e6"));
        }
        // A gift of 0 hides tv_gift; any other value shows it with the amount.
        if (moneyInfo.getGiftMoney() == 0) {
            holder.setVisibility(R.id.tv_gift, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_gift, View.VISIBLE);
            holder.setText(R.id.tv_gift, "赠送：" + moneyInfo.getGiftMoney() + "元");
        }

        holder.setOnClickListener(R.id.ll_money, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 3 presets and none chosen, tapping index 1 gives false, true, false and
                // enables the button. Tapping index 1 again gives all false and disables it.
                for (int i = 0; i < moneys.size(); i++) {
                    if (i == position) {
                        // clearTypedMoney runs first. Clearing the text disables the button through
                        // afterTextChanged, and enableCharge below then re-enables it for a newly
                        // selected preset.
                        rechargeActivity.clearTypedMoney(v);
                        if (selectedMap.get(i)) {
                            selectedMap.put(i, false);
                            rechargeActivity.disableCharge();
                        } else {
                            selectedMap.put(i, true);
                            rechargeActivity.enableCharge();
                        }
                    } else {
                        selectedMap.put(i, false);
                    }
                }
                notifyDataSetHasChanged();
            }
        });
    }

    @Override
    protected IMulItemViewType<MoneyInfo> offerMultiItemViewType() {
        return new IMulItemViewType<MoneyInfo>() {
            @Override
            public int getViewTypeCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_money;
            }

            @Override
            public int getItemViewType(int position, MoneyInfo item) {
                return 0;
            }
        };
    }

}
