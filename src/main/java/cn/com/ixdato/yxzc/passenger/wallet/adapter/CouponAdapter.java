/*
 * Fills each coupon row of item_coupon from a CouponInfo: the name, the end date as yyyy-MM-dd,
 * the usage condition, and either a discount block or a fixed-amount block chosen by type. The
 * background is set by type first and replaced by the disabled one once the end time has passed,
 * so expiry wins. Only the last row shows the footer, whose link opens EventActivity. All rows
 * share one layout and one view type.
 */
package cn.com.ixdato.yxzc.passenger.wallet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.others.EventActivity;
import cn.com.ixdato.yxzc.passenger.wallet.entities.CouponInfo;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.internal.SuperViewHolder;

/**
 * 优惠券列表
 */
public class CouponAdapter extends SuperAdapter<CouponInfo> {

    private List<CouponInfo> coupons;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public CouponAdapter(Context context, List<CouponInfo> coupons) {
        super(context, coupons, null);
        // Kept so onBind can tell which position is the last one.
        this.coupons = coupons;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, CouponInfo coupon) {
        holder.setText(R.id.tv_title, coupon.getCouponName());
        holder.setText(R.id.tv_date, "有效期至" + dateFormat.format(coupon.getUseEndTime()));
        holder.setText(R.id.tv_use, coupon.getUseCondition());
        // Type 1 shows ll_discount with bg02 and type 2 shows ll_reduce with bg01; other types
        // change neither block nor background.
        if (coupon.getType() == 1) {
            holder.setBackgroundResource(R.id.ll_bg, R.mipmap.profile_coupon_bg02);
            holder.setVisibility(R.id.ll_discount, View.VISIBLE);
            holder.setVisibility(R.id.ll_reduce, View.GONE);
            holder.setText(R.id.tv_discount, coupon.getDiscount() + "");
        } else if (coupon.getType() == 2) {
            holder.setBackgroundResource(R.id.ll_bg, R.mipmap.profile_coupon_bg01);
            holder.setVisibility(R.id.ll_discount, View.GONE);
            holder.setVisibility(R.id.ll_reduce, View.VISIBLE);
            holder.setText(R.id.tv_money, coupon.getMoney() + "");
        }
        // The comparison is strict, so an end time equal to the current millisecond already counts
        // as expired.
        if (coupon.getUseEndTime() > System.currentTimeMillis()) {
            holder.setVisibility(R.id.img_expired, View.GONE);
        } else {
            holder.setVisibility(R.id.img_expired, View.VISIBLE);
            // Runs after the type branch, so an expired coupon of either type ends up with the
            // disabled background.
            holder.setBackgroundResource(R.id.ll_bg, R.mipmap.profile_coupon_bg_disable);
        }

        // With five coupons, only position 4 shows ll_foot. The else branch hides it again because
        // a recycled holder may still carry it from an earlier last row.
        if (position == coupons.size() - 1) {
            holder.setVisibility(R.id.ll_foot, View.VISIBLE);
            holder.setOnClickListener(R.id.tv_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, EventActivity.class));
                }
            });
        } else {
            holder.setVisibility(R.id.ll_foot, View.GONE);
        }
    }

    @Override
    protected IMulItemViewType<CouponInfo> offerMultiItemViewType() {
        return new IMulItemViewType<CouponInfo>() {
            @Override
            public int getViewTypeCount() {
                return 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_coupon;
            }

            @Override
            public int getItemViewType(int position, CouponInfo item) {
                return 0;
            }
        };
    }
}
