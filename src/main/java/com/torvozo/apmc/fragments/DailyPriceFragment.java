/*
 * Shows daily grain and vegetable prices for a chosen date in one list, with two toggle buttons
 * choosing which category the adapter displays. On view creation it sets up the list, writes
 * today's date on the date button and calls fetchPrices with that text and the language from
 * AppHelper. fetchPrices empties both category lists and requests prices. On a valid response it
 * refills the lists from the JSON and gives the adapter whichever one the Grains button selects.
 * The toggles swap lists without a new request, and the date picker's result goes to
 * DailyPriceDateListener.
 */
package com.torvozo.apmc.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.network.ApiCaller;
import app.network.ApiResponseListener;
import app.model.DailyPriceItem;
import app.ui.screens.DailyPriceDateListener;
import app.util.AppHelper;
import app.apmc.core.util.PrefManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.om.superrecyclerview.SuperRecyclerView;
import com.torvozo.apmc.R;
import com.torvozo.apmc.adapter.DailyPriceAdapter;

import app.service.ServiceHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyPriceFragment extends Fragment {

    @BindView(R.id.mBtnGrains)
    public Button mBtnGrains;

    @BindView(R.id.mBtnVegetables)
    public Button mBtnVegetables;

    @BindView(R.id.mBtnDate)
    public Button mBtnDate;

    @BindView(R.id.mSRVDailyPriceList)
    public SuperRecyclerView mSRVDailyPriceList;

    public DailyPriceAdapter priceAdapter;

    /**
     * The selected check stops a repeat tap from resetting the adapter. The two toggles are kept
     * mutually exclusive, and fetchPrices reads mBtnGrains to choose which list to show.
     */
    @OnClick(R.id.mBtnGrains)
    void onBtnGrainsClick() {
        if (!mBtnGrains.isSelected()) {
            mBtnGrains.setSelected(true);
            mBtnVegetables.setSelected(false);
            priceAdapter.setItems(grainItems);
        }
    }

    @OnClick(R.id.mBtnVegetables)
    void onBtnVegetablesClick() {
        if (!mBtnVegetables.isSelected()) {
            mBtnVegetables.setSelected(true);
            mBtnGrains.setSelected(false);
            priceAdapter.setItems(vegItems);
        }
    }

    public Calendar calendar;

    @OnClick(R.id.mBtnDate)
    void onBtnDateClick() {
        // The picker opens on the date held in calendar, which onViewCreated sets. setMaxDate with
        // the current time blocks picking a future day.
        DatePickerDialog dpd = new DatePickerDialog(
                context,
                new DailyPriceDateListener(this),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
        dpd.show();
    }

    public ApiCaller apiClient;

    public PrefManager prefManager;

    public Unbinder unbinder;
    public Context context;

    public DailyPriceFragment() {

    }


    public ArrayList<DailyPriceItem> vegItems = new ArrayList<>();
    public ArrayList<DailyPriceItem> grainItems = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_daily_price, container, false);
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
        apiClient = new ApiCaller();

        // Grains starts selected, so the first result shown is the grain list.
        mBtnGrains.setSelected(true);
        mBtnVegetables.setSelected(false);

        mSRVDailyPriceList.setLayoutManager(new LinearLayoutManager(context));
        mSRVDailyPriceList.getRecyclerView().addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        priceAdapter = new DailyPriceAdapter(context);
        mSRVDailyPriceList.setAdapter(priceAdapter);

        calendar = Calendar.getInstance();
        // The formatted button text is also the date string sent to the server by fetchPrices
        // below.
        mBtnDate.setText(ServiceHelper.formatDate(calendar, "dd-MM-yyyy"));

        // The progress view stays until a response passes ServiceHelper.isValid, which switches to
        // the list with showRecycler.
        mSRVDailyPriceList.showProgress();
		fetchPrices(mBtnDate.getText().toString(), AppHelper.getLanguage(prefManager));
    }

	/**
	 * Both lists are cleared before the request, so earlier results are gone even if the response
	 * turns out invalid. The adapter is given a list again only after a response with a true
	 * status and a jansi_list object.
	 */
	public final void fetchPrices(String newDate, String language) {
		grainItems.clear();
		vegItems.clear();
		
		Call<ResponseBody> call = ServiceHelper.service().getDailyBhav(
				newDate,
				language
		);
		
		apiClient.execute(context, false, call, new ApiResponseListener() {
			@Override
			public void onSuccess(String result) {
				if (ServiceHelper.isValid(result)) {
					mSRVDailyPriceList.showRecycler();
					try {
						JSONObject resultObject = new JSONObject(result);
                        // Expected shape: status true and a jansi_list object holding "grain" and
                        // "veg" arrays. For example,
                        // {"status":true,"jansi_list":{"grain":[a,b],"veg":[]}} puts two items in
                        // grainItems and leaves vegItems empty, because an empty array is skipped.
                        // A false status leaves both lists empty and the adapter untouched.
                        if (resultObject.has("status") && resultObject.getBoolean("status")) {
                            // The has() checks come first because getJSONObject and getJSONArray
                            // throw JSONException on a missing key rather than returning null.
                            if (resultObject.has("jansi_list") && resultObject.getJSONObject("jansi_list") != null) {
                                JSONObject jansiObject = resultObject.getJSONObject("jansi_list");
                                if (jansiObject.has("grain") && jansiObject.getJSONArray("grain") != null &&
                                        jansiObject.getJSONArray("grain").length() > 0) {
                                    JSONArray grainList = jansiObject.getJSONArray("grain");
                                    for (int i = 0; i < grainList.length(); i++) {
                                        JSONObject grainObject = grainList.getJSONObject(i);

                                        DailyPriceItem grain = DailyPriceItem.fromJson(grainObject);
                                        grainItems.add(grain);
                                    }
                                }

                                if (jansiObject.has("veg") && jansiObject.getJSONArray("veg") != null &&
                                        jansiObject.getJSONArray("veg").length() > 0) {
                                    JSONArray vegList = jansiObject.getJSONArray("veg");
                                    for (int i = 0; i < vegList.length(); i++) {
                                        JSONObject vegObject = vegList.getJSONObject(i);

                                        DailyPriceItem vegetable = DailyPriceItem.fromJson(vegObject);
                                        vegItems.add(vegetable);
                                    }
                                }

                                // The list shown follows the toggle at the time the response
                                // arrives. If the user taps Vegetables during the request, the
                                // vegetables are still shown once it ends.
                                if (mBtnGrains.isSelected())
                                    priceAdapter.setItems(grainItems);
                                else
                                    priceAdapter.setItems(vegItems);

                            }
                        }
					} catch (JSONException e) {
						// Parsing stops at the first malformed field. Items added before it stay
						// in the lists, but the adapter is not refreshed.
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onError(String error) {

			}
		});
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
