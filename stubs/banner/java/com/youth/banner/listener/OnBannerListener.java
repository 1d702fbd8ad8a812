// Small stand-in for the com.youth.banner 1.4.x library, which no reachable registry serves,
// written from the app's calls.
package com.youth.banner.listener;

/**
 * Receives taps on a {@link com.youth.banner.Banner} page.
 */
public interface OnBannerListener {
    /**
     * @param position index of the tapped page in the image list
     */
    void OnBannerClick(int position);
}
