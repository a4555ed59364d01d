package com.obratec.custom.keyboardlib;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int keyboard_exit = 0x7f01001d;
        public static int keyboard_show = 0x7f01001e;
    }

    public static final class attr {
        private attr() {}

        public static int grid_line_color = 0x7f040219;
        public static int grid_line_size = 0x7f04021a;
        public static int pwd_bg_color = 0x7f0403aa;
        public static int pwd_board_color = 0x7f0403ab;
        public static int pwd_board_corner_size = 0x7f0403ac;
        public static int pwd_board_size = 0x7f0403ad;
        public static int pwd_circle_color = 0x7f0403ae;
        public static int pwd_circle_count = 0x7f0403af;
        public static int pwd_circle_radius = 0x7f0403b0;
        public static int pwd_divider_color = 0x7f0403b1;
        public static int pwd_divider_size = 0x7f0403b2;
    }

    public static final class drawable {
        private drawable() {}

        public static int keboard_icon_delete = 0x7f0800b2;
        public static int keyboard_delete_normal = 0x7f0800b3;
        public static int keyboard_delete_pressed = 0x7f0800b4;
        public static int keyboard_delete_selector = 0x7f0800b5;
        public static int keyboard_divider_line = 0x7f0800b6;
        public static int keyboard_grid_item_bg = 0x7f0800b7;
        public static int keyboard_icon_close = 0x7f0800b8;
        public static int keyboard_icon_confirm = 0x7f0800b9;
    }

    public static final class id {
        private id() {}


        public static int delete = 0x7f090137;
        public static int dialog_blank = 0x7f090140;
        public static int dialog_close = 0x7f090142;
        public static int dialog_confirm = 0x7f090143;
        public static int dialog_forget_pwd = 0x7f090144;
        public static int dialog_grid = 0x7f090145;
        public static int dialog_password = 0x7f090146;
        public static int text = 0x7f0902b0;
        public static int tv_title = 0x7f0902fe;
    }

    public static final class layout {
        private layout() {}

        public static int keyboard_dialog = 0x7f0c0052;
        public static int keyboard_dialog_trans = 0x7f0c0053;
        public static int keyboard_grid_item_image = 0x7f0c0054;
        public static int keyboard_grid_item_text = 0x7f0c0055;
    }

    public static final class string {
        private string() {}

        public static int amount_title = 0x7f11001f;
        public static int keyboard_forget_pwd = 0x7f11017c;
        public static int pan_title = 0x7f110201;
    }

    public static final class style {
        private style() {}

        public static int KeyboardDialog = 0x7f12012b;
        public static int KeyboardDialogAnim = 0x7f12012c;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] KeyboardGridView = { 0x7f040219, 0x7f04021a };
        public static int KeyboardGridView_grid_line_color = 0;
        public static int KeyboardGridView_grid_line_size = 1;
        public static int[] PasswordView = { 0x7f0403aa, 0x7f0403ab,
                0x7f0403ac, 0x7f0403ad, 0x7f0403ae, 0x7f0403af, 0x7f0403b0,
                0x7f0403b1, 0x7f0403b2 };
        public static int PasswordView_pwd_bg_color = 0;
        public static int PasswordView_pwd_board_color = 1;
        public static int PasswordView_pwd_board_corner_size = 2;
        public static int PasswordView_pwd_board_size = 3;
        public static int PasswordView_pwd_circle_color = 4;
        public static int PasswordView_pwd_circle_count = 5;
        public static int PasswordView_pwd_circle_radius = 6;
        public static int PasswordView_pwd_divider_color = 7;
        public static int PasswordView_pwd_divider_size = 8;
    }
}
