package com.lanrotra.upb.event;

/**
 * Has no fields. Posted when the user, token or area changes; the home, my and complaint tabs and
 * the user info screen load again on receiving it.
 */
public class UserInfoSyncEvent {
}
