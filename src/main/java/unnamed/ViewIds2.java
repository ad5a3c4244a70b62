/*
 * Integer view identifiers, one public constant per name, for looking up views and view tags by
 * name.
 */
package unnamed;

public final class ViewIds2 {
    public static final int action_container = 2131361875;
    public static final int action_divider = 2131361877;
    public static final int action_image = 2131361878;
    public static final int action_text = 2131361884;
    public static final int actions = 2131361885;
    public static final int async = 2131361921;
    public static final int blocking = 2131361950;
    public static final int bottom = 2131361952;
    public static final int chronometer = 2131362000;
    public static final int end = 2131362110;
    public static final int forever = 2131362167;
    /**
     * Left blank here and assigned in the static initializer. Unlike the others, it is therefore
     * not a constant expression, so it cannot serve as a switch case label.
     */
    public static final int glide_custom_view_target_tag;
    public static final int icon = 2131362198;
    public static final int icon_group = 2131362201;
    public static final int info = 2131362220;
    public static final int italic = 2131362223;
    public static final int left = 2131362248;
    public static final int line1 = 2131362266;
    public static final int line3 = 2131362267;
    public static final int none = 2131362368;
    public static final int normal = 2131362369;
    public static final int notification_background = 2131362372;
    public static final int notification_main_column = 2131362373;
    public static final int notification_main_column_container = 2131362374;
    public static final int right = 2131362445;
    public static final int right_icon = 2131362447;
    public static final int right_side = 2131362449;
    public static final int start = 2131362550;
    public static final int tag_transition_group = 2131362586;
    public static final int tag_unhandled_key_event_manager = 2131362587;
    public static final int tag_unhandled_key_listeners = 2131362588;
    public static final int text = 2131362593;
    public static final int text2 = 2131362594;
    public static final int time = 2131362612;
    public static final int title = 2131362616;
    public static final int top = 2131362630;

    static {
        // Runs once during class initialization, before any outside read of the field, so readers
        // see the assigned value.
        glide_custom_view_target_tag = 2131362173;
    }
}
