/*
 * Feeds a ViewPager one zoomable page per picture path. Each page is a new ZoomImageView that
 * Glide fills from the path at that position. The page is added full-size to the pager's container
 * and returned as the page's key object, so the other callbacks can work on the view directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.fenvaro.visualizerlib.picture.ZoomImageView;

import java.util.List;

/** One zoomable page per picture of the album. */
public final class ImageDetailAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> paths;

    public ImageDetailAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned by instantiateItem is the page view itself, so identity is the
        // match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ZoomImageView page = new ZoomImageView(context);
        Glide.with(context).load(paths.get(position)).into(page);
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view, so it can be removed from the container without a
        // lookup.
        container.removeView((View) object);
    }
}
