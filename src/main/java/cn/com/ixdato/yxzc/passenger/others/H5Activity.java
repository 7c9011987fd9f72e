/*
 * Opens a web page in a WebActivity, choosing the page and the title bar text from an integer tag
 * passed in the starting Intent. The static start methods put the tag, and optionally a URL, into
 * the Intent. onCreate reads them back and sets the inherited url field, then sets up the web view
 * and loads the content, in that order.
 */
package cn.com.ixdato.yxzc.passenger.others;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixdato.yxzc.passenger.R;

import com.orhanobut.logger.Logger;
import com.cynemex.library.base.WebActivity;
import com.cynemex.library.net.ApiClient;
import com.cynemex.library.widget.TitleBar;

public class H5Activity extends WebActivity {

    @BindView(R.id.title)
    TitleBar title;

    /**
     * Suited to tags 1 and 2, whose URL is built in onCreate; tags 3 to 6 read a url extra that
     * this method does not set.
     */
    public static void startTab(Context context, int pos) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("tag", pos);
        context.startActivity(intent);
    }

    /**
     * Meant for tags 3 to 6; for tags 1 and 2 the passed URL is ignored.
     */
    public static void startTabWithUrl(Context context, int pos, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("tag", pos);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ButterKnife.bind(this);
        title.setOnClickListener(this);

        // A missing tag reads as 0 and, like any value above 6, leaves both the title text and url
        // untouched.
        switch (getIntent().getIntExtra("tag", 0)) {
            case 1:
                title.setCenterText("用户协议");
                // Tags 1 (user agreement) and 2 (pricing rules) build the address from
                // ApiClient.BASE_URL; tags 3 to 6 (FAQ, message center, activity center, credit
                // card) take it from the caller.
                url = ApiClient.BASE_URL + "/api/base/userAgreement";
                break;
            case 2:
                title.setCenterText("计价规则");
                url = ApiClient.BASE_URL + "/api/base/priceRule";
                break;
            case 3:
                title.setCenterText("常见问题");
                url = getIntent().getStringExtra("url");
                break;
            case 4:
                title.setCenterText("消息中心");
                url = getIntent().getStringExtra("url");
                break;
            case 5:
                title.setCenterText("活动中心");
                url = getIntent().getStringExtra("url");
                break;
            case 6:
                title.setCenterText("信用卡");
                url = getIntent().getStringExtra("url");
                break;
            default:
                break;
        }

        Logger.d(url);
        // The switch runs first so that url is chosen before the web view is set up and the
        // content is loaded.
        initWebView();
        loadContent();
    }
}
