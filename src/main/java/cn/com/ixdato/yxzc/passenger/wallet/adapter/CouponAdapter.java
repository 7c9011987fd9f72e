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

import org.a.a.a_2;
import org.a.a.d_2;

/**
 * 优惠券列表
 */
public class CouponAdapter extends d_2<CouponInfo> {

    private List<CouponInfo> coupons;
    /**
     * SimpleDateFormat is not thread-safe, and this instance belongs to one adapter.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public CouponAdapter(Context context, List<CouponInfo> coupons) {
        super(context, coupons, null);
        this.coupons = coupons;
    }

    @Override
    public void a(org.a.a.b.d_2 holder, int holderType, final int position, CouponInfo coupon) {
        holder.a(R.id.tv_title, coupon.getCouponName());
        // getUseEndTime is epoch milliseconds, the same unit compared with
        // System.currentTimeMillis below.
        holder.a(R.id.tv_date, "有效期至" + dateFormat.format(coupon.getUseEndTime()));
        holder.a(R.id.tv_use, coupon.getUseCondition());
        // Type 1 shows the discount block and type 2 the money block. Any other type sets neither
        // block nor the background.
        if (coupon.getType() == 1) {
            holder.d(R.id.ll_bg, R.mipmap.profile_coupon_bg02);
            holder.e(R.id.ll_discount, View.VISIBLE);
            holder.e(R.id.ll_reduce, View.GONE);
            holder.a(R.id.tv_discount, coupon.getDiscount() + "");
        } else if (coupon.getType() == 2) {
            holder.d(R.id.ll_bg, R.mipmap.profile_coupon_bg01);
            holder.e(R.id.ll_discount, View.GONE);
            holder.e(R.id.ll_reduce, View.VISIBLE);
            holder.a(R.id.tv_money, coupon.getMoney() + "");
        }
        // An end time at or before now counts as expired. The disabled background is set after the
        // type background, so it wins.
        if (coupon.getUseEndTime() > System.currentTimeMillis()) {
            holder.e(R.id.img_expired, View.GONE);
        } else {
            holder.e(R.id.img_expired, View.VISIBLE);
            holder.d(R.id.ll_bg, R.mipmap.profile_coupon_bg_disable);
        }

        // Only the last row shows the footer link to EventActivity, and an empty list shows none.
        // Other rows hide it explicitly.
        if (position == coupons.size() - 1) {
            holder.e(R.id.ll_foot, View.VISIBLE);
            holder.a(R.id.tv_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    b.startActivity(new Intent(b, EventActivity.class));
                }
            });
        } else {
            holder.e(R.id.ll_foot, View.GONE);
        }
    }

    @Override
    protected a_2<CouponInfo> c() {
        return new a_2<CouponInfo>() {
            @Override
            public int a() {
                return 0;
            }

            @Override
            public int a(int position) {
                return R.layout.item_coupon;
            }

            @Override
            public int a(int position, CouponInfo notice) {
                return 0;
            }
        };
    }
}
