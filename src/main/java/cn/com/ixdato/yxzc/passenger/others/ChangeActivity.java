/*
 * Shows the user's saved home and company addresses and opens AddressActivity to set either one.
 * Places are reloaded through PlacePresenter in onResume, so coming back from AddressActivity
 * refreshes the screen. onPlacesLoaded then fills the two rows from the list: a place of TYPE 2
 * fills the home row and TYPE 3 fills the company row. hasHome and hasCompany decide which icons
 * get the highlighted image.
 */
package cn.com.ixdato.yxzc.passenger.others;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.AddressActivity;
import cn.com.ixdato.yxzc.passenger.car.callback.PlaceCallbacks;
import cn.com.ixdato.yxzc.passenger.car.entities.PlaceInfo;
import cn.com.ixdato.yxzc.passenger.car.presenter.PlacePresenter;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;

import java.util.List;

public class ChangeActivity extends BaseActivity implements PlaceCallbacks.PlaceListener {

    PlacePresenter presenter;

    /**
     * Set only in onPlacesLoaded and read at its end to choose the icons.
     */
    private boolean hasHome, hasCompany;

    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.tv_home)
    TextView tvHome;

    @BindView(R.id.img_company)
    ImageView imgCompany;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    @OnClick({R.id.ll_home, R.id.ll_company})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home:
                AddressActivity.start(this, 2007);
                break;
            case R.id.ll_company:
                AddressActivity.start(this, 2008);
                break;
            default:
                break;

        }
    }

    @Override
    public void onPlacesLoaded(List<PlaceInfo> places) {
        // An empty list clears both flags, but any text and icons set by an earlier load stay as
        // they were.
        if (places.isEmpty()) {
            hasHome = false;
            hasCompany = false;
        } else if (places.size() == 1) {
            PlaceInfo place = places.get(0);
            // A single place of any other TYPE changes neither the flags nor the text.
            if (places.get(0).getTYPE() == 2) {
                hasHome = true;
                hasCompany = false;
                tvHome.setText(place.getDISTRICT());
            } else if (places.get(0).getTYPE() == 3) {
                hasHome = false;
                hasCompany = true;
                tvCompany.setText(place.getDISTRICT());
            }
        } else if (places.size() == 2) {
            // With two places both flags are set, whatever their types.
            hasHome = true;
            hasCompany = true;
            PlaceInfo home = new PlaceInfo(), company = new PlaceInfo();
            // List order doesn't matter: if the first place is TYPE 3, the second is taken as
            // home. If the first is neither 2 nor 3, both rows read from new, empty PlaceInfo
            // objects.
            if (places.get(0).getTYPE() == 2) {
                home = places.get(0);
                company = places.get(1);
            } else if (places.get(0).getTYPE() == 3) {
                home = places.get(1);
                company = places.get(0);
            }
            tvHome.setText(home.getDISTRICT());
            tvCompany.setText(company.getDISTRICT());
        }
        // Icons are only ever switched to the highlighted image here, never back.
        if (hasHome) imgHome.setImageResource(R.mipmap.address_icon_home_hl);
        if (hasCompany) imgCompany.setImageResource(R.mipmap.address_icon_workplace_hl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_change);
        ButterKnife.bind(this);
        title.setOnClickListener(this);

        // Loading waits for onResume, which also runs on first start.
        presenter = new PlacePresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadPlaces();
    }
}
