/*
 * Shows the user's enterprise account. After ButterKnife binds the views, onCreate asks
 * CompanyRequest for the company data. When onLoaded hands it back, the balance,
 * company-plus-department name and limit views are filled. The request starts only after binding
 * because onLoaded writes straight into those views.
 */
package cn.com.ixdato.yxzc.passenger.wallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.wallet.callback.CompanyCallbacks;
import cn.com.ixdato.yxzc.passenger.wallet.entities.CompanyInfo;
import cn.com.ixdato.yxzc.passenger.wallet.request.CompanyRequest;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;

public class CompanyActivity extends BaseActivity implements CompanyCallbacks.CompanyListener {

    CompanyRequest presenter;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_limit)
    TextView tvLimit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_conpany);
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        presenter = new CompanyRequest(this);
        presenter.fetchCompany();
    }

    @Override
    public void onLoaded(CompanyInfo companyInfo) {
        Logger.d(JSON.toJSONString(companyInfo));
        // When the user has no enterprise, nothing is written and the views keep their layout
        // text.
        if (companyInfo.isHaveEnt()) {
            tvMoney.setText(companyInfo.getEntAvailableBalance());
            // The names are joined with no separator, so entName "A" and departmentName "B"
            // display as "AB".
            String ss = companyInfo.getEntName() + companyInfo.getDepartmentName();
            tvCompany.setText(ss);
            StringBuffer sb = new StringBuffer();
            sb.append(companyInfo.getMyLimit()+"");
            sb.append("");
            // The limit text shows only when getMonthlyLimit() is exactly 1; any other value
            // blanks it.
            if (companyInfo.getMonthlyLimit() == 1) {
                tvLimit.setText(sb.toString());
            } else {
                tvLimit.setText("");
            }
        }
    }
}
