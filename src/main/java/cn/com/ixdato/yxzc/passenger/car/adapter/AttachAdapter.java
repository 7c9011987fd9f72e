package cn.com.ixdato.yxzc.passenger.car.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.AttachActivity;
import cn.com.ixdato.yxzc.passenger.car.entities.AttachInfo;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

/**
 * Lists attached services with checkboxes. Every toggle recomputes the fare total of the checked
 * items and shows it in AttachActivity.
 */
public class AttachAdapter extends SuperAdapter<AttachInfo> {
    // Checked state of each attached service, keyed by list position
    private static SparseBooleanArray checkedStates;
    private List<AttachInfo> items;

    public AttachAdapter(Context mContext, List<AttachInfo> mDatas) {
        super(mContext, mDatas, null);
        items = mDatas;
        checkedStates = new SparseBooleanArray();
    }

    public static SparseBooleanArray getCheckedStates() {
        return checkedStates;
    }

    // Sums the fares of all checked services and shows the total in the activity
    private void updateTotal() {
        // Example: fares 30, 50 and 20 with the first and third checked give "50".
        int sum = 0;
        for (int i = 0; i < items.size(); i++) {
            if (checkedStates.get(i)) {
                sum += items.get(i).getServiceFare();
            }
        }
        ((AttachActivity) mContext).showTotal("" + sum);
    }

    /**
     * Resets the checked state to false for every position, including items already shown, so
     * appending a page clears earlier selections and the shown total. The state map is static and
     * shared by all instances of this adapter.
     */
    public void addItems(List<AttachInfo> datas){
        items.addAll(datas);
        notifyDataSetHasChanged();
        checkedStates = new SparseBooleanArray();
        for (int i = 0; i < items.size(); i++) {
            checkedStates.put(i, false);
        }
        updateTotal();
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, AttachInfo item) {
        holder.setText(R.id.tv_title, item.getServiceTitle());
        holder.setText(R.id.tv_money, item.getServiceFare() + "");

        final CheckBox checkBox = holder.getView(R.id.check_attach);
        checkBox.setChecked(checkedStates.get(position));
        holder.setOnClickListener(R.id.check_attach, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled by the time the click arrives, so isChecked
                // reports the new state stored for this position.
                if (checkBox.isChecked()) {
                    checkedStates.put(position, true);
                } else {
                    checkedStates.put(position, false);
                }
                notifyDataSetHasChanged();
                updateTotal();
            }
        });
    }

    @Override
    protected IMulItemViewType<AttachInfo> offerMultiItemViewType() {
        return new IMulItemViewType<AttachInfo>() {
            @Override
            public int getViewTypeCount() {
                return 1;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_attach;
            }

            @Override
            public int getItemViewType(int position, AttachInfo item) {
                return 0;
            }
        };
    }
}
