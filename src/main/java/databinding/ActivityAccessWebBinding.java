package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dradedex.plenary.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** Views of {@code activity_access_web} (AccessWebActivity: read your feeds from a computer). */
public final class ActivityAccessWebBinding implements ViewBinding {
    public final View root;
    public final MaterialToolbar toolbar;
    public final TextView tvStatus;
    public final TextView tvIpAddress;
    public final ImageView ivShareIpAddress;
    public final MaterialButton btnStartServer;

    private ActivityAccessWebBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tvStatus = root.findViewById(R.id.tv_status);
        this.tvIpAddress = root.findViewById(R.id.tv_ip_address);
        this.ivShareIpAddress = root.findViewById(R.id.iv_share_ip_address);
        this.btnStartServer = root.findViewById(R.id.btn_start_server);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityAccessWebBinding inflate(LayoutInflater inflater) {
        return new ActivityAccessWebBinding(inflater.inflate(R.layout.activity_access_web, null, false));
    }
}
