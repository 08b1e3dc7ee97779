/*
 * Shows a list of SelectItem entries in a dimmed dialog sized to a share of the screen, and hands
 * the tapped entry to a listener before closing. The constructors only store the list, the
 * listener and an optional title. The views and the adapter are created in onCreate, which runs
 * when the dialog is first shown, and initView then fills the title and the list.
 */
package com.lanrotra.upb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrotra.upb.R;

import java.util.ArrayList;
import java.util.List;

public class SelectDialog extends Dialog {

    private TextView mTextview;
    private ListView lvaddress;
    private List<SelectItem> list = new ArrayList<SelectItem>();
    private FilterPopAdapter2 adapter;
    private TextView edAddress;
    /**
     * type_code is never assigned after its initializer in this class, so getType_code returns
     * that initial value.
     */
    private String type_code = "";
    private Context context;
    private onValueSelectListener listener;
    private TextView tvTitle;
    /**
     * Defaults to empty, so the three-argument constructor leaves the title view blank rather than
     * passing null to setText.
     */
    private String title="";

    public SelectDialog(Context context, List<SelectItem> list, onValueSelectListener listener) {
        super(context, R.style.commonDialog);
        this.list = list;
        this.listener = listener;
        this.context = context;
    }
    public SelectDialog(Context context, List<SelectItem> list, onValueSelectListener listener, String title) {
        super(context, R.style.commonDialog);
        this.list = list;
        this.listener = listener;
        this.context = context;
        this.title=title;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_pop_vie);
        setCanceledOnTouchOutside(true);
        adapter = new FilterPopAdapter2(context);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics display = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(display);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is 80% of the screen width and 60% of its height. On a 1080x1920 display that
        // is 864 by 1152 pixels.
        lp.width = (int) (display.widthPixels * 0.80);//设置宽度
        lp.dimAmount = 0.6f; // 设置背景昏暗度
        lp.height = (int) (display.heightPixels*0.60);//设置高度
        // Writing the attributes back with setAttributes makes the new size and dim amount take
        // effect. FLAG_DIM_BEHIND is what makes dimAmount apply.
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        initView();
    }

    private void initView() {
        tvTitle=(TextView) findViewById(R.id.tv_title);
        tvTitle.setText(title);
        lvaddress = (ListView) this.findViewById(R.id.lvAddressPop);
        lvaddress.setAdapter(adapter);
        // The adapter receives the same list that the click handler later indexes, so the two stay
        // in step only while that list is not reordered.
        adapter.setData(list);
        lvaddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                    long id) {
                // position indexes the stored list directly, which assumes the adapter shows items
                // in the same order. The listener runs before dismiss.
                listener.onValueSelect(list.get(position));
                dismiss();
            }
        });

    }

    public String getType_code() {
        return type_code;
    }

    public interface onValueSelectListener {
        void onValueSelect(SelectItem selctItem);
    }

}
