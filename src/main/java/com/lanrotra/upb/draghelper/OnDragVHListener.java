/*
 * Two no-argument callbacks, one for item selected and one for item finished.
 */
package com.lanrotra.upb.draghelper;

public interface OnDragVHListener {

    void onItemSelected();

    void onItemFinish();
}
