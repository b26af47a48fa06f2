package client.params;

import java.util.HashMap;

/** The query parameters of a Google API request, by name. */
public class ParamMap<T> extends HashMap<String, Object> {
}
