/*
 * Stores boolean switches by key in the private "db_config" preferences file for subclasses to
 * read and write.
 */
package com.lanrotra.upb.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按 key 保存的开关值（SharedPreferences）
 */
public class DBBase {
    private final SharedPreferences prefs;

    public DBBase(Context context) {
        prefs = context.getSharedPreferences("db_config", Context.MODE_PRIVATE);
    }

    protected boolean getSaveBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    protected void setSaveBoolean(String key, boolean value) {
        // apply writes to disk in the background, but a get right after already sees the new value
        // in memory.
        prefs.edit().putBoolean(key, value).apply();
    }
}
