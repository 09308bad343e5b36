package com.dorvobex.sampmobile.Utils;

/**
 * One product of the cart, stored by Gson as it is; a new product's amount is 1.
 */
public class StoreProduct{
    private String title;
    private Double price;
    private String thumbUrl;
    private int amount = 1;

    public StoreProduct(String title, Double price, String thumbUrl){
        this.title = title;
        this.price = price;
        this.thumbUrl = thumbUrl;
    }

    public String getTitle(){
        return title;
    }

    public Double getPrice(){
        return price;
    }

    public int getAmount(){
        return amount;
    }
}
