package app.ui;

import android.view.View;

import com.wang.avi.AVLoadingIndicatorView;

import d.b.a.n.a_2;
import d.b.a.n.n.r;
import d.b.a.r.d_2;
import d.b.a.r.h.h_2;

public class HideLoaderRequestListener implements d_2 {
    public final AVLoadingIndicatorView loader;

    public HideLoaderRequestListener(ListPagerAdapter newsAdapter,
                                     AVLoadingIndicatorView loader) {

        this.loader = loader;
    }

    @Override
    public boolean a(r e, Object model, h_2 target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, h_2 target, a_2 dataSource, boolean isFirstResource) {

        loader.setVisibility(View.GONE);

        return false;
    }
}
