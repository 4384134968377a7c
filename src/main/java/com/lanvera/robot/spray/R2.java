package com.lanvera.robot.spray;

/**
 * Every field below is a compile-time constant, so Java copies its value into each class that
 * reads it. Changing a number here has no effect on those classes until they are recompiled too.
 */
public final class R2 {

	/**
	 * Fields are grouped by the name before the first underscore, such as IndicatorSeekBar or
	 * MaterialButton. The suffix names the attribute within that group.
	 */
	public static final class styleable {

		/**
		 * The numbers are not contiguous here: 5961, 5965 and 5968 leave gaps. Code must never
		 * derive one constant from another by adding an offset. Always refer to each field by
		 * name.
		 */
		public static final int GradientColor_android_type = 5961;

		public static final int GradientColor_android_tileMode = 5965;

		public static final int GradientColor_android_startY = 5968;

		/**
		 * From this field on, the IndicatorSeekBar values run without gaps from 5973 to 6010, in
		 * the same order as the declarations.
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

		public static final int IndicatorSeekBar_isb_user_seekable = 6010;

		public static final int Insets_paddingBottomSystemWindowInsets = 6011;

		public static final int Insets_paddingLeftSystemWindowInsets = 6012;

		public static final int Insets_paddingRightSystemWindowInsets = 6013;

		/**
		 * LinearConstraintLayout_android_orientation (6014) and
		 * LinearLayoutCompat_android_orientation (6016) share an attribute suffix but have
		 * different values. Matching on the suffix alone would confuse the two.
		 */
		public static final int LinearConstraintLayout_android_orientation = 6014;

		/**
		 * Declaration order does not follow numeric order in this group. The layout_ fields span
		 * 6024 to 6027, but width is 6025 and is declared after weight, 6027. Code that needs the
		 * numeric order must sort by value, not by position in this file.
		 */
		public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6024;

		public static final int LinearLayoutCompat_Layout_android_layout_height = 6026;

		public static final int LinearLayoutCompat_Layout_android_layout_weight = 6027;

		public static final int LinearLayoutCompat_Layout_android_layout_width = 6025;

		public static final int LinearLayoutCompat_android_baselineAligned = 6017;

		public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 6018;

		/**
		 * The LinearLayoutCompat attributes without Layout take 6015 to 6023. The Layout sub-group
		 * follows directly at 6024, so the two blocks touch but never overlap.
		 */
		public static final int LinearLayoutCompat_android_gravity = 6015;

		public static final int LinearLayoutCompat_android_orientation = 6016;

		public static final int LinearLayoutCompat_android_weightSum = 6019;

		public static final int LinearLayoutCompat_divider = 6020;

		public static final int LinearLayoutCompat_dividerPadding = 6021;

		public static final int LinearLayoutCompat_measureWithLargestChild = 6022;

		public static final int LinearLayoutCompat_showDividers = 6023;

		public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6028;

		public static final int ListPopupWindow_android_dropDownVerticalOffset = 6029;

		/**
		 * The MaterialAlertDialogTheme fields (6034 to 6038) are declared before the
		 * MaterialAlertDialog fields (6030 to 6033), although their values come later. This is
		 * another place where file order and value order differ.
		 */
		public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 6034;

		public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 6035;

		public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 6036;

		public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 6037;

		public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 6038;

		public static final int MaterialAlertDialog_backgroundInsetBottom = 6030;

		public static final int MaterialAlertDialog_backgroundInsetEnd = 6031;

		public static final int MaterialAlertDialog_backgroundInsetStart = 6032;

		public static final int MaterialAlertDialog_backgroundInsetTop = 6033;

		public static final int MaterialAutoCompleteTextView_android_inputType = 6039;

		/**
		 * The MaterialButtonToggleGroup values 6061 to 6063 come after the MaterialButton values
		 * 6040 to 6060, even though they are declared first.
		 */
		public static final int MaterialButtonToggleGroup_checkedButton = 6061;

		public static final int MaterialButtonToggleGroup_selectionRequired = 6062;

		public static final int MaterialButtonToggleGroup_singleSelection = 6063;

		/**
		 * In the MaterialButton group the android_ fields are not in numeric order. For example,
		 * insetBottom is 6044 and checkable is 6045.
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

		public static final int MaterialButton_shapeAppearance = 6057;

		public static final int MaterialButton_shapeAppearanceOverlay = 6058;

		public static final int MaterialButton_strokeColor = 6059;

		public static final int MaterialButton_strokeWidth = 6060;

		/**
		 * The MaterialCalendarItem values 6073 to 6082 come after the MaterialCalendar values 6064
		 * to 6072.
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

		public static final int MaterialCalendar_android_windowFullscreen = 6064;

		public static final int MaterialCalendar_dayInvalidStyle = 6065;

		public static final int MaterialCalendar_daySelectedStyle = 6066;

		public static final int MaterialCalendar_dayStyle = 6067;

		public static final int MaterialCalendar_dayTodayStyle = 6068;

		public static final int MaterialCalendar_rangeFillColor = 6069;

		public static final int MaterialCalendar_yearSelectedStyle = 6070;

		public static final int MaterialCalendar_yearStyle = 6071;

		public static final int MaterialCalendar_yearTodayStyle = 6072;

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

		public static final int MaterialCheckBox_buttonTint = 6093;

		public static final int MaterialCheckBox_useMaterialThemeColors = 6094;

		public static final int MaterialRadioButton_buttonTint = 6095;

		public static final int MaterialRadioButton_useMaterialThemeColors = 6096;

		public static final int MaterialShape_shapeAppearance = 6097;

		public static final int MaterialShape_shapeAppearanceOverlay = 6098;

		/**
		 * MaterialTextAppearance_android_lineHeight and MaterialTextView_android_lineHeight have
		 * different values, 6099 and 6102. Values are unique across groups even when the attribute
		 * suffix repeats.
		 */
		public static final int MaterialTextAppearance_android_lineHeight = 6099;

		public static final int MaterialTextAppearance_lineHeight = 6100;

		public static final int MaterialTextView_android_lineHeight = 6102;

		public static final int MaterialTextView_android_textAppearance = 6101;

		public static final int MaterialTextView_lineHeight = 6103;

		/**
		 * The MenuGroup android_ fields cover 6104 to 6109 in a different order from their
		 * declarations. checkableBehavior holds the highest value, 6109.
		 */
		public static final int MenuGroup_android_checkableBehavior = 6109;

		public static final int MenuGroup_android_enabled = 6104;

		public static final int MenuGroup_android_id = 6105;

		public static final int MenuGroup_android_menuCategory = 6107;

		public static final int MenuGroup_android_orderInCategory = 6108;

		public static final int MenuGroup_android_visible = 6106;

		public static final int MenuItem_actionLayout = 6123;

		public static final int MenuItem_actionProviderClass = 6124;

		public static final int MenuItem_actionViewClass = 6125;

		public static final int MenuItem_alphabeticModifiers = 6126;

		/**
		 * The MenuItem android_ fields run from 6110 to 6122 in a non-alphabetical numeric order.
		 * The non-android fields then continue from 6123 to 6132.
		 */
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

		public static final int MenuItem_contentDescription = 6127;

		public static final int MenuItem_iconTint = 6128;

		public static final int MenuItem_iconTintMode = 6129;

		public static final int MenuItem_numericModifiers = 6130;

		public static final int MenuItem_showAsAction = 6131;

		public static final int MenuItem_tooltipText = 6132;

		/**
		 * The MenuView values 6133 to 6141 are likewise not in declaration order.
		 * windowAnimationStyle has the lowest value, 6133.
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
		 * PopupWindowBackgroundState (6176) is declared before PopupWindow (6173 to 6175), yet its
		 * value is higher.
		 */
		public static final int PopupWindowBackgroundState_state_above_anchor = 6176;

		public static final int PopupWindow_android_popupAnimationStyle = 6174;

		public static final int PopupWindow_android_popupBackground = 6173;

		public static final int PopupWindow_overlapAnchor = 6175;

		public static final int RangeSlider_values = 6177;

		public static final int RecycleListView_paddingBottomNoButtons = 6178;

		public static final int RecycleListView_paddingTopNoTitle = 6179;

		/**
		 * RecyclerView_android_orientation is 6180, below clipToPadding at 6181, even though it is
		 * declared after it.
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

		public static final int RockerView_areaBackground = 6192;

		public static final int RockerView_rockerBackground = 6193;

		public static final int RockerView_rockerRadius = 6194;

		public static final int ScrimInsetsFrameLayout_insetForeground = 6195;

		public static final int ScrollBar_sb_handlerColor = 6196;

		public static final int ScrollBar_sb_horizontal = 6197;

		public static final int ScrollBar_sb_indicatorColor = 6198;

		public static final int ScrollBar_sb_indicatorTextColor = 6199;

		public static final int ScrollLayout_allowHorizontalScroll = 6200;

		public static final int ScrollLayout_exitOffset = 6201;

		public static final int ScrollLayout_isSupportExit = 6202;

		public static final int ScrollLayout_maxOffset = 6203;

		public static final int ScrollLayout_minOffset = 6204;

		public static final int ScrollLayout_mode = 6205;

		public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6206;

		/**
		 * The SearchView android_ fields take 6207 to 6210, with maxWidth at 6208 and imeOptions
		 * at 6210.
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

		public static final int ShapeableImageView_shapeAppearance = 6234;

		public static final int ShapeableImageView_shapeAppearanceOverlay = 6235;

		public static final int ShapeableImageView_strokeColor = 6236;

		public static final int ShapeableImageView_strokeWidth = 6237;

		public static final int SideBar_letterColor = 6238;

		public static final int SideBar_letterSize = 6239;

		public static final int SideBar_selectColor = 6240;

		/**
		 * In the Slider group, value is 6242 and stepSize is 6243. Their declaration order is
		 * reversed relative to their numbers.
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
		 * The SmartRefreshLayout_Layout fields, 6297 and 6298, are declared before the main
		 * SmartRefreshLayout fields but come after them in value (6260 to 6296).
		 */
		public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 6297;

		public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 6298;

		/**
		 * The main SmartRefreshLayout block spans 6260 to 6296 without gaps.
		 */
		public static final int SmartRefreshLayout_android_clipChildren = 6260;

		public static final int SmartRefreshLayout_android_clipToPadding = 6261;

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
		 * The SnackbarLayout values start at 6302. This leaves 6299 to 6301 unused by any field
		 * shown here, so no code should assume those numbers map to an attribute.
		 */
		public static final int SnackbarLayout_actionTextColorAlpha = 6303;

		/**
		 * SnackbarLayout_android_maxWidth is 6302, the lowest value in its group, though it is
		 * declared second.
		 */
		public static final int SnackbarLayout_android_maxWidth = 6302;

		public static final int SnackbarLayout_animationMode = 6304;

		public static final int SnackbarLayout_backgroundOverlayColorAlpha = 6305;

		public static final int SnackbarLayout_backgroundTint = 6306;

		public static final int SnackbarLayout_backgroundTintMode = 6307;

		public static final int SnackbarLayout_elevation = 6308;

	}

}
