/*
 * Connects DailyPriceFragment to its layout. The grain, vegetable and date buttons are looked up
 * by id, stored on the fragment and each wired to its click method. The price list view is stored
 * without a listener. unbind clears the fragment's four view fields and removes the three
 * listeners, and may run only once.
 */
package com.torvozo.apmc.fragments;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.om.superrecyclerview.SuperRecyclerView;
import com.torvozo.apmc.R;

public class DailyPriceFragment_ViewBinding implements Unbinder {
	public DailyPriceFragment target;
	
	public View viewBtnGrains;
	public View viewBtnVegetables;
	public View viewBtnDate;
	
	@UiThread
	public DailyPriceFragment_ViewBinding(final DailyPriceFragment target, View source) {
		this.target = target;
		
		View view;
		view = Utils.findRequiredView(source, R.id.mBtnGrains, "field 'mBtnGrains' and method 'onBtnGrainsClick'");
		target.mBtnGrains = Utils.castView(view, R.id.mBtnGrains, "field 'mBtnGrains'", Button.class);
		viewBtnGrains = view;
		// DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
		// a quick double tap calls onBtnGrainsClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onBtnGrainsClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.mBtnVegetables, "field 'mBtnVegetables' and method 'onBtnVegetablesClick'");
		target.mBtnVegetables = Utils.castView(view, R.id.mBtnVegetables, "field 'mBtnVegetables'", Button.class);
		viewBtnVegetables = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onBtnVegetablesClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.mBtnDate, "field 'mBtnDate' and method 'onBtnDateClick'");
		target.mBtnDate = Utils.castView(view, R.id.mBtnDate, "field 'mBtnDate'", Button.class);
		viewBtnDate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onBtnDateClick();
			}
		});
		// The list view has no listener for unbind to remove, so unlike the buttons it is looked
		// up by type and no copy is kept here.
		target.mSRVDailyPriceList = Utils.findRequiredViewAsType(source, R.id.mSRVDailyPriceList, "field 'mSRVDailyPriceList'", SuperRecyclerView.class);
	}
	
	@Override
	public void unbind() {
		DailyPriceFragment target = this.target;
		// target is nulled right after this check, so calling unbind a second time throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mBtnGrains = null;
		target.mBtnVegetables = null;
		target.mBtnDate = null;
		target.mSRVDailyPriceList = null;
		
		viewBtnGrains.setOnClickListener(null);
		viewBtnGrains = null;
		viewBtnVegetables.setOnClickListener(null);
		viewBtnVegetables = null;
		viewBtnDate.setOnClickListener(null);
		viewBtnDate = null;
	}
}
