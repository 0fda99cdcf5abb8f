/*
 * Hides a Glide load's spinner whether the image arrives or fails, so the loader never stays
 * visible after a result.
 */
package app.ui;

import android.view.View;

import com.wang.avi.AVLoadingIndicatorView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class HideLoaderRequestListener implements RequestListener {
    public final AVLoadingIndicatorView loader;

    public HideLoaderRequestListener(ListPagerAdapter pagerAdapter,
                                     AVLoadingIndicatorView loader) {

        this.loader = loader;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        loader.setVisibility(View.GONE);
        // Returning false lets Glide carry on with its normal handling, such as setting the error
        // drawable or the loaded image on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

        loader.setVisibility(View.GONE);

        return false;
    }
}
