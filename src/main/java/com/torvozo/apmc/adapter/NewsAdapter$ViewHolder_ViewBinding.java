/*
 * Generated ButterKnife binder for the news row holder. The constructor finds the image and the
 * title, date and description TextViews in the row view and assigns them to the holder, and unbind
 * nulls all four. ButterKnife.bind finds this class by the holder's binary name plus
 * "_ViewBinding".
 */
package com.torvozo.apmc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.torvozo.apmc.R;

public class NewsAdapter$ViewHolder_ViewBinding implements Unbinder  {
    public NewsAdapter.ViewHolder target;

    public NewsAdapter$ViewHolder_ViewBinding(NewsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing from source or the view has another type.
        target.mIVNewsImg = Utils.findRequiredViewAsType(source, R.id.mIVNewsImg, "field 'mIVNewsImg'", ImageView.class);
        target.mTxtNewsTitle = Utils.findRequiredViewAsType(source, R.id.mTxtNewsTitle, "field 'mTxtNewsTitle'", TextView.class);
        target.mTxtNewsDate = Utils.findRequiredViewAsType(source, R.id.mTxtNewsDate, "field 'mTxtNewsDate'", TextView.class);
        target.mTxtNewsDesc = Utils.findRequiredViewAsType(source, R.id.mTxtNewsDesc, "field 'mTxtNewsDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsAdapter.ViewHolder target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIVNewsImg = null;
        target.mTxtNewsTitle = null;
        target.mTxtNewsDate = null;
        target.mTxtNewsDesc = null;
    }
}
