package net.solmevan.shop;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 0x7f050021;

        public static int white = 0x7f0502e9;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg = 0x7f07007a;

        public static int ic_launcher_background = 0x7f070092;

        public static int ic_launcher_foreground = 0x7f070093;

        public static int title = 0x7f0700e4;
    }

    public static final class id {
        private id() {}

        public static int button = 0x7f080063;

        public static int button2 = 0x7f080064;

        public static int imageView = 0x7f0800e0;

        public static int imageView2 = 0x7f0800e1;

        public static int wb = 0x7f0801f0;

        public static int yswb = 0x7f0801fb;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 0x7f0b001c;

        public static int activity_splash = 0x7f0b001d;

        public static int activity_ysactivity = 0x7f0b001e;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0d0000;

        public static int ic_launcher_foreground = 0x7f0d0001;

        public static int ic_launcher_round = 0x7f0d0002;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f0f001c;

        public static int title_activity_splash = 0x7f0f00ed;
    }

    public static final class style {
        private style() {}

        public static int Base_Theme_Netjieaynishop = 0x7f100072;

        public static int Theme_Netjieaynishop = 0x7f10026c;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f120000;

        public static int data_extraction_rules = 0x7f120001;
    }
}
