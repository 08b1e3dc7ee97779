/*
 * Shows a confirmation dialog that names the given location and highlights it in the main color.
 * Both buttons only dismiss the dialog, so no choice is reported back to the caller.
 */
package com.lanrotra.upb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class LocationCommitDialog extends Dialog {
    Context context;
    String locationStr;
    TextView tvContent;
    public LocationCommitDialog(Context context, String locationStr) {
        super(context, R.style.dialog);
        this.context=context;
        this.locationStr=locationStr;
        setContentView(R.layout.dialog_locationcommit);
        // Binding has to follow setContentView because the binder looks up tv_content in that
        // content view, and tvContent stays null until this line runs.
        ButterKnife.bind(this);
        String contentStr="您位于"+locationStr+"，是否添加？";
        SpannableStringBuilder style=new SpannableStringBuilder(contentStr);
        // The span starts at 3 because the prefix 您位于 is three characters long. For a location of
        // length 2, it colours characters 3 to 5, which is exactly the location.
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_color)),3,3+locationStr.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(style);
    }

    public void onCancle(){
        dismiss();
    }
    public void onComfirm(){
        dismiss();
    }
}
