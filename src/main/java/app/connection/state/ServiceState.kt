/*
 * A sealed set of three service states, of which only Running carries an address.
 */
package app.connection.state

sealed class ServiceState {
    object Idle : ServiceState()
    data class Running(val address: String) : ServiceState()
    object Stopped : ServiceState()
}
