/*
 * Shows the fragment_home layout and keeps the context it is attached to. It binds ButterKnife to
 * its view and releases that binding when the view is destroyed, and has no fields or click
 * handlers of its own.
 */
package com.torvozo.apmc.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvozo.apmc.R;

public class HomeFragment extends Fragment {
	public HomeFragment() {
	}
	
	public Unbinder unbinder;
	public Context context;
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home, container, false);
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		
		this.context = context;
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		unbinder = ButterKnife.bind(this, view);
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroyView() {
		// The null check covers the case where the view was never created. Unbinding comes before
		// super.onDestroyView, as in the price and language fragments.
		if (unbinder != null)
			unbinder.unbind();
		super.onDestroyView();
	}
}
