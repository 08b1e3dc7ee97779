/*
 * Shows a grid of areas for the user to pick one and reports the pick through
 * onValueSelectListener. The constructor only stores its inputs. onCreate runs on first show: it
 * inflates the layout and sizes and dims the window, then initView fills the grid from
 * resp.getList() through a LocSelAdapter. A tap flows from the adapter to listener.onValueSelect
 * and then to dismiss. The area saved in SharedPreferencesUtil decides which cell starts
 * highlighted and whether an outside touch may close the dialog.
 */
package com.lanrotra.upb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanrotra.upb.R;
import com.lanrotra.upb.model.AreaItem;
import com.lanrotra.upb.model.AreaSelResp;
import com.lanrotra.upb.utils.SharedPreferencesUtil;

/**
 * <p> 地区选择dialog </p>
 *
 */
public class AreaSelectDialog extends Dialog {
    private Context context;
    private LocSelAdapter adapter;
    String loc;
    AreaSelResp resp;
    String notice;
    private TextView tvLoc;
    private TextView tvNotice;
    private onValueSelectListener listener;
    RecyclerView lvaddress;

    /**
     * Nothing is inflated here. Views exist only after onCreate runs on first show. resp and
     * listener must be non-null by then.
     */
    public AreaSelectDialog(Context context, AreaSelResp resp, String loc, String notice, onValueSelectListener listener) {
        super(context, R.style.commonDialog);
        this.resp = resp;
        this.loc = loc;
        this.notice = notice;
        this.listener = listener;
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_select_area);
        // With no area saved yet, touching outside does not close the dialog, so the user has to
        // pick one. Once an area is saved, an outside touch cancels.
        if (SharedPreferencesUtil.getAreaItem(context) == null) {
            setCanceledOnTouchOutside(false);
        } else {
            setCanceledOnTouchOutside(true);
        }
        adapter = new LocSelAdapter(context);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics display = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(display);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // The window size is a fraction of the screen in pixels; on a 1080×1920 display this gives
        // 972 wide and 1152 high.
        lp.width = (int) (display.widthPixels * 0.9); // 设置宽度
        // Dims the content behind to 60 percent; this only shows once FLAG_DIM_BEHIND is added
        // below.
        lp.dimAmount = 0.6f;
        lp.height = (int) (display.heightPixels * 0.6);// 设置高度
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        initView();
    }

    private void initView() {
        tvLoc = (TextView) findViewById(R.id.tv_loc);
        tvNotice = (TextView) findViewById(R.id.tv_notice);
        lvaddress = (RecyclerView) findViewById(R.id.recy);
        // Three columns, and every span size is 1, so each area takes one cell and each row holds
        // three areas.
        GridLayoutManager mgr = new GridLayoutManager(context, 3);
        lvaddress.setLayoutManager(mgr);
        adapter.setData(resp.getList());
        mgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // The adapter calls this only after a tap and only then moves its highlight. Here the pick
        // goes straight to the caller and the dialog closes.
        adapter.setmOnItemSelectListener(new LocSelAdapter.onItemSelect() {
            @Override
            public void onItemSelect(AreaItem item) {
                listener.onValueSelect(item);
                dismiss();
            }
        });
        // Marks the saved area's id so the matching cell is drawn selected on first bind.
        if (SharedPreferencesUtil.getAreaItem(context) != null) {
            adapter.setSelectStr(SharedPreferencesUtil.getAreaItem(context).getAreaId());
        }
        lvaddress.setAdapter(adapter);
        tvLoc.setText(loc);
        // An empty or null notice hides the notice line entirely rather than leaving a blank gap.
        if (!TextUtils.isEmpty(notice)) {
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(notice);
        } else {
            tvNotice.setVisibility(View.GONE);
        }
    }

    /**
     * 选中地区时回调
     */
    public interface onValueSelectListener {
        void onValueSelect(AreaItem item);
    }


}
