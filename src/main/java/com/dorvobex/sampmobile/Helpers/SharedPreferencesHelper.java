/*
 * Reads and writes the private sharedPrefs preferences file. The product list is stored under the
 * products key as a Gson JSON array of StoreProduct, and getTotalPrice sums it; plain string
 * values use setData, getData and cleanData.
 */
package com.dorvobex.sampmobile.Helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvobex.sampmobile.Utils.StoreProduct;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharedPreferencesHelper{
    private Context context;
    private SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context){
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
    }

    public void setProducts(ArrayList<StoreProduct> products){
        SharedPreferences.Editor myEdit = sharedPreferences.edit();

        Gson gson = new Gson();
        String json = gson.toJson(products);

        myEdit.putString("products", json);
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // following getProducts already sees this list.
        myEdit.apply();
    }

    public ArrayList<StoreProduct> getProducts(){
        Gson gson = new Gson();
        String json = sharedPreferences.getString("products", null);
        Type type = new TypeToken<ArrayList<StoreProduct>>(){}.getType();
        // An absent key gives a null string, which Gson turns into null, so callers always get a
        // list, empty when nothing is stored.
        ArrayList<StoreProduct> products = gson.fromJson(json, type);

        if(products != null){
            return products;
        }
        else{
            return new ArrayList<>();
        }
    }

    public Double getTotalPrice(){
        ArrayList<StoreProduct> products = getProducts();
        Double total = 0.0;

        for(StoreProduct storeProduct : products){
            // E.g. items priced 10.0 with amount 2 and 5.5 with amount 1 total 25.5.
            total += (storeProduct.getPrice() * storeProduct.getAmount());
        }

        return total;
    }

    public void setData(String key, String value){
        SharedPreferences.Editor myEdit = sharedPreferences.edit();
        myEdit.putString(key, value);
        myEdit.apply();
    }

    public String getData(String key){
        return sharedPreferences.getString(key, null);
    }

    public void cleanData(String key){
        sharedPreferences.edit().remove(key).apply();
    }
}
