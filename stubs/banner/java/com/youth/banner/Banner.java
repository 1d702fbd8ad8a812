// Small stand-in for the com.youth.banner 1.4.x library, which no reachable registry serves,
// written from the app's calls.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * An image carousel: a ViewPager with one ImageView page per image, an optional row of dots and
 * auto-play. Call the setters, then {@link #start()}.
 */
public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final List<Object> mImages = new ArrayList<>();
    private final List<View> mDots = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mBannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int mIndicatorGravity = BannerConfig.CENTER;
    private int mDelayTime = BannerConfig.TIME;
    private boolean mIsAutoPlay = true;
    private boolean mStarted;

    /**
     * Moves to the next page, wrapping from the last to the first, and schedules itself again.
     */
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(8);
        mIndicator.setPadding(padding, padding, padding, padding);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /**
     * @param bannerStyle {@link BannerConfig#CIRCLE_INDICATOR} shows the dots; any other value
     *                    hides them
     */
    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    /**
     * @param imageUrls one entry per page, passed as is to the image loader
     */
    public Banner setImages(List<?> imageUrls) {
        mImages.clear();
        if (imageUrls != null) {
            mImages.addAll(imageUrls);
        }
        return this;
    }

    /**
     * @param transformer a PageTransformer class with a public no-argument constructor, such as
     *                    {@link Transformer#Default}
     */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            mViewPager.setPageTransformer(true, transformer.getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + transformer, e);
        }
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mIsAutoPlay = isAutoPlay;
        return this;
    }

    /**
     * @param delayTime time in ms each page stays before auto-play moves on
     */
    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /**
     * @param type {@link BannerConfig#CENTER} centers the dots at the bottom; any other value puts
     *             them at the bottom end
     */
    public Banner setIndicatorGravity(int type) {
        mIndicatorGravity = type;
        return this;
    }

    /**
     * May be set before or after {@link #start()}; it is read at tap time.
     */
    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Builds the pages and the dots from the current settings and starts auto-play if enabled.
     * Calling it again rebuilds everything.
     */
    public Banner start() {
        stopAutoPlay();
        final List<ImageView> pages = new ArrayList<>();
        for (int i = 0; i < mImages.size(); i++) {
            ImageView imageView = mImageLoader != null
                    ? mImageLoader.createImageView(getContext()) : new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mImages.get(i), imageView);
            }
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            pages.add(imageView);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator(pages.size());
        mStarted = true;
        startAutoPlay();
        return this;
    }

    private void buildIndicator(int count) {
        mIndicator.removeAllViews();
        mDots.clear();
        boolean show = mBannerStyle == BannerConfig.CIRCLE_INDICATOR && count > 0;
        mIndicator.setVisibility(show ? VISIBLE : GONE);
        LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM
                | (mIndicatorGravity == BannerConfig.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.END);
        mIndicator.setLayoutParams(params);
        int size = dp(8);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(size, size);
            dotParams.leftMargin = size / 2;
            dotParams.rightMargin = size / 2;
            mIndicator.addView(dot, dotParams);
            mDots.add(dot);
        }
        selectDot(mViewPager.getCurrentItem());
    }

    /**
     * Paints the dot of {@code position} white and the others half transparent.
     */
    private void selectDot(int position) {
        for (int i = 0; i < mDots.size(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            mDots.get(i).setBackground(circle);
        }
    }

    private void startAutoPlay() {
        mHandler.removeCallbacks(mAutoPlayTask);
        if (mStarted && mIsAutoPlay && mImages.size() > 1) {
            mHandler.postDelayed(mAutoPlayTask, mDelayTime);
        }
    }

    private void stopAutoPlay() {
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    /**
     * Auto-play pauses while a finger is on the banner.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Pending auto-play steps would keep a detached banner, and its screen, alive.
     */
    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
