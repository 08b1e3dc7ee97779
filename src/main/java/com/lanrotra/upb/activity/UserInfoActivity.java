/*
 * Shows the signed-in user's profile and lets the user change the avatar or open the phone-change
 * screen. The profile is fetched on creation and again on every UserInfoSyncEvent. An avatar
 * change runs: head-row tap, storage then camera permission, image picker, then onActivityResult.
 * There the chosen file is previewed, uploaded and saved as the photo, and a UserInfoSyncEvent is
 * posted to reload the profile. EventBus registration in onCreateViewCompleted is paired with
 * unregistration in onDestroy.
 */
package com.lanrotra.upb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrotra.upb.R;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.event.UserInfoSyncEvent;
import com.lanrotra.upb.model.FileUploadBean;
import com.lanrotra.upb.model.User;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.utils.PicassoUtil;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lib.utils.AppTips;
import com.lib.utils.MyEasyPermissions;
import com.squareup.picasso.Picasso;
import com.yongchun.library.view.ImageSelectorActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends CommonActivity {

    /**
     * Filled by the generated view binder, like the other view fields below; they are null until
     * binding runs.
     */
    public CircleImageView avatar;
    TextView tvName;
    //电话号码
    TextView tvPhone;
    //真实姓名
    TextView tvRealName;
    //身份证号码
    TextView tvCard;

    /**
     * Bound only so the head row's taps reach onViewClicked; its content is never changed here.
     */
    LinearLayout llUserHead;

    /**
     * Replaced wholesale by each picker result; only its first path is used.
     */
    private ArrayList<String> images = new ArrayList<>();
    @Override
    protected void onDestroy() {
        // Unregistering before teardown stops sync events from reaching views of a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreateViewCompleted() {
        // Registration must precede any post of UserInfoSyncEvent, including the one sent after an
        // avatar upload, or that reload is missed.
        EventBus.getDefault().register(this);
        showTopColor();
        setTitle("个人资料");
        getUserInfo();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * MAIN delivery lets getUserInfo's request start from the UI thread whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoSyncEvent(UserInfoSyncEvent event) {
        getUserInfo();
    }

    public static void  display(Context context){
        context.startActivity(new Intent(context,UserInfoActivity.class));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so the avatar stays unchanged.
        if (resultCode == RESULT_OK && requestCode == ImageSelectorActivity.REQUEST_IMAGE) {
            //获取选择器返回的数据
            images = (ArrayList<String>) data.getSerializableExtra(ImageSelectorActivity.REQUEST_OUTPUT);
            // An empty list or an empty first path stops here with no upload.
            if (images != null && images.size() > 0){
                if (!TextUtils.isEmpty(images.get(0))){
                    // The local file is previewed at once, before the upload answers.
                    Picasso.with(mActivity).load("file:///" + images.get(0)).into(avatar);
                    //这里将图片上传到服务器
                    UserApi.uploadFile(new File(images.get(0)), new NSCallback<FileUploadBean>(mActivity, FileUploadBean.class) {
                        @Override
                        public void onSuccess(FileUploadBean fileUploadBean) {
                            // A null upload result ends the chain silently: no photo update, no
                            // toast, no reload.
                            if (fileUploadBean == null)return;
                            // The server path returned by the upload becomes the new photo; only
                            // this second call's success shows the toast and triggers the reload.
                            UserApi.updatePhoto(fileUploadBean.getPath(), new NSCallback.NSTokenCallback<String>(mActivity,String.class){
                                @Override
                                public void onSuccess() {
                                    AppTips.showToast(mActivity,"头像修改成功");
                                    EventBus.getDefault().post(new UserInfoSyncEvent());
                                }
                            });

                        }
                    });

                }

            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Storage granted asks for the camera next, as the click path does; the picker opens, with
        // the same arguments, once the camera is held too.
        if (MyEasyPermissions.checkAndRequestPermission(this, MyEasyPermissions.PermissionEnum.CAMERA)) {
            ImageSelectorActivity.start(this, 1, 2, true, false, true);
        }
    }

    private void getUserInfo() {
        // The fetched user is stored in shared preferences before the views are filled.
        UserApi.getUserInfo(new NSCallback.NSTokenCallback<User>(mActivity, User.class) {
            @Override
            public void onSuccess(User user) {
                SharedPreferencesUtil.setUser(mActivity,user);
                PicassoUtil.setHead(mActivity, avatar, user.getImageUrl());
                tvName.setText(user.getUserAccount());
                tvPhone.setText(user.getUserPhone());
                // The "-" placeholders are set after setUser has run, so the stored copy keeps the
                // empty name and card; only the screen shows "-".
                if (TextUtils.isEmpty(user.getUserName())){
                    user.setUserName("-");
                }
                if (TextUtils.isEmpty(user.getUserCard())){
                    user.setUserCard("-");
                }
                tvRealName.setText(user.getUserName());
                tvCard.setText(user.getUserCard());
            }
        });
    }

    public void onViewClicked(View view) {
        // Only the phone row and the head row are handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_phone:
                ChangePhoneActivity.display(mActivity);
                break;
            case R.id.ll_user_head:
                boolean storage;
                // Android 13 (TIRAMISU) and later read images through READ_MEDIA_IMAGES; older
                // versions need READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                    storage = MyEasyPermissions.checkAndRequestPermission(this, MyEasyPermissions.PermissionEnum.READ_MEDIA_IMAGES);
                }else{
                    storage = MyEasyPermissions.checkAndRequestPermission(this, MyEasyPermissions.PermissionEnum.READ_EXTERNAL_STORAGE);
                }
                //相机权限只在存储权限已获得时才检查
                if (storage && MyEasyPermissions.checkAndRequestPermission(this, MyEasyPermissions.PermissionEnum.CAMERA)) {
                    // A false result from either check ends the tap here; onPermissionsGranted
                    // carries on once a requested permission is granted.
                    ImageSelectorActivity.start(this, 1, 2, true, false, true);
                }

        }
    }
}
