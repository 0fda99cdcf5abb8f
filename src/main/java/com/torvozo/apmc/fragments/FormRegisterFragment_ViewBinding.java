/*
 * Connects FormRegisterFragment to its layout. The constructor looks up and type-checks the form's
 * text fields and spinner by id, stores them on the fragment and routes submit-button clicks to
 * onBtnSubmitClick. The submit button is kept only here, so that unbind can remove its listener
 * after clearing the fragment's fields. A second unbind throws.
 */
package com.torvozo.apmc.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvozo.apmc.R;

public class FormRegisterFragment_ViewBinding implements Unbinder {
	public FormRegisterFragment target;
	
	public View viewBtnSubmit;
	
	@UiThread
	public FormRegisterFragment_ViewBinding(final FormRegisterFragment target, View source) {
		this.target = target;
		
		View view;
		// findRequiredViewAsType throws if an id is missing or its view has the wrong type. Every
		// one of these views, including the quantity field below, must therefore be present in the
		// inflated layout.
		target.mETFarmerName = Utils.findRequiredViewAsType(source, R.id.mETFarmerName, "field 'mETFarmerName'", EditText.class);
		target.mETMobileNo = Utils.findRequiredViewAsType(source, R.id.mETMobileNo, "field 'mETMobileNo'", EditText.class);
		target.mETAadharNo = Utils.findRequiredViewAsType(source, R.id.mETAadharNo, "field 'mETAadharNo'", EditText.class);
		target.mETVillageName = Utils.findRequiredViewAsType(source, R.id.mETVillageName, "field 'mETVillageName'", EditText.class);
		target.mETTalukaName = Utils.findRequiredViewAsType(source, R.id.mETTalukaName, "field 'mETTalukaName'", EditText.class);
		target.mETDistrictName = Utils.findRequiredViewAsType(source, R.id.mETDistrictName, "field 'mETDistrictName'", EditText.class);
		// The quantity view must exist in the layout, but is not kept on the fragment
		Utils.findRequiredViewAsType(source, R.id.mETQuantity, "field 'mETQuantity'", EditText.class);
		target.mETAgentName = Utils.findRequiredViewAsType(source, R.id.mETAgentName, "field 'mETAgentName'", EditText.class);
		target.mSpinnerJansi = Utils.findRequiredViewAsType(source, R.id.mSpinnerJansi, "field 'mSpinnerJansi'", AppCompatSpinner.class);
		// The button is not stored on the fragment. The description names only the method, for use
		// in the error message if the id is missing.
		view = Utils.findRequiredView(source, R.id.mBtnSubmit, "method 'onBtnSubmitClick'");
		viewBtnSubmit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onBtnSubmitClick();
			}
		});
	}
	
	@Override
	public void unbind() {
		FormRegisterFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mETFarmerName = null;
		target.mETMobileNo = null;
		target.mETAadharNo = null;
		target.mETVillageName = null;
		target.mETTalukaName = null;
		target.mETDistrictName = null;
		target.mETAgentName = null;
		target.mSpinnerJansi = null;
		
		viewBtnSubmit.setOnClickListener(null);
		viewBtnSubmit = null;
	}
}
