/*
 * Shows an update prompt with a text line, a confirm button and a cancel button, sized to a share
 * of the screen. The isMust flag, set by the four-argument constructor, drives the forced-update
 * behavior: no cancel by outside touch or back key, a hidden cancel button, and a dialog that
 * stays open after confirm. Confirm calls the OkListener passed in on every click.
 */
package com.lanrotra.upb.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lanrotra.upb.R;

/**
 * 更新提醒
 */
public class UpdateDialog extends Dialog {
    private Button btnConfrm;
    private Button btnCancel;
    private OkListener oklistener;
    //是否是强制更新
    boolean isMust = false;
    private String title;
    private Context context;
    TextView tvTitle;

    /**
     * Leaves isMust false and title null, so the text view is shown empty.
     */
    public UpdateDialog(Context context,OkListener oklistener) {
        super(context, R.style.commonDialog);
        this.oklistener = oklistener;
        this.context = context;
    }

    public UpdateDialog(Context context, boolean isMust , OkListener oklistener, String title) {
        super(context, R.style.commonDialog);
        this.isMust = isMust;
        this.oklistener = oklistener;
        this.context = context;
        this.title=title;
        if(isMust){
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            setOnKeyListener(keylistener);
        } else {
            setCanceledOnTouchOutside(true);
            setCancelable(true);
        }
    }

    /**
     * Consumes the first back-key event, whose repeat count is 0, so back cannot close a forced
     * dialog; other keys and repeats fall through with false.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if(keyCode == KeyEvent.KEYCODE_BACK){
                if (event.getRepeatCount() == 0 ){
                    return true;
                }
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        // Reapplied here because the two-argument constructor never sets outside-touch behavior.
        setCanceledOnTouchOutside(!isMust);
        WindowManager m = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Example: a 1080 by 1920 pixel display gives an 864 by 1152 window, 80 percent wide and
        // 60 percent high.
        p.width = (int) (d.widthPixels * 0.8);
        p.dimAmount = 0.6f;
        p.height = (int) (d.heightPixels * 0.6);
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        initView();
    }

    private void initView() {
        tvTitle= (TextView) findViewById(R.id.tv_content);
        tvTitle.setText(title);
        btnConfrm = (Button) findViewById(R.id.btn_confirm);
        btnCancel = (Button) findViewById(R.id.btn_cancle);
        if(isMust){
            btnCancel.setVisibility(View.GONE);
        }
        btnConfrm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before any dismiss; in forced mode the dialog stays shown
                // after it returns.
                oklistener.ok();
                if(!isMust) {
                    dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isMust) {
                    dismiss();
                }
            }
        });
    }

    public interface OkListener {
        void ok();
    }
}
