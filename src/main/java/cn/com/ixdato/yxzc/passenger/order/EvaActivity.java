/*
 * Lets a passenger rate the driver of an order, pick reason tags that match the star count, add
 * text and submit once. onCreate shows the driver from the intent or asks DriverEvaPresenter for
 * it, and in every case asks the presenter for the tag list; the presenter answers through
 * onDriverLoaded and onEvaluationsLoaded. Loaded tags are split into five lists by star, then the
 * rating from the intent is applied, and each rating change rebuilds the visible tags from the
 * matching list. commitParams gathers the order and driver ids, score, tags and text across these
 * steps and is sent on the first commit tap.
 */
package cn.com.ixdato.yxzc.passenger.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.car.entities.DriverInfo;
import cn.com.ixdato.yxzc.passenger.order.callback.EvaCallbacks;
import cn.com.ixdato.yxzc.passenger.order.entities.EvaInfo;
import cn.com.ixdato.yxzc.passenger.order.presenter.DriverEvaPresenter;

import com.bumptech.glide.Glide;
import com.cynemex.library.base.BaseActivity;
import com.cynemex.library.util.PhoneUtil;
import com.cynemex.library.util.StringUtil;
import com.cynemex.library.widget.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 评论界面
 */
public class EvaActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener, EvaCallbacks.Callback {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_carno)
    TextView tvCarno;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.rating_socre)
    RatingBar ratingSocre;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.et_eva)
    EditText etEva;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    DriverEvaPresenter presenter;
    DriverInfo driver;

    /**
     * Text of the tags now selected, in tap order; cleared whenever the tags are rebuilt for a new
     * star count.
     */
    List<String> selectedTags = new ArrayList<>();
    /**
     * Tag lists for each star count, filled by onEvaluationsLoaded; entries with any other star
     * value go into none of them.
     */
    List<EvaInfo> oneStarInfos = new ArrayList<>();
    List<EvaInfo> twoStarInfos = new ArrayList<>();
    List<EvaInfo> threeStarInfos = new ArrayList<>();
    List<EvaInfo> fourStarInfos = new ArrayList<>();
    List<EvaInfo> fiveStarInfos = new ArrayList<>();

    private String orderUuid;
    /**
     * Lets commit send to the presenter only once per activity instance, even if the button is
     * tapped again.
     */
    private boolean firstSubmit = true;
    /**
     * Shared by bindDriver, onRatingChanged and onClick; later calls overwrite each key, so the
     * last values win.
     */
    private HashMap<String, Object> commitParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_eva);
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        ratingSocre.setOnRatingBarChangeListener(this);

        orderUuid = getIntent().getStringExtra("orderUuid");
        // The presenter is made before both requests below, since both go through it and report
        // back to this activity as its Callback.
        presenter = new DriverEvaPresenter(this);

        // A null driver extra, as when startEvaActivity is given null, makes the presenter fetch
        // the driver by order id; onDriverLoaded then binds it.
        if (getIntent().getSerializableExtra("driver") != null) {
            driver = (DriverInfo) getIntent().getSerializableExtra("driver");
            bindDriver(driver);
        } else {
            presenter.requestDriver(orderUuid);
        }
        // The intent's rating is applied only after these arrive, so the tag lists are filled
        // before the first onRatingChanged.
        presenter.requestEvaluations();
    }

    /**
     * driverInfo may be null, which makes onCreate fetch the driver instead.
     */
    public static void startEvaActivity(Context context, float rating, String orderUuid, DriverInfo driverInfo) {
        Intent intent = new Intent(context, EvaActivity.class);
        Bundle bundle = new Bundle();
        // Not applied here; onEvaluationsLoaded reads it back after the tags load.
        bundle.putFloat("rating", rating);
        bundle.putString("orderUuid", orderUuid);
        bundle.putSerializable("driver", driverInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Also puts orderUuid and driverUuid into commitParams. Commit stays disabled while the rating
     * is below one star; a later rating change of at least one star enables it.
     */
    private void bindDriver(final DriverInfo driverInfo) {
        Glide.with(this)
                .load(driverInfo.getFace())
                .placeholder(R.mipmap.default_avatar)
                .into(imgHead);
        tvName.setText(StringUtil.nullToEmpty(driverInfo.getUserName()));
        tvCarno.setText(StringUtil.nullToEmpty(driverInfo.getCarNo()));

        // Color and brand are joined with no separator; null parts become empty, so if both are
        // null the line is empty.
        String car = StringUtil.nullToEmpty(driverInfo.getCarColor()) + StringUtil.nullToEmpty(driverInfo.getBrandName());
        tvCar.setText(car);

        commitParams.put("orderUuid", orderUuid);
        // Until a driver is bound, these ids are absent from commitParams.
        commitParams.put("driverUuid", driverInfo.getUuid());

        btnCommit.setEnabled((int) ratingSocre.getRating() != 0);
    }

    @Override
    public void onDriverLoaded(DriverInfo driverInfo) {
        // Called with the driver fetched by order id; it fills the same views and commit ids as
        // the intent path.
        bindDriver(driverInfo);
    }

    @Override
    public void onEvaluationsLoaded(List<EvaInfo> evaluations) {
        // Tags are appended, not replaced, so each further call adds to the lists already held.
        for (int i = 0; i < evaluations.size(); i++) {
            if (evaluations.get(i).getStar() == 1) {
                oneStarInfos.add(evaluations.get(i));
            } else if (evaluations.get(i).getStar() == 2) {
                twoStarInfos.add(evaluations.get(i));
            } else if (evaluations.get(i).getStar() == 3) {
                threeStarInfos.add(evaluations.get(i));
            } else if (evaluations.get(i).getStar() == 4) {
                fourStarInfos.add(evaluations.get(i));
            } else if (evaluations.get(i).getStar() == 5) {
                fiveStarInfos.add(evaluations.get(i));
            }
        }
        // Changing the rating here runs onRatingChanged, which draws the tags for that star count.
        ratingSocre.setRating(getIntent().getFloatExtra("rating", 0));
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        // The float is truncated, so 3.5 stars uses the three-star tags and 0.5 counts as 0, which
        // clears the tags and disables commit. Every branch first clears the old tags and
        // selections, so changing the star count drops earlier picks.
        if ((int) rating == 0) {
            flow.removeAllViews();
            selectedTags.clear();
        } else if ((int) rating == 1) {
            flow.removeAllViews();
            selectedTags.clear();
            for (final EvaInfo evaInfo : oneStarInfos) {
                // Each tag row is inflated from item_tag with no parent and added to the flow
                // layout.
                View tag = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_tag, null);
                final TextView tagView = tag.findViewById(R.id.tv_tag);
                tagView.setText(evaInfo.getTagName());
                flow.addView(tag);

                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping toggles the tag: selecting adds its text to selectedTags and
                        // turns it white, and deselecting removes one matching entry and restores
                        // the unselected color.
                        if (tagView.isSelected()) {
                            tagView.setSelected(false);
                            tagView.setTextColor(Color.parseColor("#7a7c81"));
                            selectedTags.remove(tagView.getText().toString());
                        } else {
                            tagView.setSelected(true);
                            tagView.setTextColor(Color.parseColor("#ffffff"));
                            selectedTags.add(tagView.getText().toString());
                        }
                    }
                });
            }
        } else if ((int) rating == 2) {
            flow.removeAllViews();
            selectedTags.clear();
            // Same steps as the one-star branch but with the two-star list; the three-, four- and
            // five-star branches below follow the same pattern.
            for (final EvaInfo evaInfo : twoStarInfos) {
                View tag = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_tag, null);
                final TextView tagView = tag.findViewById(R.id.tv_tag);
                tagView.setText(evaInfo.getTagName());
                flow.addView(tag);

                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tagView.isSelected()) {
                            tagView.setSelected(false);
                            tagView.setTextColor(Color.parseColor("#7a7c81"));
                            selectedTags.remove(tagView.getText().toString());
                        } else {
                            tagView.setSelected(true);
                            tagView.setTextColor(Color.parseColor("#ffffff"));
                            selectedTags.add(tagView.getText().toString());
                        }
                    }
                });
            }
        } else if ((int) rating == 3) {
            flow.removeAllViews();
            selectedTags.clear();
            for (final EvaInfo evaInfo : threeStarInfos) {
                View tag = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_tag, null);
                final TextView tagView = tag.findViewById(R.id.tv_tag);
                tagView.setText(evaInfo.getTagName());
                flow.addView(tag);

                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tagView.isSelected()) {
                            tagView.setSelected(false);
                            tagView.setTextColor(Color.parseColor("#7a7c81"));
                            selectedTags.remove(tagView.getText().toString());
                        } else {
                            tagView.setSelected(true);
                            tagView.setTextColor(Color.parseColor("#ffffff"));
                            selectedTags.add(tagView.getText().toString());
                        }
                    }
                });
            }
        } else if ((int) rating == 4) {
            flow.removeAllViews();
            selectedTags.clear();
            for (final EvaInfo evaInfo : fourStarInfos) {
                View tag = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_tag, null);
                final TextView tagView = tag.findViewById(R.id.tv_tag);
                tagView.setText(evaInfo.getTagName());
                flow.addView(tag);

                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tagView.isSelected()) {
                            tagView.setSelected(false);
                            tagView.setTextColor(Color.parseColor("#7a7c81"));
                            selectedTags.remove(tagView.getText().toString());
                        } else {
                            tagView.setSelected(true);
                            tagView.setTextColor(Color.parseColor("#ffffff"));
                            selectedTags.add(tagView.getText().toString());
                        }
                    }
                });
            }
        } else if ((int) rating == 5) {
            flow.removeAllViews();
            selectedTags.clear();
            for (final EvaInfo evaInfo : fiveStarInfos) {
                View tag = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_tag, null);
                final TextView tagView = tag.findViewById(R.id.tv_tag);
                tagView.setText(evaInfo.getTagName());
                flow.addView(tag);

                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tagView.isSelected()) {
                            tagView.setSelected(false);
                            tagView.setTextColor(Color.parseColor("#7a7c81"));
                            selectedTags.remove(tagView.getText().toString());
                        } else {
                            tagView.setSelected(true);
                            tagView.setTextColor(Color.parseColor("#ffffff"));
                            selectedTags.add(tagView.getText().toString());
                        }
                    }
                });
            }
        }

        // The raw float is stored, for example 3.5, not the truncated star count used to choose
        // tags.
        commitParams.put("evaluateScore", rating);

        // Commit is enabled for any rating of one star or more; below that the button is disabled
        // and gets the gray background.
        if ((int) rating == 0) {
            btnCommit.setEnabled(false);
            btnCommit.setBackgroundResource(R.drawable.rectangle_gray);
        } else {
            btnCommit.setEnabled(true);
            btnCommit.setBackgroundResource(R.drawable.rectangle_blue);
        }
    }

    @OnClick({R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Selected tags are joined with "|", so A and B give "A|B"; with none selected the
                // buffer is empty.
                StringBuffer tags = new StringBuffer();
                for (int i = 0; i < selectedTags.size(); i++) {
                    tags.append(selectedTags.get(i));
                    if (i != selectedTags.size() - 1) {
                        tags.append("|");
                    }
                }
                // The StringBuffer object itself is stored, and it is rebuilt on each tap.
                commitParams.put("evaluateTag", tags);

                // Empty text leaves evaluateContent out, but text from an earlier tap stays in the
                // map even if the field is cleared later.
                if (!TextUtils.isEmpty(etEva.getText())) {
                    commitParams.put("evaluateContent", etEva.getText());
                }

                // Later taps still rebuild the tag and text entries, but nothing more is sent.
                if (firstSubmit) {
                    presenter.submitEvaluation(commitParams);
                    firstSubmit = false;
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onRightClick(View v) {
        // The title bar's right action dials the fixed number through PhoneUtil.
        PhoneUtil.call(this, "0000-00000000");
    }
}
