package com.lanrotra.upb.view.mydiv;

/**
 * Callback from BottomTablet for a tab index from 0 to 3 or for the add button.
 */
public interface BottomTableItemClick {
    void onItemClick(int position);

    //item_5 处理点击事件
    void onAddClick();
}
