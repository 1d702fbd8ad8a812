// Small stand-in for the com.youth.banner 1.4.x library, which no reachable registry serves,
// written from the app's calls.
package com.youth.banner;

/**
 * Constants for {@link Banner}: the banner style and the indicator position.
 */
public class BannerConfig {
    /** Style: a row of round dots, one per page. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator position: centered at the bottom. */
    public static final int CENTER = 6;
    /** Auto-play delay in ms used until setDelayTime is called. */
    public static final int TIME = 2000;
}
