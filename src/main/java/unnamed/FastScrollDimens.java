/*
 * Holds int constants named for dimensions, grouped by prefix into compat, fastscroll, item touch
 * helper and notification entries, and has no behaviour of its own. Each is a compile-time
 * constant, so Java copies the value into every class that reads it, and a changed number here
 * reaches only code compiled again against this class.
 */
package unnamed;

public final class FastScrollDimens {
    /**
     * Inside each prefix group the values go up by one with no gaps, but there are gaps between
     * groups, so the numbering is not one unbroken sequence.
     */
    public static final int compat_button_inset_horizontal_material = 2131165320;
    public static final int compat_button_inset_vertical_material = 2131165321;
    public static final int compat_button_padding_horizontal_material = 2131165322;
    public static final int compat_button_padding_vertical_material = 2131165323;
    public static final int compat_control_corner_material = 2131165324;
    public static final int compat_notification_large_icon_max_height = 2131165325;
    public static final int compat_notification_large_icon_max_width = 2131165326;
    /**
     * Each bubble padding, radius, size and text size entry has a twin ending in _small, and the
     * twin comes straight after the unsuffixed form.
     */
    public static final int fastscroll_bubble_padding = 2131165394;
    public static final int fastscroll_bubble_padding_small = 2131165395;
    public static final int fastscroll_bubble_radius = 2131165396;
    public static final int fastscroll_bubble_radius_small = 2131165397;
    public static final int fastscroll_bubble_size = 2131165398;
    public static final int fastscroll_bubble_size_small = 2131165399;
    public static final int fastscroll_bubble_text_size = 2131165400;
    public static final int fastscroll_bubble_text_size_small = 2131165401;
    public static final int fastscroll_default_thickness = 2131165402;
    public static final int fastscroll_handle_height = 2131165403;
    public static final int fastscroll_handle_radius = 2131165404;
    public static final int fastscroll_handle_width = 2131165405;
    public static final int fastscroll_margin = 2131165406;
    public static final int fastscroll_minimum_range = 2131165407;
    public static final int fastscroll_scrollbar_margin_bottom = 2131165408;
    public static final int fastscroll_scrollbar_margin_top = 2131165409;
    public static final int fastscroll_scrollbar_padding_end = 2131165410;
    public static final int fastscroll_scrollbar_padding_start = 2131165411;
    public static final int fastscroll_track_width = 2131165412;
    /**
     * These three item_touch_helper entries form their own run, apart from the fastscroll values
     * above.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165421;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165422;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165423;
    /**
     * Notification entries make up the largest run: fifteen values in order from
     * notification_action_icon_size to notification_top_pad_large_text.
     */
    public static final int notification_action_icon_size = 2131165617;
    public static final int notification_action_text_size = 2131165618;
    public static final int notification_big_circle_margin = 2131165619;
    public static final int notification_content_margin_start = 2131165620;
    public static final int notification_large_icon_height = 2131165621;
    public static final int notification_large_icon_width = 2131165622;
    public static final int notification_main_column_padding_top = 2131165623;
    public static final int notification_media_narrow_margin = 2131165624;
    public static final int notification_right_icon_size = 2131165625;
    public static final int notification_right_side_padding_top = 2131165626;
    public static final int notification_small_icon_background_padding = 2131165627;
    public static final int notification_small_icon_size_as_large = 2131165628;
    public static final int notification_subtext_size = 2131165629;
    public static final int notification_top_pad = 2131165630;
    public static final int notification_top_pad_large_text = 2131165631;
}
