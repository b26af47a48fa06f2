package app.di;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * What a Hilt-generated base class of a screen, service or widget service is: the holder of the component that
 * injects it (its {@code generatedComponent()}), which Hilt's entry points look up.
 */
public interface ComponentProvider extends GeneratedComponentManager<Object> {
}
