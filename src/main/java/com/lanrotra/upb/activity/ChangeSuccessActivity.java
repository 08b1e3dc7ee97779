/*
 * Final screen of the phone change: it shows the success layout and, when its button is pressed,
 * posts a UserInfoSyncEvent on the default EventBus and closes itself.
 */
package com.lanrotra.upb.activity;

import android.content.Context;
import android.content.Intent;

import com.lanrotra.upb.R;
import com.lanrotra.upb.event.UserInfoSyncEvent;

import org.greenrobot.eventbus.EventBus;

public class ChangeSuccessActivity extends CommonActivity {

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreateViewCompleted() {
        setTitle("更改手机号");
        showTopColor();
    }


    void onRestpsw() {
        // Any class registered with the default EventBus for UserInfoSyncEvent receives it; this
        // screen then closes.
        EventBus.getDefault().post(new UserInfoSyncEvent());
        finish();
    }

    public static void display(Context context) {
        context.startActivity(new Intent(context, ChangeSuccessActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_reset_success;
    }
}
