// Small stand-in for the com.youth.banner 1.4.x library, which no reachable registry serves,
// written from the app's calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes the ImageView of each {@link com.youth.banner.Banner} page and loads an image into it.
 */
public abstract class ImageLoader {

    /**
     * Loads {@code path}, one entry of the list given to Banner.setImages, into {@code imageView}.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
