package launcher;

/** The injector of a screen that this version of the app doesn't have; the activity component lists it. */
public interface LauncherActivityInjector {
}
