package app.ui;

/** The product ids the plans sheet offers, by rank: the yearly plan first, the lifetime purchase last. */
public final class ProviderKeys {
    public static final String KEY_PRIMARY = ProductIds.YEARLY;
    public static final String KEY_SECONDARY = ProductIds.QUARTERLY;
    public static final String KEY_TERTIARY = ProductIds.MONTHLY;
    public static final String KEY_QUATERNARY = ProductIds.LIFETIME;

    private ProviderKeys() {
    }
}
