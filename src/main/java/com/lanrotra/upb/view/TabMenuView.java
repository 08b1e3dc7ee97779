/*
 * Builds one tab item. The constructor inflates tab_item and binds its views through ButterKnife.
 * After that, render fills the icon and label, setNewTips toggles the tips image and setLine shows
 * both lines. getView returns the inflated root so the caller can attach it.
 */
package com.lanrotra.upb.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanrotra.upb.R;

public class TabMenuView {
    ImageView image;

    TextView text;

    ImageView tips;

    View line1;

    View line2;

    private View root;
    private Context context;

    public TabMenuView(Context c) {
        this.context = c;
        // Inflated with a null parent, so the root is not attached anywhere until the caller adds
        // getView() to a container.
        root = LayoutInflater.from(c).inflate(R.layout.tab_item, null);
        ButterKnife.bind(this, root);
    }

    public void render(String text, int imgId) {
        image.setImageResource(imgId);
        this.text.setText(text);
    }

    public void setNewTips(boolean showOrNot) {
        // GONE rather than INVISIBLE, so the hidden tips image takes no layout space.
        tips.setVisibility(showOrNot ? View.VISIBLE : View.GONE);

    }

    public View getView() {
        return root;
    }

    public void setLine() {
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);
    }
}
