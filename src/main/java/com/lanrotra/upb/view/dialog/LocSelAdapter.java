/*
 * Backs the area grid with one row per AreaItem, showing its name; a row is marked selected when
 * its id equals selectStr. The inner MyViewHolder reads the adapter's selectStr and listener
 * directly. A tap can therefore report the item, store its id as the new selection and redraw
 * every row. setSelectStr sets the initial highlight without a refresh, so it takes effect on the
 * next bind.
 */
package com.lanrotra.upb.view.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;
import com.lanrotra.upb.model.AreaItem;

import java.util.ArrayList;
import java.util.List;

public class LocSelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<AreaItem> mDatas = new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;
    onItemSelect mOnItemSelectListener;
    /**
     * Area id of the highlighted row. It starts empty, so no row is marked until an id is set or a
     * row is tapped.
     */
    private String selectStr = "";

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddress;
        View contentView;

        public void setData(final AreaItem data) {
            // A null item returns before any view changes, so the row keeps whatever it last
            // showed.
            if (data == null) {
                return;
            }
            tvAddress.setText(data.getAreaName());
            // The selected state is set on both branches because holders are recycled, so a reused
            // row must drop a highlight left from its previous item.
            if (selectStr.equals(data.getAreaId())) {
                tvAddress.setSelected(true);
            } else {
                tvAddress.setSelected(false);
            }
            // A new listener is attached on each bind, capturing this row's item.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener a tap does nothing, not even moving the highlight. With a
                    // listener, the callback runs first, and only then is the highlight moved and
                    // every row rebound.
                    if (mOnItemSelectListener != null) {
                        mOnItemSelectListener.onItemSelect(data);
                        selectStr = data.getAreaId();
                        notifyDataSetChanged();
                    }
                }
            });
        }

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            contentView = view;
        }
    }

    public LocSelAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public LocSelAdapter(Context context, ArrayList<AreaItem> mDatas) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mDatas = mDatas;
    }

    public void setmOnItemSelectListener(onItemSelect mOnItemSelectListener) {
        this.mOnItemSelectListener = mOnItemSelectListener;
    }

    public void setSelectStr(String selectStr) {
        this.selectStr = selectStr;
    }

    public void setData(List<AreaItem> data) {
        this.mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(
                R.layout.adapter_loc_select_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder creates only MyViewHolder instances.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ((MyViewHolder) viewHolder).setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // setData(null) is accepted; the grid then shows no rows.
        if (mDatas == null) {
            return 0;
        } else {
            return mDatas.size();
        }
    }

    public interface onItemSelect {
        void onItemSelect(AreaItem item);
    }
}
