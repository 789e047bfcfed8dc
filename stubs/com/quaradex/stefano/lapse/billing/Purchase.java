// Stand-in for the billing helper's purchase record. None is ever made here.
package com.quaradex.stefano.lapse.billing;

public class Purchase {
    private String sku;

    public String getSku() {
        return sku;
    }
}
