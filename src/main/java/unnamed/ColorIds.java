/*
 * Holds a flat table of named int constants with no methods or state, where each value is one more
 * than the previous unless a gap is noted, and the values rise in the same order as the names sort
 * as text. Every field is static final with a constant initializer, so Java inlines each value
 * into the classes that use it at compile time; a changed value reaches already compiled callers
 * only once they are rebuilt.
 */
package unnamed;

/**
 * Because the values strictly increase down the class, no two fields share a value, and each value
 * maps back to exactly one name.
 */
public final class ColorIds {
 /**
  * The values start at 2131099652, and the first 24 constants run without gaps to 2131099675 at
  * abc_tint_switch_track.
  */
 public static final int abc_background_cache_hint_selector_material_dark = 2131099652;
 public static final int abc_background_cache_hint_selector_material_light = 2131099653;
 public static final int abc_btn_colored_borderless_text_material = 2131099654;
 public static final int abc_btn_colored_text_material = 2131099655;
 public static final int abc_color_highlight_material = 2131099656;
 public static final int abc_hint_foreground_material_dark = 2131099657;
 public static final int abc_hint_foreground_material_light = 2131099658;
 public static final int abc_input_method_navigation_guard = 2131099659;
 public static final int abc_primary_text_disable_only_material_dark = 2131099660;
 public static final int abc_primary_text_disable_only_material_light = 2131099661;
 public static final int abc_primary_text_material_dark = 2131099662;
 public static final int abc_primary_text_material_light = 2131099663;
 public static final int abc_search_url_text = 2131099664;
 public static final int abc_search_url_text_normal = 2131099665;
 public static final int abc_search_url_text_pressed = 2131099666;
 public static final int abc_search_url_text_selected = 2131099667;
 public static final int abc_secondary_text_material_dark = 2131099668;
 public static final int abc_secondary_text_material_light = 2131099669;
 public static final int abc_tint_btn_checkable = 2131099670;
 public static final int abc_tint_default = 2131099671;
 public static final int abc_tint_edittext = 2131099672;
 public static final int abc_tint_seek_thumb = 2131099673;
 public static final int abc_tint_spinner = 2131099674;
 public static final int abc_tint_switch_track = 2131099675;
 /**
  * 2131099676 and 2131099677 belong to no constant here, so adding 1 to abc_tint_switch_track does
  * not land on a named value.
  */
 public static final int accent_material_dark = 2131099678;
 public static final int accent_material_light = 2131099679;
 /**
  * Four values, 2131099680 to 2131099683, are skipped before this pair.
  */
 public static final int background_floating_material_dark = 2131099684;
 public static final int background_floating_material_light = 2131099685;
 public static final int background_material_dark = 2131099686;
 public static final int background_material_light = 2131099687;
 /**
  * Eight values are skipped after 2131099687, then seven constants run without gaps to 2131099702.
  */
 public static final int bottom_sheet_list_background = 2131099696;
 public static final int bright_foreground_disabled_material_dark = 2131099697;
 public static final int bright_foreground_disabled_material_light = 2131099698;
 public static final int bright_foreground_inverse_material_dark = 2131099699;
 public static final int bright_foreground_inverse_material_light = 2131099700;
 public static final int bright_foreground_material_dark = 2131099701;
 public static final int bright_foreground_material_light = 2131099702;
 /**
  * 2131099703 to 2131099707 are unassigned.
  */
 public static final int button_material_dark = 2131099708;
 public static final int button_material_light = 2131099709;
 /**
  * dark and light sit in the middle of these names, yet the text order still puts dark first, at
  * 2131099712 before 2131099713; the run ends at 2131099716.
  */
 public static final int cardview_dark_background = 2131099712;
 public static final int cardview_light_background = 2131099713;
 public static final int cardview_shadow_end_color = 2131099714;
 public static final int cardview_shadow_start_color = 2131099715;
 public static final int checkbox_themeable_attribute_color = 2131099716;
 /**
  * Values jump from 2131099716 to 2131099727. These mixed-case names still follow the text order:
  * "colorB" sorts before "common" because 'l' comes before 'm'.
  */
 public static final int colorBottomNavigationAccent = 2131099727;
 public static final int colorBottomNavigationActiveColored = 2131099728;
 public static final int colorBottomNavigationDisable = 2131099729;
 public static final int colorBottomNavigationInactive = 2131099730;
 public static final int colorBottomNavigationInactiveColored = 2131099731;
 public static final int colorBottomNavigationNotification = 2131099732;
 public static final int colorBottomNavigationPrimary = 2131099733;
 public static final int colorBottomNavigationPrimaryDark = 2131099734;
 public static final int colorBottomNavigationSelectedBackground = 2131099735;
 /**
  * There is a gap from 2131099735 to this value, and another one up to common_gray at 2131099759,
  * which leaves only common_blue between them.
  */
 public static final int common_blue = 2131099747;
 public static final int common_gray = 2131099759;
 public static final int common_green = 2131099760;
 public static final int common_red = 2131099761;
 public static final int common_white = 2131099762;
 public static final int common_yellow = 2131099763;
 /**
  * The values resume at 2131099770 after a gap from 2131099763, and 38 constants run without gaps
  * to 2131099807.
  */
 public static final int design_bottom_navigation_shadow_color = 2131099770;
 public static final int design_box_stroke_color = 2131099771;
 public static final int design_dark_default_color_background = 2131099772;
 public static final int design_dark_default_color_error = 2131099773;
 public static final int design_dark_default_color_on_background = 2131099774;
 public static final int design_dark_default_color_on_error = 2131099775;
 public static final int design_dark_default_color_on_primary = 2131099776;
 public static final int design_dark_default_color_on_secondary = 2131099777;
 public static final int design_dark_default_color_on_surface = 2131099778;
 public static final int design_dark_default_color_primary = 2131099779;
 public static final int design_dark_default_color_primary_dark = 2131099780;
 public static final int design_dark_default_color_primary_variant = 2131099781;
 public static final int design_dark_default_color_secondary = 2131099782;
 public static final int design_dark_default_color_secondary_variant = 2131099783;
 public static final int design_dark_default_color_surface = 2131099784;
 /**
  * Every design_dark_default_* name sorts before its design_default_* counterpart, because 'a' in
  * "dark" comes before 'e' in "default". Each of the 13 dark values is therefore exactly 13 below
  * its counterpart, for example background at 2131099772 against 2131099785.
  */
 public static final int design_default_color_background = 2131099785;
 public static final int design_default_color_error = 2131099786;
 public static final int design_default_color_on_background = 2131099787;
 public static final int design_default_color_on_error = 2131099788;
 public static final int design_default_color_on_primary = 2131099789;
 public static final int design_default_color_on_secondary = 2131099790;
 public static final int design_default_color_on_surface = 2131099791;
 public static final int design_default_color_primary = 2131099792;
 public static final int design_default_color_primary_dark = 2131099793;
 public static final int design_default_color_primary_variant = 2131099794;
 public static final int design_default_color_secondary = 2131099795;
 public static final int design_default_color_secondary_variant = 2131099796;
 public static final int design_default_color_surface = 2131099797;
 public static final int design_error = 2131099798;
 public static final int design_fab_shadow_end_color = 2131099799;
 public static final int design_fab_shadow_mid_color = 2131099800;
 public static final int design_fab_shadow_start_color = 2131099801;
 public static final int design_fab_stroke_end_inner_color = 2131099802;
 public static final int design_fab_stroke_end_outer_color = 2131099803;
 public static final int design_fab_stroke_top_inner_color = 2131099804;
 public static final int design_fab_stroke_top_outer_color = 2131099805;
 public static final int design_icon_tint = 2131099806;
 public static final int design_snackbar_background_color = 2131099807;
 /**
  * 2131099808 and 2131099809 are skipped.
  */
 public static final int dim_foreground_disabled_material_dark = 2131099810;
 public static final int dim_foreground_disabled_material_light = 2131099811;
 public static final int dim_foreground_material_dark = 2131099812;
 public static final int dim_foreground_material_light = 2131099813;
 /**
  * The values jump from 2131099813 to 2131099829.
  */
 public static final int error_color_material_dark = 2131099829;
 public static final int error_color_material_light = 2131099830;
 /**
  * 2131099831 to 2131099833 are unassigned.
  */
 public static final int foreground_material_dark = 2131099834;
 public static final int foreground_material_light = 2131099835;
 /**
  * This is the widest gap in the class: 43 values between 2131099835 and 2131099879 belong to no
  * constant.
  */
 public static final int highlighted_text_material_dark = 2131099879;
 public static final int highlighted_text_material_light = 2131099880;
 /**
  * After a gap from 2131099880, 32 constants run without gaps from 2131099892 to 2131099923.
  */
 public static final int material_blue_grey_800 = 2131099892;
 public static final int material_blue_grey_900 = 2131099893;
 public static final int material_blue_grey_950 = 2131099894;
 public static final int material_deep_teal_200 = 2131099895;
 public static final int material_deep_teal_500 = 2131099896;
 public static final int material_grey_100 = 2131099897;
 public static final int material_grey_300 = 2131099898;
 /**
  * material_grey_50 is 2131099899, after material_grey_300 at 2131099898 and before
  * material_grey_600 at 2131099900. The suffixes are compared as text, '5' after '3' and before
  * '6', not as numbers.
  */
 public static final int material_grey_50 = 2131099899;
 public static final int material_grey_600 = 2131099900;
 public static final int material_grey_800 = 2131099901;
 public static final int material_grey_850 = 2131099902;
 public static final int material_grey_900 = 2131099903;
 public static final int material_on_background_disabled = 2131099904;
 public static final int material_on_background_emphasis_high_type = 2131099905;
 public static final int material_on_background_emphasis_medium = 2131099906;
 public static final int material_on_primary_disabled = 2131099907;
 public static final int material_on_primary_emphasis_high_type = 2131099908;
 public static final int material_on_primary_emphasis_medium = 2131099909;
 public static final int material_on_surface_disabled = 2131099910;
 public static final int material_on_surface_emphasis_high_type = 2131099911;
 public static final int material_on_surface_emphasis_medium = 2131099912;
 public static final int material_on_surface_stroke = 2131099913;
 public static final int material_slider_active_tick_marks_color = 2131099914;
 public static final int material_slider_active_track_color = 2131099915;
 public static final int material_slider_halo_color = 2131099916;
 public static final int material_slider_inactive_tick_marks_color = 2131099917;
 public static final int material_slider_inactive_track_color = 2131099918;
 public static final int material_slider_thumb_color = 2131099919;
 public static final int material_timepicker_button_background = 2131099920;
 public static final int material_timepicker_button_stroke = 2131099921;
 public static final int material_timepicker_clockface = 2131099922;
 public static final int material_timepicker_modebutton_tint = 2131099923;
 /**
  * Four values after 2131099923 are skipped, then 51 constants run without gaps to 2131099978.
  */
 public static final int mtrl_bottom_nav_colored_item_tint = 2131099928;
 public static final int mtrl_bottom_nav_colored_ripple_color = 2131099929;
 public static final int mtrl_bottom_nav_item_tint = 2131099930;
 public static final int mtrl_bottom_nav_ripple_color = 2131099931;
 public static final int mtrl_btn_bg_color_selector = 2131099932;
 public static final int mtrl_btn_ripple_color = 2131099933;
 public static final int mtrl_btn_stroke_color_selector = 2131099934;
 public static final int mtrl_btn_text_btn_bg_color_selector = 2131099935;
 public static final int mtrl_btn_text_btn_ripple_color = 2131099936;
 public static final int mtrl_btn_text_color_disabled = 2131099937;
 public static final int mtrl_btn_text_color_selector = 2131099938;
 public static final int mtrl_btn_transparent_bg_color = 2131099939;
 public static final int mtrl_calendar_item_stroke_color = 2131099940;
 public static final int mtrl_calendar_selected_range = 2131099941;
 public static final int mtrl_card_view_foreground = 2131099942;
 public static final int mtrl_card_view_ripple = 2131099943;
 public static final int mtrl_chip_background_color = 2131099944;
 public static final int mtrl_chip_close_icon_tint = 2131099945;
 public static final int mtrl_chip_ripple_color = 2131099946;
 public static final int mtrl_chip_surface_color = 2131099947;
 public static final int mtrl_chip_text_color = 2131099948;
 public static final int mtrl_choice_chip_background_color = 2131099949;
 public static final int mtrl_choice_chip_ripple_color = 2131099950;
 public static final int mtrl_choice_chip_text_color = 2131099951;
 public static final int mtrl_error = 2131099952;
 public static final int mtrl_fab_bg_color_selector = 2131099953;
 public static final int mtrl_fab_icon_text_color_selector = 2131099954;
 public static final int mtrl_fab_ripple_color = 2131099955;
 public static final int mtrl_filled_background_color = 2131099956;
 public static final int mtrl_filled_icon_tint = 2131099957;
 public static final int mtrl_filled_stroke_color = 2131099958;
 public static final int mtrl_indicator_text_color = 2131099959;
 public static final int mtrl_navigation_item_background_color = 2131099960;
 public static final int mtrl_navigation_item_icon_tint = 2131099961;
 public static final int mtrl_navigation_item_text_color = 2131099962;
 public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099963;
 public static final int mtrl_outlined_icon_tint = 2131099964;
 public static final int mtrl_outlined_stroke_color = 2131099965;
 public static final int mtrl_popupmenu_overlay_color = 2131099966;
 public static final int mtrl_scrim_color = 2131099967;
 public static final int mtrl_tabs_colored_ripple_color = 2131099968;
 public static final int mtrl_tabs_icon_color_selector = 2131099969;
 /**
  * This name extends the one above it, and a prefix sorts before any longer string that starts
  * with it, so the two values are adjacent: 2131099969, then 2131099970.
  */
 public static final int mtrl_tabs_icon_color_selector_colored = 2131099970;
 public static final int mtrl_tabs_legacy_text_color_selector = 2131099971;
 public static final int mtrl_tabs_ripple_color = 2131099972;
 public static final int mtrl_text_btn_text_color_selector = 2131099973;
 /**
  * mtrl_textinput_* comes after mtrl_text_btn_* because '_' sorts before 'i'.
  */
 public static final int mtrl_textinput_default_box_stroke_color = 2131099974;
 public static final int mtrl_textinput_disabled_color = 2131099975;
 public static final int mtrl_textinput_filled_box_default_background_color = 2131099976;
 public static final int mtrl_textinput_focused_box_stroke_color = 2131099977;
 public static final int mtrl_textinput_hovered_box_stroke_color = 2131099978;
 /**
  * 2131099979 to 2131099983 are unassigned.
  */
 public static final int notification_action_color_filter = 2131099984;
 public static final int notification_icon_bg_color = 2131099985;
 /**
  * After a gap from 2131099985, eight constants run without gaps. primary_dark_material_* precedes
  * primary_material_* because "dark" sorts before "material".
  */
 public static final int primary_dark_material_dark = 2131099993;
 public static final int primary_dark_material_light = 2131099994;
 public static final int primary_material_dark = 2131099995;
 public static final int primary_material_light = 2131099996;
 public static final int primary_text_default_material_dark = 2131099997;
 public static final int primary_text_default_material_light = 2131099998;
 public static final int primary_text_disabled_material_dark = 2131099999;
 /**
  * The value crosses from 2131099999 to 2131100000 and is still just one more than the previous
  * constant.
  */
 public static final int primary_text_disabled_material_light = 2131100000;
 /**
  * 2131100001 to 2131100006 are skipped.
  */
 public static final int radiobutton_themeable_attribute_color = 2131100007;
 /**
  * The value jumps from 2131100007 to 2131100014.
  */
 public static final int ripple_material_dark = 2131100014;
 public static final int ripple_material_light = 2131100015;
 /**
  * 2131100016 is unassigned.
  */
 public static final int secondary_text_default_material_dark = 2131100017;
 public static final int secondary_text_default_material_light = 2131100018;
 public static final int secondary_text_disabled_material_dark = 2131100019;
 public static final int secondary_text_disabled_material_light = 2131100020;
 /**
  * After a gap from 2131100020, eight constants run without gaps from 2131100035 to 2131100042.
  */
 public static final int switch_thumb_disabled_material_dark = 2131100035;
 public static final int switch_thumb_disabled_material_light = 2131100036;
 public static final int switch_thumb_material_dark = 2131100037;
 public static final int switch_thumb_material_light = 2131100038;
 public static final int switch_thumb_normal_material_dark = 2131100039;
 public static final int switch_thumb_normal_material_light = 2131100040;
 public static final int test_mtrl_calendar_day = 2131100041;
 public static final int test_mtrl_calendar_day_selected = 2131100042;
 /**
  * 2131100043 to 2131100046 are skipped.
  */
 public static final int tooltip_background_dark = 2131100047;
 public static final int tooltip_background_light = 2131100048;
 /**
  * This is the largest value. All values lie between 2131099652 and 2131100049, well inside the
  * int range, whose maximum is 2147483647.
  */
 public static final int transparent = 2131100049;
}
