/*
 * Shows a bottom dialog with two rows built in code: personal payment above company payment. build
 * must come first, because the text setters and the listener setters all write to the rows it
 * creates. A row's listener closes the dialog and then calls back. The disabled company text
 * changes only the colour, so that row still responds to taps.
 */
package cn.com.ixdato.yxzc.passenger.widge;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付方式：个人支付 / 企业支付两行；企业不可用时灰显但仍可点（由调用方提示原因）
 */
public class PayTypeDialog {

    public interface PayTypeListener {
        void onSelected();
    }

    private final Context context;
    private Dialog dialog;
    private TextView person;
    private TextView company;

    public PayTypeDialog(Context context) {
        this.context = context;
    }

    public PayTypeDialog build() {
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        person = row(rows);
        company = row(rows);
        dialog = new Dialog(context);
        dialog.setContentView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return this;
    }

    private TextView row(LinearLayout rows) {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(Color.parseColor("#333333"));
        row.setPadding(0, 36, 0, 36);
        rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    public void setPersonText(String text) {
        person.setText(text);
    }

    public void setCompanyText(String text) {
        company.setText(text);
        // Restores the dark text colour, undoing an earlier setCompanyDisabledText.
        company.setTextColor(Color.parseColor("#333333"));
    }

    public void setCompanyDisabledText(String text) {
        company.setText(text);
        // Changes only the colour to grey; the click listener stays in place, so a tap still
        // reaches the company listener.
        company.setTextColor(Color.parseColor("#a8abaf"));
    }

    public PayTypeDialog setPersonListener(PayTypeListener listener) {
        choose(person, listener);
        return this;
    }

    public PayTypeDialog setCompanyListener(PayTypeListener listener) {
        choose(company, listener);
        return this;
    }

    /**
     * Each call replaces the row's earlier listener, because a view holds only one click listener.
     */
    private void choose(TextView row, final PayTypeListener listener) {
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so the dialog is gone whatever the callback goes
                // on to show.
                dialog.dismiss();
                listener.onSelected();
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
