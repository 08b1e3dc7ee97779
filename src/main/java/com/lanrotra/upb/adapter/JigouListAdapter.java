/*
 * Lists institutions in a RecyclerView with a single row type. Each row shows an image, name,
 * content, location and a favourite heart with its count. Tapping the heart sends a collect or
 * uncollect request and updates the row once the server answers. Tapping the row either offers to
 * open the institution's own app or link, or opens its detail web page. The choice depends on the
 * area item stored in shared preferences, and the same check also hides the heart and count.
 */
package com.lanrotra.upb.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.Constants;
import com.lanrotra.upb.R;
import com.lanrotra.upb.activity.WebSiteActivity;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.model.AreaItem;
import com.lanrotra.upb.model.InsItem;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.utils.PicassoUtil;
import com.lanrotra.upb.utils.SharedPreferencesUtil;
import com.lanrotra.upb.view.dialog.AppCommitDialog;
import com.lanrotra.upb.webapp.H5Util;
import com.lib.utils.FileUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class JigouListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Null until setData or addData runs; setData keeps the caller's list itself, so later changes
     * made through that list show up here.
     */
    List<InsItem> list;

    boolean locPre = false;

    public JigouListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<InsItem> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public void setPre(boolean locPre){
        this.locPre = locPre;
    }

    /**
     * Creates the list lazily, so callers never receive null.
     */
    public List<InsItem> getData() {
        if (list == null) list = new ArrayList<>();
        return list;
    }

    /**
     * data must not be null, since addAll is called on it; the whole list is redrawn, not just the
     * new rows.
     */
    public void addData(List<InsItem> data){
        if (list == null) list = new ArrayList<>();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout and one view type serve every row.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_jigou, parent, false);

        return new MViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItem returns null only when list is null, but then getItemCount is 0 and no row is
        // bound.
        final InsItem item = (InsItem) getItem(position);
        ((MViewHolder2) holder).setData(item);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public Object getItem(int position) {
        // A position outside the list throws, as List.get does.
        return list == null ? null : list.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class MViewHolder2 extends RecyclerView.ViewHolder {

        View contentView;

        RoundedImageView ivImg;
        TextView tvName;
        ImageView ivHeart;
        TextView tvCount;
        TextView tvContent;
        TextView tvLocation;
        LinearLayout contentLayout;


        public MViewHolder2(View view) {
            super(view);
            contentView = view;
            // Runs the generated binder, which fills the view fields used by setData.
            ButterKnife.bind(this, view);
        }

        public void setData(InsItem data) {
            PicassoUtil.setPic(context, ivImg, data.getImageUrl());
            tvName.setText(data.getInstitutionName());
            tvContent.setText(data.getInstitutionContent());
            // Prefixing "" turns the numeric collect count into text, e.g. 5 becomes "5".
            tvCount.setText("" + data.getInstitutionCollect());
            // Area and street are joined by one space, e.g. "A" and "B" give "A B".
            tvLocation.setText(data.getAreaName() + " " + data.getStreetName());
            // Only state 2 leaves the heart unselected; any other value, not just 1, shows it
            // selected.
            if (data.getIsCollect() == 2) {
                ivHeart.setSelected(false);

            } else {
                ivHeart.setSelected(true);
            }
            // A new listener replaces the old one on every bind, so a recycled holder never acts
            // on its earlier item.
            ivHeart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collect(data.getInstitutionId(), data.getIsCollect(), ivHeart,data,tvCount);
                }
            });
            AreaItem areaItem = SharedPreferencesUtil.getAreaItem(context);
            // For the GSQ_AREA_CODE area with isFirst equal to 0, the heart and count are hidden
            // with INVISIBLE, which keeps their space in the layout.
            if (areaItem != null && areaItem.getAreaId().equals(Constants.GSQ_AREA_CODE) && areaItem.getIsFirst()==0){
                ivHeart.setVisibility(View.INVISIBLE);
                tvCount.setVisibility(View.INVISIBLE);
            }else {
                ivHeart.setVisibility(View.VISIBLE);
                tvCount.setVisibility(View.VISIBLE);
            }
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The area is read again at tap time, so a change saved after binding still
                    // decides what the tap does.
                    AreaItem area = SharedPreferencesUtil.getAreaItem(context);
                    if (area != null && area.getAreaId().equals(Constants.GSQ_AREA_CODE) && area.getIsFirst() == 0){
                        AppCommitDialog dialog = new AppCommitDialog(context, new AppCommitDialog.onDisListener() {
                            @Override
                            public void ondigCancle() {

                            }

                            @Override
                            public void ondigComfirm() {
                                try{
                                    if (FileUtil.checkApkExist(context, data.getAndroidPackageName())) {
                                        if (TextUtils.isEmpty(data.getAndroidOpenUrl())) {
                                            PackageManager packageManager = context.getPackageManager();
                                            Intent intent = packageManager.getLaunchIntentForPackage(data.getAndroidPackageName());
                                            context.startActivity(intent);
                                        } else {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_VIEW);
                                            Uri content_url = Uri.parse(data.getAndroidOpenUrl());
                                            intent.setData(content_url);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);

                                        }
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        Uri content_url = Uri.parse(data.getJumpH5Url());
                                        intent.setData(content_url);
                                        context.startActivity(intent);
                                    }
                                }catch (Exception e){
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    Uri content_url = Uri.parse(data.getJumpH5Url());
                                    intent.setData(content_url);
                                    context.startActivity(intent);
                                }

                            }
                        });
                        dialog.show();
                    }else {
                        // The detail page is built from the institution id turned into text.
                        WebSiteActivity.display(context, H5Util.getJGDetail(data.getInstitutionId()+""));
                    }

                }
            });
        }

        /**
         * Sends 1 when the state is 2 (not collected), otherwise -1. The heart, item state and
         * count (plus or minus 1) change only after the server reports success, once per state:
         * a second tap's answer finds the state already changed. The rows are then bound again,
         * since this holder may show another item by now.
         */
        public void collect(int id, int isCollect, final ImageView ivHeart, final InsItem item, final TextView tvCount) {
            UserApi.getCollect(id, isCollect == 2 ? UserApi.Collect_Yes : UserApi.Collect_No, new NSCallback.NSTokenCallback<String>(context, String.class) {
                @Override
                public void onSuccess() {
                    if (item.getIsCollect() != isCollect) return;
                    // Example: state 2 with count 5 becomes state 1, a selected heart and count 6;
                    // the reverse case goes from 6 back to 5.
                    if (isCollect == 2) {
                        ivHeart.setSelected(true);
                        item.setIsCollect(1);
                        item.setInstitutionCollect(item.getInstitutionCollect() + 1);
                        tvCount.setText(item.getInstitutionCollect()+"");
                    } else {
                        ivHeart.setSelected(false);
                        item.setIsCollect(2);
                        item.setInstitutionCollect(item.getInstitutionCollect() - 1);
                        tvCount.setText(item.getInstitutionCollect()+"");
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }
}
