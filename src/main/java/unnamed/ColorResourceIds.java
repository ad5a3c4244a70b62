/*
 * Maps color names to int identifiers through public static final fields and nothing else: there
 * are no methods and no instance state. Fields are grouped by name prefix and sorted
 * alphabetically, and their values rise in that same order, though with gaps. All but five fields
 * are compile-time constants. The five colorBottomNavigation fields set in the static block are
 * not, so their values are read from this class at run time rather than copied into the code that
 * uses them.
 */
package unnamed;

/**
 * Declared final so no subclass can add ids under this type; every caller reads the fields
 * directly.
 */
public final class ColorResourceIds {
    /**
     * In every _dark/_light pair in this class the _light value is the _dark value plus one, as
     * with 2131099652 and 2131099653 here, so a pair must be renumbered together.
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

    /**
     * The four search URL text fields take consecutive values 2131099664 to 2131099667: the plain
     * name first, then normal, pressed and selected, as the alphabet orders them.
     */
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

    /**
     * Ends the abc_ run, which goes from 2131099652 to 2131099675 with no gap, one value per
     * field.
     */
    public static final int abc_tint_switch_track = 2131099675;

    /**
     * The run jumps here from 2131099675 to 2131099678, and no field in this class holds the
     * values between, so ids cannot be walked across groups by adding one.
     */
    public static final int accent_material_dark = 2131099678;

    public static final int accent_material_light = 2131099679;

    public static final int background_floating_material_dark = 2131099684;

    public static final int background_floating_material_light = 2131099685;

    public static final int background_material_dark = 2131099686;

    public static final int background_material_light = 2131099687;

    public static final int bright_foreground_disabled_material_dark = 2131099697;

    public static final int bright_foreground_disabled_material_light = 2131099698;

    public static final int bright_foreground_inverse_material_dark = 2131099699;

    public static final int bright_foreground_inverse_material_light = 2131099700;

    public static final int bright_foreground_material_dark = 2131099701;

    public static final int bright_foreground_material_light = 2131099702;

    public static final int button_material_dark = 2131099708;

    public static final int button_material_light = 2131099709;

    /**
     * These two put dark and light inside the name rather than in a suffix, yet still take
     * consecutive values, 2131099712 then 2131099713.
     */
    public static final int cardview_dark_background = 2131099712;

    public static final int cardview_light_background = 2131099713;

    public static final int cardview_shadow_end_color = 2131099714;

    public static final int cardview_shadow_start_color = 2131099715;

    /**
     * Blank finals filled in by the static block at the end. Because they are not initialized
     * inline they are not constant expressions, so unlike the fields around them they cannot serve
     * as switch case labels and are not inlined into other classes.
     */
    public static final int colorBottomNavigationAccent;

    public static final int colorBottomNavigationActiveColored;

    public static final int colorBottomNavigationDisable;

    public static final int colorBottomNavigationInactive;

    public static final int colorBottomNavigationInactiveColored;

    /**
     * Inline values resume here, and 2131099732 follows directly on 2131099731, the last value set
     * in the static block.
     */
    public static final int colorBottomNavigationNotification = 2131099732;

    public static final int colorBottomNavigationPrimary = 2131099733;

    public static final int colorBottomNavigationPrimaryDark = 2131099734;

    public static final int colorBottomNavigationSelectedBackground = 2131099735;

    /**
     * The values jump from 2131099735 to 2131099770 between the bottom navigation group and the
     * design_ group.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099770;

    public static final int design_default_color_primary = 2131099792;

    public static final int design_default_color_primary_dark = 2131099793;

    public static final int design_error = 2131099798;

    /**
     * Shadow end, mid and start take 2131099799 to 2131099801, and the four stroke fields that
     * follow continue straight on to 2131099805.
     */
    public static final int design_fab_shadow_end_color = 2131099799;

    public static final int design_fab_shadow_mid_color = 2131099800;

    public static final int design_fab_shadow_start_color = 2131099801;

    public static final int design_fab_stroke_end_inner_color = 2131099802;

    public static final int design_fab_stroke_end_outer_color = 2131099803;

    public static final int design_fab_stroke_top_inner_color = 2131099804;

    public static final int design_fab_stroke_top_outer_color = 2131099805;

    public static final int design_snackbar_background_color = 2131099807;

    public static final int dim_foreground_disabled_material_dark = 2131099810;

    public static final int dim_foreground_disabled_material_light = 2131099811;

    public static final int dim_foreground_material_dark = 2131099812;

    public static final int dim_foreground_material_light = 2131099813;

    public static final int error_color_material_dark = 2131099829;

    public static final int error_color_material_light = 2131099830;

    public static final int foreground_material_dark = 2131099834;

    public static final int foreground_material_light = 2131099835;

    public static final int highlighted_text_material_dark = 2131099879;

    public static final int highlighted_text_material_light = 2131099880;

    /**
     * Numeric suffixes are ordered as text, not as numbers, so material_grey_50 (2131099899) sits
     * after material_grey_300 (2131099898) and before material_grey_600 (2131099900).
     */
    public static final int material_blue_grey_800 = 2131099892;

    public static final int material_blue_grey_900 = 2131099893;

    public static final int material_blue_grey_950 = 2131099894;

    public static final int material_deep_teal_200 = 2131099895;

    public static final int material_deep_teal_500 = 2131099896;

    public static final int material_grey_100 = 2131099897;

    public static final int material_grey_300 = 2131099898;

    public static final int material_grey_50 = 2131099899;

    public static final int material_grey_600 = 2131099900;

    public static final int material_grey_800 = 2131099901;

    public static final int material_grey_850 = 2131099902;

    public static final int material_grey_900 = 2131099903;

    /**
     * Within the mtrl_ fields the values skip numbers, for example 2131099928 then 2131099930, so
     * neighbouring fields are not always one apart.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099928;

    public static final int mtrl_bottom_nav_item_tint = 2131099930;

    public static final int mtrl_btn_bg_color_selector = 2131099932;

    public static final int mtrl_btn_ripple_color = 2131099933;

    public static final int mtrl_btn_stroke_color_selector = 2131099934;

    public static final int mtrl_btn_text_btn_ripple_color = 2131099936;

    public static final int mtrl_btn_text_color_disabled = 2131099937;

    public static final int mtrl_btn_text_color_selector = 2131099938;

    public static final int mtrl_btn_transparent_bg_color = 2131099939;

    public static final int mtrl_chip_background_color = 2131099944;

    public static final int mtrl_chip_close_icon_tint = 2131099945;

    public static final int mtrl_chip_ripple_color = 2131099946;

    public static final int mtrl_chip_text_color = 2131099948;

    public static final int mtrl_fab_ripple_color = 2131099955;

    public static final int mtrl_scrim_color = 2131099967;

    public static final int mtrl_tabs_colored_ripple_color = 2131099968;

    public static final int mtrl_tabs_icon_color_selector = 2131099969;

    public static final int mtrl_tabs_icon_color_selector_colored = 2131099970;

    public static final int mtrl_tabs_legacy_text_color_selector = 2131099971;

    public static final int mtrl_tabs_ripple_color = 2131099972;

    public static final int mtrl_text_btn_text_color_selector = 2131099973;

    public static final int mtrl_textinput_default_box_stroke_color = 2131099974;

    public static final int mtrl_textinput_disabled_color = 2131099975;

    public static final int mtrl_textinput_filled_box_default_background_color = 2131099976;

    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099978;

    public static final int notification_action_color_filter = 2131099984;

    public static final int notification_icon_bg_color = 2131099985;

    public static final int primary_dark_material_dark = 2131099993;

    public static final int primary_dark_material_light = 2131099994;

    public static final int primary_material_dark = 2131099995;

    public static final int primary_material_light = 2131099996;

    public static final int primary_text_default_material_dark = 2131099997;

    public static final int primary_text_default_material_light = 2131099998;

    public static final int primary_text_disabled_material_dark = 2131099999;

    public static final int primary_text_disabled_material_light = 2131100000;

    /**
     * Between primary_text_disabled_material_light at 2131100000 and this field at 2131100014, the
     * values skip thirteen numbers.
     */
    public static final int ripple_material_dark = 2131100014;

    public static final int ripple_material_light = 2131100015;

    public static final int secondary_text_default_material_dark = 2131100017;

    public static final int secondary_text_default_material_light = 2131100018;

    public static final int secondary_text_disabled_material_dark = 2131100019;

    public static final int secondary_text_disabled_material_light = 2131100020;

    public static final int switch_thumb_disabled_material_dark = 2131100035;

    public static final int switch_thumb_disabled_material_light = 2131100036;

    public static final int switch_thumb_material_dark = 2131100037;

    public static final int switch_thumb_material_light = 2131100038;

    public static final int switch_thumb_normal_material_dark = 2131100039;

    public static final int switch_thumb_normal_material_light = 2131100040;

    /**
     * The last pair in the sort order, so 2131100048 is the highest value in the class.
     */
    public static final int tooltip_background_dark = 2131100047;

    public static final int tooltip_background_light = 2131100048;

    static {
        // Runs once when the class is initialized, before these five fields can be read, and fills
        // the alphabetical slot 2131099727 to 2131099731 just ahead of
        // colorBottomNavigationNotification.
        colorBottomNavigationAccent = 2131099727;
        colorBottomNavigationActiveColored = 2131099728;
        colorBottomNavigationDisable = 2131099729;
        colorBottomNavigationInactive = 2131099730;
        colorBottomNavigationInactiveColored = 2131099731;
    }
}
