package constant;

/**
 * Ad unit ids and result codes. The ids are empty until the remote config sets them; an empty id
 * means that ad is not configured.
 */
public class Const {
    public static String APP_ID = "";
    public static String APP_KEY = "";
    public static String APP_SECRET = "";

    public static String AD_BANNER_ID = "";
    public static String AD_NATIVE_BANNER_ID = "";
    public static String AD_INTER_ID = "";
    public static String AD_NATIVE_INTER_ID = "";
    public static String AD_VIDEO_ID = "";
    public static String AD_NATIVE_INNER_ID = "";
    public static String AD_NATIVE_ICON_ID = "";
    public static String AD_INTER_VIDEO_ID = "";
    public static String AD_SPLASH_ID = "";
    public static String AD_FEED_ID = "";
    public static String AD_EXPRESS_ID = "";
    public static String AD_CUSTOM_BANNER_ID = "";
    public static String AD_CUSTOM_INTER_ID = "";

    // Results reported to the game script
    public static final Integer RET_ERROR = 0;
    public static final Integer RET_SHOW = 1;
    public static final Integer RET_CLOSE = 2;
    public static final Integer RET_SUCC = 3;
}
