/*
 * Works like the plain class-viewing screen: a pager of students whose selected page drives a
 * class-list request. It uses the YKYX page view and adapter. Its grouping puts three fixed
 * statuses first, in a set order, and flags each header whose group has no classes.
 */
package com.lanrotra.upb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lanrotra.upb.R;
import com.lanrotra.upb.adapter.StudentClassItemYKYXAdapter;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.model.StudentBean;
import com.lanrotra.upb.model.StudentClassBean;
import com.lanrotra.upb.model.StudentClassResp;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.view.ViewPageYKYXView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class CKBJykyxActivity extends CommonActivity {
	ViewPager viewPager;
	RecyclerView recyclerview;
	MyAdapter adapter;
	StudentClassItemYKYXAdapter classAdapter;

	@Override
	protected int getContentView() {
		return R.layout.activity_ckbj_ykyx;
	}

	@Override
	protected void onCreateViewCompleted() {
		setTitle("查看班级");
		showTopColor();
		initView();

		loadData();
	}

	private void initView() {
		adapter = new MyAdapter();
		classAdapter = new StudentClassItemYKYXAdapter(mActivity);
		// Adds a 30-pixel gap between adjacent student pages.
		viewPager.setPageMargin(30);
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Guards against an empty list; pages map one-to-one onto the student list, so
				// position indexes it directly.
				if (adapter.getStuList().size() > 0) {
					getClassList(adapter.getStuList().get(position).getId() + "");
				}

			}
		});
		recyclerview.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
		recyclerview.setAdapter(classAdapter);

	}

	public static void display(Context context) {
		Intent intent = new Intent(context, CKBJykyxActivity.class);
		context.startActivity(intent);
	}

	class MyAdapter extends PagerAdapter {
		private List<StudentBean> mStuList = new ArrayList<>();

		public void setList(List<StudentBean> list) {
			mStuList = list;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mStuList.size();
		}

		public int getRealCount() {
			return mStuList.size();
		}

		public List<StudentBean> getStuList() {
			return mStuList;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Guard for an empty list; page views are created only for existing students.
			if (getRealCount() == 0) {
				return null;
			}
			ViewPageYKYXView view = new ViewPageYKYXView(mActivity);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			view.setLayoutParams(lp);
			view.setTag(position);

			view.setDate(mStuList.get(position));
			container.addView(view);
			return view;
		}
	}

	public void loadData() {
		UserApi.getStuList(new NSCallback.NSTokenCallback<StudentBean>(mActivity, StudentBean.class) {

			@Override
			public void onSuccess(List<StudentBean> dts, int total) {
				if (dts != null) {
					// Null leaves the pager as is. The first student's classes are loaded
					// explicitly because the pager does not report its initial page as selected.
					adapter.setList(dts);
					if (dts.size() > 0) {
						getClassList(dts.get(0).getId() + "");
					}
				}
			}
		});
	}

	/**
	 * 班级
	 */
	public void getClassList(final String stuId) {
		UserApi.getStuClassList(stuId, new NSCallback.NSTokenCallback<StudentClassResp>(mActivity, StudentClassResp.class) {

			@Override
			public void onSuccess(StudentClassResp dts) {
				if (dts != null) {
					// The response's records are regrouped with the captured stuId; a null
					// response keeps the old list.
					classAdapter.setData(getMyStuList(dts.getRecords(), stuId));
				}
			}
		});
	}

	// <-- 查看班级 --> 赋值LinkedHashMap 按自定义顺序排列 //
	private List<StudentClassBean> getMyStuList(List<StudentClassBean> list, String stuId) {
		List<StudentClassBean> mList = new ArrayList<StudentClassBean>();
		// LinkedHashMap keeps insertion order, so the three preset statuses always come first in
		// this order, and any other status is appended after them in first-seen order.
		LinkedHashMap<String, List<StudentClassBean>> map = new LinkedHashMap<String, List<StudentClassBean>>();
		map.put("已开班", new ArrayList<StudentClassBean>());
		map.put("待开班", new ArrayList<StudentClassBean>());
		map.put("已结束", new ArrayList<StudentClassBean>());

		for (int i = 0; i < list.size(); i++) {
			StudentClassBean bean = list.get(i);
			if (map.containsKey(bean.getCourseStatus())) {
				List<StudentClassBean> mList1 = map.get(bean.getCourseStatus());
				mList1.add(bean);
				map.put(bean.getCourseStatus(), mList1);
			} else {
				List<StudentClassBean> mList1 = new ArrayList<>();
				mList1.add(bean);
				map.put(bean.getCourseStatus(), mList1);
			}
		}

		Iterator<String> iter = map.keySet().iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			StudentClassBean bean = new StudentClassBean(key);
			List<StudentClassBean> mList1 = map.get(key);
			// Preset groups with no records still get a header, marked empty here. Example:
			// records r1 with 待开班 and r2 with an unlisted status S give header 已开班 (empty), header
			// 待开班, r1, header 已结束 (empty), header S, r2.
			if (mList1.size() == 0) {
				bean.setEmpty(true);
			} else {
				bean.setEmpty(false);
			}
			mList.add(bean);

			for (int j = 0; j < mList1.size(); j++) {
				// Each record is wrapped with stuId, so the rows carry the student they were
				// loaded for.
				mList.add(new StudentClassBean(mList1.get(j), stuId));
			}
		}
		return mList;
	}
}
