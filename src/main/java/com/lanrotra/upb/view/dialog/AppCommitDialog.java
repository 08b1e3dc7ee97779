/*
 * A two-button confirmation dialog whose layout is inflated and wired in either constructor. Each
 * button reports to an optional onDisListener and then closes the dialog.
 */
package com.lanrotra.upb.view.dialog;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class AppCommitDialog  extends Dialog {
    Context context;
    /**
     * Null when the one-argument constructor is used; the click handlers then only dismiss.
     */
    onDisListener listener;
    public AppCommitDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        setContentView(R.layout.dialog_app_commit);
        ButterKnife.bind(this);
    }
    public AppCommitDialog(Context context,onDisListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        setContentView(R.layout.dialog_app_commit);
        ButterKnife.bind(this);
        this.listener=listener;
    }
    /**
     * The listener runs before dismiss, so its callback still sees the dialog as showing.
     */
    public void onCancle(){
        if(listener!=null){
        listener.ondigCancle();}
        dismiss();
    }
    public void onComfirm(){
        if(listener!=null){
        listener.ondigComfirm();}
        dismiss();
    }

    public interface onDisListener{
        void ondigCancle();
        void ondigComfirm();

    }
}
