/*
 * Shows a list of StudentClassBean entries in which a bean with a non-empty myTitle becomes a
 * header row and every other bean becomes a class row. getItemViewType picks the type, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then passes the
 * bean to that holder's setData. Class rows load a picture, show the remaining and total lesson
 * counts, and open a web page for the class when tapped.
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

import butterknife.ButterKnife;

import com.lanrotra.upb.R;
import com.lanrotra.upb.activity.WebSiteActivity;
import com.lanrotra.upb.model.StudentClassBean;
import com.lanrotra.upb.utils.PicassoUtil;
import com.lanrotra.upb.webapp.H5Util;

import java.util.ArrayList;
import java.util.List;

public class StudentClassItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_CONTENT = 0X000002;
    public static final int TYPE_TITLE = 0X000001;


    List<StudentClassBean> list;

    private LayoutInflater mInflater;
    private Context context;

    public StudentClassItemAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;

    }

    public void setData(List<StudentClassBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Keeps a new empty list in place of null, so callers can add to the returned list without
     * calling setData first.
     */
    public List<StudentClassBean> getData() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Appends into the current list object, which is the caller's own list if one was given to
     * setData.
     */
    public void addData(List<StudentClassBean> list) {
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * RecyclerView asks only for positions below getItemCount, so list is non-null here. A null or
     * empty myTitle gives TYPE_CONTENT and anything else gives TYPE_TITLE. For example, a bean
     * with myTitle "" is laid out with adapter_student_class and bound by MViewHolder2.
     */
    @Override
    public int getItemViewType(int position) {
        if (TextUtils.isEmpty(list.get(position).getMyTitle())) {
            return TYPE_CONTENT;
        }
        return TYPE_TITLE;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case TYPE_TITLE:
                view = mInflater.inflate(R.layout.adapter_student_class_title, parent, false);
                return new MViewHolder(view);
            case TYPE_CONTENT:
                view = mInflater.inflate(R.layout.adapter_student_class, parent, false);
                return new MViewHolder2(view);
        }

        // Reached only for a view type other than the two constants, and getItemViewType returns
        // neither.
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StudentClassBean item = (StudentClassBean) getItem(position);

        // Dispatch is by holder class, which follows from the view type chosen for this position
        // in onCreateViewHolder.
        if (holder instanceof MViewHolder) {
            MViewHolder mViewHolder = (MViewHolder) holder;
            mViewHolder.setData(item);
        } else if (holder instanceof MViewHolder2) {
            MViewHolder2 mViewHolder2 = (MViewHolder2) holder;
            mViewHolder2.setData(item);
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    class MViewHolder2 extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvClass;
        TextView tvCount;
        View contentView;

        public MViewHolder2(View view) {
            super(view);
            this.contentView = view;
            ButterKnife.bind(this, view);
        }

        /**
         * Example: classNumActive 3 and classKs 10 show 课时：剩余3/10. classId + "" turns the id into
         * a String for getClassUrl. The listener is set again on every bind, so a recycled row
         * opens the class of the bean it now shows.
         */
        public void setData(final StudentClassBean data) {
            tvClass.setText(data.getClassName());
            PicassoUtil.setPic(context,ivPic,data.getImageUrl());
            tvCount.setText("课时：剩余" + data.getClassNumActive() + "/" + data.getClassKs());
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebSiteActivity.display(context, H5Util.getClassUrl(data.getClassId() + "", data.getStuId()));
                }
            });
        }
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        View contentView;

        public MViewHolder(View view) {
            super(view);
            this.contentView = view;
            ButterKnife.bind(this, view);
        }

        /**
         * Header rows only show the bean's myTitle and have no click handling.
         */
        public void setData(StudentClassBean item) {
            tvTitle.setText(item.getMyTitle());

        }
    }
}
