/*
 * No setters: Gson fills it from plans.json in the subscription screen, and the plan list displays
 * it through toString.
 */
package com.jalvovia.ui.viewmodel;

/**
 * A subscription plan of assets/plans.json.
 */
public class Plan {
    private int price;
    private String type;
    private String productName;

    public int getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public String getProductName() {
        return productName;
    }

    @Override
    public String toString() {
        // For productName "Gold" and price 199 this gives "Gold - Rs 199".
        return productName + " - Rs " + price;
    }
}
