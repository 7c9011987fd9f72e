/*
 * Shows two pages in a ViewPager, a ReceiveFrg and a SendFrg, with two tab labels and an indicator
 * line that follows the swipe. The address, detail text and point passed to start go only to the
 * SendFrg. Tapping a tab and swiping both keep the labels' selected state in step with the current
 * page. currentPage records the last selected page so the indicator can be placed while a drag is
 * under way.
 */
package cn.com.ixdato.yxzc.passenger.car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;

import com.amap.api.services.core.LatLonPoint;
import com.cynemex.library.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PickupActivity extends BaseActivity {
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.pager)
    ViewPager mPager;
    FragmentPagerAdapter pagerAdapter;

    private List<Fragment> fragments;
    /**
     * Set only by onPageSelected; it starts at 0, matching the first page shown in onCreate.
     */
    private int currentPage;

    /**
     * The extras go into a bundle under the same keys that initPages reads back.
     */
    public static void start(Context context, String address, String detail, LatLonPoint point) {
        Intent intent = new Intent(context, PickupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        bundle.putString("detail", detail);
        bundle.putParcelable("point", point);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_pickup);
        ButterKnife.bind(this);
        // The pages and the listener must exist before setCurrentItem selects page 0.
        initPages();
        selectTab(0);
        mPager.setCurrentItem(0);
    }

    /**
     * Only 0 and 1 change anything; any other index leaves both labels as they were.
     */
    private void selectTab(int index) {
        switch (index) {
            case 0:
                tvType1.setSelected(true);
                tvType2.setSelected(false);
                break;
            case 1:
                tvType1.setSelected(false);
                tvType2.setSelected(true);
                break;
        }
    }

    private void initPages() {
        final String address = getIntent().getStringExtra("address");
        final String detail = getIntent().getStringExtra("detail");
        final LatLonPoint point = getIntent().getParcelableExtra("point");

        // getItem returns these same two instances every time, in this order: index 0 receive,
        // index 1 send.
        fragments = new ArrayList<Fragment>();
        fragments.add(ReceiveFrg.newInstance());
        fragments.add(SendFrg.newInstance(address, detail, point));

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mPager.setAdapter(pagerAdapter);
        // Mirrors selectTab, so a swipe and a tab tap leave the labels in the same state.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        tvType1.setSelected(true);
                        tvType2.setSelected(false);
                        break;
                    case 1:
                        tvType1.setSelected(false);
                        tvType2.setSelected(true);
                        break;
                }
                currentPage = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // move the tab indicator along with the scroll
                LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) line.getLayoutParams());
                if (currentPage == 0) {
                    if (position == 0) {
                        params.leftMargin = (int) (line.getWidth() * positionOffset + currentPage * line.getWidth());
                    }
                }
                if (currentPage == 1) {
                    // Dragging back from page 1, offset 0.7 gives 200 × (0.7 − 1) + 200 = 140, and
                    // an offset near 1 keeps the line near 200, under the second tab.
                    if (position == 0) {
                        params.leftMargin = (int) (line.getWidth() * (positionOffset - 1) + currentPage * line.getWidth());
                    }
                }
                // The params are applied on every callback, even when neither branch set a margin.
                line.setLayoutParams(params);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_type1, R.id.tv_type2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // A tab tap sets the label state directly as well as moving the pager.
            case R.id.tv_type1:
                selectTab(0);
                mPager.setCurrentItem(0);
                break;
            case R.id.tv_type2:
                selectTab(1);
                mPager.setCurrentItem(1);
                break;
        }
    }
}
