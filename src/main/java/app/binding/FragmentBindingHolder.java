package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dradedex.plenary.R;

/**
 * The R8-merged view binding that the code names FragmentBindingHolder. The web-access screen
 * ({@code activity_access_web}) binds it: the start/stop button, the group that shows the server's
 * address, and the address itself (also named {@link #addressText} by the copy/share actions).
 * (The feed tab's Java observers also name it; the feed fragment binds FragmentFeedBinding instead.)
 */
public final class FragmentBindingHolder implements ViewBinding {
    public final View root;

    // web access (activity_access_web)
    public final TextView btnServer;
    public final View groupServerInfo;
    public final TextView tvServerAddress;
    public final Object addressText;


    private FragmentBindingHolder(View root) {
        this.root = root;
        this.btnServer = root.findViewById(R.id.btn_start_server);
        this.groupServerInfo = root.findViewById(R.id.group_server_info);
        this.tvServerAddress = root.findViewById(R.id.tv_ip_address);
        this.addressText = this.tvServerAddress;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentBindingHolder bind(View root) {
        return new FragmentBindingHolder(root);
    }

    /** Inflates the web-access screen. */
    public static FragmentBindingHolder inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_access_web, null, false));
    }
}
