/*
 * Robolectric tests of the store flow. They cover the shipped store list, a tap that replaces the
 * cart and opens the payment screen (whose text is then checked), and the adapter's handling of
 * JSON with no product data.
 */
package com.dorvobex.sampmobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.sampmobile.Activities.PaymentActivity;
import com.dorvobex.sampmobile.Activities.StoreActivity;
import com.dorvobex.sampmobile.Adapters.AdapterStore;
import com.dorvobex.sampmobile.Helpers.SharedPreferencesHelper;
import com.dorvobex.sampmobile.Utils.StoreProduct;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreTest{
    private final StoreActivity store = Robolectric.setupActivity(StoreActivity.class);
    private final RecyclerView list = store.findViewById(R.id.rvStore);

    private static String text(View view, int id){
        // Locale currency formatting may put a no-break space after R$. It is turned into a plain
        // space so the expected strings can be typed normally.
        return ((TextView) view.findViewById(id)).getText().toString().replace('\u00a0', ' ');
    }

    @Test
    public void listsTheShippedProductsWithTheirPricesInReais(){
        // The bundled store file yields two rows, and each price goes in the description view.
        assertEquals(2, list.getChildCount());
        assertEquals("VIP", text(list.getChildAt(0), R.id.tvTitle));
        assertEquals("R$ 10,50", text(list.getChildAt(0), R.id.tvDescription));
        assertEquals("1000 Coins", text(list.getChildAt(1), R.id.tvTitle));
        assertEquals("R$ 5,00", text(list.getChildAt(1), R.id.tvDescription));
    }

    @Test
    public void aTappedProductBecomesTheWholeCartAndOpensThePayment(){
        SharedPreferencesHelper cart = new SharedPreferencesHelper(store);
        // A product is saved first so the test can show that the tap replaces the cart rather than
        // adding to it.
        cart.setProducts(new ArrayList<>(Collections.singletonList(new StoreProduct("Old", 99.0, null))));

        list.getChildAt(1).performClick();

        ArrayList<StoreProduct> products = cart.getProducts();
        assertEquals(1, products.size());
        assertEquals("1000 Coins", products.get(0).getTitle());
        Intent started = shadowOf(store).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), started.getComponent().getClassName());

        // The payment screen is built from the intent the store started, so it reads the cart the
        // tap just saved.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, started).setup().get();
        View screen = payment.getWindow().getDecorView();
        assertEquals("1000 Coins: R$ 5,00\n", text(screen, R.id.tvProducts));
        assertEquals("Total: R$ 5,00", text(screen, R.id.tvTotal));
    }

    @Test
    public void dataWithoutAtributesGivesAnEmptyList(){
        // An empty JSON object gives zero items instead of throwing.
        assertEquals(0, new AdapterStore(store, new JSONObject()).getItemCount());
    }
}
