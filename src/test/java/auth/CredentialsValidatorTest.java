package auth;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The login dialog of a protected feed can be sent only with a user name and a password that aren't blank. */
public class CredentialsValidatorTest {
    @Test
    public void bothFieldsMustHoldMoreThanBlanks() {
        CredentialsValidator<CharSequence, CharSequence, Boolean> valid = new CredentialsValidator<>();
        assertEquals(true, valid.apply("reader", "s3cret"));
        assertEquals(false, valid.apply("  ", "s3cret"));
        assertEquals(false, valid.apply("reader", ""));
    }
}
