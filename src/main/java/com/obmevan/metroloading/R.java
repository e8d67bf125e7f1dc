package com.obmevan.metroloading;

/**
 * 自动生成文件，包含程序中所有的资源索引<br/>
 * 系统对不同类型的资源分配了不同的数值范围
 * 
 */
public final class R {

	/**
	 * 与字符串相关的资源索引
	 * 
	 */
	public static final class string {

		public static final int app_name = 0x7f060011;
	}

	/**
	 * 与ID相关的资源索引
	 * 
	 */
	public static final class id {

		public static final int circle = 0x7f0d004b;
		public static final int linear = 0x7f0d004d;
		public static final int none = 0x7f0d0029;
		public static final int rectangle = 0x7f0d004c;
		public static final int symmetry = 0x7f0d004e;
	}

	/**
	 * 与属性相关的资源索引
	 * 
	 */
	public static final class styleable {

		public static final int[] MetroLoadingView = { 0x7f010098, 0x7f010099, 0x7f01009a, 0x7f01009b, 0x7f01009c,
				0x7f01009d, 0x7f01009e, 0x7f01009f, 0x7f0100a0, 0x7f0100a1, 0x7f0100a2, 0x7f0100a3, 0x7f0100a4,
				0x7f0100a5, 0x7f0100a6, 0x7f0100a7, 0x7f0100a8 };
		public static final int MetroLoadingView_duration_in_mills = 8;
		public static final int MetroLoadingView_fade = 16;
		public static final int MetroLoadingView_has_shadow = 5;
		public static final int MetroLoadingView_indicator = 0;
		public static final int MetroLoadingView_indicator_color = 1;
		public static final int MetroLoadingView_indicator_height = 3;
		public static final int MetroLoadingView_indicator_radius = 4;
		public static final int MetroLoadingView_indicator_width = 2;
		public static final int MetroLoadingView_interval_in_mills = 9;
		public static final int MetroLoadingView_number = 7;
		public static final int MetroLoadingView_shadow_color = 6;
		public static final int MetroLoadingView_transform = 10;
		public static final int MetroLoadingView_transform_color = 14;
		public static final int MetroLoadingView_transform_color_mode = 15;
		public static final int MetroLoadingView_transform_height = 11;
		public static final int MetroLoadingView_transform_radius = 13;
		public static final int MetroLoadingView_transform_width = 12;
	}

	/**
	 * 与资源属性相关的资源索引
	 * 
	 */
	public static final class attr {

		public static final int duration_in_mills = 0x7f0100a0;
		public static final int fade = 0x7f0100a8;
		public static final int has_shadow = 0x7f01009d;
		public static final int indicator = 0x7f010098;
		public static final int indicator_color = 0x7f010099;
		public static final int indicator_height = 0x7f01009b;
		public static final int indicator_radius = 0x7f01009c;
		public static final int indicator_width = 0x7f01009a;
		public static final int interval_in_mills = 0x7f0100a1;
		public static final int number = 0x7f01009f;
		public static final int shadow_color = 0x7f01009e;
		public static final int transform = 0x7f0100a2;
		public static final int transform_color = 0x7f0100a6;
		public static final int transform_color_mode = 0x7f0100a7;
		public static final int transform_height = 0x7f0100a3;
		public static final int transform_radius = 0x7f0100a5;
		public static final int transform_width = 0x7f0100a4;
	}
}
