package com.valnovan.monkey.quest.free.adventure.game;

/**
 * Wrapper class for all the resources in the application.
 */
public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int activatebtn = 0x7f020000;
		public static final int activatebtn_hover = 0x7f020001;
		public static final int activatebtnsms = 0x7f020002;
		public static final int activatebtnsms_hover = 0x7f020003;
		public static final int banner = 0x7f020004;
		public static final int biscootlogo = 0x7f020005;
		public static final int close = 0x7f020006;
		public static final int facebook_default = 0x7f020007;
		public static final int facebook_icon = 0x7f020008;
		public static final int gift = 0x7f020009;
		public static final int gift_icon = 0x7f02000a;
		public static final int headerbase_320 = 0x7f02000b;
		public static final int help = 0x7f02000c;
		public static final int help_hover = 0x7f02000d;
		public static final int ic_launcher = 0x7f02000e;
		public static final int info = 0x7f02000f;
		public static final int info_hover = 0x7f020010;
		public static final int laterbtn = 0x7f020011;
		public static final int ratebtn = 0x7f020012;
		public static final int selector_activate = 0x7f020013;
		public static final int selector_help = 0x7f020014;
		public static final int selector_info = 0x7f020015;
		public static final int selectorsms_activate = 0x7f020016;
	}

	public static final class id {
		public static final int aboutProgressBar = 0x7f050003;
		public static final int aboutWebView = 0x7f050002;
		public static final int btnInfo = 0x7f05000a;
		public static final int btn_SMS = 0x7f05000f;
		public static final int btn_help = 0x7f05000b;
		public static final int btn_login = 0x7f05000e;
		public static final int button1 = 0x7f050013;
		public static final int button2 = 0x7f050014;
		public static final int editPwd = 0x7f05000d;
		public static final int editUserName = 0x7f05000c;
		public static final int giftView = 0x7f050004;
		public static final int helpProgressBar = 0x7f050006;
		public static final int helpWebView = 0x7f050005;
		public static final int imageView1 = 0x7f050011;
		public static final int layout_header = 0x7f050000;
		public static final int layout_info_button = 0x7f050009;
		public static final int name = 0x7f050012;
		public static final int scrollView1 = 0x7f050008;
		public static final int textView1 = 0x7f050001;
		public static final int top = 0x7f050010;
		public static final int txt_activate_app = 0x7f050007;
	}

	public static final class layout {
		public static final int about = 0x7f030000;
		public static final int gift_activity = 0x7f030001;
		public static final int help = 0x7f030002;
		public static final int login = 0x7f030003;
		public static final int main = 0x7f030004;
		public static final int rate = 0x7f030005;
	}

	public static final class string {
		public static final int about = 0x7f040004;
		public static final int action_settings = 0x7f040002;
		public static final int activateAPP = 0x7f040008;
		public static final int app_name = 0x7f040000;
		public static final int help = 0x7f040007;
		public static final int hintPwd = 0x7f040009;
		public static final int moreMovies = 0x7f040006;
		public static final int playing = 0x7f040005;
		public static final int title_activity_main = 0x7f040001;
		public static final int title_activity_success = 0x7f040003;
	}
}
