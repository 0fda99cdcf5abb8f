/*
 * Shows a paged news list that grows as the user scrolls, and opens a story's image full screen on
 * tap. onViewCreated binds the list and attaches NewsAdapter over newsItems with this fragment as
 * click listener. It then shows progress, loads the first page and registers a load-more listener
 * that calls loadNews again. loadNews requests the current page for the saved language and appends
 * the parsed items. page advances only after a non-empty successful page, so after a failed or
 * rejected request the next load-more asks for the same page again.
 */
package com.torvozo.apmc.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.om.superrecyclerview.SuperRecyclerView;
import com.torvozo.apmc.R;
import com.torvozo.apmc.activities.PhotoViewActivity;
import com.torvozo.apmc.adapter.NewsAdapter;

import app.service.ServiceHelper;
import app.ui.listeners.ItemClickListener;
import app.apmc.core.util.PrefManager;
import app.util.AppHelper;
import app.network.ApiCaller;
import app.network.ApiResponseListener;
import app.model.NewsItem;
import app.widget.recycler.LoadMoreListener;

import okhttp3.ResponseBody;

import retrofit2.Call;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends Fragment implements ItemClickListener {

  
  @BindView(R.id.mSRVNewsList) 
  public SuperRecyclerView mSRVNewsList;
  public Context context;
  public PrefManager preferenceHelper;
  public Unbinder unbinder;
  public NewsAdapter newsAdapter;
  public ArrayList<NewsItem> newsItems = new ArrayList<>();
  /**
   * Next page to request, starting at 1; loadNews sends it and increments it after appending a
   * page.
   */
  public int page = 1;
  /**
   * Handed to setOnMoreListener together with the listener; it is never sent to the server.
   */
  public int pageSize = 2;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_news, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    unbinder = ButterKnife.bind(this,view);
    preferenceHelper = new PrefManager(context);
    mSRVNewsList.setLayoutManager(new LinearLayoutManager(context));
    mSRVNewsList.getRecyclerView().addItemDecoration(new DividerItemDecoration(context,
        DividerItemDecoration.VERTICAL));

    newsAdapter = new NewsAdapter(context, newsItems);
    newsAdapter.clickListener = this;
    mSRVNewsList.setAdapter(newsAdapter);

    mSRVNewsList.showProgress();
    loadNews();

    // fetch the next page when the list asks for more
    LoadMoreListener eventListener = new LoadMoreListener() {
      @Override
      public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        loadNews();
      }
    };
    // This listener asks for the next page. Removing it, on the last page or on an empty page,
    // stops further requests.
    mSRVNewsList.setOnMoreListener(eventListener, pageSize);
  }

  @Override
  public void onDestroyView() {
    if (unbinder != null)
      unbinder.unbind();
    super.onDestroyView();
  }

  public final void loadNews() {
    Call<ResponseBody> call = ServiceHelper.service().getNews(
        AppHelper.getLanguage(preferenceHelper), page);

    new ApiCaller().execute(context, false, call,
        new ApiResponseListener() {
          @Override
          public void onSuccess(String response) {
            if (ServiceHelper.isValid(response)) {
              mSRVNewsList.showRecycler();
              try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("status") &&
                    jsonObject.getBoolean("status")) {
                  if (jsonObject.has("news_list") &&
                      jsonObject.getJSONArray("news_list") != null &&
                      jsonObject.getJSONArray("news_list").length() > 0) {

                    JSONArray arrNews =
                        jsonObject.getJSONArray("news_list");
                    // Size before appending. 0 means nothing is shown yet, so the whole list is
                    // redrawn; otherwise only the new range is announced, for example 10 existing
                    // items plus 5 new gives an insert at 10 of length 5.
                    int curSize = newsItems.size();
                    for (int i = 0; i < arrNews.length(); i++) {
                      NewsItem item =
                          NewsItem.fromJson(arrNews.getJSONObject(i));
                      newsItems.add(item);
                    }
                    if (curSize == 0) {
                      newsAdapter.notifyDataSetChanged();
                    } else {
                      newsAdapter.notifyItemRangeInserted(
                          curSize, arrNews.length());
                    }

                    // Stays 1 when total_pages is absent or rejected by ServiceHelper.isValid, so
                    // only a request for page 1 can then match and stop loading.
                    int totalPages = 1;
                    if (jsonObject.has("total_pages") &&
                        ServiceHelper.isValid(jsonObject.getString("total_pages"))) {
                      // getInt also converts a numeric string; a non-numeric value throws
                      // JSONException, caught below, and page is not advanced.
                      totalPages = jsonObject.getInt("total_pages");
                    }
                    // last page reached: stop loading more
                    if (page == totalPages)
                      mSRVNewsList.removeMoreListener();

                    // Example with total_pages 3: pages 1 and 2 move page to 2 and 3, page 3
                    // matches and removes the listener, and page ends at 4.
                    page++;
                  } else {
                    // An empty news_list ends paging past the first page; on the first page it
                    // only refreshes the adapter over the empty list.
                    if (page > 1) {
                      mSRVNewsList.hideMoreProgress();
                      mSRVNewsList.removeMoreListener();
                    } else {
                      newsAdapter.notifyDataSetChanged();
                    }
                  }
                }
              } catch (JSONException e) {
                // Bad JSON is only logged. Items parsed before the failure stay in newsItems, but
                // the adapter is not notified and page is not advanced.
                e.printStackTrace();
              }
            }
          }

          @Override
          public void onError(String error) {
            // An error text rejected by ServiceHelper.isValid shows nothing, and the list's state
            // is left unchanged.
            if (ServiceHelper.isValid(error))
              AppHelper.showToast(context, error);
          }
        });
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public void onItemClick(View itemView, int position) {
    // Taps on a missing item or one without a usable image URL are ignored.
    if (newsItems.get(position) != null &&
        ServiceHelper.isValid(newsItems.get(position).imageUrl)) {
      ArrayList<String> items = new ArrayList<>();
      items.add(newsItems.get(position).imageUrl);

      Intent mIntent = new Intent(context, PhotoViewActivity.class);
      mIntent.putExtra("items", items);
      startActivity(mIntent);
    }
  }
}
