package app.markread;

/** Hilt's injector for {@link MarkAllReadBottomSheet} (the fragment component implements it). */
public interface MarkAllReadInjector {
    void inject(MarkAllReadBottomSheet fragment);
}
