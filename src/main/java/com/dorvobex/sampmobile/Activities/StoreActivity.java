/*
 * Launch screen that reads the bundled store JSON in full, parses it and hands it to AdapterStore,
 * which fills a vertical list of products.
 */
package com.dorvobex.sampmobile.Activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.sampmobile.Adapters.AdapterStore;
import com.dorvobex.sampmobile.R;

import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher screen: lists the store that ships with the app in res/raw/store.json.
 */
public class StoreActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

        RecyclerView rvStore = findViewById(R.id.rvStore);
        rvStore.setLayoutManager(new LinearLayoutManager(this));

        // The \\A delimiter matches only the start of input, so next() returns the whole file as
        // one token. Try-with-resources closes the stream.
        try(Scanner scanner = new Scanner(getResources().openRawResource(R.raw.store), "UTF-8")){
            rvStore.setAdapter(new AdapterStore(this, new JSONObject(scanner.useDelimiter("\\A").next())));
        }
        catch(JSONException e){
            // On malformed JSON the error is printed and the list gets no adapter, so it shows
            // nothing.
            System.out.println("ERROR STORE:> " + e.toString());
        }
    }
}
