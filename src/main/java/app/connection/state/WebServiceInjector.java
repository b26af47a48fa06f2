/*
 * Injection entry point that the web server service's generated component is cast to.
 */
package app.connection.state;

import com.dradedex.mrga.feature.web.WebServerService;

public interface WebServiceInjector {
    void inject(WebServerService webServerService);
}
