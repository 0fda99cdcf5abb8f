/*
 * Shows a spinner of jansi entries and a list of the merchants that belong to the chosen entry.
 * onAttach stores the context first. onViewCreated then binds the views and hooks the spinner and
 * list to jansiNames and merchantItems. It also requests the jansi details for the saved language,
 * handing this fragment to MerchantJansiCallback. Each later spinner selection clears
 * merchantItems, shows the list's progress state and requests that entry's merchants through the
 * shared requestHelper, handing this fragment to MerchantListCallback.
 */
package com.torvozo.apmc.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.om.superrecyclerview.SuperRecyclerView;
import com.torvozo.apmc.R;
import com.torvozo.apmc.adapter.MerchantListAdapter;

import app.service.ServiceHelper;
import app.ui.HighlightArrayAdapter;
import app.ui.screens.MerchantListCallback;
import app.ui.screens.MerchantJansiCallback;
import app.network.ApiCaller;
import app.util.AppHelper;
import app.apmc.core.util.PrefManager;
import app.model.JansiItem;
import app.model.Merchant;

import okhttp3.ResponseBody;

import retrofit2.Call;

import java.util.ArrayList;

public class MerchantListFragment extends Fragment {

  
  @BindView(R.id.mSpinnerJansi) 
  public AppCompatSpinner mSpinnerJansi;
  
  @BindView(R.id.mSRVMerchantList) 
  public SuperRecyclerView mSRVMerchantList;
  public PrefManager preferenceHelper;
  /**
   * Set in onAttach; onViewCreated builds the preferences, adapters and requests from it, so
   * attach must have run first.
   */
  public Context context;
  public Unbinder unbinder;
  public HighlightArrayAdapter spinnerAdapter;
  public MerchantListAdapter merchantAdapter;
  /**
   * jansiList and jansiNames are read with the same spinner position, so they must stay the
   * same length and in the same order.
   */
  public ArrayList<JansiItem> jansiList = new ArrayList<>();
  public ArrayList<String> jansiNames = new ArrayList<>();
  public ArrayList<Merchant> merchantItems = new ArrayList<>();
  /**
   * Created in onViewCreated and reused by every spinner selection, so a selection reaching the
   * listener depends on that method having finished.
   */
  public ApiCaller requestHelper;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_merchant_list, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    unbinder = ButterKnife.bind(this, view);
    preferenceHelper = new PrefManager(context);
    spinnerAdapter = new HighlightArrayAdapter(context,
        R.layout.row_item_spinner_text, jansiNames);
    mSpinnerJansi.setAdapter(spinnerAdapter);

    mSpinnerJansi.setOnItemSelectedListener(
        new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(AdapterView<?> parent, View view,
                                     int position, long id) {
            // -1 is AdapterView's invalid position; any other value is used directly as an index
            // into both lists.
            if (position != -1) {
              spinnerAdapter.selectedItem = jansiNames.get(position);
              // Emptied in place before the request is sent, so the previous entry's merchants are
              // gone before the new ones arrive.
              merchantItems.clear();
              mSRVMerchantList.showProgress();

              // reload the merchants of the chosen jansi
              String jansiId = jansiList.get(position).jansiId;
              Call<ResponseBody> call = ServiceHelper.service().getMerchant(jansiId);
              requestHelper.execute(context, false, call,
                  new MerchantListCallback(MerchantListFragment.this));
            }
          }

          @Override
          public void onNothingSelected(AdapterView<?> parent) {}
        });

    merchantAdapter = new MerchantListAdapter(context, merchantItems);
    mSRVMerchantList.setLayoutManager(new LinearLayoutManager(context));
    mSRVMerchantList.setAdapter(merchantAdapter);

    // Assigned after the listener is registered but within the same call, then used at once for
    // the initial jansi request.
    requestHelper = new ApiCaller();
    Call<ResponseBody> call = ServiceHelper.service().getJansiDetails(AppHelper.getLanguage(preferenceHelper));
    requestHelper.execute(context, true, call,
        new MerchantJansiCallback(MerchantListFragment.this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onDestroyView() {
    // The null check covers a view torn down before onViewCreated bound it.
    if (unbinder != null)
      unbinder.unbind();
    super.onDestroyView();
  }
}
