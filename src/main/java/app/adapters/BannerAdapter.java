/*
 * Pager adapter that builds one ImageView per BannerItem and fills it with that banner's image
 * without blocking the UI. instantiateItem creates the view, starts loadImage with the banner's
 * path and adds the view to the container. It returns the view itself as the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view. loadImage
 * downloads and decodes on its own thread, then hands the bitmap back to the view's thread.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import app.models.BannerItem;

/**
 * Pages of the home screen's banner pager, one image per banner. Each image is read from the
 * banner's URL on a background thread and shown when it arrives; a failed read leaves the page
 * empty.
 */
public class BannerAdapter extends PagerAdapter {
    public Context context;
    public List<BannerItem> banners;

    public BannerAdapter(Context context, List<BannerItem> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches the bitmap to fill the whole page and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        loadImage(imageView, banners.get(position).getPath());
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void loadImage(ImageView imageView, String path) {
        // Each call starts its own thread, so a page recreated after destroyItem downloads its
        // image again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(path).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // Views may only be changed on the UI thread, so the decoded bitmap is handed
                    // over with post.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
