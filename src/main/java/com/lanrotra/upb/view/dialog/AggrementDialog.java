/*
 * Builds a modal consent notice: a fixed title and a long body in which some ranges are bold and
 * three ranges are links that open web pages. All setup happens in the constructor. It inflates
 * the layout, then ButterKnife fills tvTitle and tvContent and hooks the two buttons to onCancle
 * and onComfirm, and then the styled text is assigned. Both buttons only close the dialog.
 */
package com.lanrotra.upb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class AggrementDialog extends Dialog {
    Context context;
    public AggrementDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        // setContentView must come before ButterKnife.bind, because binding searches the inflated
        // layout; tvTitle is usable only after bind returns.
        setContentView(R.layout.dialog_aggrement);
        ButterKnife.bind(this);
        tvTitle.setText("温馨提示");
        SpannableStringBuilder builder=new SpannableStringBuilder();
        // The span offsets below are UTF-16 character indices into this exact text. Any edit to
        // the wording shifts them, and an end index past the text length makes setSpan throw.
        builder.append("我们依据相关法律制定了《用户协议》和《隐私政策》请您在点击同意之前仔细阅读并充分理解相关条款，其中的重点条款已为您标注。为方便您了解自己的权利，我们提供了《隐私政策概要》向您简要介绍我们的个人信息使用情况。\n" +
                "\n" +
                "为了向您提供更好的服务，我们需要获取以下权限和信息，系统将以弹窗提示征求您的授权。\n" +
                "\n" +
                "运营商网络信息\n" +
                "经授权，我们会获取用户手机设备，运营商网络信息。\n" +
                "\n" +
                "相册\n" +
                "用户可使用app默认头像，如用户自主选择头像，经授权，我们将调取相册权限，获悉用户头像选择、更换的头像。\n" +
                "\n" +
                "相机\n" +
                "经授权，我们会在您使用更换头像时使用您的相机功能。\n" +
                "\n" +
                "我们将通过《隐私政策》向您说明\n" +
                "1、您可以对个人信息进行访问、更正、删除以及注销账号，我们也将提供专门的个人信息保护联系方式。\n" +
                "2、未经您的授权同意，我们不会将您的个人信息共享给第三方或用于您未授权的其他用途。");
        // Each bold span covers its own start-to-end range with an exclusive end, so the order of
        // these three calls does not matter.
        builder.setSpan(new StyleSpan(Typeface.BOLD),182,184, 0);
        builder.setSpan(new StyleSpan(Typeface.BOLD),239,241, 0);
        builder.setSpan(new StyleSpan(Typeface.BOLD),148,155, 0);
        // First link, offsets 11 to 17. A tap builds an ACTION_VIEW intent for a web address and
        // hands it to whichever app handles it.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {//实现了ClickableSpan的onClick方法,可以在点击后有所动作.
                Uri uri = Uri.parse("http://upb.example/userService.html");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                // The stored context may not be an Activity, and starting an activity from a
                // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
//                在这里也可以修改文本的下划线.
                super.updateDrawState(ds);
                // Replaces the default link look applied by super: the text is drawn in the app's
                // main color with no underline.
                ds.setColor(context.getResources().getColor(R.color.main_color));
                ds.setUnderlineText(false);
            }
        }, 11, 17, 0);
        // Second link, offsets 18 to 24; its handler is identical to the third span's.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {//实现了ClickableSpan的onClick方法,可以在点击后有所动作.
                Uri uri = Uri.parse("http://upb.example/privacyPolicy.html");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
//                在这里也可以修改文本的下划线.
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.main_color));
                ds.setUnderlineText(false);
            }
        }, 18, 24, 0);
        // Third link, offsets 274 to 280; it opens the same page as the second.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {//实现了ClickableSpan的onClick方法,可以在点击后有所动作.
                Uri uri = Uri.parse("http://upb.example/privacyPolicy.html");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
//                在这里也可以修改文本的下划线.
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.main_color));
                ds.setUnderlineText(false);
            }
        }, 274, 280, 0);
        // Without LinkMovementMethod the TextView does not route taps to ClickableSpan.onClick, so
        // the links would show but do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());//加上这句可以使其可以响应
        tvContent.setText(builder, TextView.BufferType.SPANNABLE);
        tvContent.setVisibility(View.VISIBLE);

    }
    /**
     * Filled by AggrementDialog$$ViewBinder during ButterKnife.bind. The field is null before that
     * call and after unbind.
     */
    TextView tvTitle;
    TextView tvContent;
    /**
     * Bound to the tv_cancle view. Like onComfirm, it closes the dialog without reporting anything
     * to a caller.
     */
    public void onCancle(){
        dismiss();
    }
    public void onComfirm(){
       dismiss();
    }
}
