package billing;

/**
 * Stand-in for the payment service, which is not rebuilt here: every purchase answers unpaid.
 */
public final class Billing {

    public static boolean purchase(String product) {
        return false;
    }
}
