// Stand-in for BannerSlider's RemoteBanner: a slide whose image is loaded from a URL with Glide.
package ss.com.bannerslider.banners;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class RemoteBanner extends Banner {
    private final String url;

    public RemoteBanner(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void show(ImageView view) {
        Glide.with(view.getContext().getApplicationContext()).load(url).centerCrop().into(view);
    }
}
