/*
 * Shows a dialog listing the cities in R.array.city_array and reports the tapped name to a
 * listener. build must run before show, because show uses the dialog that build creates. The
 * listener is read only when a city is tapped, so setListener may come before or after build. With
 * no listener set, a tap just closes the dialog.
 */
package cn.com.ixdato.yxzc.passenger.widge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.com.ixdato.yxzc.passenger.R;

/**
 * 选择所在城市（R.array.city_array）
 */
public class CityPicker {

    public interface CityListener {
        void onCitySelected(String city);
    }

    private final Activity activity;
    private AlertDialog dialog;
    private CityListener listener;

    public CityPicker(Activity activity) {
        this.activity = activity;
    }

    public CityPicker build() {
        final String[] cities = activity.getResources().getStringArray(R.array.city_array);
        dialog = new AlertDialog.Builder(activity)
                .setTitle("所在城市")
                .setItems(cities, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onCitySelected(cities[which]);
                        }
                    }
                })
                .create();
        return this;
    }

    public CityPicker setListener(CityListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }
}
