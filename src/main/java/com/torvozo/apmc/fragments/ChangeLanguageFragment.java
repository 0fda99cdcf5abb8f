/*
 * Lets the user pick English, Hindi or Gujarati from three text views, and shows the current
 * choice as the selected view. When the view is created, the language from PrefManager decides
 * which view starts selected. A tap on an unselected view stores its code under the
 * "selected_language" key and recreates the host activity. prefManager is set in onViewCreated,
 * which runs before any click can reach onChangeLaunguageClick.
 */
package com.torvozo.apmc.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.apmc.core.util.PrefManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torvozo.apmc.R;

public class ChangeLanguageFragment extends Fragment {
	public ChangeLanguageFragment() {
	}
	
	@BindView(R.id.mTxtGujrati)
	public TextView mTxtGujrati;
	
	@BindView(R.id.mTxtHindi)
	public TextView mTxtHindi;
	
	@BindView(R.id.mTxtEng)
	public TextView mTxtEng;
	
	public Unbinder unbinder;
	
	public Context context;
	
	/**
	 * Each case runs only when the tapped view is not already selected, so tapping the current
	 * language neither rewrites the preference nor recreates the activity. For example, with Hindi
	 * selected, tapping Gujarati selects Gujarati, clears the other two, stores "gu" and recreates
	 * the activity. Tapping Hindi again does nothing.
	 */
	@OnClick({ R.id.mTxtEng, R.id.mTxtHindi, R.id.mTxtGujrati })
	public void onChangeLaunguageClick(View view) {
		switch (view.getId()) {
			case R.id.mTxtEng:
				if (!mTxtEng.isSelected()) {
					mTxtEng.setSelected(true);
					mTxtHindi.setSelected(false);
					mTxtGujrati.setSelected(false);
					
					// apply() updates the in-memory preferences at once and writes them to disk in
					// the background, so the new value is already held by this preferences object
					// when recreate() runs.
					SharedPreferences.Editor editor = prefManager.preferences.edit();
					editor.putString("selected_language", "en");
					editor.apply();
					// getActivity() is null once the fragment is detached; in that case only the
					// preference changes.
					if (getActivity() != null)
						getActivity().recreate();
				}
				break;
			case R.id.mTxtHindi:
				if (!mTxtHindi.isSelected()) {
					mTxtHindi.setSelected(true);
					mTxtGujrati.setSelected(false);
					mTxtEng.setSelected(false);
					
					SharedPreferences.Editor editor = prefManager.preferences.edit();
					editor.putString("selected_language", "hi");
					editor.apply();
					if (getActivity() != null)
						getActivity().recreate();
				}
				break;
			case R.id.mTxtGujrati:
				if (!mTxtGujrati.isSelected()) {
					mTxtGujrati.setSelected(true);
					mTxtHindi.setSelected(false);
					mTxtEng.setSelected(false);
					
					SharedPreferences.Editor editor = prefManager.preferences.edit();
					editor.putString("selected_language", "gu");
					editor.apply();
					if (getActivity() != null)
						getActivity().recreate();
				}
				break;
		}
	}
	
	
	public PrefManager prefManager;
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
	                         @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_change_launguage, container, false);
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
		
		// The codes compared here are the same three that the click handler writes. Any other
		// stored value leaves all three views unselected until the user taps one.
		if (prefManager.getLanguage().equals("gu")) {
			mTxtGujrati.setSelected(true);
		}
		else if (prefManager.getLanguage().equals("hi")) {
			mTxtHindi.setSelected(true);
		}
		else if (prefManager.getLanguage().equals("en")) {
			mTxtEng.setSelected(true);
		}
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroyView() {
		if (unbinder != null)
			unbinder.unbind();
		super.onDestroyView();
	}
}
