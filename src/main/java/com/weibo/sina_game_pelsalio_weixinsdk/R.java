package com.weibo.sina_game_pelsalio_weixinsdk;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f020154;
    }
    public static final class string {
        public static final int action_settings=0x7f070005;
        public static final int app_name=0x7f070003;
        public static final int hello_world=0x7f070004;
    }
}
