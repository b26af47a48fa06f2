/*
 * Holds an optional key and user IP and copies each into a request parameter map only when it is
 * non-null.
 */
package client.params;

public class ClientParams implements ParamsInitializer {
    private final String key;

    private final String userIp;

    public ClientParams() {
        this(null);
    }

    public ClientParams(String key) {
        this(key, null);
    }

    public ClientParams(String key, String userIp) {
        this.key = key;
        this.userIp = userIp;
    }

    public final String getKey() {
        return key;
    }

    public final String getUserIp() {
        return userIp;
    }

    @Override
    public void initialize(ParamMap<?> params) {
        // With the no-argument constructor both values are null, so initialize adds nothing.
        if (key != null) {
            params.put("key", key);
        }
        if (userIp != null) {
            params.put("userIp", userIp);
        }
    }
}
