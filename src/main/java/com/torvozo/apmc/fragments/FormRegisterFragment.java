/*
 * Collects a farmer's registration details plus a choice from a spinner list, then starts a
 * verification request. On view creation the spinner is backed by jansiNames, and a request for
 * the list is sent and handled by FormRegisterJansiCallback. On submit the fields are checked in
 * order; if all pass, the mobile number and the chosen item's jansiId are sent, and
 * FormRegisterOtpCallback handles the reply. jansiNames and jansiList are read with the same
 * spinner position, so they must hold matching entries in the same order.
 */
package com.torvozo.apmc.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import app.network.ApiCaller;
import app.model.JansiItem;
import app.ui.HighlightArrayAdapter;
import app.ui.screens.FormRegisterJansiCallback;
import app.ui.screens.FormRegisterOtpCallback;
import app.util.AppHelper;
import app.apmc.core.util.PrefManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torvozo.apmc.R;

import app.service.ServiceHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;

import java.util.ArrayList;

public class FormRegisterFragment extends Fragment {
	@BindView(R.id.mETFarmerName)
	public EditText mETFarmerName;
	
	@BindView(R.id.mETMobileNo)
	public EditText mETMobileNo;
	
	@BindView(R.id.mETAadharNo)
	public EditText mETAadharNo;
	
	@BindView(R.id.mETVillageName)
	public EditText mETVillageName;
	
	@BindView(R.id.mETTalukaName)
	public EditText mETTalukaName;
	
	@BindView(R.id.mETDistrictName)
	public EditText mETDistrictName;
	
	@BindView(R.id.mETAgentName)
	public EditText mETAgentName;
	
	@BindView(R.id.mSpinnerJansi)
	public AppCompatSpinner mSpinnerJansi;
	
	@OnClick(R.id.mBtnSubmit)
	void onBtnSubmitClick() {
		// The checks form one else-if chain, so evaluation stops at the first failing field.
		// checkLength takes a minimum and a maximum length; for example, a 9-character mobile
		// number fails the 10-to-10 range.
		boolean canRegister = true;
		
		if (!ServiceHelper.checkLength(context, mETFarmerName, context.getString(R.string.err_enter_farmer_name), 1, 100)) {
			canRegister = false;
		}
		else if (!ServiceHelper.checkLength(context, mETMobileNo, context.getString(R.string.err_enter_mob_no), 10, 10)) {
			canRegister = false;
		}
		else if (ServiceHelper.isValid(mETAadharNo.getText().toString()) && !ServiceHelper.checkLength(context, mETAadharNo, "", 12, 12)) {
			canRegister = false;
		}
		else if (!ServiceHelper.checkLength(context, mETVillageName, context.getString(R.string.err_enter_village_name), 1, 100)) {
			canRegister = false;
		}
		else if (!ServiceHelper.checkLength(context, mETTalukaName, context.getString(R.string.err_enter_taluka_name), 1, 100)) {
			canRegister = false;
		}
		else if (!ServiceHelper.checkLength(context, mETDistrictName, context.getString(R.string.err_enter_district_name), 1, 100)) {
			canRegister = false;
		}
		else if (!ServiceHelper.checkLength(context, mETAgentName, context.getString(R.string.err_enter_commission_agent_name), 1, 100)) {
			canRegister = false;
		}
		else if (mSpinnerJansi.getSelectedItemPosition() < 0) {
			AppHelper.showToast(context, context.getString(R.string.err_select_jansi));
			canRegister = false;
		}
		
		if (canRegister) {
			// The spinner position indexes jansiList directly. An empty spinner, when the list did
			// not load, is refused above.
			Call<ResponseBody> call = ServiceHelper.service().verify(
					mETMobileNo.getText().toString().trim(),
					jansiList.get(mSpinnerJansi.getSelectedItemPosition()).jansiId
			);
			apiClient.execute(context, true, call, new FormRegisterOtpCallback(this));
		}
	}
	
	public ArrayList<JansiItem> jansiList = new ArrayList<>();
	public ArrayList<String> jansiNames = new ArrayList<>();
	public HighlightArrayAdapter spinnerAdapter;
	
	public ApiCaller apiClient;
	public PrefManager prefManager;
	
	public Unbinder unbinder;
	public Context context;
	
	public FormRegisterFragment() {
	}
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_form_register, container, false);
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		
		this.context = context;
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		unbinder = ButterKnife.bind(this, view);
		
		prefManager = new PrefManager(context);
		
		spinnerAdapter = new HighlightArrayAdapter(context, R.layout.row_item_spinner_text, jansiNames);
		mSpinnerJansi.setAdapter(spinnerAdapter);
		mSpinnerJansi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				// Copies the chosen label into the adapter's selectedItem field. position indexes
				// jansiNames, the list the adapter was built with.
				spinnerAdapter.selectedItem = jansiNames.get(position);
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			
			}
		});
		
		// apiClient is created here and reused by the submit handler. The list request goes out
		// each time the view is created.
		apiClient = new ApiCaller();
		Call<ResponseBody> call = ServiceHelper.service().getJansi(
				AppHelper.getLanguage(prefManager)
		);
		
		apiClient.execute(context, true, call, new FormRegisterJansiCallback(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A request code of 201 with RESULT_OK finishes the host activity. Any other code or
		// result leaves the form open.
		if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
			getActivity().finish();
		}
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null)
			unbinder.unbind();
	}
}
