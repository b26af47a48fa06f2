package observers

import android.view.View
import app.connection.state.ServiceState
import com.dradedex.plenary.R
import databinding.ActivityAccessWebBinding
import io.reactivex.functions.Consumer

/**
 * Shows the web server's state on the "access via web" screen: its address and a stop button while it runs,
 * a start button otherwise.
 */
class ServerStateObserver(private val binding: ActivityAccessWebBinding) : Consumer<ServiceState> {
    override fun accept(state: ServiceState) {
        when (state) {
            is ServiceState.Running -> {
                binding.tvIpAddress.text = state.address
                binding.tvIpAddress.visibility = View.VISIBLE
                binding.ivShareIpAddress.visibility = View.VISIBLE
                binding.tvStatus.setText(R.string.web_server_running)
                binding.btnStartServer.setText(R.string.web_server_stop)
            }
            else -> {
                binding.tvIpAddress.visibility = View.GONE
                binding.ivShareIpAddress.visibility = View.GONE
                binding.tvStatus.setText(R.string.web_server_stopped)
                binding.btnStartServer.setText(R.string.web_server_start)
            }
        }
    }
}
