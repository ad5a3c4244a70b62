/*
 * Holds layout resource ids as int constants for notification templates and a fast scroller.
 * Because they are literal numbers, they point at the right layouts only while the build assigns
 * these same values.
 */
package unnamed;

public final class LayoutResourceIds {
    public static final int fast_scroller = 2131558486;
    public static final int notification_action = 2131558644;
    public static final int notification_action_tombstone = 2131558645;
    public static final int notification_template_custom_big = 2131558652;
    public static final int notification_template_icon_group = 2131558653;
    public static final int notification_template_part_chronometer = 2131558657;
    public static final int notification_template_part_time = 2131558658;
}
