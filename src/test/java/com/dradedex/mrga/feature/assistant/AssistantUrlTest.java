package com.dradedex.mrga.feature.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.tumblr.CustomDomainFeedBuilder;
import app.tumblr.TumblrFeedUrlBuilder;
import com.dradedex.mrga.feature.assistant.youtube.ChannelIdValidatorKt;
import com.dradedex.mrga.feature.assistant.youtube.UsernameValidatorKt;
import feed.medium.assist.CustomDomainFeedFunction;
import feed.medium.assist.MediumFeedFunction;
import io.reactivex.rxjava3.functions.Function3;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feed URLs the assistants build from what the user enters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AssistantUrlTest {

    private static Pair<Boolean, String> build(Function3<CharSequence, Boolean, CharSequence, Pair<Boolean, String>> f,
                                               String entry, boolean tagEnabled, String tag) throws Throwable {
        return f.apply(entry, tagEnabled, tag);
    }

    @Test
    public void tumblrBlogAndTag() throws Throwable {
        assertEquals("https://staff.tumblr.com/rss", build(new TumblrFeedUrlBuilder<>(), "staff", false, "").getSecond());
        assertEquals("https://staff.tumblr.com/tagged/art/rss", build(new TumblrFeedUrlBuilder<>(), "staff", true, "art").getSecond());
        Pair<Boolean, String> blank = build(new TumblrFeedUrlBuilder<>(), " ", false, "");
        assertFalse(blank.getFirst());
        assertNull(blank.getSecond());
        assertFalse("an enabled tag must be filled", build(new TumblrFeedUrlBuilder<>(), "staff", true, "").getFirst());
    }

    @Test
    public void tumblrCustomDomainMustBeAWebAddress() throws Throwable {
        assertEquals("https://blog.example.org/tagged/news/rss",
                build(new CustomDomainFeedBuilder<>(), "blog.example.org", true, "news").getSecond());
        assertFalse(build(new CustomDomainFeedBuilder<>(), "not a domain", false, "").getFirst());
    }

    @Test
    public void mediumUserPublicationAndTag() throws Throwable {
        assertEquals("https://medium.com/feed/@ev", build(new MediumFeedFunction<>(), "@ev", false, "").getSecond());
        assertEquals("https://medium.com/feed/towards-data-science/tagged/python",
                build(new MediumFeedFunction<>(), "towards-data-science", true, "python").getSecond());
        assertFalse(build(new MediumFeedFunction<>(), "", false, "").getFirst());
        assertEquals("https://blog.example.com/feed/tagged/go",
                build(new CustomDomainFeedFunction<>(), "blog.example.com", true, "go").getSecond());
        assertEquals("https://blog.example.com/feed",
                build(new CustomDomainFeedFunction<>(), "blog.example.com", false, "").getSecond());
        assertFalse(build(new CustomDomainFeedFunction<>(), "blog.example.com", true, " ").getFirst());
    }

    @Test
    public void youtubeChannelIdAndUserNameRules() {
        assertTrue(ChannelIdValidatorKt.getChannelIdValidator().invoke("UC_x5XG1OV2P6uZZ5FSM9Ttw"));
        assertFalse(ChannelIdValidatorKt.getChannelIdValidator().invoke("UC_short"));
        assertTrue(UsernameValidatorKt.getUsernameValidator().invoke("GoogleDevelopers"));
        assertFalse(UsernameValidatorKt.getUsernameValidator().invoke("abc"));
        assertFalse(UsernameValidatorKt.getUsernameValidator().invoke("      "));
    }
}
