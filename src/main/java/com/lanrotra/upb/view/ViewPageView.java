package com.lanrotra.upb.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrotra.upb.R;
import com.lanrotra.upb.model.StudentBean;

/**
 * One page of the student pager on the classes screen: a card with the student's name.
 */
public class ViewPageView extends LinearLayout {
    TextView tvName;

    public ViewPageView(Context context) {
        super(context);
        View.inflate(context, R.layout.view_page_student, this);
        tvName = (TextView) findViewById(R.id.tv_stu_name);
    }

    public void setDate(StudentBean bean) {
        tvName.setText(bean.getStuName());
    }
}
