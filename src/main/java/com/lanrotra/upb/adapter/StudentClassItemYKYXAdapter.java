/*
 * Renders a flat list of StudentClassBean with two view types. getItemViewType decides the type
 * from the bean's myTitle, onCreateViewHolder inflates the matching layout and onBindViewHolder
 * hands the bean to the holder it finds. setData swaps in a new list and redraws every row.
 */
package com.lanrotra.upb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrotra.upb.R;
import com.lanrotra.upb.activity.WebSiteActivity;
import com.lanrotra.upb.model.StudentClassBean;
import com.lanrotra.upb.utils.PicassoUtil;
import com.lanrotra.upb.webapp.H5Util;

import java.util.List;

/**
 * StudentClassItemAdapter's list for CKBJykyxActivity: items with a non-empty myTitle are group
 * headers, the others class cards that open the class page and show the consumed lessons. A header
 * whose group has no class (isEmpty) also shows "暂无班级".
 */
public class StudentClassItemYKYXAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Two distinct values only; onBindViewHolder picks the binding by holder class, not by these
     * numbers.
     */
    public static final int TYPE_CONTENT = 0X000002;
    public static final int TYPE_TITLE = 0X000001;

    /**
     * The caller's list itself, not a copy; it stays null until setData.
     */
    List<StudentClassBean> list;

    private LayoutInflater mInflater;
    private Context context;

    public StudentClassItemYKYXAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setData(List<StudentClassBean> list) {
        this.list = list;
        // A full refresh; no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A null or "" title makes a class card; any other text, even a single space, makes a
        // header.
        if (TextUtils.isEmpty(list.get(position).getMyTitle())) {
            return TYPE_CONTENT;
        }
        return TYPE_TITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(mInflater.inflate(R.layout.adapter_student_class_title, parent, false));
        }
        return new ClassHolder(mInflater.inflate(R.layout.adapter_student_class, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StudentClassBean item = list.get(position);
        // The holder's class matches the type chosen in getItemViewType for the same position.
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).setData(item);
        } else {
            ((ClassHolder) holder).setData(item);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached before setData.
        return list == null ? 0 : list.size();
    }

    class ClassHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvClass;
        TextView tvCount;

        public ClassHolder(View view) {
            super(view);
            ivPic = (ImageView) view.findViewById(R.id.ivPic);
            tvClass = (TextView) view.findViewById(R.id.tv_class);
            tvCount = (TextView) view.findViewById(R.id.tv_count);
        }

        public void setData(final StudentClassBean data) {
            tvClass.setText(data.getClassName());
            // Image loading is left to PicassoUtil with the bean's image URL.
            PicassoUtil.setPic(context, ivPic, data.getImageUrl());
            // 一课一消: the lessons consumed so far out of the class's total.
            tvCount.setText("已消课：" + data.getXkNumActive() + "/" + data.getXkNumTotal());
            // A new listener is set on each bind, so a recycled card opens the class it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // classId + "" turns the id into text; stuId is passed as it is.
                    WebSiteActivity.display(context, H5Util.getClassUrl(data.getClassId() + "", data.getStuId()));
                }
            });
        }
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvEmpty;

        public TitleHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        }

        public void setData(StudentClassBean item) {
            tvTitle.setText(item.getMyTitle());
            // GONE rather than INVISIBLE, so a header without the empty flag reserves no space for
            // the text.
            tvEmpty.setVisibility(item.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
