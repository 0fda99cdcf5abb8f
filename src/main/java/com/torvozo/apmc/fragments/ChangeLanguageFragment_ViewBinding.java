/*
 * Connects ChangeLanguageFragment to its inflated layout. The constructor looks up the three
 * language views by id, stores them in the fragment's fields and routes each click to
 * onChangeLaunguageClick. The same views are kept here so that unbind can remove their listeners
 * and clear the fragment's fields. unbind may run only once.
 */
package com.torvozo.apmc.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvozo.apmc.R;

public class ChangeLanguageFragment_ViewBinding implements Unbinder {
	public ChangeLanguageFragment target;
	
	public View viewTxtGujrati;
	public View viewTxtHindi;
	public View viewTxtEng;
	
	@UiThread
	public ChangeLanguageFragment_ViewBinding(final ChangeLanguageFragment target, View source) {
		this.target = target;
		
		View view;
		// findRequiredView throws when the id is absent from the layout, and castView throws when
		// the view is not a TextView, so a layout change fails at bind time rather than later.
		view = Utils.findRequiredView(source, R.id.mTxtGujrati, "field 'mTxtGujrati' and method 'onChangeLaunguageClick'");
		target.mTxtGujrati = Utils.castView(view, R.id.mTxtGujrati, "field 'mTxtGujrati'", TextView.class);
		viewTxtGujrati = view;
		// ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
		// re-enables it, so a quick double tap calls the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onChangeLaunguageClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.mTxtHindi, "field 'mTxtHindi' and method 'onChangeLaunguageClick'");
		target.mTxtHindi = Utils.castView(view, R.id.mTxtHindi, "field 'mTxtHindi'", TextView.class);
		viewTxtHindi = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onChangeLaunguageClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.mTxtEng, "field 'mTxtEng' and method 'onChangeLaunguageClick'");
		target.mTxtEng = Utils.castView(view, R.id.mTxtEng, "field 'mTxtEng'", TextView.class);
		viewTxtEng = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onChangeLaunguageClick(v);
			}
		});
	}
	
	@Override
	public void unbind() {
		ChangeLanguageFragment target = this.target;
		// target is cleared straight after this check, so a second call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mTxtGujrati = null;
		target.mTxtHindi = null;
		target.mTxtEng = null;
		
		viewTxtGujrati.setOnClickListener(null);
		viewTxtGujrati = null;
		viewTxtHindi.setOnClickListener(null);
		viewTxtHindi = null;
		viewTxtEng.setOnClickListener(null);
		viewTxtEng = null;
	}
}
