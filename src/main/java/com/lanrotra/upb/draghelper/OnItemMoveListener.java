/*
 * A single callback reporting an item's move from one position to another.
 */
package com.lanrotra.upb.draghelper;

public interface OnItemMoveListener {

    void onItemMove(int fromPosition, int toPosition);

}
