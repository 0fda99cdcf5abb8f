/*
 * Robolectric tests of the market screens reached from the home menu: daily prices by date and
 * tab, paged news with its photo viewer, the merchant list by commodity, the language switch, the
 * contact dialog, and news when the API can't be reached. Each test opens a screen by tapping a
 * menu index and then waits on the fragment's public fields, because the data arrives through
 * background requests. Request counts on server.server show when a screen must not have asked
 * again. Expected names, rates and counts are whatever the test server serves.
 */
package com.torvozo.apmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torvozo.apmc.activities.HomeActivity;
import com.torvozo.apmc.activities.PhotoViewActivity;
import com.torvozo.apmc.adapter.NewsAdapter;
import com.torvozo.apmc.dialogs.DialogFreeBirdInfo;
import com.torvozo.apmc.fragments.ChangeLanguageFragment;
import com.torvozo.apmc.fragments.DailyPriceFragment;
import com.torvozo.apmc.fragments.MerchantListFragment;
import com.torvozo.apmc.fragments.NewsFragment;

import app.apmc.core.util.PrefManager;
import app.model.DailyPriceItem;
import app.model.NewsItem;
import app.network.ApiService;

import app.service.ServiceHelper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

public class MarketScreensTest extends AppTest {

    /**
     * Taps a menu entry by index and casts the shown fragment to the expected type, so a wrong
     * index fails with ClassCastException rather than with an assertion.
     */
    private <T extends Fragment> T screen(HomeActivity home, int entry, Class<T> type) {
        tap(home.mMenuList.get(entry));
        return type.cast(shown(home));
    }

    /**
     * Collects jansiName from each price row so that a whole list can be compared in order.
     */
    private static List<String> names(List<DailyPriceItem> items) {
        List<String> names = new ArrayList<>();
        for (DailyPriceItem item : items) names.add(item.jansiName);
        return names;
    }

    /**
     * month is given as 1 to 12 and converted to the picker's zero-based month, so 12 selects
     * December. The helper then waits until the recycler is visible again, which is how
     * SuperRecyclerView's showRecycler leaves it after loading.
     */
    private void pickDate(DailyPriceFragment prices, int year, int month, int day) throws Exception {
        tap(prices.mBtnDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> prices.mSRVDailyPriceList.getRecyclerView().getVisibility() == View.VISIBLE);
    }

    @Test
    public void dailyPricesShowTheChosenDateByTab() throws Exception {
        DailyPriceFragment prices = screen(startHome(), 1, DailyPriceFragment.class);
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()), prices.mBtnDate.getText().toString());
        assertTrue(prices.mBtnGrains.isSelected());

        pickDate(prices, 2026, 12, 15);
        assertEquals("15-12-2026", prices.mBtnDate.getText().toString());
        assertEquals(List.of("Wheat", "Groundnut", "Cumin"), names(prices.priceAdapter.items));
        // Index 2 is the third grain row; highRate holds the rate as the text the server sent.
        assertEquals("4650", prices.priceAdapter.items.get(2).highRate);
        tap(prices.mBtnVegetables);
        assertEquals(List.of("Potato", "Tomato"), names(prices.priceAdapter.items));

        pickDate(prices, 2026, 12, 13);
        assertTrue(prices.priceAdapter.items.isEmpty());
    }

    @Test
    public void newsLoadsPageByPageAndOpensTheImage() throws Exception {
        HomeActivity home = startHome();
        NewsFragment news = screen(home, 2, NewsFragment.class);
        waitFor(() -> news.newsItems.size() >= 3);
        assertEquals("Cotton auction opens", news.newsItems.get(0).title);
        assertEquals("16-12-2026, 09:30 AM", news.newsItems.get(0).createdDate);
        RecyclerView list = news.mSRVNewsList.getRecyclerView();
        NewsAdapter.ViewHolder withImage = (NewsAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, withImage.mIVNewsImg.getVisibility());
        assertEquals(160, withImage.mIVNewsImg.getLayoutParams().width);
        assertEquals(View.GONE, ((NewsAdapter.ViewHolder) list.findViewHolderForAdapterPosition(1)).mIVNewsImg.getVisibility());

        // Tapping the thumbnail opens PhotoViewActivity with a one-element items list holding that
        // row's imageUrl.
        tap(withImage.mIVNewsImg);
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(List.of(news.newsItems.get(0).imageUrl), viewer.getStringArrayListExtra("items"));

        // Reaching the last row is what asks for more rows through the load-more listener, so the
        // scroll is repeated inside waitFor until all seven items are in.
        waitFor(() -> {
            list.scrollToPosition(news.newsItems.size() - 1);
            return news.newsItems.size() == 7;
        });
        assertEquals("Market timings", news.newsItems.get(6).title);
        assertEquals(4, news.page);
        // Once the last page is in, scrolling away and back to the end must send no further
        // request. The sleep and the looper idle give any such request time to reach the server
        // before the counts are compared.
        int sent = server.server.getRequestCount();
        list.scrollToPosition(0);
        list.scrollToPosition(6);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(sent, server.server.getRequestCount());
    }

    @Test
    public void newsDatesReadTheServersTextUnderAnyDeviceLocale() throws Exception {
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.JAPAN);
        try {
            assertEquals("16-12-2026, 09:30 AM", NewsItem.fromJson(new JSONObject().put("created", "16-12-2026 09:30:00 AM")).createdDate);
            assertEquals("yesterday", NewsItem.fromJson(new JSONObject().put("created", "yesterday")).createdDate);
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void photoViewerShowsTheImageAndCloses() throws Exception {
        ArrayList<String> items = new ArrayList<>(List.of(server().server.url("/images/news.png").toString()));
        PhotoViewActivity viewer = open(PhotoViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class).putStringArrayListExtra("items", items));
        assertEquals(1, viewer.mViewPager.getAdapter().getCount());
        View page = viewer.mViewPager.getChildAt(0);
        waitFor(() -> page.findViewById(R.id.mLoader).getVisibility() == View.GONE);
        assertNotNull(((ImageView) page.findViewById(R.id.mIvPhoto)).getDrawable());

        tap(viewer.findViewById(R.id.mIvClose));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void merchantListShowsTheChosenCommoditysMerchants() throws Exception {
        MerchantListFragment merchants = screen(startHome(), 6, MerchantListFragment.class);
        waitFor(() -> merchants.jansiNames.size() == 7 && merchants.merchantItems.size() == 2);
        assertEquals("Patel Grain Traders", merchants.merchantItems.get(0).companyName);

        int requests = server.server.getRequestCount();
        merchants.mSpinnerJansi.setSelection(merchants.jansiNames.indexOf("Onion"), false);
        waitFor(() -> server.server.getRequestCount() > requests && merchants.merchantItems.size() == 1
                && merchants.merchantItems.get(0).shopName.equals("Shed 2"));
        // The sleep and idle let any duplicate request arrive, so the count check really proves
        // there was exactly one.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(requests + 1, server.server.getRequestCount());
        // getChildCount counts laid-out row views, so 1 means only the one merchant was drawn.
        assertEquals(1, merchants.mSRVMerchantList.getRecyclerView().getChildCount());
    }

    @Test
    public void chosenLanguageIsSavedAndSentWithTheNextRequests() throws Exception {
        HomeActivity home = startHome();
        ChangeLanguageFragment language = screen(home, 3, ChangeLanguageFragment.class);
        assertTrue(language.mTxtEng.isSelected());
        tap(language.mTxtGujrati);
        assertEquals("gu", new PrefManager(home).getLanguage());

        // home is the local, old activity; this.home.get is expected to return the current,
        // recreated one, which must differ from it.
        HomeActivity recreated = this.home.get();
        assertNotSame(home, recreated);
        ChangeLanguageFragment restored = (ChangeLanguageFragment) shown(recreated);
        assertTrue(restored.mTxtGujrati.isSelected());
        assertFalse(restored.mTxtEng.isSelected());
        MerchantListFragment merchants = screen(recreated, 6, MerchantListFragment.class);
        waitFor(() -> merchants.jansiNames.size() == 7);
        assertEquals("ઘઉં", merchants.jansiNames.get(0));
    }

    @Test
    public void contactDialogOptionsOpenTheirAppsAndClose() throws Exception {
        HomeActivity home = startHome();
        int[] options = {R.id.mTxtPhone, R.id.mTxtMail, R.id.mTxtLocation, R.id.mTxtWeb, R.id.mIvClose};
        String[] opened = {"tel:+910000000000", Intent.ACTION_CHOOSER, "geo:10.0000000,20.0000000?q=Example%20Office",
                "http://contact.example/", null};
        for (int i = 0; i < options.length; i++) {
            tap(home.mMenuList.get(5));
            DialogFreeBirdInfo contact = (DialogFreeBirdInfo) home.getSupportFragmentManager().findFragmentByTag("info");
            tap(contact.getView().findViewById(options[i]));
            assertTrue(contact.isRemoving() || !contact.isAdded());
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(opened[i], next == null ? null : next.getData() == null ? next.getAction() : next.getDataString());
        }
    }

    @Test
    public void aFailedRequestLeavesTheNewsEmptyAndSaysWhy() throws Exception {
        HomeActivity home = startHome();
        // The base URL is taken from a MockWebServer that is then shut down, so every call to it
        // fails. The shared ApiService is swapped for one built on that URL and restored in
        // finally, so that later tests reach the working server. The news screen must then show a
        // toast, stay empty and stay on page 1.
        ApiService working = ServiceHelper.apiService;
        MockWebServer down = new MockWebServer();
        down.start();
        String url = down.url("/").toString();
        down.shutdown();
        ServiceHelper.apiService = new Retrofit.Builder().baseUrl(url).build().create(ApiService.class);
        try {
            NewsFragment news = screen(home, 2, NewsFragment.class);
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertTrue(news.newsItems.isEmpty());
            assertEquals(1, news.page);
        } finally {
            ServiceHelper.apiService = working;
        }
    }
}
