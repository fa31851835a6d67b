package com.solrenor.notboringactionbar;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class color {
        public static final int actionbar_title_color = 0x7f080033;
        public static final int main = 0x7f080032;
    }
    public static final class dimen {
        public static final int header_height = 0x7f09002b;
        public static final int header_logo_size = 0x7f09002c;
    }
    public static final class drawable {
        public static final int ic_header_logo = 0x7f0200df;
        public static final int ic_launcher = 0x7f0200e0;
        public static final int ic_transparent = 0x7f020126;
        public static final int picture0 = 0x7f020181;
        public static final int picture1 = 0x7f020182;
    }
    public static final class id {
        public static final int header = 0x7f0b006b;
        public static final int header_logo = 0x7f0b006d;
        public static final int header_picture = 0x7f0b006c;
        public static final int image0 = 0x7f0b010d;
        public static final int image1 = 0x7f0b010e;
        public static final int listview = 0x7f0b006a;
    }
    public static final class layout {
        public static final int activity_main = 0x7f030018;
        public static final int activity_noboringactionbar = 0x7f03001b;
        public static final int view_header_placeholder = 0x7f030056;
        public static final int view_kenburns = 0x7f030057;
    }
    public static final class string {
        public static final int app_name = 0x7f060000;
        public static final int loreum = 0x7f060011;
        public static final int noboringactionbar_title = 0x7f060010;
    }
    public static final class style {
        public static final int ActionBarStyle_Transparent = 0x7f0c00ec;
        public static final int ActionBarStyle_Transparent_TitleTextStyle = 0x7f0c00ed;
        public static final int TransparentTheme = 0x7f0c00eb;
    }
}
