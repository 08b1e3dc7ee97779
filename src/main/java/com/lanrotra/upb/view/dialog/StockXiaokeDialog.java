/*
 * Shows a confirm/cancel dialog whose message can end with agreement names in 《》 brackets. Each
 * name is a link that opens that agreement's page in WebSiteActivity. The five-argument
 * constructor builds the text and one ClickableSpan per XKXXItem. The three-argument constructor
 * shows plain text and leaves the list and listener null. Both buttons notify an optional listener
 * and then dismiss the dialog.
 */
package com.lanrotra.upb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;
import com.lanrotra.upb.activity.WebSiteActivity;
import com.lanrotra.upb.model.XKXXItem;
import com.lib.utils.UIUtil;

import java.util.List;

public class StockXiaokeDialog extends Dialog {
    Context context;
    onDisListener listener;
    TextView tvTitle;
    TextView tvContent;
    List<XKXXItem> list;


    public StockXiaokeDialog(Context context,String title,String message) {
        super(context, R.style.dialog);
        this.context = context;

        setContentView(R.layout.dialog_xydelete);
        ButterKnife.bind(this);
        tvTitle.setText(title);
        if (!TextUtils.isEmpty(message)) {
            tvContent.setText(message);
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }
    }

    public StockXiaokeDialog(Context context,String title,String message, List<XKXXItem> list,onDisListener listener) {
        super(context, R.style.dialog);
        this.context = context;

        setContentView(R.layout.dialog_xydelete);
        ButterKnife.bind(this);
        this.list=list;
        this.listener=listener;
        // With a non-empty list, the message gains 并同意 followed by each name wrapped in 《》. For
        // example, 确认 with names A and B becomes 确认并同意《A》《B》?.
        if (list!=null&&list.size()>0){
            message+= "并同意";
            for (int i=0;i<list.size();i++){
                message+="《"+list.get(i).getAgreementName()+"》";
            }
        }
        message+="?";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(message);
        // The list != null check in the loop condition means a null list adds no spans.
        for (int i=0;list!=null&&i<list.size();i++) {
            // temp is an effectively final copy of i, so each span's click opens its own item's
            // page rather than reading the loop variable.
            int temp=i;
            // start comes from UIUtil.getCharacterPosition for occurrence i+1 of 《. The links line
            // up with the names only when the leading message text contains no 《 of its own.
            int start = UIUtil.getCharacterPosition(message,i+1,"《");
            ClickableSpan textDetial = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebSiteActivity.display(context, list.get(temp).getViewUrl(), "hide");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Links are drawn in color_lick_xieyi with no underline. super is called first
                    // so these two settings override the default link look.
                    ds.setColor(context.getResources().getColor(R.color.color_lick_xieyi));
                    ds.setUnderlineText(false);
                }
            };//产生一个    点击事件
            // The span covers the opening bracket, the name and the closing bracket. For a name of
            // length 4 starting at 10, it runs from 10 to 16.
            builder.setSpan(textDetial, start, start +list.get(i).getAgreementName().length()+2, 0);
        }
        tvContent.setVisibility(View.VISIBLE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(builder,TextView.BufferType.SPANNABLE);
    }

    public void onCancle() {
        if (listener!=null)
            listener.ondigCancle();
        dismiss();
    }

    public void onComfirm() {
        if (listener!=null)
            listener.ondigComfirm();
        dismiss();
    }

    public interface onDisListener {
        void ondigComfirm();

        void ondigCancle();
    }

}
