package common;

import com.dradedex.mrga.feature.premium.PremiumPlansFragment;

import app.premium.PremiumUpdateHandler;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The plans sheet's stream handlers (the name PremiumPlansFragment gives them), by index: 0 loading shown,
 * 1 products arrived, 2 cards filled, 3 query failed, 4 a plan selected, 5-8 the monthly, quarterly, yearly
 * and lifetime cards tapped, 9 the subscribe button. The handlers themselves are {@link PremiumUpdateHandler}.
 */
public final class PlansConsumer implements Consumer<Object> {
    private final PremiumUpdateHandler handler;

    public PlansConsumer(PremiumPlansFragment fragment, int kind) {
        this.handler = new PremiumUpdateHandler(fragment, kind);
    }

    @Override
    public void accept(Object value) {
        handler.accept(value);
    }
}
