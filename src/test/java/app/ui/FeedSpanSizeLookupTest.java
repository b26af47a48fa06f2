package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** In the grid layouts, which article cards take the whole width (two spans). */
public class FeedSpanSizeLookupTest {
    private static String spans(FeedSpanSizeLookup lookup, int count) {
        StringBuilder spans = new StringBuilder();
        for (int position = 0; position < count; position++) {
            spans.append(lookup.getSpanSize(position));
        }
        return spans.toString();
    }

    @Test
    public void everyThirdCardIsWideInModeTwoAndTheLastTwoOfEachSixOtherwise() {
        assertEquals("112112112", spans(new FeedSpanSizeLookup(2), 9));
        assertEquals("111122111122", spans(new FeedSpanSizeLookup(1), 12));
    }
}
