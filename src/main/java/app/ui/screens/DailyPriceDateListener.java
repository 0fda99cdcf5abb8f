/*
 * Handles a date picked in DailyPriceFragment's dialog. It stores the date on the fragment, shows
 * it on the date button, puts the list in its progress state, and refetches prices for that date
 * and the saved language.
 */
package app.ui.screens;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.torvozo.apmc.fragments.DailyPriceFragment;

import app.util.AppHelper;

import app.service.ServiceHelper;

import java.util.Calendar;

public class DailyPriceDateListener implements DatePickerDialog.OnDateSetListener {

    public final DailyPriceFragment fragment;

    public DailyPriceDateListener(DailyPriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar newTime = Calendar.getInstance();
        newTime.set(Calendar.YEAR, year);
        // DatePicker gives a zero-based month, which matches Calendar.MONTH, so it is set
        // unchanged.
        newTime.set(Calendar.MONTH, month);
        newTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        fragment.calendar = newTime;
        fragment.mBtnDate.setText(ServiceHelper.formatDate(fragment.calendar, "dd-MM-yyyy"));
        fragment.mSRVDailyPriceList.showProgress();

        // The button text is reused as the request date, so the label and the request always
        // agree.
        fragment.fetchPrices(fragment.mBtnDate.getText().toString(), AppHelper.getLanguage(fragment.prefManager));
    }
}
