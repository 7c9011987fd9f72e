/*
 * Shows one message in detail. onCreate binds the layout's views, reads the message id from the
 * launching intent's "msgUuid" extra and asks a MessagePresenter to load it. The presenter reports
 * back through onMessageLoaded, which fills in the title, the formatted creation time and the
 * content.
 */
package cn.com.ixdato.yxzc.passenger.others;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.menu.entities.MsgInfo;
import cn.com.ixdato.yxzc.passenger.others.presenter.MessagePresenter;
import cn.com.ixdato.yxzc.passenger.others.view.MessageView;

import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.widget.TitleBar;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MessageActivity extends BaseActivity implements MessageView.MessageCallback {
    MessagePresenter presenter;

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_detail);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. Before this call, title and the text views are still null.
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        // A missing extra yields null, and that null is passed on to the presenter as it is.
        String msgUuid = getIntent().getStringExtra("msgUuid");
        presenter = new MessagePresenter(this);
        presenter.loadMessages(msgUuid);
    }

    @Override
    public void onMessageLoaded(MsgInfo msg) {
        // Formats year, month and day with Chinese unit characters, then the 24-hour time. The
        // formatter is created on each call, so it is local to this callback.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
        tvTitle.setText(msg.getTitle());
        tvTime.setText(dateFormat.format(msg.getCreateTime()));
        tvContent.setText(msg.getContent());
    }

}
