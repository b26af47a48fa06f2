package categorylist;

/** The injector of a screen that this version of the app doesn't have; the fragment component lists it. */
public interface CategoryListFragmentInjector {
}
