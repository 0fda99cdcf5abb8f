/*
 * Pages through a list of image addresses, one photo page per entry. instantiateItem inflates a
 * page and starts a Glide load into its image view, with a listener that hides the page's loader.
 * It then adds the page to the container and returns the page itself as the key object.
 * destroyItem removes that same view, and an empty list gives no pages.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.torvozo.apmc.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class ListPagerAdapter extends PagerAdapter {
    public Context context;
    public LayoutInflater inflater;
    public List<String> items;

    public ListPagerAdapter(Context context, List<String> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned by instantiateItem is the page view itself, so an identity check
        // is enough to match them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = inflater.inflate(R.layout.row_photo_page, container, false);
        AVLoadingIndicatorView loader = page.findViewById(R.id.mLoader);
        Glide.with(context).load(items.get(position))
                .listener(new HideLoaderRequestListener(this, loader))
                .into((ImageView) page.findViewById(R.id.mIvPhoto));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
