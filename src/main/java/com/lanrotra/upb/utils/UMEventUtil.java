/*
 * Pairs each UMEvent constant with a fixed string event id. The enum constructor sets the id once,
 * and getEventId reads it back, so callers pass the constant rather than a raw id.
 */
package com.lanrotra.upb.utils;

import android.content.Context;


public class UMEventUtil {
    public enum UMEvent {
        登录("event_login"), 验证码("event_code"), 主页头像("event_main_head"), 左侧添加城市("event_left_addcity"),
        左侧登录("event_left_login"), 左侧提现("event_left_tixian"), 左侧签到("event_left_qiandao"),
        左侧清除缓存("event_left_clear"), 主页领金币("event_main_jinbi"), 主页提现("event_main_tixian"),
        主页趣头条("event_main_qtt"), 个人中心签到("event_self_qiandao"), 个人中心天气("event_self_tianqi"),
        个人中心资讯("event_self_zixun"), 个人中心提现("event_self_tixian");

        /**
         * Assigned only in the constructor, and every constant listed above carries a different
         * id.
         */
        private String eventId;

        UMEvent(String event) {
            this.eventId = event;
        }

        public String getEventId() {
            return eventId;
        }
    }

    public static void onEvent(Context context, UMEvent event) {
    }
}
