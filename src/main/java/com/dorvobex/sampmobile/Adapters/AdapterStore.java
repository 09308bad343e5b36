/*
 * Shows a store's products in a RecyclerView, one row per entry of the products array inside the
 * atributes object of the JSON passed in. Each row gets the product name, its price formatted as
 * Brazilian currency and an image loaded by Glide, falling back to the store-level image. Tapping
 * a row replaces the saved product list with just that product through SharedPreferencesHelper,
 * then opens PaymentActivity.
 */
package com.dorvobex.sampmobile.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.dorvobex.sampmobile.Activities.PaymentActivity;
import com.dorvobex.sampmobile.Helpers.SharedPreferencesHelper;
import com.dorvobex.sampmobile.R;
import com.dorvobex.sampmobile.Utils.StoreProduct;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterStore extends RecyclerView.Adapter<AdapterStore.MyViewHolder>{
    private Context context;
    private JSONObject data;
    /**
     * Stays null if the constructor cannot find atributes.products; the error is only logged,
     * getItemCount then reports 0 and no row is bound.
     */
    private JSONArray jsonArray;
    private SharedPreferencesHelper sharedPreferencesHelper;

    public AdapterStore(Context context, JSONObject data){
        this.context = context;
        this.data = data;

        sharedPreferencesHelper = new SharedPreferencesHelper(context);

        try {
            jsonArray = data.getJSONObject("atributes").getJSONArray("products");
        }
        catch (JSONException e){
            System.out.println("ERROR ADAPTER STORE:> " + e.toString());
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView tvTitle, tvDescription;
        public ImageView ivImage;

        public MyViewHolder(View view){
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvDescription = view.findViewById(R.id.tvDescription);
            ivImage = view.findViewById(R.id.ivImage);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        View itemView = LayoutInflater.from(context).inflate(R.layout.recycler_viewer_item_store, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position){
        try{
            JSONObject productJSONObject = jsonArray.getJSONObject(position);

            // val must be numeric or a numeric string; otherwise getDouble throws and the rest of
            // this bind is skipped, like any other missing key caught below.
            final Double price = productJSONObject.getDouble("val");
            // The Brazilian locale gives the real sign and a comma decimal, so 19.9 shows as 19,90
            // after the sign.
            Locale locale = new Locale("pt", "BR");
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance(locale);
            String stringPrice = numberFormat.format(price);

            final String title = productJSONObject.getString("nome");

            holder.tvTitle.setText(title);
            holder.tvDescription.setText(stringPrice);

            String thumbUrl;

            // A per-product image wins; rows without one all show the same store image.
            if(productJSONObject.has("image")) {
                thumbUrl = productJSONObject.getString("image");
            }
            else{
                thumbUrl = data.getJSONObject("atributes").getString("image");
            }

            // The loading drawable serves as both placeholder and error image, so a failed
            // download looks like one still in progress.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_loading)
                    .error(R.drawable.ic_loading)
                    .priority(Priority.IMMEDIATE);

            Glide.with(context).load(thumbUrl).apply(requestOptions).into(holder.ivImage);

            holder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // Clearing first makes getProducts below return an empty list, since apply
                    // updates the in-memory preferences at once, so the stored list ends up
                    // holding only the tapped product.
                    sharedPreferencesHelper.cleanData("products");

                    // Each bind sets a fresh listener on the recycled view, so these captured
                    // values always match the row's current product.
                    StoreProduct storeProduct = new StoreProduct(title, price, thumbUrl);

                    ArrayList<StoreProduct> sharedProducts = sharedPreferencesHelper.getProducts();
                    sharedProducts.add(storeProduct);
                    sharedPreferencesHelper.setProducts(sharedProducts);

                    context.startActivity(new Intent(context, PaymentActivity.class));
                }
            });

        }
        catch(JSONException e){
            // A JSON error leaves the recycled views with whatever text, image and listener a
            // previous bind gave them.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount(){
        return jsonArray == null ? 0 : jsonArray.length();
    }
}
