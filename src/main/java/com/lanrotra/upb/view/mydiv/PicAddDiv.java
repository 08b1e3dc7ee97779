/*
 * A compound view that holds a grid of picked pictures backed by PicAddGridAdapter. It forwards
 * the adapter's add-tile tap to its own listener as onAddpic(maxNum). Pictures go in through
 * setDate or addDate, which both append. They come out through getDate, which drops the leading
 * add tile, or through getNetDate, which keeps only non-local entries joined with "|".
 */
package com.lanrotra.upb.view.mydiv;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lanrotra.upb.R;

import java.util.ArrayList;
import java.util.List;

public class PicAddDiv extends LinearLayout {
    NoScrollGridView gvGoods;


    Context context;
    private PicAddGridAdapter mAdapter;

    public interface onAddPicListener {
        void onAddpic(int maxNum);
    }

    private onAddPicListener listener;

    public void setListener(onAddPicListener listener) {
        this.listener = listener;
    }

    public PicAddDiv(Context context) {
        super(context);
        this.context = context;
        initView();

    }

    public PicAddDiv(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * The adapter's callback is set before the grid gets the adapter. With no listener set, an
     * add-tile tap is dropped.
     */
    private void initView() {
        inflate(context, R.layout.layout_pic_add, this);
        mAdapter = new PicAddGridAdapter(context);
        gvGoods = (NoScrollGridView) findViewById(R.id.gv_goods);
        mAdapter.setListener(new PicAddGridAdapter.addPicLis() {
            @Override
            public void onAdd(int maxNum) {
                if (listener != null) {
                    listener.onAddpic(maxNum);
                }
            }
        });
        gvGoods.setAdapter(mAdapter);
    }

    /**
     * Same as addDate: it appends and does not replace what is already shown.
     */
    public void setDate(List<String> date) {
        mAdapter.addData(date);
    }

    public void addDate(List<String> date) {
        mAdapter.addData(date);
    }


    /**
     * 获取已选的图片（去掉第一个"添加"项）
     */
    public List<String> getDate() {
        List<String> pics = new ArrayList<>();
        pics.addAll(mAdapter.getData());
        // Index 0 holds the add marker that addData puts first; with an empty list nothing is
        // removed.
        if (pics.size() > 0) {
            pics.remove(0);
        }

        return pics;
    }

    public String getNetDate() {
        List<String> pics = new ArrayList<>();
        pics.addAll(mAdapter.getData());

        if (pics.size() > 0) {
            pics.remove(0);
        }
        String addPic = "";
        for (int i = 0; i < pics.size(); i++) {
            // Entries containing "ImageSelector" or starting with "/storage" are treated as local
            // files and skipped. For example, [marker, a.jpg, /storage/x.jpg, b.jpg] yields
            // "a.jpg|b.jpg", and a list with no other entries yields "".
            if (!pics.get(i).contains("ImageSelector") && !pics.get(i).startsWith("/storage")) {
                if (TextUtils.isEmpty(addPic)) {
                    addPic = pics.get(i);
                } else {
                    addPic = addPic + "|" + pics.get(i);
                }
            }
        }
        return addPic;
    }
}
