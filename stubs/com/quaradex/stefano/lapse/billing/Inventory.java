// Stand-in for the billing helper's inventory. Nothing is ever bought here, so it is always empty.
package com.quaradex.stefano.lapse.billing;

public class Inventory {
    public Purchase getPurchase(String sku) {
        return null;
    }
}
