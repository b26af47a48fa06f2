package filters;

import ui.profile.ProfileFragment;

public interface FiltersFragmentInjector {
    void injectFilterFragment(ProfileFragment fragment);
}
