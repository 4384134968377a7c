/*
 * Holds a table of named int constants in five nested classes: styleable, style, menu, plurals and
 * string. There are no methods and no mutable state. Every member is a public static final int set
 * from a literal, so each is a compile-time constant that javac copies into any class that reads
 * it. The groups use ranges that do not overlap: menu 3685 to 3686, plurals 3687, string 4105 to
 * 4582, style 4583 to 4708 and styleable 5961 to 6520. No two constants share a value, so any mix
 * of them can stand as case labels in one switch or as annotation element values.
 */
package com.lanvera.robot.spray;

/**
 * Final, and holds only static nested classes, so it cannot be extended. Members are read through
 * the class path, as in R2.string.yes. Each value is inlined at compile time into the classes that
 * use it. A class compiled against an old value keeps that old number until it is recompiled, so
 * any change to a number here must be followed by a full rebuild of its users.
 */
public final class R2 {

	/**
	 * Largest group, spanning 5961 to 6520. Each name joins a prefix, such as MaterialButton, to a
	 * suffix, such as android_insetTop, with an underscore. Up to the SnackbarLayout entries,
	 * declarations follow character-code order of the names rather than numeric order. To find the
	 * constant for a given number, scan for it rather than counting lines from the top.
	 */
	public static final class styleable {

		/**
		 * The three GradientColor_ values are 5961, 5965 and 5968, steps of 4 and 3, and the next
		 * group opens at 5973, five higher. From 5973 to the end of this class, the values form
		 * one unbroken run. Any arithmetic that steps from one value to the next is therefore
		 * valid only inside that run, not here.
		 */
		public static final int GradientColor_android_type = 5961;

		public static final int GradientColor_android_tileMode = 5965;

		public static final int GradientColor_android_startY = 5968;

		/**
		 * IndicatorSeekBar_ covers 5973 to 6010, 38 values. Here alphabetical order and value
		 * order happen to agree, so each line is one higher than the last. For example, isb_max is
		 * 5979 and isb_min, next by name, is 5980.
		 */
		public static final int IndicatorSeekBar_isb_clear_default_padding = 5973;

		public static final int IndicatorSeekBar_isb_indicator_color = 5974;

		public static final int IndicatorSeekBar_isb_indicator_content_layout = 5975;

		public static final int IndicatorSeekBar_isb_indicator_text_color = 5976;

		public static final int IndicatorSeekBar_isb_indicator_text_size = 5977;

		public static final int IndicatorSeekBar_isb_indicator_top_content_layout = 5978;

		public static final int IndicatorSeekBar_isb_max = 5979;

		public static final int IndicatorSeekBar_isb_min = 5980;

		public static final int IndicatorSeekBar_isb_only_thumb_draggable = 5981;

		public static final int IndicatorSeekBar_isb_progress = 5982;

		public static final int IndicatorSeekBar_isb_progress_value_float = 5983;

		public static final int IndicatorSeekBar_isb_r2l = 5984;

		public static final int IndicatorSeekBar_isb_seek_smoothly = 5985;

		public static final int IndicatorSeekBar_isb_show_indicator = 5986;

		public static final int IndicatorSeekBar_isb_show_thumb_text = 5987;

		public static final int IndicatorSeekBar_isb_show_tick_marks_type = 5988;

		public static final int IndicatorSeekBar_isb_show_tick_texts = 5989;

		public static final int IndicatorSeekBar_isb_thumb_adjust_auto = 5990;

		public static final int IndicatorSeekBar_isb_thumb_color = 5991;

		public static final int IndicatorSeekBar_isb_thumb_drawable = 5992;

		public static final int IndicatorSeekBar_isb_thumb_size = 5993;

		public static final int IndicatorSeekBar_isb_thumb_text_color = 5994;

		public static final int IndicatorSeekBar_isb_tick_marks_color = 5995;

		public static final int IndicatorSeekBar_isb_tick_marks_drawable = 5996;

		public static final int IndicatorSeekBar_isb_tick_marks_ends_hide = 5997;

		public static final int IndicatorSeekBar_isb_tick_marks_size = 5998;

		public static final int IndicatorSeekBar_isb_tick_marks_swept_hide = 5999;

		/**
		 * isb_tick_texts_array, 6000, sits between isb_tick_marks_swept_hide, 5999, and
		 * isb_tick_texts_color, 6001. The reason is that "texts_a" sorts before "texts_c" in the
		 * alphabetical scheme that orders this block.
		 */
		public static final int IndicatorSeekBar_isb_tick_texts_array = 6000;

		public static final int IndicatorSeekBar_isb_tick_texts_color = 6001;

		public static final int IndicatorSeekBar_isb_tick_texts_size = 6002;

		public static final int IndicatorSeekBar_isb_tick_texts_typeface = 6003;

		public static final int IndicatorSeekBar_isb_ticks_count = 6004;

		public static final int IndicatorSeekBar_isb_track_background_color = 6005;

		public static final int IndicatorSeekBar_isb_track_background_size = 6006;

		public static final int IndicatorSeekBar_isb_track_progress_color = 6007;

		public static final int IndicatorSeekBar_isb_track_progress_size = 6008;

		public static final int IndicatorSeekBar_isb_track_rounded_corners = 6009;

		/**
		 * isb_user_seekable, 6010, closes the IndicatorSeekBar_ block. The next constant,
		 * Insets_paddingBottomSystemWindowInsets, takes 6011 directly, so there is no spare number
		 * between the two groups.
		 */
		public static final int IndicatorSeekBar_isb_user_seekable = 6010;

		/**
		 * Insets_ has three consecutive values, 6011 to 6013. No other constant starts with
		 * Insets_, so 6014 belongs to the next group, LinearConstraintLayout_.
		 */
		public static final int Insets_paddingBottomSystemWindowInsets = 6011;

		public static final int Insets_paddingLeftSystemWindowInsets = 6012;

		public static final int Insets_paddingRightSystemWindowInsets = 6013;

		/**
		 * A lone entry at 6014. The suffix android_orientation also appears under
		 * LinearLayoutCompat_ (6016), RecyclerView_ (6180) and ViewPager2_ (6503). Each of these
		 * is a separate number, so the suffix alone never identifies a constant.
		 */
		public static final int LinearConstraintLayout_android_orientation = 6014;

		/**
		 * Names sort by character code, and uppercase L (76) precedes lowercase a (97). So
		 * LinearLayoutCompat_Layout_ entries (6024 to 6027) are declared ahead of
		 * LinearLayoutCompat_android_ (6015 to 6019). Inside this block, gravity 6024, height
		 * 6026, weight 6027 and width 6025 follow the alphabet, not the numbers.
		 */
		public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6024;

		public static final int LinearLayoutCompat_Layout_android_layout_height = 6026;

		public static final int LinearLayoutCompat_Layout_android_layout_weight = 6027;

		/**
		 * layout_width is 6025, one above layout_gravity, even though it is declared last in its
		 * block. Anything that relies on this block's values being in ascending order in the
		 * source would place width wrongly.
		 */
		public static final int LinearLayoutCompat_Layout_android_layout_width = 6025;

		/**
		 * The android_ block is also alphabetical, so reading downward its values come out as
		 * 6017, 6018, 6015, 6016 and 6019. The lowest, android_gravity at 6015, appears third.
		 */
		public static final int LinearLayoutCompat_android_baselineAligned = 6017;

		public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 6018;

		public static final int LinearLayoutCompat_android_gravity = 6015;

		public static final int LinearLayoutCompat_android_orientation = 6016;

		public static final int LinearLayoutCompat_android_weightSum = 6019;

		/**
		 * divider, dividerPadding, measureWithLargestChild and showDividers take 6020 to 6023.
		 * They sort after every android_ name because d, m and s follow a. Their values continue
		 * straight on from weightSum's 6019.
		 */
		public static final int LinearLayoutCompat_divider = 6020;

		public static final int LinearLayoutCompat_dividerPadding = 6021;

		public static final int LinearLayoutCompat_measureWithLargestChild = 6022;

		public static final int LinearLayoutCompat_showDividers = 6023;

		/**
		 * ListPopupWindow_ takes 6028 and 6029, continuing from 6027
		 * (LinearLayoutCompat_Layout_android_layout_weight). That value was declared several
		 * entries higher up, not in the line just above.
		 */
		public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6028;

		public static final int ListPopupWindow_android_dropDownVerticalOffset = 6029;

		/**
		 * MaterialAlertDialogTheme_ (6034 to 6038) is declared before MaterialAlertDialog_ (6030
		 * to 6033). The two names split right after MaterialAlertDialog, where T (84) sorts ahead
		 * of the underscore (95).
		 */
		public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 6034;

		public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 6035;

		public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 6036;

		public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 6037;

		public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 6038;

		/**
		 * Four consecutive values, 6030 to 6033, ending one below the first
		 * MaterialAlertDialogTheme_ entry at 6034. Reading top to bottom, the value drops from
		 * 6038 back to 6030 at this point.
		 */
		public static final int MaterialAlertDialog_backgroundInsetBottom = 6030;

		public static final int MaterialAlertDialog_backgroundInsetEnd = 6031;

		public static final int MaterialAlertDialog_backgroundInsetStart = 6032;

		public static final int MaterialAlertDialog_backgroundInsetTop = 6033;

		/**
		 * A lone entry at 6039, one below MaterialButton_android_background at 6040. The suffix
		 * android_inputType appears again as SearchView_android_inputType with 6209, a different
		 * value.
		 */
		public static final int MaterialAutoCompleteTextView_android_inputType = 6039;

		/**
		 * Same ordering rule as the dialog theme case: MaterialButtonToggleGroup_ (6061 to 6063)
		 * comes before MaterialButton_ (6040 to 6060) because T precedes the underscore.
		 */
		public static final int MaterialButtonToggleGroup_checkedButton = 6061;

		public static final int MaterialButtonToggleGroup_selectionRequired = 6062;

		public static final int MaterialButtonToggleGroup_singleSelection = 6063;

		/**
		 * MaterialButton_ has 21 values, 6040 to 6060. Its six android_ names are alphabetical,
		 * giving background 6040, checkable 6045, insetBottom 6044, insetLeft 6041, insetRight
		 * 6042 and insetTop 6043. From backgroundTint onward, name order and value order match.
		 */
		public static final int MaterialButton_android_background = 6040;

		public static final int MaterialButton_android_checkable = 6045;

		public static final int MaterialButton_android_insetBottom = 6044;

		public static final int MaterialButton_android_insetLeft = 6041;

		public static final int MaterialButton_android_insetRight = 6042;

		public static final int MaterialButton_android_insetTop = 6043;

		public static final int MaterialButton_backgroundTint = 6046;

		public static final int MaterialButton_backgroundTintMode = 6047;

		public static final int MaterialButton_cornerRadius = 6048;

		public static final int MaterialButton_elevation = 6049;

		public static final int MaterialButton_icon = 6050;

		public static final int MaterialButton_iconGravity = 6051;

		public static final int MaterialButton_iconPadding = 6052;

		public static final int MaterialButton_iconSize = 6053;

		public static final int MaterialButton_iconTint = 6054;

		public static final int MaterialButton_iconTintMode = 6055;

		public static final int MaterialButton_rippleColor = 6056;

		/**
		 * shapeAppearance occurs under five prefixes with five values: MaterialButton_ 6057,
		 * MaterialCardView_ 6088, MaterialShape_ 6097, ShapeableImageView_ 6234 and
		 * TextInputLayout_ 6434. Using one prefix's constant in place of another's gives a
		 * different number.
		 */
		public static final int MaterialButton_shapeAppearance = 6057;

		public static final int MaterialButton_shapeAppearanceOverlay = 6058;

		public static final int MaterialButton_strokeColor = 6059;

		public static final int MaterialButton_strokeWidth = 6060;

		/**
		 * MaterialCalendarItem_ (6073 to 6082) is listed ahead of MaterialCalendar_ (6064 to 6072)
		 * because I (73) sorts before the underscore. Its android_inset names run Bottom 6076,
		 * Left 6073, Right 6074, Top 6075.
		 */
		public static final int MaterialCalendarItem_android_insetBottom = 6076;

		public static final int MaterialCalendarItem_android_insetLeft = 6073;

		public static final int MaterialCalendarItem_android_insetRight = 6074;

		public static final int MaterialCalendarItem_android_insetTop = 6075;

		public static final int MaterialCalendarItem_itemFillColor = 6077;

		public static final int MaterialCalendarItem_itemShapeAppearance = 6078;

		public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 6079;

		public static final int MaterialCalendarItem_itemStrokeColor = 6080;

		public static final int MaterialCalendarItem_itemStrokeWidth = 6081;

		public static final int MaterialCalendarItem_itemTextColor = 6082;

		/**
		 * MaterialCalendar_ holds 6064 to 6072. android_windowFullscreen takes the lowest number
		 * because the android_ prefix sorts before dayInvalidStyle and the other lowercase names.
		 */
		public static final int MaterialCalendar_android_windowFullscreen = 6064;

		public static final int MaterialCalendar_dayInvalidStyle = 6065;

		public static final int MaterialCalendar_daySelectedStyle = 6066;

		public static final int MaterialCalendar_dayStyle = 6067;

		public static final int MaterialCalendar_dayTodayStyle = 6068;

		public static final int MaterialCalendar_rangeFillColor = 6069;

		public static final int MaterialCalendar_yearSelectedStyle = 6070;

		public static final int MaterialCalendar_yearStyle = 6071;

		public static final int MaterialCalendar_yearTodayStyle = 6072;

		/**
		 * MaterialCardView_ runs 6083 to 6092 with no gap. android_checkable here is 6083, while
		 * MaterialButton_android_checkable is 6045 and MenuItem_android_checkable is 6121.
		 */
		public static final int MaterialCardView_android_checkable = 6083;

		public static final int MaterialCardView_cardForegroundColor = 6084;

		public static final int MaterialCardView_checkedIcon = 6085;

		public static final int MaterialCardView_checkedIconTint = 6086;

		public static final int MaterialCardView_rippleColor = 6087;

		public static final int MaterialCardView_shapeAppearance = 6088;

		public static final int MaterialCardView_shapeAppearanceOverlay = 6089;

		public static final int MaterialCardView_state_dragged = 6090;

		public static final int MaterialCardView_strokeColor = 6091;

		public static final int MaterialCardView_strokeWidth = 6092;

		/**
		 * MaterialCheckBox_ and MaterialRadioButton_ use the same two suffixes but different
		 * numbers: 6093 and 6094 versus 6095 and 6096. One cannot stand in for the other.
		 */
		public static final int MaterialCheckBox_buttonTint = 6093;

		public static final int MaterialCheckBox_useMaterialThemeColors = 6094;

		public static final int MaterialRadioButton_buttonTint = 6095;

		public static final int MaterialRadioButton_useMaterialThemeColors = 6096;

		/**
		 * MaterialShape_ holds only shapeAppearance 6097 and shapeAppearanceOverlay 6098. In both
		 * pairs here, the Overlay name sits one above its base, because the shorter name sorts
		 * first.
		 */
		public static final int MaterialShape_shapeAppearance = 6097;

		public static final int MaterialShape_shapeAppearanceOverlay = 6098;

		/**
		 * android_lineHeight (6099) and lineHeight (6100) are separate constants. The android_
		 * segment is part of the name, so dropping it selects a different value.
		 */
		public static final int MaterialTextAppearance_android_lineHeight = 6099;

		public static final int MaterialTextAppearance_lineHeight = 6100;

		/**
		 * MaterialTextView_ runs android_lineHeight 6102, android_textAppearance 6101, lineHeight
		 * 6103. That is alphabetical by name, so the first line declared is not the lowest value.
		 */
		public static final int MaterialTextView_android_lineHeight = 6102;

		public static final int MaterialTextView_android_textAppearance = 6101;

		public static final int MaterialTextView_lineHeight = 6103;

		/**
		 * MenuGroup_ spans 6104 to 6109, but alphabetical declaration yields 6109, 6104, 6105,
		 * 6107, 6108, 6106. checkableBehavior, first by name, holds the group's highest value.
		 */
		public static final int MenuGroup_android_checkableBehavior = 6109;

		public static final int MenuGroup_android_enabled = 6104;

		public static final int MenuGroup_android_id = 6105;

		public static final int MenuGroup_android_menuCategory = 6107;

		public static final int MenuGroup_android_orderInCategory = 6108;

		public static final int MenuGroup_android_visible = 6106;

		/**
		 * MenuItem_ spans 6110 to 6132. actionLayout to alphabeticModifiers sort before android_
		 * because c and l come before n at the third letter. Yet they hold 6123 to 6126, above all
		 * thirteen android_ values (6110 to 6122).
		 */
		public static final int MenuItem_actionLayout = 6123;

		public static final int MenuItem_actionProviderClass = 6124;

		public static final int MenuItem_actionViewClass = 6125;

		public static final int MenuItem_alphabeticModifiers = 6126;

		public static final int MenuItem_android_alphabeticShortcut = 6119;

		public static final int MenuItem_android_checkable = 6121;

		public static final int MenuItem_android_checked = 6113;

		public static final int MenuItem_android_enabled = 6111;

		public static final int MenuItem_android_icon = 6110;

		public static final int MenuItem_android_id = 6112;

		public static final int MenuItem_android_menuCategory = 6115;

		public static final int MenuItem_android_numericShortcut = 6120;

		public static final int MenuItem_android_onClick = 6122;

		public static final int MenuItem_android_orderInCategory = 6116;

		public static final int MenuItem_android_title = 6117;

		public static final int MenuItem_android_titleCondensed = 6118;

		public static final int MenuItem_android_visible = 6114;

		/**
		 * contentDescription through tooltipText take 6127 to 6132 and sort after the android_
		 * names, since c, i, n, s and t follow a. tooltipText, at 6132, is the last MenuItem_
		 * value.
		 */
		public static final int MenuItem_contentDescription = 6127;

		public static final int MenuItem_iconTint = 6128;

		public static final int MenuItem_iconTintMode = 6129;

		public static final int MenuItem_numericModifiers = 6130;

		public static final int MenuItem_showAsAction = 6131;

		public static final int MenuItem_tooltipText = 6132;

		/**
		 * MenuView_ covers 6133 to 6141. Its android_ names are alphabetical, which puts
		 * headerBackground 6137 first and windowAnimationStyle 6133, the lowest, last of the
		 * seven.
		 */
		public static final int MenuView_android_headerBackground = 6137;

		public static final int MenuView_android_horizontalDivider = 6135;

		public static final int MenuView_android_itemBackground = 6138;

		public static final int MenuView_android_itemIconDisabledAlpha = 6139;

		public static final int MenuView_android_itemTextAppearance = 6134;

		public static final int MenuView_android_verticalDivider = 6136;

		public static final int MenuView_android_windowAnimationStyle = 6133;

		public static final int MenuView_preserveIconSpacing = 6140;

		public static final int MenuView_subMenuArrow = 6141;

		/**
		 * NavigationView_ runs 6142 to 6162, 21 values. elevation here is 6145, distinct from
		 * MaterialButton_elevation 6049 and SnackbarLayout_elevation 6308.
		 */
		public static final int NavigationView_android_background = 6142;

		public static final int NavigationView_android_fitsSystemWindows = 6143;

		public static final int NavigationView_android_maxWidth = 6144;

		public static final int NavigationView_elevation = 6145;

		public static final int NavigationView_headerLayout = 6146;

		public static final int NavigationView_itemBackground = 6147;

		public static final int NavigationView_itemHorizontalPadding = 6148;

		public static final int NavigationView_itemIconPadding = 6149;

		public static final int NavigationView_itemIconSize = 6150;

		public static final int NavigationView_itemIconTint = 6151;

		public static final int NavigationView_itemMaxLines = 6152;

		public static final int NavigationView_itemShapeAppearance = 6153;

		public static final int NavigationView_itemShapeAppearanceOverlay = 6154;

		public static final int NavigationView_itemShapeFillColor = 6155;

		public static final int NavigationView_itemShapeInsetBottom = 6156;

		public static final int NavigationView_itemShapeInsetEnd = 6157;

		public static final int NavigationView_itemShapeInsetStart = 6158;

		public static final int NavigationView_itemShapeInsetTop = 6159;

		public static final int NavigationView_itemTextAppearance = 6160;

		public static final int NavigationView_itemTextColor = 6161;

		public static final int NavigationView_menu = 6162;

		/**
		 * NumberProgressBar_ holds ten consecutive values, 6163 to 6172, all sharing the progress_
		 * segment. The one Themes_ entry that mentions this prefix, Themes_numberProgressBarStyle,
		 * is 6447, far from this block.
		 */
		public static final int NumberProgressBar_progress_current = 6163;

		public static final int NumberProgressBar_progress_max = 6164;

		public static final int NumberProgressBar_progress_reached_bar_height = 6165;

		public static final int NumberProgressBar_progress_reached_color = 6166;

		public static final int NumberProgressBar_progress_text_color = 6167;

		public static final int NumberProgressBar_progress_text_offset = 6168;

		public static final int NumberProgressBar_progress_text_size = 6169;

		public static final int NumberProgressBar_progress_text_visibility = 6170;

		public static final int NumberProgressBar_progress_unreached_bar_height = 6171;

		public static final int NumberProgressBar_progress_unreached_color = 6172;

		/**
		 * PopupWindowBackgroundState_ (6176) is declared before the PopupWindow_ entries (6173 to
		 * 6175) because B (66) sorts ahead of the underscore.
		 */
		public static final int PopupWindowBackgroundState_state_above_anchor = 6176;

		/**
		 * popupAnimationStyle 6174 precedes popupBackground 6173 by name, since A precedes B.
		 * overlapAnchor, 6175, follows because o comes after the android_ prefix's a.
		 */
		public static final int PopupWindow_android_popupAnimationStyle = 6174;

		public static final int PopupWindow_android_popupBackground = 6173;

		public static final int PopupWindow_overlapAnchor = 6175;

		/**
		 * RangeSlider_values is a single value, 6177. The Slider_ entries further down (6241 to
		 * 6259) hold the suffixes android_value, android_valueFrom and android_valueTo instead.
		 */
		public static final int RangeSlider_values = 6177;

		public static final int RecycleListView_paddingBottomNoButtons = 6178;

		public static final int RecycleListView_paddingTopNoTitle = 6179;

		/**
		 * RecyclerView_ spans 6180 to 6191. Its android_ trio reads 6181, 6182, 6180 in
		 * declaration order. From fastScrollEnabled, 6183, the values climb one per line.
		 */
		public static final int RecyclerView_android_clipToPadding = 6181;

		public static final int RecyclerView_android_descendantFocusability = 6182;

		public static final int RecyclerView_android_orientation = 6180;

		public static final int RecyclerView_fastScrollEnabled = 6183;

		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 6184;

		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 6185;

		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6186;

		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6187;

		public static final int RecyclerView_layoutManager = 6188;

		public static final int RecyclerView_reverseLayout = 6189;

		public static final int RecyclerView_spanCount = 6190;

		public static final int RecyclerView_stackFromEnd = 6191;

		/**
		 * RockerView_ takes 6192 to 6194 for its three attributes, and ScrimInsetsFrameLayout_
		 * takes the next value, 6195.
		 */
		public static final int RockerView_areaBackground = 6192;

		public static final int RockerView_rockerBackground = 6193;

		public static final int RockerView_rockerRadius = 6194;

		public static final int ScrimInsetsFrameLayout_insetForeground = 6195;

		/**
		 * ScrollBar_ holds 6196 to 6199. The sb_ segment is part of each name, as isb_ is in
		 * IndicatorSeekBar_.
		 */
		public static final int ScrollBar_sb_handlerColor = 6196;

		public static final int ScrollBar_sb_horizontal = 6197;

		public static final int ScrollBar_sb_indicatorColor = 6198;

		public static final int ScrollBar_sb_indicatorTextColor = 6199;

		/**
		 * ScrollLayout_ holds six consecutive values, 6200 to 6205. It is declared before
		 * ScrollingViewBehavior_Layout_ because, at the seventh character, L (76) precedes i
		 * (105).
		 */
		public static final int ScrollLayout_allowHorizontalScroll = 6200;

		public static final int ScrollLayout_exitOffset = 6201;

		public static final int ScrollLayout_isSupportExit = 6202;

		public static final int ScrollLayout_maxOffset = 6203;

		public static final int ScrollLayout_minOffset = 6204;

		public static final int ScrollLayout_mode = 6205;

		/**
		 * A lone value at 6206, one below SearchView_android_focusable at 6207.
		 * View_android_focusable is a separate constant, 6496.
		 */
		public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6206;

		/**
		 * SearchView_ spans 6207 to 6223. Its android_ names, alphabetical, read 6207, 6210, 6209,
		 * 6208. From closeIcon, 6211, through voiceIcon, 6223, the values climb by one.
		 */
		public static final int SearchView_android_focusable = 6207;

		public static final int SearchView_android_imeOptions = 6210;

		public static final int SearchView_android_inputType = 6209;

		public static final int SearchView_android_maxWidth = 6208;

		public static final int SearchView_closeIcon = 6211;

		public static final int SearchView_commitIcon = 6212;

		public static final int SearchView_defaultQueryHint = 6213;

		public static final int SearchView_goIcon = 6214;

		public static final int SearchView_iconifiedByDefault = 6215;

		public static final int SearchView_layout = 6216;

		public static final int SearchView_queryBackground = 6217;

		public static final int SearchView_queryHint = 6218;

		public static final int SearchView_searchHintIcon = 6219;

		public static final int SearchView_searchIcon = 6220;

		public static final int SearchView_submitBackground = 6221;

		public static final int SearchView_suggestionRowLayout = 6222;

		public static final int SearchView_voiceIcon = 6223;

		/**
		 * ShapeAppearance_ has ten consecutive values, 6224 to 6233. cornerFamily and cornerSize
		 * each come first in their run of five, because a shorter name sorts before its longer
		 * variants.
		 */
		public static final int ShapeAppearance_cornerFamily = 6224;

		public static final int ShapeAppearance_cornerFamilyBottomLeft = 6225;

		public static final int ShapeAppearance_cornerFamilyBottomRight = 6226;

		public static final int ShapeAppearance_cornerFamilyTopLeft = 6227;

		public static final int ShapeAppearance_cornerFamilyTopRight = 6228;

		public static final int ShapeAppearance_cornerSize = 6229;

		public static final int ShapeAppearance_cornerSizeBottomLeft = 6230;

		public static final int ShapeAppearance_cornerSizeBottomRight = 6231;

		public static final int ShapeAppearance_cornerSizeTopLeft = 6232;

		public static final int ShapeAppearance_cornerSizeTopRight = 6233;

		/**
		 * ShapeableImageView_ takes 6234 to 6237. strokeColor and strokeWidth appear under four
		 * prefixes with separate values: MaterialButton_ 6059/6060, MaterialCardView_ 6091/6092,
		 * and here 6236/6237.
		 */
		public static final int ShapeableImageView_shapeAppearance = 6234;

		public static final int ShapeableImageView_shapeAppearanceOverlay = 6235;

		public static final int ShapeableImageView_strokeColor = 6236;

		public static final int ShapeableImageView_strokeWidth = 6237;

		/**
		 * SideBar_ holds 6238 to 6240 and is the shortest block between ShapeableImageView_ and
		 * Slider_.
		 */
		public static final int SideBar_letterColor = 6238;

		public static final int SideBar_letterSize = 6239;

		public static final int SideBar_selectColor = 6240;

		/**
		 * Slider_ spans 6241 to 6259. Its android_ names, alphabetical, read enabled 6241,
		 * stepSize 6243, value 6242, valueFrom 6244 and valueTo 6245. haloColor through
		 * trackHeight then climb from 6246.
		 */
		public static final int Slider_android_enabled = 6241;

		public static final int Slider_android_stepSize = 6243;

		public static final int Slider_android_value = 6242;

		public static final int Slider_android_valueFrom = 6244;

		public static final int Slider_android_valueTo = 6245;

		public static final int Slider_haloColor = 6246;

		public static final int Slider_haloRadius = 6247;

		public static final int Slider_labelBehavior = 6248;

		public static final int Slider_labelStyle = 6249;

		public static final int Slider_thumbColor = 6250;

		public static final int Slider_thumbElevation = 6251;

		public static final int Slider_thumbRadius = 6252;

		public static final int Slider_tickColor = 6253;

		public static final int Slider_tickColorActive = 6254;

		public static final int Slider_tickColorInactive = 6255;

		public static final int Slider_trackColor = 6256;

		public static final int Slider_trackColorActive = 6257;

		public static final int Slider_trackColorInactive = 6258;

		public static final int Slider_trackHeight = 6259;

		/**
		 * SmartRefreshLayout_Layout_ (6297, 6298) is declared before SmartRefreshLayout_android_
		 * (6260, 6261) because L sorts ahead of a. Its two values are the highest in the
		 * SmartRefreshLayout family.
		 */
		public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 6297;

		public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 6298;

		public static final int SmartRefreshLayout_android_clipChildren = 6260;

		public static final int SmartRefreshLayout_android_clipToPadding = 6261;

		/**
		 * The srl-prefixed SmartRefreshLayout_ entries fill 6262 to 6296, 35 values in
		 * alphabetical and numeric order at once. srlAccentColor is 6262 and srlReboundDuration is
		 * 6296.
		 */
		public static final int SmartRefreshLayout_srlAccentColor = 6262;

		public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 6263;

		public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 6264;

		public static final int SmartRefreshLayout_srlDragRate = 6265;

		public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 6266;

		public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 6267;

		public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 6268;

		public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 6269;

		public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 6270;

		public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 6271;

		public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 6272;

		public static final int SmartRefreshLayout_srlEnableLoadMore = 6273;

		public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 6274;

		public static final int SmartRefreshLayout_srlEnableNestedScrolling = 6275;

		public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 6276;

		public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 6277;

		public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 6278;

		public static final int SmartRefreshLayout_srlEnablePureScrollMode = 6279;

		/**
		 * SmartRefreshLayout_srlEnableRefresh is 6280. TwoLevelHeader_srlEnableRefresh, with the
		 * same suffix, is 6486. The two are not interchangeable.
		 */
		public static final int SmartRefreshLayout_srlEnableRefresh = 6280;

		public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 6281;

		public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 6282;

		public static final int SmartRefreshLayout_srlFixedFooterViewId = 6283;

		public static final int SmartRefreshLayout_srlFixedHeaderViewId = 6284;

		public static final int SmartRefreshLayout_srlFooterHeight = 6285;

		public static final int SmartRefreshLayout_srlFooterInsetStart = 6286;

		public static final int SmartRefreshLayout_srlFooterMaxDragRate = 6287;

		public static final int SmartRefreshLayout_srlFooterTranslationViewId = 6288;

		public static final int SmartRefreshLayout_srlFooterTriggerRate = 6289;

		public static final int SmartRefreshLayout_srlHeaderHeight = 6290;

		public static final int SmartRefreshLayout_srlHeaderInsetStart = 6291;

		public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 6292;

		public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 6293;

		public static final int SmartRefreshLayout_srlHeaderTriggerRate = 6294;

		public static final int SmartRefreshLayout_srlPrimaryColor = 6295;

		public static final int SmartRefreshLayout_srlReboundDuration = 6296;

		/**
		 * SnackbarLayout_ (6302 to 6309) is declared before Snackbar_ (6299 to 6301) because L
		 * precedes the underscore. actionTextColorAlpha (6303) comes before android_maxWidth
		 * (6302) because "ac" sorts before "an".
		 */
		public static final int SnackbarLayout_actionTextColorAlpha = 6303;

		public static final int SnackbarLayout_android_maxWidth = 6302;

		public static final int SnackbarLayout_animationMode = 6304;

		public static final int SnackbarLayout_backgroundOverlayColorAlpha = 6305;

		public static final int SnackbarLayout_backgroundTint = 6306;

		public static final int SnackbarLayout_backgroundTintMode = 6307;

		public static final int SnackbarLayout_elevation = 6308;


		/**
		 * Written in hexadecimal: 0x18a5 is 6144 plus 165, which is 6309. It completes the
		 * SnackbarLayout_ run 6302 to 6309 and sits one below Spinner_android_entries at 6310.
		 */
		public static final int SnackbarLayout_maxActionInlineWidth = 0x18a5;
		/**
		 * Snackbar_ resumes at 6299, below the SnackbarLayout_ values declared just above. From
		 * here to the end of styleable, each group's values rise line by line in the order
		 * written.
		 */
		public static final int Snackbar_snackbarButtonStyle = 6299;
		public static final int Snackbar_snackbarStyle = 6300;
		public static final int Snackbar_snackbarTextViewStyle = 6301;
		/**
		 * Spinner_ covers 6310 to 6314 in value order, so android_dropDownWidth (6313) follows
		 * android_prompt (6312) even though d sorts before p. From this group on, the alphabet no
		 * longer sets the order within a group.
		 */
		public static final int Spinner_android_entries = 6310;
		public static final int Spinner_android_popupBackground = 6311;
		public static final int Spinner_android_prompt = 6312;
		public static final int Spinner_android_dropDownWidth = 6313;
		public static final int Spinner_popupTheme = 6314;
		public static final int StateListDrawableItem_android_drawable = 6321;
		/**
		 * StateListDrawable_ holds six values in rising order from dither 6315 to exitFadeDuration
		 * 6320. android_visible here is 6316, different from MenuGroup_android_visible 6106 and
		 * MenuItem_android_visible 6114.
		 */
		public static final int StateListDrawable_android_dither = 6315;
		public static final int StateListDrawable_android_visible = 6316;
		public static final int StateListDrawable_android_variablePadding = 6317;
		public static final int StateListDrawable_android_constantSize = 6318;
		public static final int StateListDrawable_android_enterFadeDuration = 6319;
		public static final int StateListDrawable_android_exitFadeDuration = 6320;
		/**
		 * SwitchCompat_ spans 14 values, 6322 to 6335, written in value order: textOn 6322,
		 * textOff 6323, thumb 6324, and so on to trackTintMode 6335. SwitchMaterial_ follows at
		 * 6336.
		 */
		public static final int SwitchCompat_android_textOn = 6322;
		public static final int SwitchCompat_android_textOff = 6323;
		public static final int SwitchCompat_android_thumb = 6324;
		public static final int SwitchCompat_showText = 6325;
		public static final int SwitchCompat_splitTrack = 6326;
		public static final int SwitchCompat_switchMinWidth = 6327;
		public static final int SwitchCompat_switchPadding = 6328;
		public static final int SwitchCompat_switchTextAppearance = 6329;
		public static final int SwitchCompat_thumbTextPadding = 6330;
		public static final int SwitchCompat_thumbTint = 6331;
		public static final int SwitchCompat_thumbTintMode = 6332;
		public static final int SwitchCompat_track = 6333;
		public static final int SwitchCompat_trackTint = 6334;
		public static final int SwitchCompat_trackTintMode = 6335;
		public static final int SwitchMaterial_useMaterialThemeColors = 6336;
		/**
		 * TabItem_ holds three values, 6337 to 6339, and TabLayout_ starts immediately after, at
		 * 6340.
		 */
		public static final int TabItem_android_icon = 6337;
		public static final int TabItem_android_layout = 6338;
		public static final int TabItem_android_text = 6339;
		/**
		 * TabLayout_ covers 25 values, 6340 to 6364. Its tabPadding family runs tabPadding 6355,
		 * then Bottom, End, Start, Top at 6356 to 6359.
		 */
		public static final int TabLayout_tabBackground = 6340;
		public static final int TabLayout_tabContentStart = 6341;
		public static final int TabLayout_tabGravity = 6342;
		public static final int TabLayout_tabIconTint = 6343;
		public static final int TabLayout_tabIconTintMode = 6344;
		public static final int TabLayout_tabIndicator = 6345;
		public static final int TabLayout_tabIndicatorAnimationDuration = 6346;
		public static final int TabLayout_tabIndicatorColor = 6347;
		public static final int TabLayout_tabIndicatorFullWidth = 6348;
		public static final int TabLayout_tabIndicatorGravity = 6349;
		public static final int TabLayout_tabIndicatorHeight = 6350;
		public static final int TabLayout_tabInlineLabel = 6351;
		public static final int TabLayout_tabMaxWidth = 6352;
		public static final int TabLayout_tabMinWidth = 6353;
		public static final int TabLayout_tabMode = 6354;
		public static final int TabLayout_tabPadding = 6355;
		public static final int TabLayout_tabPaddingBottom = 6356;
		public static final int TabLayout_tabPaddingEnd = 6357;
		public static final int TabLayout_tabPaddingStart = 6358;
		public static final int TabLayout_tabPaddingTop = 6359;
		public static final int TabLayout_tabRippleColor = 6360;
		public static final int TabLayout_tabSelectedTextColor = 6361;
		public static final int TabLayout_tabTextAppearance = 6362;
		public static final int TabLayout_tabTextColor = 6363;
		public static final int TabLayout_tabUnboundedRipple = 6364;
		/**
		 * TextAppearance_ here is 6365 to 6380, separate from MaterialTextAppearance_ (6099,
		 * 6100). android_fontFamily (6375) and fontFamily (6377) are two distinct constants two
		 * apart.
		 */
		public static final int TextAppearance_android_textSize = 6365;
		public static final int TextAppearance_android_typeface = 6366;
		public static final int TextAppearance_android_textStyle = 6367;
		public static final int TextAppearance_android_textColor = 6368;
		public static final int TextAppearance_android_textColorHint = 6369;
		public static final int TextAppearance_android_textColorLink = 6370;
		public static final int TextAppearance_android_shadowColor = 6371;
		public static final int TextAppearance_android_shadowDx = 6372;
		public static final int TextAppearance_android_shadowDy = 6373;
		public static final int TextAppearance_android_shadowRadius = 6374;
		public static final int TextAppearance_android_fontFamily = 6375;
		public static final int TextAppearance_android_textFontWeight = 6376;
		public static final int TextAppearance_fontFamily = 6377;
		public static final int TextAppearance_fontVariationSettings = 6378;
		public static final int TextAppearance_textAllCaps = 6379;
		public static final int TextAppearance_textLocale = 6380;
		/**
		 * A single value, 6381, between the TextAppearance_ block ending at 6380 and
		 * TextInputLayout_ starting at 6382.
		 */
		public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 6381;
		/**
		 * TextInputLayout_ is the largest single prefix, with 62 consecutive values from 6382 to
		 * 6443. android_enabled here is 6382, while Slider_android_enabled is 6241 and
		 * MenuGroup_android_enabled is 6104.
		 */
		public static final int TextInputLayout_android_enabled = 6382;
		public static final int TextInputLayout_android_textColorHint = 6383;
		public static final int TextInputLayout_android_hint = 6384;
		public static final int TextInputLayout_boxBackgroundColor = 6385;
		public static final int TextInputLayout_boxBackgroundMode = 6386;
		public static final int TextInputLayout_boxCollapsedPaddingTop = 6387;
		public static final int TextInputLayout_boxCornerRadiusBottomEnd = 6388;
		public static final int TextInputLayout_boxCornerRadiusBottomStart = 6389;
		public static final int TextInputLayout_boxCornerRadiusTopEnd = 6390;
		public static final int TextInputLayout_boxCornerRadiusTopStart = 6391;
		public static final int TextInputLayout_boxStrokeColor = 6392;
		public static final int TextInputLayout_boxStrokeErrorColor = 6393;
		public static final int TextInputLayout_boxStrokeWidth = 6394;
		public static final int TextInputLayout_boxStrokeWidthFocused = 6395;
		public static final int TextInputLayout_counterEnabled = 6396;
		public static final int TextInputLayout_counterMaxLength = 6397;
		public static final int TextInputLayout_counterOverflowTextAppearance = 6398;
		public static final int TextInputLayout_counterOverflowTextColor = 6399;
		public static final int TextInputLayout_counterTextAppearance = 6400;
		public static final int TextInputLayout_counterTextColor = 6401;
		public static final int TextInputLayout_endIconCheckable = 6402;
		public static final int TextInputLayout_endIconContentDescription = 6403;
		public static final int TextInputLayout_endIconDrawable = 6404;
		public static final int TextInputLayout_endIconMode = 6405;
		public static final int TextInputLayout_endIconTint = 6406;
		public static final int TextInputLayout_endIconTintMode = 6407;
		public static final int TextInputLayout_errorContentDescription = 6408;
		public static final int TextInputLayout_errorEnabled = 6409;
		public static final int TextInputLayout_errorIconDrawable = 6410;
		public static final int TextInputLayout_errorIconTint = 6411;
		public static final int TextInputLayout_errorIconTintMode = 6412;
		public static final int TextInputLayout_errorTextAppearance = 6413;
		public static final int TextInputLayout_errorTextColor = 6414;
		public static final int TextInputLayout_helperText = 6415;
		public static final int TextInputLayout_helperTextEnabled = 6416;
		public static final int TextInputLayout_helperTextTextAppearance = 6417;
		public static final int TextInputLayout_helperTextTextColor = 6418;
		public static final int TextInputLayout_hintAnimationEnabled = 6419;
		public static final int TextInputLayout_hintEnabled = 6420;
		public static final int TextInputLayout_hintTextAppearance = 6421;
		public static final int TextInputLayout_hintTextColor = 6422;
		/**
		 * The passwordToggle five take 6423 to 6427, and placeholderText to suffixTextColor
		 * continue to 6443 with no break. A value's distance from 6382 gives its position in this
		 * block; for example, 6423 is the 42nd entry.
		 */
		public static final int TextInputLayout_passwordToggleContentDescription = 6423;
		public static final int TextInputLayout_passwordToggleDrawable = 6424;
		public static final int TextInputLayout_passwordToggleEnabled = 6425;
		public static final int TextInputLayout_passwordToggleTint = 6426;
		public static final int TextInputLayout_passwordToggleTintMode = 6427;
		public static final int TextInputLayout_placeholderText = 6428;
		public static final int TextInputLayout_placeholderTextAppearance = 6429;
		public static final int TextInputLayout_placeholderTextColor = 6430;
		public static final int TextInputLayout_prefixText = 6431;
		public static final int TextInputLayout_prefixTextAppearance = 6432;
		public static final int TextInputLayout_prefixTextColor = 6433;
		public static final int TextInputLayout_shapeAppearance = 6434;
		public static final int TextInputLayout_shapeAppearanceOverlay = 6435;
		public static final int TextInputLayout_startIconCheckable = 6436;
		public static final int TextInputLayout_startIconContentDescription = 6437;
		public static final int TextInputLayout_startIconDrawable = 6438;
		public static final int TextInputLayout_startIconTint = 6439;
		public static final int TextInputLayout_startIconTintMode = 6440;
		public static final int TextInputLayout_suffixText = 6441;
		public static final int TextInputLayout_suffixTextAppearance = 6442;
		public static final int TextInputLayout_suffixTextColor = 6443;
		/**
		 * ThemeEnforcement_ uses 6444 to 6446. Themes_numberProgressBarStyle, at 6447, then sits
		 * right before Toolbar_ opens at 6448.
		 */
		public static final int ThemeEnforcement_android_textAppearance = 6444;
		public static final int ThemeEnforcement_enforceMaterialTheme = 6445;
		public static final int ThemeEnforcement_enforceTextAppearance = 6446;
		public static final int Themes_numberProgressBarStyle = 6447;
		/**
		 * Toolbar_ spans 30 values, 6448 to 6477. titleMargin 6470 is followed by Bottom, End,
		 * Start and Top at 6471 to 6474, and then by titleMargins at 6475, a separate constant.
		 */
		public static final int Toolbar_android_gravity = 6448;
		public static final int Toolbar_android_minHeight = 6449;
		public static final int Toolbar_buttonGravity = 6450;
		public static final int Toolbar_collapseContentDescription = 6451;
		public static final int Toolbar_collapseIcon = 6452;
		public static final int Toolbar_contentInsetEnd = 6453;
		public static final int Toolbar_contentInsetEndWithActions = 6454;
		public static final int Toolbar_contentInsetLeft = 6455;
		public static final int Toolbar_contentInsetRight = 6456;
		public static final int Toolbar_contentInsetStart = 6457;
		public static final int Toolbar_contentInsetStartWithNavigation = 6458;
		public static final int Toolbar_logo = 6459;
		public static final int Toolbar_logoDescription = 6460;
		public static final int Toolbar_maxButtonHeight = 6461;
		public static final int Toolbar_menu = 6462;
		public static final int Toolbar_navigationContentDescription = 6463;
		public static final int Toolbar_navigationIcon = 6464;
		public static final int Toolbar_popupTheme = 6465;
		public static final int Toolbar_subtitle = 6466;
		public static final int Toolbar_subtitleTextAppearance = 6467;
		public static final int Toolbar_subtitleTextColor = 6468;
		public static final int Toolbar_title = 6469;
		public static final int Toolbar_titleMargin = 6470;
		public static final int Toolbar_titleMarginBottom = 6471;
		public static final int Toolbar_titleMarginEnd = 6472;
		public static final int Toolbar_titleMarginStart = 6473;
		public static final int Toolbar_titleMarginTop = 6474;
		public static final int Toolbar_titleMargins = 6475;
		public static final int Toolbar_titleTextAppearance = 6476;
		public static final int Toolbar_titleTextColor = 6477;
		/**
		 * Tooltip_ holds 6478 to 6484. Its android_minWidth (6481) and android_minHeight (6482)
		 * are distinct from Toolbar_android_minHeight (6449).
		 */
		public static final int Tooltip_android_textAppearance = 6478;
		public static final int Tooltip_android_padding = 6479;
		public static final int Tooltip_android_layout_margin = 6480;
		public static final int Tooltip_android_minWidth = 6481;
		public static final int Tooltip_android_minHeight = 6482;
		public static final int Tooltip_android_text = 6483;
		public static final int Tooltip_backgroundTint = 6484;
		/**
		 * TwoLevelHeader_ takes ten values, 6485 to 6494. srlFloorRage 6489 and srlFloorRate 6490
		 * differ in one letter and one value, as do srlMaxRage/srlMaxRate and
		 * srlRefreshRage/srlRefreshRate.
		 */
		public static final int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 6485;
		public static final int TwoLevelHeader_srlEnableRefresh = 6486;
		public static final int TwoLevelHeader_srlEnableTwoLevel = 6487;
		public static final int TwoLevelHeader_srlFloorDuration = 6488;
		public static final int TwoLevelHeader_srlFloorRage = 6489;
		public static final int TwoLevelHeader_srlFloorRate = 6490;
		public static final int TwoLevelHeader_srlMaxRage = 6491;
		public static final int TwoLevelHeader_srlMaxRate = 6492;
		public static final int TwoLevelHeader_srlRefreshRage = 6493;
		public static final int TwoLevelHeader_srlRefreshRate = 6494;
		/**
		 * View_ covers 6495 to 6499. android_theme (6495) and theme (6499) are separate constants,
		 * as are android_focusable here (6496) and in SearchView_ (6207).
		 */
		public static final int View_android_theme = 6495;
		public static final int View_android_focusable = 6496;
		public static final int View_paddingEnd = 6497;
		public static final int View_paddingStart = 6498;
		public static final int View_theme = 6499;
		/**
		 * ViewBackgroundHelper_ holds 6500 to 6502. backgroundTint also appears as MaterialButton_
		 * 6046, SnackbarLayout_ 6306 and Tooltip_ 6484, each with its own value.
		 */
		public static final int ViewBackgroundHelper_android_background = 6500;
		public static final int ViewBackgroundHelper_backgroundTint = 6501;
		public static final int ViewBackgroundHelper_backgroundTintMode = 6502;
		/**
		 * A single value, 6503. It is the fourth android_orientation constant, after 6014, 6016
		 * and 6180.
		 */
		public static final int ViewPager2_android_orientation = 6503;
		/**
		 * ViewStubCompat_ uses 6504 to 6506. android_id here is separate from MenuGroup_android_id
		 * 6105 and MenuItem_android_id 6112.
		 */
		public static final int ViewStubCompat_android_id = 6504;
		public static final int ViewStubCompat_android_layout = 6505;
		public static final int ViewStubCompat_android_inflatedId = 6506;
		/**
		 * Prefixes that start with a lowercase letter (calendarSelect, innerrect, searchedit) come
		 * after every uppercase prefix because lowercase codes (97 and up) exceed uppercase ones.
		 * They hold the top values, 6507 to 6520.
		 */
		public static final int calendarSelect_locate_position = 6507;
		public static final int calendarSelect_select_type = 6508;
		/**
		 * The nine innerrect_ values run 6509 to 6517 in the order written, which also happens to
		 * be alphabetical for this block.
		 */
		public static final int innerrect_inner_corner_color = 6509;
		public static final int innerrect_inner_corner_length = 6510;
		public static final int innerrect_inner_corner_width = 6511;
		public static final int innerrect_inner_height = 6512;
		public static final int innerrect_inner_margintop = 6513;
		public static final int innerrect_inner_scan_bitmap = 6514;
		public static final int innerrect_inner_scan_iscircle = 6515;
		public static final int innerrect_inner_scan_speed = 6516;
		public static final int innerrect_inner_width = 6517;
		public static final int searchedit_imagewidth = 6518;
		public static final int searchedit_textColor = 6519;
		/**
		 * At 6520, this is the highest value in styleable and in the whole class.
		 */
		public static final int searchedit_textSize = 6520;
	}
	/**
	 * Holds 118 values from 4583 to 4708, written in rising order. It starts one above the string
	 * group's last value (4582), so the two ranges meet without overlap. There is a single jump of
	 * 9, between Base_Theme_MaterialComponents_Light_Bridge at 4688 and
	 * Base_ThemeOverlay_AppCompat at 4697. Every other step is one.
	 */
	public static final class style {
		/**
		 * ActionButton, at 4583, is the lowest style value. ActionButton_Overflow, a separate
		 * constant, follows at 4584.
		 */
		public static final int ActionButton = 4583;
		public static final int ActionButton_Overflow = 4584;
		public static final int ActivityTranslucent = 4585;
		/**
		 * AlertDialog_AppCompat (4586) and AlertDialog_AppCompat_Light (4587) are adjacent.
		 * Base_AlertDialog_AppCompat (4601) and its Light form (4602) form a second, unrelated
		 * pair.
		 */
		public static final int AlertDialog_AppCompat = 4586;
		public static final int AlertDialog_AppCompat_Light = 4587;
		public static final int AndroidThemeColorAccentYellow = 4588;
		public static final int Animation = 4589;
		public static final int Animation_AppCompat_Dialog = 4590;
		public static final int Animation_AppCompat_DropDownUp = 4591;
		public static final int Animation_AppCompat_Tooltip = 4592;
		public static final int Animation_Design_BottomSheetDialog = 4593;
		public static final int Animation_MaterialComponents_BottomSheetDialog = 4594;
		public static final int AppBaseTheme = 4595;
		public static final int AppTheme = 4596;
		public static final int AppTheme_AppBarOverlay = 4597;
		public static final int AppTheme_NoActionBar = 4598;
		public static final int AppTheme_PopupOverlay = 4599;
		public static final int AppWelcome = 4600;
		public static final int Base_AlertDialog_AppCompat = 4601;
		public static final int Base_AlertDialog_AppCompat_Light = 4602;
		public static final int Base_Animation_AppCompat_Dialog = 4603;
		public static final int Base_Animation_AppCompat_DropDownUp = 4604;
		public static final int Base_Animation_AppCompat_Tooltip = 4605;
		public static final int Base_CardView = 4606;
		public static final int Base_DialogWindowTitle_AppCompat = 4607;
		public static final int Base_DialogWindowTitleBackground_AppCompat = 4608;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 4609;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 4610;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 4611;
		/**
		 * The Base_TextAppearance_AppCompat_ run fills 4612 to 4656. Suffix pairs such as Large
		 * 4623 and Large_Inverse 4624 are distinct constants one apart, because each base name
		 * sorts directly before its _Inverse form.
		 */
		public static final int Base_TextAppearance_AppCompat = 4612;
		public static final int Base_TextAppearance_AppCompat_Body1 = 4613;
		public static final int Base_TextAppearance_AppCompat_Body2 = 4614;
		public static final int Base_TextAppearance_AppCompat_Button = 4615;
		public static final int Base_TextAppearance_AppCompat_Caption = 4616;
		public static final int Base_TextAppearance_AppCompat_Display1 = 4617;
		public static final int Base_TextAppearance_AppCompat_Display2 = 4618;
		public static final int Base_TextAppearance_AppCompat_Display3 = 4619;
		public static final int Base_TextAppearance_AppCompat_Display4 = 4620;
		public static final int Base_TextAppearance_AppCompat_Headline = 4621;
		public static final int Base_TextAppearance_AppCompat_Inverse = 4622;
		public static final int Base_TextAppearance_AppCompat_Large = 4623;
		public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4624;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4625;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4626;
		public static final int Base_TextAppearance_AppCompat_Medium = 4627;
		public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4628;
		public static final int Base_TextAppearance_AppCompat_Menu = 4629;
		public static final int Base_TextAppearance_AppCompat_SearchResult = 4630;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4631;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4632;
		public static final int Base_TextAppearance_AppCompat_Small = 4633;
		public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4634;
		public static final int Base_TextAppearance_AppCompat_Subhead = 4635;
		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 4636;
		public static final int Base_TextAppearance_AppCompat_Title = 4637;
		public static final int Base_TextAppearance_AppCompat_Title_Inverse = 4638;
		public static final int Base_TextAppearance_AppCompat_Tooltip = 4639;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4640;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4641;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4642;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4643;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4644;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4645;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4646;
		public static final int Base_TextAppearance_AppCompat_Widget_Button = 4647;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4648;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4649;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4650;
		public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4651;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4652;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4653;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4654;
		public static final int Base_TextAppearance_AppCompat_Widget_Switch = 4655;
		public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4656;
		/**
		 * The Base_TextAppearance_MaterialComponents_ entries (4657 to 4660) come right after the
		 * AppCompat run. The three Base_TextAppearance_Widget_ entries follow at 4661 to 4663.
		 */
		public static final int Base_TextAppearance_MaterialComponents_Badge = 4657;
		public static final int Base_TextAppearance_MaterialComponents_Button = 4658;
		public static final int Base_TextAppearance_MaterialComponents_Headline6 = 4659;
		public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 4660;
		public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4661;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4662;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4663;
		/**
		 * Base_Theme_AppCompat_ fills 4664 to 4677, and Base_Theme_MaterialComponents_ continues
		 * from 4678 to 4688. That 4688 is the last value before the gap.
		 */
		public static final int Base_Theme_AppCompat = 4664;
		public static final int Base_Theme_AppCompat_CompactMenu = 4665;
		public static final int Base_Theme_AppCompat_Dialog = 4666;
		public static final int Base_Theme_AppCompat_Dialog_Alert = 4667;
		public static final int Base_Theme_AppCompat_Dialog_FixedSize = 4668;
		public static final int Base_Theme_AppCompat_Dialog_MinWidth = 4669;
		public static final int Base_Theme_AppCompat_DialogWhenLarge = 4670;
		public static final int Base_Theme_AppCompat_Light = 4671;
		public static final int Base_Theme_AppCompat_Light_DarkActionBar = 4672;
		public static final int Base_Theme_AppCompat_Light_Dialog = 4673;
		public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 4674;
		public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 4675;
		public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 4676;
		public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 4677;
		public static final int Base_Theme_MaterialComponents = 4678;
		public static final int Base_Theme_MaterialComponents_Bridge = 4679;
		public static final int Base_Theme_MaterialComponents_CompactMenu = 4680;
		public static final int Base_Theme_MaterialComponents_Dialog = 4681;
		public static final int Base_Theme_MaterialComponents_Dialog_Alert = 4682;
		public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 4683;
		public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 4684;
		public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 4685;
		public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 4686;
		public static final int Base_Theme_MaterialComponents_Light = 4687;
		public static final int Base_Theme_MaterialComponents_Light_Bridge = 4688;
		/**
		 * The value jumps from 4688 to 4697 here, a step of 9. So no value from 4689 to 4696 names
		 * a style in this class. Code stepping through style values by one from
		 * Base_Theme_MaterialComponents_Light_Bridge would not reach this entry.
		 */
		public static final int Base_ThemeOverlay_AppCompat = 4697;
		public static final int Base_ThemeOverlay_AppCompat_ActionBar = 4698;
		public static final int Base_ThemeOverlay_AppCompat_Dark = 4699;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4700;
		public static final int Base_ThemeOverlay_AppCompat_Dialog = 4701;
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4702;
		public static final int Base_ThemeOverlay_AppCompat_Light = 4703;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 4704;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4705;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 4706;
		public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 4707;
		/**
		 * At 4708, this is the highest style value. The ThemeOverlay run 4697 to 4708 has twelve
		 * entries, one apart.
		 */
		public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4708;
	}


	/**
	 * Holds two values, 3685 and 3686, the lowest numbers in the class.
	 */
	public static final class menu {
		public static final int menu_main = 3685;
		public static final int menu_navigation = 3686;
	}

	/**
	 * A single value, 3687, one above menu_navigation. It is the only member of its group.
	 */
	public static final class plurals {
		public static final int mtrl_badge_content_description = 3687;
	}

	/**
	 * Holds 478 values, 4105 to 4582. Each is exactly one above the one before, and names are
	 * declared in character-code order. strNetworkTipsCancelBtn (4125) precedes str_all_day (4149)
	 * because N (78) sorts before the underscore (95). str_user_agressment (4193) precedes
	 * strict_patrol (4194) because the underscore sorts before i (105).
	 */
	public static final class string {
		/**
		 * Names starting stirng_ come first because "sti" sorts before "sto" and "str". They hold
		 * 4105 to 4118, ahead of the stop_ entries at 4119 to 4124.
		 */
		public static final int stirng_area_name_right_code = 4105;
		public static final int stirng_areaname_length = 4106;
		public static final int stirng_customize_time = 4107;
		public static final int stirng_dialog_app_size = 4108;
		public static final int stirng_five_min = 4109;
		public static final int stirng_four_min = 4110;
		public static final int stirng_mapname_length = 4111;
		public static final int stirng_nick_length = 4112;
		public static final int stirng_nick_name_right_code = 4113;
		public static final int stirng_ouline = 4114;
		public static final int stirng_plan_name = 4115;
		public static final int stirng_remaining = 4116;
		public static final int stirng_spary_btm = 4117;
		public static final int stirng_spary_top = 4118;
		public static final int stop_down_content = 4119;
		public static final int stop_down_title = 4120;
		public static final int stop_on_content = 4121;
		public static final int stop_on_title = 4122;
		public static final int stop_pump = 4123;
		public static final int stop_pump_message = 4124;
		/**
		 * The strNetworkTips, strNotification, strToast and strUpgradeDialog names fill 4125 to
		 * 4148. They sort before str_ because their fourth character is an uppercase letter, which
		 * comes before the underscore.
		 */
		public static final int strNetworkTipsCancelBtn = 4125;
		public static final int strNetworkTipsConfirmBtn = 4126;
		public static final int strNetworkTipsMessage = 4127;
		public static final int strNetworkTipsTitle = 4128;
		public static final int strNotificationClickToContinue = 4129;
		public static final int strNotificationClickToInstall = 4130;
		public static final int strNotificationClickToRetry = 4131;
		public static final int strNotificationClickToView = 4132;
		public static final int strNotificationDownloadError = 4133;
		public static final int strNotificationDownloadSucc = 4134;
		public static final int strNotificationDownloading = 4135;
		public static final int strNotificationHaveNewVersion = 4136;
		public static final int strToastCheckUpgradeError = 4137;
		public static final int strToastCheckingUpgrade = 4138;
		public static final int strToastYourAreTheLatestVersion = 4139;
		/**
		 * strUpgradeDialogCancelBtn to strUpgradeDialogVersionLabel take 4140 to 4148,
		 * alphabetical by suffix. Labels and buttons are interleaved, as with FeatureLabel at 4142
		 * between ContinueBtn 4141 and FileSizeLabel 4143.
		 */
		public static final int strUpgradeDialogCancelBtn = 4140;
		public static final int strUpgradeDialogContinueBtn = 4141;
		public static final int strUpgradeDialogFeatureLabel = 4142;
		public static final int strUpgradeDialogFileSizeLabel = 4143;
		public static final int strUpgradeDialogInstallBtn = 4144;
		public static final int strUpgradeDialogRetryBtn = 4145;
		public static final int strUpgradeDialogUpdateTimeLabel = 4146;
		public static final int strUpgradeDialogUpgradeBtn = 4147;
		public static final int strUpgradeDialogVersionLabel = 4148;
		public static final int str_all_day = 4149;
		public static final int str_and = 4150;
		public static final int str_app_policy_content = 4151;
		public static final int str_chose_date = 4152;
		public static final int str_chose_time = 4153;
		public static final int str_copy_tip = 4154;
		public static final int str_delete_unit = 4155;
		public static final int str_disagree = 4156;
		public static final int str_disinfect_log_tips = 4157;
		public static final int str_disinfect_plan = 4158;
		public static final int str_disinfect_plan_tips = 4159;
		public static final int str_disinfected_area = 4160;
		public static final int str_disinfected_time = 4161;
		public static final int str_disinfectlog = 4162;
		public static final int str_downapp_content = 4163;
		public static final int str_downapp_des = 4164;
		public static final int str_fifteen_day = 4165;
		public static final int str_log_detatils = 4166;
		public static final int str_manual_disinfect = 4167;
		public static final int str_noqrcode = 4168;
		public static final int str_notread_login_tip = 4169;
		public static final int str_one_month = 4170;
		public static final int str_out_content_title = 4171;
		public static final int str_out_type = 4172;
		public static final int str_outing_log = 4173;
		public static final int str_outlog = 4174;
		public static final int str_outlog_succeed = 4175;
		public static final int str_picture = 4176;
		public static final int str_policy = 4177;
		/**
		 * str_policy_four 4178, one 4179, three 4180 and two 4181 follow the alphabet, not
		 * counting order. Adding 1 to str_policy_one gives 4180, which is str_policy_three.
		 */
		public static final int str_policy_four = 4178;
		public static final int str_policy_one = 4179;
		public static final int str_policy_three = 4180;
		public static final int str_policy_two = 4181;
		public static final int str_privacy_policy = 4182;
		public static final int str_read_agree = 4183;
		public static final int str_readed = 4184;
		public static final int str_remaining_progress = 4185;
		public static final int str_seven_day = 4186;
		public static final int str_share = 4187;
		public static final int str_start_out = 4188;
		public static final int str_stop_to_share_me = 4189;
		public static final int str_total_disin_area = 4190;
		public static final int str_total_disin_time = 4191;
		public static final int str_total_disin_times = 4192;
		public static final int str_user_agressment = 4193;
		public static final int strict_patrol = 4194;
		public static final int strict_patrol_tips = 4195;
		/**
		 * Digits sort before letters, so string_2_dec (4196) opens the string_ run.
		 * string_4g_and_wifi (4198) and string_4g_dec (4199) sit between string_4_dec (4197) and
		 * string_5_dec (4200) because the underscore sorts before g, and 4 before 5.
		 */
		public static final int string_2_dec = 4196;
		public static final int string_4_dec = 4197;
		public static final int string_4g_and_wifi = 4198;
		public static final int string_4g_dec = 4199;
		public static final int string_5_dec = 4200;
		public static final int string_account_number = 4201;
		public static final int string_agree = 4202;
		public static final int string_air_setting = 4203;
		public static final int string_album = 4204;
		public static final int string_all_area_din = 4205;
		public static final int string_all_selecter = 4206;
		public static final int string_allocation_area = 4207;
		public static final int string_area_error = 4208;
		public static final int string_area_name = 4209;
		public static final int string_areaname_exist = 4210;
		public static final int string_areaname_same = 4211;
		public static final int string_arra_empty_tip = 4212;
		public static final int string_atomizer_switch = 4213;
		public static final int string_audio_type_error = 4214;
		public static final int string_authority = 4215;
		public static final int string_auto = 4216;
		public static final int string_avger = 4217;
		/**
		 * string_big_air 4218, string_mid_air 4353 and string_small_air 4436 are spread apart
		 * because they sort by their first differing word. The same holds for the _fog and _fog_de
		 * triples.
		 */
		public static final int string_big_air = 4218;
		public static final int string_big_fog = 4219;
		public static final int string_big_fog_de = 4220;
		public static final int string_binding = 4221;
		public static final int string_binding_phonenum = 4222;
		public static final int string_bluetooth_opened = 4223;
		public static final int string_bluetooth_tip = 4224;
		public static final int string_blusetooth_error = 4225;
		public static final int string_cancle_all_selecter = 4226;
		public static final int string_cancle_manaul = 4227;
		public static final int string_cancle_share = 4228;
		public static final int string_changepwd = 4229;
		public static final int string_chose_area_din = 4230;
		public static final int string_chose_countrycode = 4231;
		public static final int string_chose_lang = 4232;
		public static final int string_chose_time_error = 4233;
		public static final int string_cleanedup = 4234;
		public static final int string_cleanup = 4235;
		public static final int string_code = 4236;
		public static final int string_code_scanning_failed = 4237;
		public static final int string_collision_tite = 4238;
		public static final int string_commit = 4239;
		public static final int string_complete = 4240;
		public static final int string_config_net = 4241;
		public static final int string_connection_failed = 4242;
		public static final int string_continue = 4243;
		public static final int string_continue_find = 4244;
		public static final int string_create_new_area = 4245;
		public static final int string_create_plan = 4246;
		public static final int string_create_qrcode = 4247;
		public static final int string_custom = 4248;
		public static final int string_customize = 4249;
		public static final int string_data_is_change = 4250;
		public static final int string_day = 4251;
		public static final int string_debuglog = 4252;
		public static final int string_default_spary = 4253;
		public static final int string_defaults = 4254;
		public static final int string_demo_two = 4255;
		public static final int string_demo_two_dec = 4256;
		public static final int string_detection = 4257;
		public static final int string_device_null = 4258;
		public static final int string_dialog_continue = 4259;
		public static final int string_dialog_find_newversion = 4260;
		public static final int string_dialog_install = 4261;
		public static final int string_dialog_like_update = 4262;
		public static final int string_dialog_nexttime = 4263;
		public static final int string_dialog_note_info = 4264;
		public static final int string_dialog_retry = 4265;
		public static final int string_dialog_update_info = 4266;
		public static final int string_dialog_update_time = 4267;
		public static final int string_dialog_version = 4268;
		public static final int string_did_shared_to = 4269;
		public static final int string_disaarea_no_empty = 4270;
		public static final int string_disconnect_bluetooth = 4271;
		public static final int string_disinfectTip_content = 4272;
		public static final int string_disinfectTip_title = 4273;
		public static final int string_doing_drainage = 4274;
		public static final int string_drainage = 4275;
		public static final int string_drainage_dry = 4276;
		public static final int string_edt_tip_start_error = 4277;
		public static final int string_edt_tip_start_error_nick = 4278;
		public static final int string_email = 4279;
		public static final int string_empty_name = 4280;
		public static final int string_everyday = 4281;
		public static final int string_exit_login = 4282;
		public static final int string_expectedremaining = 4283;
		public static final int string_failure_code = 4284;
		public static final int string_fcollision_message = 4285;
		public static final int string_fcollision_message_30 = 4286;
		public static final int string_file_length_out = 4287;
		public static final int string_file_noexists = 4288;
		public static final int string_find = 4289;
		public static final int string_findBstacles_message = 4290;
		public static final int string_findBstacles_message_5 = 4291;
		public static final int string_findBstacles_tite = 4292;
		public static final int string_find_more_robot = 4293;
		public static final int string_find_people_message = 4294;
		public static final int string_find_people_title = 4295;
		public static final int string_finding_bluetooth = 4296;
		public static final int string_finding_robot = 4297;
		public static final int string_forget_pwd = 4298;
		public static final int string_forget_pwds = 4299;
		public static final int string_getcode = 4300;
		public static final int string_giveup_task = 4301;
		public static final int string_gsm_and_wifi = 4302;
		public static final int string_gsm_set_failed = 4303;
		public static final int string_gsm_set_succeed = 4304;
		public static final int string_gsm_setting = 4305;
		public static final int string_hascompleted = 4306;
		public static final int string_hotpoint_dec = 4307;
		public static final int string_hotpoint_name = 4308;
		public static final int string_hotpoint_title = 4309;
		public static final int string_how_find = 4310;
		public static final int string_how_get_robot = 4311;
		public static final int string_how_reset = 4312;
		/**
		 * string_how_tip_1 to string_how_tip_3 take 4313, 4314 and 4315. The numeric suffix and
		 * the alphabet agree for these three, so the values are one apart in suffix order.
		 */
		public static final int string_how_tip_1 = 4313;
		public static final int string_how_tip_2 = 4314;
		public static final int string_how_tip_3 = 4315;
		public static final int string_i_did = 4316;
		public static final int string_input_8_16_pwd = 4317;
		public static final int string_input_account_number = 4318;
		public static final int string_input_new_phonenum = 4319;
		public static final int string_input_new_pwd = 4320;
		public static final int string_input_newpassword = 4321;
		public static final int string_input_old_pwd = 4322;
		public static final int string_input_password = 4323;
		public static final int string_input_phonenum = 4324;
		public static final int string_input_share_username = 4325;
		public static final int string_input_wifi_name = 4326;
		public static final int string_input_wifi_pwd = 4327;
		public static final int string_insuranceClosed_message = 4328;
		public static final int string_insuranceClosed_tite = 4329;
		public static final int string_isexist = 4330;
		public static final int string_isnoexist = 4331;
		public static final int string_key_pause = 4332;
		public static final int string_key_pause_tip = 4333;
		public static final int string_key_stop = 4334;
		public static final int string_key_stop_tip = 4335;
		public static final int string_last_version = 4336;
		public static final int string_light_close_content = 4337;
		public static final int string_light_close_tip_title = 4338;
		public static final int string_light_swith = 4339;
		public static final int string_loading_loading = 4340;
		public static final int string_local = 4341;
		public static final int string_local_access = 4342;
		public static final int string_login = 4343;
		public static final int string_login_failed = 4344;
		/**
		 * string_loop (4345) sorts before string_loop_count (4346), which sorts before _max,
		 * _no_empty and _zero (4347 to 4349). A shorter name always takes the lower value here.
		 */
		public static final int string_loop = 4345;
		public static final int string_loop_count = 4346;
		public static final int string_loop_count_max = 4347;
		public static final int string_loop_count_no_empty = 4348;
		public static final int string_loop_count_zero = 4349;
		public static final int string_manuaul_mode = 4350;
		public static final int string_map_name = 4351;
		public static final int string_menu_title = 4352;
		public static final int string_mid_air = 4353;
		public static final int string_mid_fog = 4354;
		public static final int string_mid_fog_de = 4355;
		public static final int string_mine = 4356;
		public static final int string_minute = 4357;
		public static final int string_my_share = 4358;
		public static final int string_myshare = 4359;
		public static final int string_name = 4360;
		public static final int string_net_error_carete_failed = 4361;
		public static final int string_net_error_change_failed = 4362;
		public static final int string_net_error_delete_failed = 4363;
		public static final int string_net_error_downlode_failed = 4364;
		public static final int string_net_error_setting_failed = 4365;
		public static final int string_net_error_update_failed = 4366;
		public static final int string_network_error = 4367;
		public static final int string_network_state = 4368;
		public static final int string_network_timeout = 4369;
		public static final int string_new_password = 4370;
		public static final int string_new_phonenum = 4371;
		public static final int string_new_pwd = 4372;
		public static final int string_next_step = 4373;
		public static final int string_nickname = 4374;
		public static final int string_nickname_noempty = 4375;
		public static final int string_no_water = 4376;
		public static final int string_nodata = 4377;
		public static final int string_noresiget_tip = 4378;
		public static final int string_noset = 4379;
		public static final int string_not_empty = 4380;
		public static final int string_not_find_bluetooth = 4381;
		public static final int string_not_myrobot = 4382;
		public static final int string_notes_tip = 4383;
		public static final int string_nozzle = 4384;
		public static final int string_offline_use = 4385;
		public static final int string_old_password = 4386;
		public static final int string_online = 4387;
		public static final int string_only_4g = 4388;
		public static final int string_only_gsm = 4389;
		public static final int string_only_wifi = 4390;
		public static final int string_only_wlan = 4391;
		public static final int string_onlyone = 4392;
		public static final int string_open_atomizer = 4393;
		public static final int string_ozone_shielding = 4394;
		public static final int string_pause = 4395;
		public static final int string_peoples = 4396;
		public static final int string_phone = 4397;
		public static final int string_please_clear = 4398;
		public static final int string_please_rebind = 4399;
		public static final int string_please_set_netconfig = 4400;
		public static final int string_pwd = 4401;
		public static final int string_pwd_empty = 4402;
		public static final int string_pwd_length_tip = 4403;
		public static final int string_pwd_not_empty = 4404;
		public static final int string_qrcode_empty = 4405;
		public static final int string_rechange = 4406;
		public static final int string_reelease_notes = 4407;
		public static final int string_regist = 4408;
		public static final int string_regist_user = 4409;
		public static final int string_remote_access = 4410;
		public static final int string_reset_and_refind = 4411;
		public static final int string_reset_config = 4412;
		public static final int string_reset_net = 4413;
		public static final int string_reset_refind = 4414;
		public static final int string_retry_net_tip = 4415;
		public static final int string_return_finish = 4416;
		public static final int string_return_manaul = 4417;
		public static final int string_robot_error_connect = 4418;
		public static final int string_robot_not = 4419;
		public static final int string_robot_outline = 4420;
		public static final int string_save_qrcode = 4421;
		public static final int string_scan = 4422;
		public static final int string_scan_qrcode = 4423;
		public static final int string_second = 4424;
		public static final int string_set_failed = 4425;
		public static final int string_set_password = 4426;
		public static final int string_set_play_interval = 4427;
		public static final int string_set_succeed = 4428;
		public static final int string_setnet = 4429;
		public static final int string_setnet_dec = 4430;
		public static final int string_share = 4431;
		public static final int string_share_phonenum = 4432;
		public static final int string_share_tome = 4433;
		public static final int string_share_username_notempty = 4434;
		public static final int string_show_qrcode = 4435;
		public static final int string_small_air = 4436;
		public static final int string_small_fog = 4437;
		public static final int string_small_fog_de = 4438;
		public static final int string_something_not_effect = 4439;
		public static final int string_sp_value = 4440;
		public static final int string_spary_values = 4441;
		public static final int string_spray_setting = 4442;
		public static final int string_spray_value = 4443;
		public static final int string_start = 4444;
		public static final int string_start_all_point_message = 4445;
		public static final int string_start_delay_time = 4446;
		public static final int string_start_drainage = 4447;
		public static final int string_start_set = 4448;
		public static final int string_stay_time = 4449;
		public static final int string_stop = 4450;
		public static final int string_stop_drainage = 4451;
		public static final int string_stop_key = 4452;
		public static final int string_synctime = 4453;
		public static final int string_timeout = 4454;
		public static final int string_timeout_stop = 4455;
		public static final int string_title_customize = 4456;
		public static final int string_title_delovepment = 4457;
		public static final int string_title_test = 4458;
		public static final int string_token_out = 4459;
		public static final int string_two_min = 4460;
		public static final int string_type_wrong = 4461;
		public static final int string_unbundling = 4462;
		public static final int string_uplode = 4463;
		public static final int string_usage_message = 4464;
		public static final int string_usage_notice = 4465;
		public static final int string_used = 4466;
		public static final int string_username = 4467;
		public static final int string_username_login = 4468;
		public static final int string_version_info = 4469;
		public static final int string_version_info_ppf = 4470;
		public static final int string_water_info = 4471;
		public static final int string_water_tank = 4472;
		/**
		 * string_week_empty_tip, 4473, sorts before the day names because e precedes f, so it sits
		 * directly below string_week_fri.
		 */
		public static final int string_week_empty_tip = 4473;
		/**
		 * The seven string_week_ day names are alphabetical: fri 4474, mon 4475, sat 4476, sun
		 * 4477, thu 4478, tue 4479, wed 4480. Adding 1 to string_week_mon gives 4476, which is
		 * string_week_sat, not Tuesday.
		 */
		public static final int string_week_fri = 4474;
		public static final int string_week_mon = 4475;
		public static final int string_week_sat = 4476;
		public static final int string_week_sun = 4477;
		public static final int string_week_thu = 4478;
		public static final int string_week_tue = 4479;
		public static final int string_week_wed = 4480;
		public static final int string_welcome = 4481;
		public static final int string_wen_message = 4482;
		public static final int string_wen_tip = 4483;
		public static final int string_wifi_info = 4484;
		public static final int string_wifi_name = 4485;
		public static final int string_wifi_name_title = 4486;
		public static final int string_wifi_pwd_title = 4487;
		public static final int string_wifi_set_failed = 4488;
		public static final int string_wifi_set_succeed = 4489;
		public static final int string_wifi_setting = 4490;
		public static final int string_wifipwd = 4491;
		public static final int string_wifipwd_length_tip = 4492;
		public static final int string_wlan_dec = 4493;
		public static final int string_wlan_title = 4494;
		public static final int string_worked = 4495;
		public static final int string_zi_dec = 4496;
		public static final int support_message = 4497;
		public static final int switch_agv_mode = 4498;
		public static final int switch_map = 4499;
		public static final int switch_tips = 4500;
		public static final int system_default_channel = 4501;
		public static final int task_log = 4502;
		public static final int test_development = 4503;
		public static final int test_server = 4504;
		public static final int timed_task = 4505;
		public static final int times = 4506;
		public static final int tip = 4507;
		public static final int today = 4508;
		public static final int token_exception = 4509;
		public static final int tv_alittle = 4510;
		public static final int tv_area_empty = 4511;
		public static final int tv_back = 4512;
		public static final int tv_cancle = 4513;
		public static final int tv_delete = 4514;
		public static final int tv_edit = 4515;
		public static final int tv_giveup = 4516;
		public static final int tv_map_empty = 4517;
		public static final int tv_nick_empty = 4518;
		public static final int tv_retry = 4519;
		public static final int undeployed = 4520;
		public static final int unknown_state = 4521;
		public static final int update_firmware = 4522;
		public static final int updated = 4523;
		public static final int updated_fail = 4524;
		public static final int updated_success = 4525;
		public static final int updateing = 4526;
		public static final int upgrade = 4527;
		public static final int upgrade_failed = 4528;
		public static final int upgrade_firmware = 4529;
		public static final int upgrade_message = 4530;
		public static final int upgrade_success = 4531;
		public static final int upgrade_tip = 4532;
		public static final int upgraded = 4533;
		public static final int upgrading = 4534;
		public static final int upload_firmware = 4535;
		public static final int uploading = 4536;
		/**
		 * The upsdk_ names form a run of 25 consecutive values, 4537 to 4561, between uploading
		 * (4536) and usage_notice (4562).
		 */
		public static final int upsdk_app_dl_installing = 4537;
		public static final int upsdk_app_download_info_new = 4538;
		public static final int upsdk_app_download_installing = 4539;
		public static final int upsdk_app_size = 4540;
		public static final int upsdk_app_version = 4541;
		public static final int upsdk_appstore_install = 4542;
		public static final int upsdk_apptouch_store_url = 4543;
		public static final int upsdk_cancel = 4544;
		public static final int upsdk_checking_update_prompt = 4545;
		public static final int upsdk_choice_update = 4546;
		public static final int upsdk_connect_server_fail_prompt_toast = 4547;
		public static final int upsdk_detail = 4548;
		public static final int upsdk_getting_message_fail_prompt_toast = 4549;
		public static final int upsdk_no_available_network_prompt_toast = 4550;
		public static final int upsdk_ota_app_name = 4551;
		public static final int upsdk_ota_cancel = 4552;
		public static final int upsdk_ota_force_cancel_new = 4553;
		public static final int upsdk_ota_notify_updatebtn = 4554;
		public static final int upsdk_ota_title = 4555;
		public static final int upsdk_storage_utils = 4556;
		public static final int upsdk_store_url = 4557;
		public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 4558;
		public static final int upsdk_third_app_dl_install_failed = 4559;
		public static final int upsdk_third_app_dl_sure_cancel_download = 4560;
		public static final int upsdk_update_check_no_new_version = 4561;
		public static final int usage_notice = 4562;
		public static final int usage_notice_message = 4563;
		public static final int user_book = 4564;
		public static final int user_guide = 4565;
		public static final int user_question = 4566;
		public static final int usercenter = 4567;
		public static final int username = 4568;
		public static final int username_tip = 4569;
		public static final int version_info = 4570;
		public static final int view_progress = 4571;
		public static final int view_route = 4572;
		/**
		 * voice_big 4573, voice_close 4574, voice_mid 4575 and voice_small 4576 are alphabetical.
		 * So close falls between big and mid in value.
		 */
		public static final int voice_big = 4573;
		public static final int voice_close = 4574;
		public static final int voice_mid = 4575;
		public static final int voice_small = 4576;
		public static final int wait_robot_start = 4577;
		public static final int water_clear_message = 4578;
		public static final int wifi_configuration = 4579;
		public static final int wifi_disconnected = 4580;
		public static final int work_time = 4581;
		/**
		 * At 4582, yes is the last and highest string value. ActionButton, the first style value,
		 * is 4583, one above it.
		 */
		public static final int yes = 4582;
	}
}
