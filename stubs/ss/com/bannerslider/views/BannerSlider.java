// Stand-in for BannerSlider's BannerSlider view: shows its banners one at a time, moving on every few seconds or on a tap.
package ss.com.bannerslider.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import ss.com.bannerslider.banners.Banner;

public class BannerSlider extends FrameLayout {
    public static final long INTERVAL_MS = 4000;

    private final List<Banner> banners = new ArrayList<>();
    private final ImageView imageView;
    private int current;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (banners.size() > 1) setCurrentSlide((current + 1) % banners.size());
            schedule();
        }
    };

    public BannerSlider(Context context) {
        this(context, null);
    }

    /**
     * Reads none of the slider's own XML attributes in this stub, unlike BannerSlider, which takes
     * settings such as the interval and indicators from them; here the interval is fixed at four
     * seconds.
     */
    public BannerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (!banners.isEmpty()) setCurrentSlide((current + 1) % banners.size());
        });
    }

    public void setBanners(List<Banner> list) {
        banners.clear();
        banners.addAll(list);
        current = 0;
        if (!banners.isEmpty()) banners.get(0).show(imageView);
        schedule();
    }

    public void setCurrentSlide(int index) {
        if (index < 0 || index >= banners.size()) return;
        current = index;
        banners.get(index).show(imageView);
    }

    private void schedule() {
        removeCallbacks(advance);
        if (isAttachedToWindow() && banners.size() > 1) postDelayed(advance, INTERVAL_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
