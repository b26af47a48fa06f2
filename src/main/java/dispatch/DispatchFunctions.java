package dispatch;

import java.util.regex.Pattern;

import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;

/** The assistants' mappers from what the user typed to (valid, feed URL). */
public final class DispatchFunctions {

    private static final Pattern MEDIUM_USER = Pattern.compile("@?[A-Za-z0-9_.-]+");

    /** A Medium user name (with or without its "@") to the feed of the user's stories; (false, null) otherwise. */
    public static final Function<CharSequence, Pair<Boolean, String>> usernameMapper = entry -> {
        String name = entry == null ? "" : entry.toString().trim();
        if (!MEDIUM_USER.matcher(name).matches()) {
            return new Pair<>(false, null);
        }
        if (name.startsWith("@")) {
            name = name.substring(1);
        }
        return new Pair<>(true, String.format("https://medium.com/feed/@%s", name));
    };

    private DispatchFunctions() {
    }
}
