/*
 * Declares the injection method that the custom tab receiver base calls after casting its Hilt
 * component.
 */
package feature.webview.hooks;

import com.dradedex.mrga.feature.webview.CustomTabActionReceiver;

public interface CustomTabReceiverComponent {
    void inject(CustomTabActionReceiver customTabActionReceiver);
}
