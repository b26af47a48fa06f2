package com.dradedex.mrga.feature.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import dispatch.DispatchFunctions;
import kotlin.Pair;
import org.junit.Test;

/** The Medium assistant's user tab: a user name, with or without its "@", gives the user's feed. */
public class MediumUserFeedTest {

    @Test
    public void userNameGivesTheUsersFeed() throws Throwable {
        Pair<Boolean, String> withAt = DispatchFunctions.usernameMapper.apply("@ev");
        assertTrue(withAt.getFirst());
        assertEquals("https://medium.com/feed/@ev", withAt.getSecond());
        assertEquals("https://medium.com/feed/@ev", DispatchFunctions.usernameMapper.apply(" ev ").getSecond());
    }

    @Test
    public void blankOrInvalidNameIsRefused() throws Throwable {
        Pair<Boolean, String> blank = DispatchFunctions.usernameMapper.apply("");
        assertFalse(blank.getFirst());
        assertNull(blank.getSecond());
        assertFalse(DispatchFunctions.usernameMapper.apply("two words").getFirst());
    }
}
