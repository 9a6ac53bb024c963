/*
 * Holds a fixed table of named int identifiers that other code reads by field name; nothing here
 * computes them or changes them after class initialization. Most entries are literal constants,
 * while two are assigned once in a static initializer.
 */
package app.mediarouter;

/**
 * Final with only static members, so it serves purely as a namespace of values and cannot be
 * extended.
 */
public final class MediaRouterStrings {
    /**
     * All values in the table are distinct, and the fields are not kept in numeric order, so a new
     * entry has to be checked against every value, not just its neighbours.
     */
    public static final int mr_cast_dialog_title_view_placeholder = 2131886240;
    public static final int mr_chooser_looking_for_devices = 2131886241;
    public static final int mr_chooser_title = 2131886243;
    public static final int mr_chooser_zero_routes_found_title = 2131886251;
    public static final int mr_controller_album_art = 2131886252;
    public static final int mr_controller_casting_screen = 2131886253;
    public static final int mr_controller_disconnect = 2131886256;
    public static final int mr_controller_no_info_available = 2131886258;
    public static final int mr_controller_no_media_selected = 2131886259;
    public static final int mr_controller_pause = 2131886260;
    public static final int mr_controller_play = 2131886261;
    public static final int mr_controller_stop = 2131886262;
    public static final int mr_controller_stop_casting = 2131886263;
    public static final int mr_controller_volume_slider = 2131886264;
    public static final int mr_dialog_default_group_name = 2131886265;
    public static final int mr_system_route_name = 2131886268;
    public static final int mr_user_route_category_name = 2131886269;
    /**
     * From here the same table continues, and its numbers interleave with those above: 2131886242
     * further down falls between 2131886241 and 2131886243 near the top.
     */
    public static final int ic_media_route_learn_more_accessibility = 2131886159;
    public static final int mr_button_content_description = 2131886236;
    public static final int mr_cast_button_connected = 2131886237;
    public static final int mr_cast_button_connecting = 2131886238;
    public static final int mr_cast_button_disconnected = 2131886239;
    public static final int mr_chooser_searching = 2131886242;
    public static final int mr_chooser_wifi_learn_more = 2131886244;
    public static final int mr_chooser_wifi_warning_description_car = 2131886245;
    public static final int mr_chooser_wifi_warning_description_phone = 2131886246;
    public static final int mr_chooser_wifi_warning_description_tablet = 2131886247;
    public static final int mr_chooser_wifi_warning_description_tv = 2131886248;
    public static final int mr_chooser_wifi_warning_description_unknown = 2131886249;
    public static final int mr_chooser_wifi_warning_description_watch = 2131886250;
    public static final int mr_controller_close_description = 2131886254;
    /**
     * Declared blank final, so Java requires the static block to assign it exactly once. Because
     * it is not a constant expression, it cannot serve as a switch case label and is read from
     * this class at run time.
     */
    public static final int mr_controller_collapse_group;
    public static final int mr_controller_expand_group;
    public static final int mr_dialog_groupable_header = 2131886266;
    public static final int mr_dialog_transferable_header = 2131886267;

    static {
        // These assignments run once, when the class initializes; removing either one leaves a
        // blank final unassigned, which the language rejects.
        mr_controller_collapse_group = 2131886255;
        mr_controller_expand_group = 2131886257;
    }
}
