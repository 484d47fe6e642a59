/*
 * Public int constants named after views, for code that looks views up by id. Most are assigned
 * inline, and eight are blank finals assigned in the static block; as finals, each gets exactly
 * one value. Across all declarations the values are distinct and increase in declaration order,
 * and the static block's values keep that order too.
 */
package resources;

public final class ViewIds {
    /**
     * Inline initializers with constant values make these compile-time constants, so code reading
     * them gets the number copied in when it is compiled; changing a value here takes effect there
     * only after that code is recompiled.
     */
    public static final int action_bar = 2131361833;
    public static final int action_bar_activity_content = 2131361834;
    public static final int action_bar_container = 2131361835;
    public static final int action_bar_root = 2131361836;
    public static final int action_bar_spinner = 2131361837;
    public static final int action_bar_subtitle = 2131361838;
    public static final int action_bar_title = 2131361839;
    public static final int action_container = 2131361840;
    public static final int action_context_bar = 2131361841;
    public static final int action_divider = 2131361842;
    public static final int action_image = 2131361843;
    public static final int action_menu_divider = 2131361844;
    public static final int action_menu_presenter = 2131361845;
    public static final int action_mode_bar = 2131361846;
    public static final int action_mode_bar_stub = 2131361847;
    public static final int action_mode_close_button = 2131361848;
    public static final int action_text = 2131361849;
    public static final int actions = 2131361850;
    public static final int activity_chooser_view_content = 2131361851;
    public static final int add = 2131361853;
    public static final int alertTitle = 2131361860;
    public static final int async = 2131361864;
    public static final int blocking = 2131361869;
    public static final int bottom = 2131361870;
    public static final int buttonPanel = 2131361876;
    public static final int checkbox = 2131361882;
    public static final int chronometer = 2131361884;
    public static final int content = 2131361889;
    public static final int contentPanel = 2131361890;
    public static final int custom = 2131361892;
    /**
     * A blank final is not a compile-time constant, so reads go through the field and trigger
     * class initialization, which runs the static block that sets it.
     */
    public static final int customFeedbackEditText;
    public static final int customFeedbackTitleTextView;
    public static final int customPanel = 2131361895;
    public static final int decor_content_parent = 2131361897;
    public static final int default_activity_button = 2131361898;
    public static final int edit_query = 2131361909;
    public static final int end = 2131361910;
    public static final int expand_activities_button = 2131361915;
    public static final int expanded_menu = 2131361916;
    public static final int forever = 2131361922;
    public static final int gone = 2131361932;
    public static final int group_divider = 2131361933;
    public static final int home = 2131361935;
    public static final int icon = 2131361937;
    public static final int icon_group = 2131361938;
    public static final int image = 2131361940;
    /**
     * Set in the static block to 2131361941, between image (2131361940) and info (2131361947).
     */
    public static final int imageView;
    public static final int info = 2131361947;
    public static final int invisible = 2131361948;
    public static final int italic = 2131361949;
    public static final int left = 2131361954;
    public static final int line1 = 2131361955;
    public static final int line3 = 2131361956;
    public static final int listMode = 2131361959;
    public static final int list_item = 2131361960;
    public static final int message = 2131361971;
    public static final int messageTextView;
    public static final int multiply = 2131361979;
    public static final int none = 2131361987;
    public static final int normal = 2131361988;
    public static final int notification_background = 2131361989;
    public static final int notification_main_column = 2131361990;
    public static final int notification_main_column_container = 2131361991;
    public static final int packed = 2131361995;
    public static final int parent = 2131361997;
    public static final int parentPanel = 2131361998;
    public static final int percent = 2131362000;
    public static final int progress_circular = 2131362002;
    public static final int progress_horizontal = 2131362003;
    public static final int radio = 2131362004;
    /**
     * Set in the static block to 2131362006, between radio (2131362004) and right (2131362007).
     */
    public static final int ratingBar;
    public static final int right = 2131362007;
    public static final int right_icon = 2131362008;
    public static final int right_side = 2131362009;
    public static final int screen = 2131362017;
    public static final int scrollIndicatorDown = 2131362019;
    public static final int scrollIndicatorUp = 2131362020;
    public static final int scrollView = 2131362021;
    public static final int search_badge = 2131362023;
    public static final int search_bar = 2131362024;
    public static final int search_button = 2131362025;
    public static final int search_close_btn = 2131362026;
    public static final int search_edit_frame = 2131362027;
    public static final int search_go_btn = 2131362028;
    public static final int search_mag_icon = 2131362029;
    public static final int search_plate = 2131362030;
    public static final int search_src_text = 2131362031;
    public static final int search_voice_btn = 2131362032;
    public static final int select_dialog_listview = 2131362033;
    public static final int shortcut = 2131362036;
    public static final int spacer = 2131362045;
    public static final int split_action_bar = 2131362046;
    public static final int spread = 2131362047;
    public static final int spread_inside = 2131362048;
    public static final int src_atop = 2131362049;
    public static final int src_in = 2131362050;
    public static final int src_over = 2131362051;
    public static final int start = 2131362053;
    /**
     * Set in the static block together with storeRatingTitleTextView to 2131362055 and 2131362056,
     * between start (2131362053) and submenuarrow (2131362058).
     */
    public static final int storeRatingMessageTextView;
    public static final int storeRatingTitleTextView;
    public static final int submenuarrow = 2131362058;
    public static final int submit_area = 2131362059;
    public static final int tabMode = 2131362060;
    public static final int tag_transition_group = 2131362066;
    public static final int tag_unhandled_key_event_manager = 2131362067;
    public static final int tag_unhandled_key_listeners = 2131362068;
    public static final int text = 2131362069;
    public static final int text2 = 2131362070;
    public static final int textSpacerNoButtons = 2131362071;
    public static final int textSpacerNoTitle = 2131362072;
    public static final int time = 2131362079;
    public static final int title = 2131362080;
    public static final int titleDividerNoCustom = 2131362081;
    /**
     * Set in the static block to 2131362082, between titleDividerNoCustom (2131362081) and
     * title_template (2131362083).
     */
    public static final int titleTextView;
    public static final int title_template = 2131362083;
    public static final int top = 2131362084;
    public static final int topPanel = 2131362085;
    public static final int uniform = 2131362100;
    public static final int up = 2131362102;
    public static final int wrap = 2131362108;
    public static final int wrap_content = 2131362109;

    static {
        // Gives each of the eight blank finals its one permitted assignment. Leaving any of them
        // out, or assigning one twice, would not compile. The order relative to the inline
        // constants does not matter, because those are fixed at compile time.
        customFeedbackEditText = 2131361893;
        customFeedbackTitleTextView = 2131361894;
        imageView = 2131361941;
        messageTextView = 2131361972;
        ratingBar = 2131362006;
        storeRatingMessageTextView = 2131362055;
        storeRatingTitleTextView = 2131362056;
        titleTextView = 2131362082;
    }
}
