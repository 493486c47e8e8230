package unnamed;

/** Layout resource id of the app-open ads activity. */
public abstract class PromotionAdsIds {
	/**
	 * Must match the layout's id in the app's resources.
	 */
	public static int
		promotion_ads_activity_app_open_ads =
		2131493051;
}
