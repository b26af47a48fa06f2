package app.ui;

/** The store ids of the premium products: three subscriptions and the one-time lifetime purchase. */
public final class ProductIds {
    public static final String MONTHLY = "plenary_premium_monthly";
    public static final String QUARTERLY = "plenary_premium_quarterly";
    public static final String YEARLY = "plenary_premium_yearly";
    public static final String LIFETIME = "plenary_premium_lifetime";

    private ProductIds() {
    }
}
