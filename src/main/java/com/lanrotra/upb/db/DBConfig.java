/*
 * Reads and saves the robot-guide flag under the key "robotGuide", passing true as the read
 * fallback.
 */
package com.lanrotra.upb.db;

import android.content.Context;

public class DBConfig extends DBBase {

    public DBConfig(Context context) {
        super(context);
    }

    public boolean isRobotShowGuide (){
        return getSaveBoolean("robotGuide", true);
    }

    public void saveRobotNeedShow(boolean needShow){
         setSaveBoolean("robotGuide",needShow);
    }

}
