package com.solverel.supplier;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Resource ids for this app, kept as compile-time constants. Each field is static final with a
 * literal value, so javac copies the number into every class that reads it. Because of that, the
 * fields can be used in annotation arguments and switch labels. It also means a changed value only
 * takes effect after those callers are recompiled.
 */
public final class R2 {
	/**
	 * Named after the resource type it holds, so R2.array.x names the same resource as R.array.x.
	 * Only one array resource is listed here.
	 */
	public static final class array {
		/**
		 * The annotation lets lint flag an id of another resource type passed where an array id is
		 * expected. It does no checking at runtime. The value 2131689472 is 0x7F0F0000: the high
		 * byte is the app package, the next byte is the resource type, and the low 16 bits are the
		 * entry index. Here the entry index is zero, the first entry of that type.
		 */
		@ArrayRes
		public static final int send_times=2131689472;
	}
	/**
	 * Attribute ids all share the prefix 0x7F01 and differ only in their low 16 bits. For example,
	 * layout_insetEdge is 2130772259 = 0x7F010123. Fields are ordered by name, not by value, so
	 * neighbouring lines are not neighbouring ids.
	 */
	public static final class attr {
		/**
		 * The values must equal the ids in the built resource table. A literal that drifts from it
		 * still compiles, but at runtime it reads a different attribute or none.
		 */
		@AttrRes
		public static final int layout_insetEdge=2130772259;
		/**
		 * layout_keyline is 0x7F010121, two below layout_insetEdge. Ids are assigned by entry, not
		 * by field order, so gaps and reversals like this are expected.
		 */
		@AttrRes
		public static final int layout_keyline=2130772257;
		@AttrRes
		public static final int layout_optimizationLevel=2130772016;
		@AttrRes
		public static final int layout_scrollFlags=2130772079;
		@AttrRes
		public static final int layout_scrollInterpolator=2130772080;
		@AttrRes
		public static final int layout_srlBackgroundColor=2130772455;
		/**
		 * The attribute names beginning with srl fall into two separate id runs: 2130772017 to
		 * 2130772034, and 2130772231 to 2130772455. A name prefix says nothing about where its id
		 * lies.
		 */
		@AttrRes
		public static final int layout_srlSpinnerStyle=2130772017;
		@AttrRes
		public static final int leftSwipe=2130772461;
		@AttrRes
		public static final int listChoiceBackgroundIndicator=2130772175;
		@AttrRes
		public static final int listDividerAlertDialog=2130772137;
		@AttrRes
		public static final int listItemLayout=2130772070;
		@AttrRes
		public static final int listLayout=2130772067;
		@AttrRes
		public static final int listMenuViewStyle=2130772207;
		@AttrRes
		public static final int listPopupWindowStyle=2130772168;
		@AttrRes
		public static final int listPreferredItemHeight=2130772162;
		@AttrRes
		public static final int listPreferredItemHeightLarge=2130772164;
		@AttrRes
		public static final int listPreferredItemHeightSmall=2130772163;
		@AttrRes
		public static final int listPreferredItemPaddingLeft=2130772165;
		@AttrRes
		public static final int listPreferredItemPaddingRight=2130772166;
		@AttrRes
		public static final int logo=2130772043;
		@AttrRes
		public static final int logoDescription=2130772517;
		@AttrRes
		public static final int maxActionInlineWidth=2130772456;
		@AttrRes
		public static final int maxButtonHeight=2130772511;
		@AttrRes
		public static final int measureWithLargestChild=2130772340;
		@AttrRes
		public static final int menu=2130772366;
		@AttrRes
		public static final int money_color=2130772356;
		@AttrRes
		public static final int money_text=2130772355;
		@AttrRes
		public static final int msgListMyBubbleBackground=2130772290;
		@AttrRes
		public static final int msgListOtherBubbleBackground=2130772291;
		@AttrRes
		public static final int msgListShowUserAvatar=2130772292;
		@AttrRes
		public static final int msgListShowUserNick=2130772293;
		@AttrRes
		public static final int multiChoiceItemLayout=2130772068;
		@AttrRes
		public static final int mutate_background=2130772409;
		@AttrRes
		public static final int navigationContentDescription=2130772516;
		@AttrRes
		public static final int navigationIcon=2130772515;
		@AttrRes
		public static final int navigationMode=2130772037;
		@AttrRes
		public static final int numColumns=2130772289;
		@AttrRes
		public static final int numericModifiers=2130772344;
		@AttrRes
		public static final int oval=2130772410;
		@AttrRes
		public static final int overlapAnchor=2130772372;
		@AttrRes
		public static final int paddingBottomNoButtons=2130772393;
		/**
		 * paddingStart and paddingEnd are adjacent ids, 2130772520 and 2130772521, but they are
		 * listed end before start because ordering is by name.
		 */
		@AttrRes
		public static final int paddingEnd=2130772521;
		@AttrRes
		public static final int paddingStart=2130772520;
		@AttrRes
		public static final int paddingTopNoTitle=2130772394;
		@AttrRes
		public static final int panelBackground=2130772172;
		@AttrRes
		public static final int panelMenuListTheme=2130772174;
		@AttrRes
		public static final int panelMenuListWidth=2130772173;
		@AttrRes
		public static final int passwordToggleContentDescription=2130772500;
		@AttrRes
		public static final int passwordToggleDrawable=2130772499;
		@AttrRes
		public static final int passwordToggleEnabled=2130772498;
		@AttrRes
		public static final int passwordToggleTint=2130772501;
		@AttrRes
		public static final int passwordToggleTintMode=2130772502;
		@AttrRes
		public static final int pickerview_dividerColor=2130772538;
		@AttrRes
		public static final int pickerview_gravity=2130772534;
		@AttrRes
		public static final int pickerview_lineSpacingMultiplier=2130772539;
		@AttrRes
		public static final int pickerview_textColorCenter=2130772537;
		@AttrRes
		public static final int pickerview_textColorOut=2130772536;
		@AttrRes
		public static final int pickerview_textSize=2130772535;
		@AttrRes
		public static final int played_color=2130772273;
		@AttrRes
		public static final int player_layout_id=2130772018;
		@AttrRes
		public static final int point_padding_left=2130772363;
		@AttrRes
		public static final int point_padding_right=2130772364;
		@AttrRes
		public static final int popupMenuStyle=2130772153;
		@AttrRes
		public static final int popupTheme=2130772062;
		@AttrRes
		public static final int popupWindowStyle=2130772154;
		@AttrRes
		public static final int prefix_color=2130772361;
		@AttrRes
		public static final int prefix_padding=2130772362;
		@AttrRes
		public static final int prefix_size=2130772360;
		@AttrRes
		public static final int prefix_text=2130772359;
		@AttrRes
		public static final int preserveIconSpacing=2130772353;
		@AttrRes
		public static final int pressedTranslationZ=2130772326;
		@AttrRes
		public static final int progressBarPadding=2130772052;
		@AttrRes
		public static final int progressBarStyle=2130772050;
		@AttrRes
		public static final int ptrAdapterViewBackground=2130772390;
		@AttrRes
		public static final int ptrAnimationStyle=2130772386;
		@AttrRes
		public static final int ptrDrawable=2130772380;
		@AttrRes
		public static final int ptrDrawableBottom=2130772392;
		@AttrRes
		public static final int ptrDrawableEnd=2130772382;
		@AttrRes
		public static final int ptrDrawableStart=2130772381;
		@AttrRes
		public static final int ptrDrawableTop=2130772391;
		@AttrRes
		public static final int ptrHeaderBackground=2130772375;
		@AttrRes
		public static final int ptrHeaderSubTextColor=2130772377;
		@AttrRes
		public static final int ptrHeaderTextAppearance=2130772384;
		@AttrRes
		public static final int ptrHeaderTextColor=2130772376;
		@AttrRes
		public static final int ptrListViewExtrasEnabled=2130772388;
		@AttrRes
		public static final int ptrMode=2130772378;
		@AttrRes
		public static final int ptrOverScroll=2130772383;
		@AttrRes
		public static final int ptrRefreshableViewBackground=2130772374;
		@AttrRes
		public static final int ptrRotateDrawableWhilePulling=2130772389;
		@AttrRes
		public static final int ptrScrollingWhileRefreshingEnabled=2130772387;
		@AttrRes
		public static final int ptrShowIndicator=2130772379;
		@AttrRes
		public static final int ptrSubHeaderTextAppearance=2130772385;
		@AttrRes
		public static final int queryBackground=2130772424;
		@AttrRes
		public static final int queryHint=2130772415;
		@AttrRes
		public static final int radioButtonStyle=2130772200;
		@AttrRes
		public static final int ratingBarStyle=2130772201;
		@AttrRes
		public static final int ratingBarStyleIndicator=2130772202;
		@AttrRes
		public static final int ratingBarStyleSmall=2130772203;
		@AttrRes
		public static final int resize_mode=2130772019;
		@AttrRes
		public static final int reverseLayout=2130772397;
		@AttrRes
		public static final int rewind_increment=2130772020;
		@AttrRes
		public static final int rippleColor=2130772324;
		@AttrRes
		public static final int roundHeight=2130772405;
		@AttrRes
		public static final int roundWidth=2130772404;
		@AttrRes
		public static final int scrimAnimationDuration=2130772244;
		@AttrRes
		public static final int scrimVisibleHeightTrigger=2130772243;
		@AttrRes
		public static final int scrubber_color=2130772274;
		@AttrRes
		public static final int scrubber_disabled_size=2130772271;
		@AttrRes
		public static final int scrubber_dragged_size=2130772272;
		@AttrRes
		public static final int scrubber_enabled_size=2130772270;
		@AttrRes
		public static final int searchHintIcon=2130772420;
		@AttrRes
		public static final int searchIcon=2130772419;
		@AttrRes
		public static final int searchViewStyle=2130772161;
		@AttrRes
		public static final int seekBarStyle=2130772204;
		@AttrRes
		public static final int selectableItemBackground=2130772145;
		@AttrRes
		public static final int selectableItemBackgroundBorderless=2130772146;
		@AttrRes
		public static final int showAsAction=2130772345;
		@AttrRes
		public static final int showDividers=2130772341;
		@AttrRes
		public static final int showText=2130772472;
		@AttrRes
		public static final int showTitle=2130772071;
		@AttrRes
		public static final int show_mode=2130772458;
		@AttrRes
		public static final int show_timeout=2130772021;
		@AttrRes
		public static final int singleChoiceItemLayout=2130772069;
		@AttrRes
		public static final int spanCount=2130772396;
		@AttrRes
		public static final int spinBars=2130772282;
		@AttrRes
		public static final int spinnerDropDownItemStyle=2130772140;
		@AttrRes
		public static final int spinnerStyle=2130772205;
		@AttrRes
		public static final int splitTrack=2130772471;
		@AttrRes
		public static final int srcCompat=2130772081;
		/**
		 * Every value in this class is distinct. A switch with two of these fields as case labels
		 * compiles only while that stays true; a duplicate value becomes a duplicate case label
		 * error.
		 */
		@AttrRes
		public static final int srlAccentColor=2130772022;
		@AttrRes
		public static final int srlClassicsSpinnerStyle=2130772023;
		@AttrRes
		public static final int srlDisableContentWhenLoading=2130772452;
		@AttrRes
		public static final int srlDisableContentWhenRefresh=2130772451;
		@AttrRes
		public static final int srlDragRate=2130772433;
		@AttrRes
		public static final int srlDrawableArrow=2130772024;
		@AttrRes
		public static final int srlDrawableArrowSize=2130772025;
		@AttrRes
		public static final int srlDrawableMarginRight=2130772026;
		@AttrRes
		public static final int srlDrawableProgress=2130772027;
		@AttrRes
		public static final int srlDrawableProgressSize=2130772028;
		@AttrRes
		public static final int srlDrawableSize=2130772029;
		@AttrRes
		public static final int srlEnableAutoLoadmore=2130772443;
		@AttrRes
		public static final int srlEnableFooterFollowWhenLoadFinished=2130772449;
		@AttrRes
		public static final int srlEnableFooterTranslationContent=2130772441;
		@AttrRes
		public static final int srlEnableHeaderTranslationContent=2130772440;
		@AttrRes
		public static final int srlEnableHorizontalDrag=2130772030;
		@AttrRes
		public static final int srlEnableLastTime=2130772232;
		@AttrRes
		public static final int srlEnableLoadmore=2130772439;
		@AttrRes
		public static final int srlEnableLoadmoreWhenContentNotFull=2130772448;
		@AttrRes
		public static final int srlEnableNestedScrolling=2130772446;
		@AttrRes
		public static final int srlEnableOverScrollBounce=2130772444;
		@AttrRes
		public static final int srlEnableOverScrollDrag=2130772450;
		@AttrRes
		public static final int srlEnablePreviewInEditMode=2130772442;
		@AttrRes
		public static final int srlEnablePureScrollMode=2130772445;
		@AttrRes
		public static final int srlEnableRefresh=2130772438;
		@AttrRes
		public static final int srlEnableScrollContentWhenLoaded=2130772447;
		@AttrRes
		public static final int srlFinishDuration=2130772031;
		@AttrRes
		public static final int srlFixedFooterViewId=2130772454;
		@AttrRes
		public static final int srlFixedHeaderViewId=2130772453;
		@AttrRes
		public static final int srlFooterHeight=2130772432;
		@AttrRes
		public static final int srlFooterMaxDragRate=2130772435;
		@AttrRes
		public static final int srlFooterTriggerRate=2130772437;
		@AttrRes
		public static final int srlHeaderHeight=2130772431;
		@AttrRes
		public static final int srlHeaderMaxDragRate=2130772434;
		@AttrRes
		public static final int srlHeaderTriggerRate=2130772436;
		@AttrRes
		public static final int srlPrimaryColor=2130772032;
		@AttrRes
		public static final int srlReboundDuration=2130772430;
		@AttrRes
		public static final int srlTextSizeTime=2130772033;
		@AttrRes
		public static final int srlTextSizeTitle=2130772034;
		@AttrRes
		public static final int srlTextTimeMarginTop=2130772231;
		@AttrRes
		public static final int stackFromEnd=2130772398;
		@AttrRes
		public static final int state_above_anchor=2130772373;
		@AttrRes
		public static final int state_collapsed=2130772077;
		@AttrRes
		public static final int state_collapsible=2130772078;
		@AttrRes
		public static final int statusBarBackground=2130772254;
		@AttrRes
		public static final int statusBarScrim=2130772241;
		@AttrRes
		public static final int subMenuArrow=2130772354;
		@AttrRes
		public static final int submitBackground=2130772425;
		@AttrRes
		public static final int subtitle=2130772039;
		@AttrRes
		public static final int subtitleTextAppearance=2130772504;
		@AttrRes
		public static final int subtitleTextColor=2130772519;
		@AttrRes
		public static final int subtitleTextStyle=2130772041;
		@AttrRes
		public static final int suggestionRowLayout=2130772423;
		@AttrRes
		public static final int surface_type=2130772035;
		@AttrRes
		public static final int swipeEnable=2130772459;
		@AttrRes
		public static final int switchCloseImage=2130772314;
		@AttrRes
		public static final int switchMinWidth=2130772469;
		@AttrRes
		public static final int switchOpenImage=2130772313;
		@AttrRes
		public static final int switchPadding=2130772470;
		@AttrRes
		public static final int switchStatus=2130772315;
		@AttrRes
		public static final int switchStyle=2130772206;
		@AttrRes
		public static final int switchTextAppearance=2130772468;
		@AttrRes
		public static final int tabBackground=2130772476;
		@AttrRes
		public static final int tabContentStart=2130772475;
		@AttrRes
		public static final int tabGravity=2130772478;
		@AttrRes
		public static final int tabIndicatorColor=2130772473;
		@AttrRes
		public static final int tabIndicatorHeight=2130772474;
		@AttrRes
		public static final int tabMaxWidth=2130772480;
		@AttrRes
		public static final int tabMinWidth=2130772479;
		@AttrRes
		public static final int tabMode=2130772477;
		@AttrRes
		public static final int tabPadding=2130772488;
		@AttrRes
		public static final int tabPaddingBottom=2130772487;
		@AttrRes
		public static final int tabPaddingEnd=2130772486;
		@AttrRes
		public static final int tabPaddingStart=2130772484;
		@AttrRes
		public static final int tabPaddingTop=2130772485;
		@AttrRes
		public static final int tabSelectedTextColor=2130772483;
		@AttrRes
		public static final int tabTextAppearance=2130772481;
		@AttrRes
		public static final int tabTextColor=2130772482;
		@AttrRes
		public static final int textAllCaps=2130772087;
		@AttrRes
		public static final int textAppearanceLargePopupMenu=2130772132;
		@AttrRes
		public static final int textAppearanceListItem=2130772169;
		@AttrRes
		public static final int textAppearanceListItemSecondary=2130772170;
		@AttrRes
		public static final int textAppearanceListItemSmall=2130772171;
		@AttrRes
		public static final int textAppearancePopupMenuHeader=2130772134;
		@AttrRes
		public static final int textAppearanceSearchResultSubtitle=2130772159;
		@AttrRes
		public static final int textAppearanceSearchResultTitle=2130772158;
		@AttrRes
		public static final int textAppearanceSmallPopupMenu=2130772133;
		@AttrRes
		public static final int textColorAlertDialogListItem=2130772190;
		@AttrRes
		public static final int textColorError=2130772280;
		@AttrRes
		public static final int textColorSearchUrl=2130772160;
		@AttrRes
		public static final int text_color=2130772323;
		/**
		 * theme, at 2130772522 (0x7F01022A), is the highest id in this class. The lowest is
		 * layout_optimizationLevel at 2130772016 (0x7F010030). That puts all attribute entries
		 * between 0x30 and 0x22A.
		 */
		@AttrRes
		public static final int theme=2130772522;
		@AttrRes
		public static final int thickness=2130772288;
		@AttrRes
		public static final int thumbTextPadding=2130772467;
		@AttrRes
		public static final int thumbTint=2130772462;
		@AttrRes
		public static final int thumbTintMode=2130772463;
		@AttrRes
		public static final int tickMark=2130772084;
		@AttrRes
		public static final int tickMarkTint=2130772085;
		@AttrRes
		public static final int tickMarkTintMode=2130772086;
		@AttrRes
		public static final int tint=2130772082;
		@AttrRes
		public static final int tintMode=2130772083;
		@AttrRes
		public static final int title=2130772036;
		@AttrRes
		public static final int titleBarBackground=2130772319;
		@AttrRes
		public static final int titleBarLeftImage=2130772317;
		@AttrRes
		public static final int titleBarRightImage=2130772318;
		@AttrRes
		public static final int titleBarTitle=2130772316;
		@AttrRes
		public static final int titleEnabled=2130772247;
		@AttrRes
		public static final int titleMargin=2130772505;
		@AttrRes
		public static final int titleMarginBottom=2130772509;
		@AttrRes
		public static final int titleMarginEnd=2130772507;
		@AttrRes
		public static final int titleMarginStart=2130772506;
		@AttrRes
		public static final int titleMarginTop=2130772508;
		@AttrRes
		public static final int titleMargins=2130772510;
		@AttrRes
		public static final int titleTextAppearance=2130772503;
		@AttrRes
		public static final int titleTextColor=2130772518;
		@AttrRes
		public static final int titleTextStyle=2130772040;
		@AttrRes
		public static final int toolbarId=2130772242;
		@AttrRes
		public static final int toolbarNavigationButtonStyle=2130772152;
		@AttrRes
		public static final int toolbarStyle=2130772151;
		@AttrRes
		public static final int tooltipForegroundColor=2130772209;
		@AttrRes
		public static final int tooltipFrameBackground=2130772208;
		@AttrRes
		public static final int tooltipText=2130772350;
		@AttrRes
		public static final int touch_target_height=2130772268;
		@AttrRes
		public static final int track=2130772464;
		@AttrRes
		public static final int trackTint=2130772465;
		@AttrRes
		public static final int trackTintMode=2130772466;
		@AttrRes
		public static final int tvTextSize=2130772074;
		@AttrRes
		public static final int tvWidth=2130772073;
		@AttrRes
		public static final int unplayed_color=2130772276;
		@AttrRes
		public static final int useCompatPadding=2130772328;
		@AttrRes
		public static final int use_artwork=2130772426;
		@AttrRes
		public static final int use_controller=2130772428;
		@AttrRes
		public static final int voiceIcon=2130772421;
		@AttrRes
		public static final int windowActionBar=2130772094;
		@AttrRes
		public static final int windowActionBarOverlay=2130772096;
		@AttrRes
		public static final int windowActionModeOverlay=2130772097;
		@AttrRes
		public static final int windowFixedHeightMajor=2130772101;
		@AttrRes
		public static final int windowFixedHeightMinor=2130772099;
		@AttrRes
		public static final int windowFixedWidthMajor=2130772098;
		@AttrRes
		public static final int windowFixedWidthMinor=2130772100;
		@AttrRes
		public static final int windowMinWidthMajor=2130772102;
		@AttrRes
		public static final int windowMinWidthMinor=2130772103;
		@AttrRes
		public static final int windowNoTitle=2130772095;
		/**
		 * Last field. Adding or removing a field here does not renumber the others, since each
		 * value is written out rather than computed from its position.
		 */
		@AttrRes
		public static final int yuan_size=2130772357;
	}
}
