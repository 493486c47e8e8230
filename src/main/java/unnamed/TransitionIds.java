/*
 * Holds view resource ids named for transition and ghost-view use as public static int fields that
 * any code can reassign.
 */
package unnamed;

/** View resource ids. */
public abstract class TransitionIds {
	public static int ghost_view = 2131296597;
	public static int ghost_view_holder = 2131296598;
	public static int parent_matrix = 2131296972;
	public static int save_non_transition_alpha = 2131297080;
	public static int save_overlay_view = 2131297081;
	public static int transition_clip = 2131297234;
	public static int transition_current_scene = 2131297235;
	public static int transition_image_transform = 2131297236;
	public static int transition_layout_save = 2131297237;
	public static int transition_pause_alpha = 2131297238;
	public static int transition_position = 2131297239;
	public static int transition_scene_layoutid_cache = 2131297240;
	public static int transition_transform = 2131297241;
}
