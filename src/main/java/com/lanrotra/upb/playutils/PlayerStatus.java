/*
 * Seven player states, in declared order from IDLE to FINISH.
 */
package com.lanrotra.upb.playutils;

public enum  PlayerStatus {
    IDLE, LOADING, SUCCESS, STOPPING, FAILED, EXCEPTION, FINISH
}
