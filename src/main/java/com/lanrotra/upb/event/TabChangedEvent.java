/*
 * An event that carries one int, the tab index set at construction.
 */
package com.lanrotra.upb.event;

public class TabChangedEvent {

    public int index;
    public TabChangedEvent(int index) {
        this.index = index;
    }
}
