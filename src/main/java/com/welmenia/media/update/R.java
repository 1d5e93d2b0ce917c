package com.welmenia.media.update;

public final class R {

    private R() {
    }

    public static final class anim {
        public static final int dialog_enter = 0x7f010023;
        public static final int dialog_out = 0x7f010024;

        private anim() {
        }
    }

    public static final class color {

        public static final int text_blue = 0x7f060280;

        public static final int text_content = 0x7f060281;

        public static final int text_title = 0x7f060282;

        public static final int white = 0x7f0602a8;

        private color() {
        }
    }

    public static final class drawable {


        public static final int bg_update_btn = 0x7f080079;

        public static final int bg_update_dialog = 0x7f08007a;

        public static final int ic_update_logo = 0x7f080127;

        private drawable() {
        }
    }

    public static final class id {

        public static final int iv_update_logo = 0x7f0a0314;

        public static final int tv_update_content = 0x7f0a06d2;

        public static final int tv_update_title = 0x7f0a06d3;

        public static final int scrollView2 = 0x7f0a04ec;

        public static final int btn_update_cancel = 0x7f0a010a;

        public static final int btn_update_sure = 0x7f0a010b;

        public static final int view_line = 0x7f0a070e;

        private id() {
        }
    }

    public static final class layout {
        public static final int view_update_dialog_plentiful = 0x7f0d02a6;

        public static final int view_update_dialog_simple = 0x7f0d02a7;

        private layout() {
        }
    }

    public static final class string {
        public static final int cancel = 0x7f13002f;
        public static final int check_wifi_notice = 0x7f1300ba;
        public static final int download_fail = 0x7f1300cb;
        public static final int downloading = 0x7f1300cc;
        public static final int install = 0x7f13012e;
        public static final int no_storage_permission = 0x7f13021e;

        public static final int notice = 0x7f130222;

        public static final int sure = 0x7f1303e8;

        public static final int toast_download_apk = 0x7f1303f5;

        public static final int update_cancel = 0x7f130535;

        public static final int update_content = 0x7f130536;

        public static final int update_now = 0x7f130537;

        public static final int update_title = 0x7f130538;

        private string() {
        }
    }

    public static final class style {

        public static final int AlertDialog = 0x7f140004;

        public static final int AppTheme = 0x7f14000e;

        public static final int CustomDialog = 0x7f1400fd;

        public static final int DialogActivityTheme = 0x7f140102;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 0x7f160006;
        public static final int update_file_paths = 0x7f16000c;

        private xml() {
        }
    }
}
