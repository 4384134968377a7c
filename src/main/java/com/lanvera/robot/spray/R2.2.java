package com.lanvera.robot.spray;

/**
 * Holds resource identifiers as plain int constants grouped into nested classes by resource kind.
 * Every field is public static final with a constant initializer, so javac copies the value into
 * each class that reads it rather than looking it up at run time. If a value here changes, every
 * class that uses it must be recompiled, or it keeps the old number. Being final, the class cannot
 * be subclassed, but the nested classes still have their implicit constructors.
 */
public final class R2 {
	/**
	 * Styleable entries are numbered in one run from 6299 to 6520. The run has a gap from 6302 to
	 * 6308, and no two fields share a value. Code that switches on these constants needs distinct
	 * values, because Java rejects duplicate case labels. A new entry should take an unused number
	 * rather than reuse a neighbour's.
	 */
	public static final class styleable {
		/**
		 * This is the only value written in hex. 0x18a5 is 6309, which places it just before
		 * Spinner_android_entries at 6310. Its place after the Snackbar entries at 6299 to 6301 is
		 * therefore about spelling, not a break in the numbering. Write any replacement as 6309 in
		 * either base so it keeps the same place.
		 */
		public static final int SnackbarLayout_maxActionInlineWidth = 0x18a5;
		public static final int Snackbar_snackbarButtonStyle = 6299;
		public static final int Snackbar_snackbarStyle = 6300;
		public static final int Snackbar_snackbarTextViewStyle = 6301;
		/**
		 * The Spinner entries run from 6310 to 6314 with no gaps. Any new Spinner entry must go
		 * after 6314 or into the 6302 to 6308 gap, never on top of an existing value.
		 */
		public static final int Spinner_android_entries = 6310;
		public static final int Spinner_android_popupBackground = 6311;
		public static final int Spinner_android_prompt = 6312;
		public static final int Spinner_android_dropDownWidth = 6313;
		public static final int Spinner_popupTheme = 6314;
		/**
		 * This entry is listed before the StateListDrawable group, yet its value 6321 comes after
		 * that group's 6315 to 6320. Source order and numeric order differ here. Code that walks
		 * these fields by value, instead of by their place in the file, will see
		 * StateListDrawable_android_dither first.
		 */
		public static final int StateListDrawableItem_android_drawable = 6321;
		public static final int StateListDrawable_android_dither = 6315;
		public static final int StateListDrawable_android_visible = 6316;
		public static final int StateListDrawable_android_variablePadding = 6317;
		public static final int StateListDrawable_android_constantSize = 6318;
		public static final int StateListDrawable_android_enterFadeDuration = 6319;
		public static final int StateListDrawable_android_exitFadeDuration = 6320;
		/**
		 * SwitchCompat takes 6322 to 6335 in one unbroken run. This run starts directly after
		 * StateListDrawableItem_android_drawable at 6321, so the two groups touch with no spare
		 * number between them.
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
		public static final int TabItem_android_icon = 6337;
		public static final int TabItem_android_layout = 6338;
		public static final int TabItem_android_text = 6339;
		/**
		 * TabLayout entries fill 6340 to 6364 with no gaps. Because the run is unbroken, adding an
		 * attribute in the middle would mean renumbering every later styleable field and
		 * recompiling all users.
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
		 * TextAppearance entries, 6365 to 6380, include both android_-prefixed and unprefixed
		 * forms of a similar name, such as android_fontFamily at 6375 and fontFamily at 6377. They
		 * are separate constants with separate values, so one cannot stand in for the other.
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
		public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 6381;
		/**
		 * TextInputLayout has the largest unbroken block here, 6382 to 6443. An entry changed or
		 * removed in this block moves nothing else, since each value is written out and not
		 * computed from its neighbour.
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
		public static final int ThemeEnforcement_android_textAppearance = 6444;
		public static final int ThemeEnforcement_enforceMaterialTheme = 6445;
		public static final int ThemeEnforcement_enforceTextAppearance = 6446;
		/**
		 * This is the only Themes_ entry, at 6447. It sits between the ThemeEnforcement entries,
		 * which end at 6446, and the Toolbar entries, which begin at 6448.
		 */
		public static final int Themes_numberProgressBarStyle = 6447;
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
		public static final int Tooltip_android_textAppearance = 6478;
		public static final int Tooltip_android_padding = 6479;
		public static final int Tooltip_android_layout_margin = 6480;
		public static final int Tooltip_android_minWidth = 6481;
		public static final int Tooltip_android_minHeight = 6482;
		public static final int Tooltip_android_text = 6483;
		public static final int Tooltip_backgroundTint = 6484;
		/**
		 * The TwoLevelHeader entries, 6485 to 6494, are kept exactly as spelled, including pairs
		 * that differ only in Rage versus Rate. Each spelling is its own field with its own value,
		 * so renaming one to match another would break its callers at compile time.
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
		public static final int View_android_theme = 6495;
		public static final int View_android_focusable = 6496;
		public static final int View_paddingEnd = 6497;
		public static final int View_paddingStart = 6498;
		public static final int View_theme = 6499;
		public static final int ViewBackgroundHelper_android_background = 6500;
		public static final int ViewBackgroundHelper_backgroundTint = 6501;
		public static final int ViewBackgroundHelper_backgroundTintMode = 6502;
		public static final int ViewPager2_android_orientation = 6503;
		public static final int ViewStubCompat_android_id = 6504;
		public static final int ViewStubCompat_android_layout = 6505;
		public static final int ViewStubCompat_android_inflatedId = 6506;
		/**
		 * The entries from here to the end of the class begin with a lowercase prefix. They still
		 * follow the same numbering run, 6507 to 6520. The styleable class therefore ends at 6520,
		 * and any new entry needs a number above that or one taken from the 6302 to 6308 gap.
		 */
		public static final int calendarSelect_locate_position = 6507;
		public static final int calendarSelect_select_type = 6508;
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
		public static final int searchedit_textSize = 6520;
	}
	/**
	 * Style identifiers run from 4583 to 4708, which is well below the styleable range that starts
	 * at 6299. The two classes have no value in common. Even so, a style constant and a styleable
	 * constant are different kinds of id and cannot be swapped.
	 */
	public static final class style {
		/**
		 * The values rise by one in file order from here to 4688. Numeric order and source order
		 * agree throughout this class, unlike the styleable class.
		 */
		public static final int ActionButton = 4583;
		public static final int ActionButton_Overflow = 4584;
		public static final int ActivityTranslucent = 4585;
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
		public static final int Base_TextAppearance_MaterialComponents_Badge = 4657;
		public static final int Base_TextAppearance_MaterialComponents_Button = 4658;
		public static final int Base_TextAppearance_MaterialComponents_Headline6 = 4659;
		public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 4660;
		public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4661;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4662;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4663;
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
		/**
		 * The MaterialComponents base themes continue the run from 4678 to 4688. The next field
		 * jumps to 4697, so numbers 4689 to 4696 are not used by any style shown here.
		 */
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
		 * The value jumps from 4688 to 4697 here, leaving 4689 to 4696 unused. Any new style that
		 * takes a number in that gap must not match one already used, because the class relies on
		 * each value appearing only once.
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
		 * This is the highest style value, 4708. A style added after it would take 4709 or above,
		 * which is still far below the styleable range, so the two classes would keep apart.
		 */
		public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4708;
	}
}
