/*
 * Maps each color name to a fixed int id, one public static final field per entry, with no methods
 * or logic; callers read the fields wherever a color id is expected. Every field is a constant
 * with a literal initializer, so the Java compiler copies its value into each class that reads it,
 * and a changed value reaches a caller only after that caller is recompiled. No two fields share a
 * value, but the values are neither contiguous nor fully sorted, so an id cannot be worked out
 * from a neighbor.
 */
package unnamed;

/**
 * Color resource ids.
 */
public final class ColorResources {

    /**
     * From here through transparent the values rise strictly. Most _dark and _light pairs sit next
     * to each other, one apart: abc_background_cache_hint_selector_material_dark is 0x7f060004 and
     * its _light partner is 0x7f060005.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060004;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060005;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060006;
    public static final int abc_btn_colored_text_material = 0x7f060007;
    public static final int abc_color_highlight_material = 0x7f060008;
    public static final int abc_hint_foreground_material_dark = 0x7f060009;
    public static final int abc_hint_foreground_material_light = 0x7f06000a;
    public static final int abc_input_method_navigation_guard = 0x7f06000b;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000c;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000d;
    public static final int abc_primary_text_material_dark = 0x7f06000e;
    public static final int abc_primary_text_material_light = 0x7f06000f;
    public static final int abc_search_url_text = 0x7f060010;
    public static final int abc_search_url_text_normal = 0x7f060011;
    public static final int abc_search_url_text_pressed = 0x7f060012;
    public static final int abc_search_url_text_selected = 0x7f060013;
    public static final int abc_secondary_text_material_dark = 0x7f060014;
    public static final int abc_secondary_text_material_light = 0x7f060015;
    public static final int abc_tint_btn_checkable = 0x7f060016;
    public static final int abc_tint_default = 0x7f060017;
    public static final int abc_tint_edittext = 0x7f060018;
    public static final int abc_tint_seek_thumb = 0x7f060019;
    public static final int abc_tint_spinner = 0x7f06001a;
    public static final int abc_tint_switch_track = 0x7f06001b;
    /**
     * The sequence skips from 0x7f06001b to 0x7f06001e, and the later gap up to 0x7f060024 already
     * holds background (0x7f060022), declared near the end, so taking the next free-looking number
     * after a neighbor can clash with a field listed elsewhere.
     */
    public static final int accent_material_dark = 0x7f06001e;
    public static final int accent_material_light = 0x7f06001f;
    public static final int background_floating_material_dark = 0x7f060024;
    public static final int background_floating_material_light = 0x7f060025;
    public static final int background_material_dark = 0x7f060026;
    public static final int background_material_light = 0x7f060027;
    public static final int black = 0x7f060028;
    public static final int bright_foreground_disabled_material_dark = 0x7f060031;
    public static final int bright_foreground_disabled_material_light = 0x7f060032;
    public static final int bright_foreground_inverse_material_dark = 0x7f060033;
    public static final int bright_foreground_inverse_material_light = 0x7f060034;
    public static final int bright_foreground_material_dark = 0x7f060035;
    public static final int bright_foreground_material_light = 0x7f060036;
    public static final int button_material_dark = 0x7f06003c;
    public static final int button_material_light = 0x7f06003d;
    public static final int cardview_dark_background = 0x7f060040;
    public static final int cardview_light_background = 0x7f060041;
    public static final int cardview_shadow_end_color = 0x7f060042;
    public static final int cardview_shadow_start_color = 0x7f060043;
    public static final int design_bottom_navigation_shadow_color = 0x7f06007a;
    public static final int design_error = 0x7f060096;
    public static final int design_fab_shadow_end_color = 0x7f060097;
    public static final int design_fab_shadow_mid_color = 0x7f060098;
    public static final int design_fab_shadow_start_color = 0x7f060099;
    public static final int design_fab_stroke_end_inner_color = 0x7f06009a;
    public static final int design_fab_stroke_end_outer_color = 0x7f06009b;
    public static final int design_fab_stroke_top_inner_color = 0x7f06009c;
    public static final int design_fab_stroke_top_outer_color = 0x7f06009d;
    public static final int design_snackbar_background_color = 0x7f06009f;
    public static final int dim_foreground_disabled_material_dark = 0x7f0600a2;
    public static final int dim_foreground_disabled_material_light = 0x7f0600a3;
    public static final int dim_foreground_material_dark = 0x7f0600a4;
    public static final int dim_foreground_material_light = 0x7f0600a5;
    public static final int divider_color = 0x7f0600a9;
    public static final int foreground_material_dark = 0x7f0600ba;
    public static final int foreground_material_light = 0x7f0600bb;
    public static final int highlighted_text_material_dark = 0x7f0600e7;
    public static final int highlighted_text_material_light = 0x7f0600e8;
    public static final int light_gray = 0x7f0600f2;
    public static final int light_gray_inactive_icon = 0x7f0600f3;
    public static final int material_blue_grey_800 = 0x7f0600f4;
    public static final int material_blue_grey_900 = 0x7f0600f5;
    public static final int material_blue_grey_950 = 0x7f0600f6;
    public static final int material_deep_teal_200 = 0x7f0600f7;
    public static final int material_deep_teal_500 = 0x7f0600f8;
    /**
     * The material_grey values follow the names as text rather than as numbers, so
     * material_grey_50 (0x7f0600fb) lands above material_grey_300 (0x7f0600fa) and below
     * material_grey_600 (0x7f0600fc).
     */
    public static final int material_grey_100 = 0x7f0600f9;
    public static final int material_grey_300 = 0x7f0600fa;
    public static final int material_grey_50 = 0x7f0600fb;
    public static final int material_grey_600 = 0x7f0600fc;
    public static final int material_grey_800 = 0x7f0600fd;
    public static final int material_grey_850 = 0x7f0600fe;
    public static final int material_grey_900 = 0x7f0600ff;
    /**
     * Values jump here from 0x7f0600ff to 0x7f060150; menu_icon_color (0x7f060116), declared
     * further down, falls inside that jump.
     */
    public static final int notification_action_color_filter = 0x7f060150;
    public static final int notification_icon_bg_color = 0x7f060151;
    public static final int notification_material_background_media_default_color = 0x7f060152;
    public static final int pressed_color = 0x7f060158;
    public static final int primary_dark_material_dark = 0x7f060159;
    public static final int primary_dark_material_light = 0x7f06015a;
    public static final int primary_material_dark = 0x7f06015b;
    public static final int primary_material_light = 0x7f06015c;
    public static final int primary_text_default_material_dark = 0x7f06015d;
    public static final int primary_text_default_material_light = 0x7f06015e;
    public static final int primary_text_disabled_material_dark = 0x7f06015f;
    public static final int primary_text_disabled_material_light = 0x7f060160;
    public static final int ripple_material_dark = 0x7f06016e;
    public static final int ripple_material_light = 0x7f06016f;
    public static final int search_input_background_color = 0x7f060170;
    public static final int secondary_text_default_material_dark = 0x7f060171;
    public static final int secondary_text_default_material_light = 0x7f060172;
    public static final int secondary_text_disabled_material_dark = 0x7f060173;
    public static final int secondary_text_disabled_material_light = 0x7f060174;
    public static final int semi_transparent = 0x7f060177;
    public static final int suggestion_item_pressed_color = 0x7f060180;
    public static final int suggestion_item_regular_color = 0x7f060181;
    public static final int suggestion_list_color = 0x7f060182;
    public static final int switch_thumb_disabled_material_dark = 0x7f060183;
    public static final int switch_thumb_disabled_material_light = 0x7f060184;
    public static final int switch_thumb_material_dark = 0x7f060185;
    public static final int switch_thumb_material_light = 0x7f060186;
    public static final int switch_thumb_normal_material_dark = 0x7f060187;
    public static final int switch_thumb_normal_material_light = 0x7f060188;
    /**
     * transparent (0x7f060191) is the largest value in the class; the fields after it are smaller
     * and fill gaps lower down.
     */
    public static final int transparent = 0x7f060191;
    /**
     * From here to the end the order breaks: each of these nine values sits between two earlier
     * fields, as background (0x7f060022) falls between accent_material_light (0x7f06001f) and
     * background_floating_material_dark (0x7f060024). A new field has to be checked against the
     * whole list for a clashing value, not just against the last line.
     */
    public static final int background = 0x7f060022;
    public static final int left_action_icon = 0x7f0600ed;
    public static final int menu_icon_color = 0x7f060116;
    /**
     * dark_gray (0x7f060076) and clear_btn_color (0x7f060047) both land in the wide gap between
     * cardview_shadow_start_color (0x7f060043) and design_bottom_navigation_shadow_color
     * (0x7f06007a).
     */
    public static final int dark_gray = 0x7f060076;
    public static final int overflow_icon_color = 0x7f060154;
    public static final int clear_btn_color = 0x7f060047;
    public static final int gray_active_icon = 0x7f0600d3;
    /**
     * hint_color (0x7f0600e9) and left_action_icon (0x7f0600ed) both sit between
     * highlighted_text_material_light (0x7f0600e8) and light_gray (0x7f0600f2).
     */
    public static final int hint_color = 0x7f0600e9;
    /**
     * divider (0x7f0600a7) and divider_color (0x7f0600a9) have different values, so one cannot
     * stand in for the other.
     */
    public static final int divider = 0x7f0600a7;
}
