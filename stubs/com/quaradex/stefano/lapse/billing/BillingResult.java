// Stand-in for the billing helper's result: success or failure of a billing call.
package com.quaradex.stefano.lapse.billing;

public class BillingResult {
    private final boolean success;

    BillingResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isFailure() {
        return !success;
    }

    @Override
    public String toString() {
        return success ? "OK" : "Failed: no billing service";
    }
}
