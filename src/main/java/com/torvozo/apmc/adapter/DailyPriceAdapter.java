/*
 * Shows daily market prices in a RecyclerView. Each row is inflated from row_daily_price and
 * filled from the DailyPriceItem at the same position. The adapter keeps its own list, which
 * starts empty and changes only through setItems, so the row count is zero until the first call.
 */
package com.torvozo.apmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvozo.apmc.R;

import app.model.DailyPriceItem;

import java.util.ArrayList;

public class DailyPriceAdapter extends RecyclerView.Adapter<DailyPriceAdapter.ViewHolder> {
    public Context context;
    /**
     * Owned by the adapter: setItems copies entries into it rather than keeping the caller's list.
     */
    public ArrayList<DailyPriceItem> items = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // context comes from the constructor and must be non-null for inflation.
        View v  = LayoutInflater.from(context).inflate(R.layout.row_daily_price, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTxtProductName.setText(items.get(position).jansiName);
        holder.mTxtIncome.setText(items.get(position).arrival);
        holder.mTxtDownPrice.setText(items.get(position).lowRate);
        holder.mTxtUpPrice.setText(items.get(position).highRate);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTxtProductName)
        public TextView mTxtProductName;
        @BindView(R.id.mTxtIncome)
        public TextView mTxtIncome;
        @BindView(R.id.mTxtDownPrice)
        public TextView mTxtDownPrice;
        @BindView(R.id.mTxtUpPrice)
        public TextView mTxtUpPrice;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public DailyPriceAdapter(Context context) {
        this.context = context;
    }

    public void setItems(ArrayList<DailyPriceItem> data) {
        // Clearing and then adding replaces the contents, so later edits to data do not reach the
        // adapter. A null data throws NullPointerException from addAll.
        items.clear();
        items.addAll(data);
        // Rebinds every row, because no finer change is known.
        notifyDataSetChanged();
    }
}
