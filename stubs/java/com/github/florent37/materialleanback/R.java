package com.github.florent37.materialleanback;

/** Stand-in for MaterialLeanBack's resource ids (not served): its layouts live in the app's res. */
public final class R {
	public static final class layout {
		public static final int mlb_row = com.calleria.shop.R.layout.mlb_row;
		public static final int mlb_placeholder = com.calleria.shop.R.layout.mlb_placeholder;
	}

	public static final class id {
		public static final int row_layout = com.calleria.shop.R.id.row_layout;
		public static final int row_title = com.calleria.shop.R.id.row_title;
		public static final int row_recyclerView = com.calleria.shop.R.id.row_recyclerView;
	}
}
