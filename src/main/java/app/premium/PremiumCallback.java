/*
 * Single-method callback that is handed a PremiumPlansFragment to act on.
 */
package app.premium;

import com.dradedex.mrga.feature.premium.PremiumPlansFragment;

public interface PremiumCallback {
    void handle(PremiumPlansFragment fragment);
}
