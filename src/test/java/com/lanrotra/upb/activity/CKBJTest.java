/*
 * Checks the class lists of a signed-in parent: setUp resets the server and logs in, then each
 * test opens a class screen and reads its rows as text. rows() lays the RecyclerView out at a
 * fixed size so every row gets a view holder. It then joins header titles and class names into one
 * space-separated string, which the tests compare with the server's data for the two children.
 */
package com.lanrotra.upb.activity;

import static com.lanrotra.upb.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanrotra.upb.R;
import com.lanrotra.upb.TestSupport;
import com.lanrotra.upb.fragment.MyFragmentTest;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The children's classes: zhangsan has 张小明 (11: two open classes, one ended) and 张小红 (12: one waiting, one ended). */
@RunWith(RobolectricTestRunner.class)
public class CKBJTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login("13800000001", "Test@1234");
    }

    /** Row texts of the class list: a header as its title (+"(空)" when its group is empty), a class as its name. */
    private static String rows(Activity a) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerview);
        // Measuring and laying out at 1080x4000 binds every row at once; without it
        // findViewHolderForAdapterPosition would return null for rows not yet laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView title = (TextView) row.findViewById(R.id.tv_title);
            if (title != null) {
                View empty = row.findViewById(R.id.tv_empty);
                // Header rows have tv_title; an empty group shows tv_empty, which adds the empty
                // mark.
                b.append(title.getText()).append(empty.getVisibility() == View.VISIBLE ? "(空)" : "").append(' ');
            } else {
                b.append(((TextView) row.findViewById(R.id.tv_class)).getText()).append(' ');
            }
        }
        return b.toString().trim();
    }

    private static String page(ViewPager pager, int position) {
        // Each page view is tagged with its position, so the lookup finds the right child's name.
        return ((TextView) pager.findViewWithTag(position).findViewById(R.id.tv_stu_name)).getText().toString();
    }

    @Test
    public void myTabOpensOnePagePerChildWithItsClassesByStatus() {
        View tab = MyFragmentTest.openTab(app);
        // Tapping the classes row of the My tab starts CKBJykyxActivity through the application;
        // its intent builds the screen.
        MyFragmentTest.tap(tab.findViewById(R.id.ll_class));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(CKBJykyxActivity.class.getName(), open.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(CKBJykyxActivity.class, open).setup().get();
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewpager);

        // Both counts are waited for: the pager can have its pages before the first child's six
        // rows (three headers, three classes) are bound.
        await(() -> pager.getAdapter().getCount() == 2 && list(a).getAdapter().getItemCount() == 6);
        assertEquals("张小明", page(pager, 0));
        assertEquals("已开班 少儿编程一班 美术启蒙班 待开班(空) 已结束 暑期英语班", rows(a));
        // Position 1 is the first class under the first header; its lesson count reads 10 of 24.
        TextView lessons = (TextView) list(a).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_count);
        assertEquals("已消课：10/24", lessons.getText().toString());

        pager.setCurrentItem(1);
        // Switching pages loads the second child's rows, five in all.
        await(() -> list(a).getAdapter().getItemCount() == 5);
        assertEquals("张小红", page(pager, 1));
        assertEquals("已开班(空) 待开班 游泳提高班 已结束 书法基础班", rows(a));
    }

    @Test
    public void ckbjShowsTheFirstChildsClassesAndOpensOne() {
        Activity a = Robolectric.buildActivity(CKBJActivity.class).setup().get();
        await(() -> list(a).getAdapter().getItemCount() == 5);
        // CKBJActivity groups in HashMap order: only the groups themselves are fixed.
        List<String> rows = Arrays.asList(rows(a).split(" "));
        // Both groups move together in the five rows: the open group's three rows, then the ended
        // group's two, wrapping to the start. For example, open = 2 gives (2 + 3) % 5 = 0, so the
        // ended group is rows 0 and 1.
        int open = rows.indexOf("已开班");
        assertEquals(Arrays.asList("已开班", "少儿编程一班", "美术启蒙班"), rows.subList(open, open + 3));
        assertEquals(Arrays.asList("已结束", "暑期英语班"), rows.subList((open + 3) % 5, (open + 3) % 5 + 2));
        // open + 1 is the first class under the open header; its detail URL carries the class id
        // and the child id.
        list(a).findViewHolderForAdapterPosition(open + 1).itemView.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(System.getProperty("upb.server") + "/h5/#/classdetail?id=501&stuId=11", detail.getStringExtra(WebSiteActivity.URL));
    }

    private static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recyclerview);
    }
}
