/*
 * Contract that GeneratedApplication calls to inject the App instance during onCreate.
 */
package app.di;

import com.dradedex.mrga.App;

public interface AppInjector {

  void injectApp(App app);
}
