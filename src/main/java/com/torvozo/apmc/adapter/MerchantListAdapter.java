/*
 * Lists merchants in a RecyclerView, one row_merchant_list row per Merchant, showing company,
 * merchant name, shop and mobile number. It reads straight from the list handed to its
 * constructor, so the caller shares that list and must call a notify method after changing it.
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

import app.model.Merchant;

import java.util.ArrayList;

public class MerchantListAdapter extends RecyclerView.Adapter<MerchantListAdapter.ViewHolder> {
    public Context context;
    /**
     * Must be non-null, because getItemCount calls size() on it.
     */
    public ArrayList<Merchant> merchants;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v  = LayoutInflater.from(context).inflate(R.layout.row_merchant_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTxtCompanyName.setText(merchants.get(position).companyName);
        holder.mTxtMerchantName.setText(merchants.get(position).merchantName);
        // The shop-number view is filled from shopName.
        holder.mTxtShopNo.setText(merchants.get(position).shopName);
        holder.mTxtMobileNo.setText(merchants.get(position).mobileNo);
    }

    @Override
    public int getItemCount() {
        return merchants.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTxtCompanyName)
        public TextView mTxtCompanyName;
        @BindView(R.id.mTxtMerchantName)
        public TextView mTxtMerchantName;
        @BindView(R.id.mTxtShopNo)
        public TextView mTxtShopNo;
        @BindView(R.id.mTxtMobileNo)
        public TextView mTxtMobileNo;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public MerchantListAdapter(Context context, ArrayList<Merchant> merchants) {
        this.context = context;
        // Stores the caller's reference without copying it.
        this.merchants = merchants;
    }
}
