/*
 * Shows a swipeable pager of the user's students with a class list underneath. loadData fetches
 * the students, fills the pager and loads classes for the first student. Selecting another page
 * loads that student's classes instead. getMyStuList turns each class response into status header
 * rows, each followed by its classes, which are handed to classAdapter.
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
import com.lanrotra.upb.adapter.StudentClassItemAdapter;
import com.lanrotra.upb.api.UserApi;
import com.lanrotra.upb.model.StudentBean;
import com.lanrotra.upb.model.StudentClassBean;
import com.lanrotra.upb.model.StudentClassResp;
import com.lanrotra.upb.net.NSCallback;
import com.lanrotra.upb.view.ViewPageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CKBJActivity extends CommonActivity {
	ViewPager viewPager;
	RecyclerView recyclerview;
	MyAdapter adapter;
	StudentClassItemAdapter classAdapter;

	@Override
	protected int getContentView() {
		return R.layout.activity_ckbj;
	}

	@Override
	protected void onCreateViewCompleted() {
		setTitle("查看班级");
		showTopColor();
		// initView must run before loadData, because the network callbacks use adapter and
		// classAdapter.
		initView();

		loadData();
	}

	private void initView() {
		adapter = new MyAdapter();
		classAdapter = new StudentClassItemAdapter(mActivity);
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
				// The size guard skips empty lists; the position indexes the list directly because
				// getCount equals its size.
				if (adapter.getStuList().size() > 0) {
					getClassList(adapter.getStuList().get(position).getId() + "");
				}

			}
		});
		recyclerview.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
		recyclerview.setAdapter(classAdapter);

	}

	public static void display(Context context) {
		Intent intent = new Intent(context, CKBJActivity.class);
		context.startActivity(intent);
	}

	class MyAdapter extends PagerAdapter {
		private List<StudentBean> mStuList = new ArrayList<>();

		public void setList(List<StudentBean> list) {
			// Keeps the given list itself, and notifyDataSetChanged makes the pager query the
			// count again.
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
			// Guard for an empty list; with a count of zero no page is built.
			if (getRealCount() == 0) {
				return null;
			}

			ViewPageView view = new ViewPageView(mActivity);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			view.setLayoutParams(lp);
			view.setTag(position);

			// Fills the page view from the student at this position; the tag set above records
			// that position.
			view.setDate(mStuList.get(position));
			container.addView(view);
			return view;
		}
	}

	public void loadData() {
		UserApi.getStuList(new NSCallback.NSTokenCallback<StudentBean>(mActivity, StudentBean.class) {

			@Override
			public void onSuccess(List<StudentBean> dts, int total) {
				// A null list leaves the pager unchanged. The first student's classes are
				// requested here because onPageSelected is not fired for the initial page.
				if (dts != null) {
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
					// stuId is captured, so every row produced is built with the id that was
					// requested; a null response leaves the current list.
					classAdapter.setData(getMyStuList(dts.getRecords(), stuId));
				}
			}
		});
	}

	private List<StudentClassBean> getMyStuList(List<StudentClassBean> list, String stuId) {
		List<StudentClassBean> mList = new ArrayList<StudentClassBean>();
		// Groups records by course status in a HashMap, so the order of the groups follows hash
		// iteration and not the order in which records arrive.
		HashMap<String, List<StudentClassBean>> map = new HashMap<String, List<StudentClassBean>>();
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
			// Output is a header bean per status followed by that group's records, each wrapped
			// with stuId. Example: statuses A, B, A on records r1, r2, r3 give header A, r1, r3,
			// header B, r2, though B's group may come first.
			mList.add(new StudentClassBean(key));
			List<StudentClassBean> mList1 = map.get(key);
			for (int j = 0; j < mList1.size(); j++) {
				mList.add(new StudentClassBean(mList1.get(j), stuId));
			}
		}
		return mList;
	}
}
