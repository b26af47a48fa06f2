/*
 * Contract for objects that add their own entries to a request's parameter map.
 */
package client.params;

public interface ParamsInitializer {

    void initialize(ParamMap<?> params);
}
