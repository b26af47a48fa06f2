/*
 * Injection entry point that the web-access activity's generated component is cast to.
 */
package app.connection.state;

import com.dradedex.mrga.feature.web.AccessWebActivity;

public interface WebActivityInjector {
    void inject(AccessWebActivity accessWebActivity);
}
