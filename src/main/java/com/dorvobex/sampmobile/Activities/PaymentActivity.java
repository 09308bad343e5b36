/*
 * Shows a summary of the stored cart. Each product gets one line with its title and its price in
 * Brazilian reais, and the cart's total follows in the same currency. The cart is read through
 * SharedPreferencesHelper, so the screen shows whatever the store screen saved before opening it.
 */
package com.dorvobex.sampmobile.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dorvobex.sampmobile.Helpers.SharedPreferencesHelper;
import com.dorvobex.sampmobile.R;
import com.dorvobex.sampmobile.Utils.StoreProduct;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Shows what the cart holds, each product's title and price, and the cart's total, in reais.
 */
public class PaymentActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(this);
        // The pt-BR locale formats prices as R$ 10,50, with a comma as the decimal separator.
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));

        StringBuilder products = new StringBuilder();
        for(StoreProduct storeProduct : sharedPreferencesHelper.getProducts()){
            // Every line ends in a newline, the last one included, so a single product at 5.0
            // renders as "1000 Coins: R$ 5,00\n". An empty cart leaves the text empty.
            products.append(storeProduct.getTitle()).append(": ")
                    .append(numberFormat.format(storeProduct.getPrice())).append('\n');
        }

        ((TextView) findViewById(R.id.tvProducts)).setText(products);
        ((TextView) findViewById(R.id.tvTotal)).setText(
                getString(R.string.total, numberFormat.format(sharedPreferencesHelper.getTotalPrice())));
    }
}
