package com.evnonix.app;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int gray = 2131034205;
        public static int main = 2131034620;
        public static int page = 2131034834;
        public static int red = 2131034843;
        public static int white = 2131034866;

        private color() {
        }
    }

    public static final class drawable {
        public static int btn_bg = 2131165306;
        public static int home_bg = 2131165345;
        public static int home_page = 2131165346;
        public static int ic_launcher_background = 2131165351;
        public static int ic_launcher_foreground = 2131165352;
        public static int input_bg = 2131165361;
        public static int qidong_bg = 2131165433;
        public static int swi_off = 2131165434;
        public static int swi_on = 2131165435;
        public static int yinsi_home_page = 2131165457;

        private drawable() {
        }
    }

    public static final class id {
        public static int adcount_tv = 2131230790;
        public static int bg_img = 2131230813;
        public static int btnCancel = 2131230820;
        public static int btnConfirm = 2131230821;
        public static int daxie_btn = 2131230865;
        public static int ecpm_tv = 2131230899;
        public static int end_blank = 2131230906;
        public static int fl_content = 2131230923;
        public static int fuhao_btn = 2131230929;
        public static int home_imageview = 2131230943;
        public static int inputText = 2131230956;
        public static int long_et1 = 2131230978;
        public static int long_et2 = 2131230979;
        public static int num_et = 2131231059;
        public static int number_btn = 2131231060;
        public static int play_btn = 2131231080;
        public static int privacy = 2131231084;
        public static int protocol = 2131231088;
        public static int result_tv = 2131231092;
        public static int shengcheng_btn = 2131231139;
        public static int xiaoxie_btn = 2131231267;
        public static int yinsi_btn = 2131231268;
        public static int zidingyi_RL = 2131231269;
        public static int zidingyi_add_btn = 2131231270;
        public static int zidingyi_btn = 2131231271;
        public static int zidingyi_close_btn = 2131231272;
        public static int zidingyi_home_imageview = 2131231273;
        public static int zidingyi_img = 2131231274;
        public static int zidingyi_result_tv = 2131231275;
        public static int zidingyi_save_btn = 2131231276;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_aduser_vc = 2131427356;
        public static int activity_launch = 2131427357;
        public static int activity_main = 2131427358;
        public static int activity_privacy = 2131427359;
        public static int activity_protocol = 2131427360;
        public static int dialog_input = 2131427377;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
        public static int pro_icon = 2131558402;
        public static int pro_icon_round = 2131558403;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_ZhiyinshuTool = 2131820659;
        public static int SplashTheme = 2131820957;
        public static int Theme_ZhiyinshuTool = 2131821181;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int pangle_file_paths = 2131951619;

        private xml() {
        }
    }
}
