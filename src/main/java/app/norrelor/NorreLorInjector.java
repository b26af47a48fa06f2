/*
 * Declares the injection call that NorreLorContextListener makes on the activity's generated
 * component.
 */
package app.norrelor;

import com.dradedex.mrga.feature.norrelor.NorreLorActivity;

public interface NorreLorInjector {
    void injectNorreLorActivity(NorreLorActivity norreLorActivity);
}
