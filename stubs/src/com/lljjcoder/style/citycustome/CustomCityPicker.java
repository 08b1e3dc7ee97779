// A stand-in for the CityPicker library (com.lljjcoder), written for this project.
package com.lljjcoder.style.citycustome;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list picker: a dialog lists one level at a time (province, then city, then district, as deep
 * as the wheel type says); a level with a single entry is taken at once. Picking an entry of the
 * last level closes the dialog and tells the listener.
 */
public class CustomCityPicker {

    private final Context context;
    private CustomConfig config;
    private OnCustomCityPickerItemClickListener listener;
    private final CustomCityData[] picked = new CustomCityData[3];

    public CustomCityPicker(Context context) {
        this.context = context;
    }

    public void setCustomConfig(CustomConfig config) {
        this.config = config;
    }

    public void setOnCustomCityPickerItemClickListener(OnCustomCityPickerItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final int levels = config.getWheelType().ordinal() + 1;
        Arrays.fill(picked, null);
        final ListView listView = new ListView(context);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(config.getTitle())
                .setView(listView)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.onCancel();
                    }
                })
                .create();
        final List<CustomCityData> shown = new ArrayList<>();
        final int[] level = {0};
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (pick(shown.get(position), level, levels, listView, shown)) {
                    dialog.dismiss();
                    if (listener != null) listener.onSelected(picked[0], picked[1], picked[2]);
                }
            }
        });
        if (show(config.getCityDataList(), level, levels, listView, shown)) {
            if (listener != null) listener.onSelected(picked[0], picked[1], picked[2]);
        } else {
            dialog.show();
        }
    }

    /** Shows a level, skipping single-entry levels; true when the last level was taken. */
    private boolean show(List<CustomCityData> items, int[] level, int levels, ListView listView, List<CustomCityData> shown) {
        if (items != null && items.size() == 1) {
            return pick(items.get(0), level, levels, listView, shown);
        }
        shown.clear();
        List<String> names = new ArrayList<>();
        if (items != null) {
            shown.addAll(items);
            for (CustomCityData item : items) names.add(item.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        return false;
    }

    private boolean pick(CustomCityData item, int[] level, int levels, ListView listView, List<CustomCityData> shown) {
        picked[level[0]] = item;
        level[0]++;
        if (level[0] >= levels) return true;
        return show(item.getList(), level, levels, listView, shown);
    }
}
