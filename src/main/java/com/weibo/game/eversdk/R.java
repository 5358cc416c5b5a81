package com.weibo.game.eversdk;

public final class R {
    public static final class drawable {
        public static final int sina_game_ever_exit_cancel_button = 2130837886;
        public static final int sina_game_ever_exit_cancel_button_click = 2130837887;
        public static final int sina_game_ever_exit_cancel_button_selector = 2130837888;
        public static final int sina_game_ever_exit_confirm_button = 2130837889;
        public static final int sina_game_ever_exit_confirm_button_click = 2130837890;
        public static final int sina_game_ever_exit_confirm_button_selector = 2130837891;
        public static final int sina_game_ever_exit_dialog_bg = 2130837892;
        public static final int sina_game_ever_loading_bg = 2130837893;
        public static final int sina_game_ever_pb = 2130837894;
    }

    public static final class id {
        public static final int sina_game_exit_cancel_button = 2131362224;
        public static final int sina_game_exit_confirm_button = 2131362223;
        public static final int sina_game_exit_confirmtext_view = 2131362222;
        public static final int sina_game_exit_dialog = 2131362220;
        public static final int sina_game_exit_dialog_linerlayout = 2131362221;
        public static final int sina_game_loadingmsg_tv = 2131362227;
        public static final int sina_game_progress_dlg_layout = 2131362225;
        public static final int sina_game_progressdialog_iv = 2131362226;
    }

    public static final class layout {

        /**
         *  退出对话框 
         */
        public static final int sina_game_ever_exit_dialog = 2130903134;

        /**
         *  加载对话框 
         */
        public static final int sina_game_ever_loadingdialog = 2130903135;
    }

    public static final class string {
        public static final int sina_game_exit = 2131165193;
        public static final int sina_game_exit_button_cancel = 2131165196;
        public static final int sina_game_exit_button_exit = 2131165195;
        public static final int sina_game_exit_confirm = 2131165194;
        public static final int sina_game_loadding = 2131165192;
    }
}
