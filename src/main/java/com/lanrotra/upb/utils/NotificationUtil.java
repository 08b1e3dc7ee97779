/*
 * Offers a static sync that takes a context, an alias id and a tag set.
 */
package com.lanrotra.upb.utils;

import android.content.Context;

import java.util.Set;

public class NotificationUtil {
    public static void sync(Context context, String AliasId, Set<String> TagsSet) {
    }
}
