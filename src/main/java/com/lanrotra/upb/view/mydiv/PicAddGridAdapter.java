/*
 * Backs a grid of picture tiles from a list of strings in which the "ADDPOSITION" entry marks the
 * add tile. addData creates the list with that marker at index 0 when it is null or empty, then
 * appends paths. getView draws the add tile with a tap that reports how many more pictures fit.
 * Every other tile loads its image from file or through PicassoUtil.setPic and has a delete
 * button. getData returns the list itself, so PicAddDiv copies it before removing the marker.
 */
package com.lanrotra.upb.view.mydiv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanrotra.upb.R;
import com.lanrotra.upb.utils.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 针对上传时图片选择
 */
public class PicAddGridAdapter extends BaseAdapter {

    private List<String> datas = new ArrayList<String>();


    private LayoutInflater mInflater;
    Context mContext;

    public PicAddGridAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }


    private addPicLis listener;

    public void setListener(addPicLis listener) {
        this.listener = listener;
    }

    public interface addPicLis {
        void onAdd(int maxNum);//这个方法用于加号被点击
    }

    /**
     * Sets only the inflater; mContext stays null, and getView passes mContext to PicassoUtil.
     */
    public PicAddGridAdapter(LayoutInflater inflater) {
        mInflater = inflater;
    }

    /**
     * Adopts the given list and adds to it, putting the marker at the end, whereas addData puts it
     * first. A null list is replaced with a new one.
     */
    public void setData(List<String> data) {
        this.datas = data;
        if (datas == null) {
            datas = new ArrayList<>();
        }
        //在末尾增加"添加"的item，特殊处理
        datas.add("ADDPOSITION");

        notifyDataSetChanged();
    }

    public void addData(List<String> data) {
        // The marker is added only when the list is empty, so addData([a]) then addData([b]) gives
        // [ADDPOSITION, a, b] with a single add tile.
        if (datas == null || datas.size() == 0) {
            datas = new ArrayList<>();
            //增加第一个地方的"添加"的item，特殊处理
            datas.add(0, "ADDPOSITION");
        }
        if (data != null && data.size() != 0) {

            datas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<String> getData() {
        return datas;
    }

    /**
     * Tiles after the removed one shift down by one when the grid redraws.
     */
    public void deleteData(int position) {
        datas.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final String item = datas.get(position);

        // A new item view is inflated on every call, and the incoming convertView is not reused.
        ViewHolder holder = new ViewHolder();
        convertView = mInflater.inflate(R.layout.layout_pic_add_item, null);
        holder.ivPic = (MyImageView) convertView.findViewById(R.id.ivPic);
        holder.ivDel = (ImageView) convertView.findViewById(R.id.iv_del);

        convertView.setTag(holder);

        if (item.equals("ADDPOSITION")) {//"添加"的item，特殊处理
            holder.ivPic.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The marker counts in size: with three pictures, size is 4 and this
                        // reports 5.
                        listener.onAdd(9 - datas.size());
                    }
                }
            });
            holder.ivDel.setVisibility(View.GONE);
        } else if (item.contains("ImageSelector") || item.startsWith("/storage")) {
            PicassoUtil.setPicWithFile(mContext, holder.ivPic, item);
            holder.ivDel.setVisibility(View.VISIBLE);
            holder.ivDel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Uses the position captured when the tile was drawn; the redraw after
                    // deleting assigns fresh positions.
                    deleteData(position);//删除这个照片
                }
            });
        } else {
            PicassoUtil.setPic(mContext, holder.ivPic, item);
            holder.ivDel.setVisibility(View.VISIBLE);
            holder.ivDel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    deleteData(position);//删除这个照片
                }
            });
        }

        return convertView;

    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getCount() {
        // Returns 0 before any data is set.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the picture and delete views and is stored as the item view's tag.
     */
    class ViewHolder {
        MyImageView ivPic;
        ImageView ivDel;
    }
}
