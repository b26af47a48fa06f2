package app.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.rxjava3.core.Emitter;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;

/**
 * An article is spoken as chunks, each synthesized to its own file under the chunk's index as
 * utterance id; the listener hands on each finished chunk's file and ends after the last one, and the
 * files are put back in reading order by their numeric ids.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TtsChunkProgressTest {

    @Test
    public void eachFinishedChunkIsReportedAndTheLastEndsTheSynthesis() {
        List<Pair<String, File>> chunks = new ArrayList<>();
        for (int i = 0; i < 3; i++) chunks.add(new Pair<>("part " + i, new File("chunk" + i + ".mp3")));
        List<Pair<String, File>> done = new ArrayList<>();
        boolean[] completed = {false};
        UtteranceListener listener = new UtteranceListener(new Emitter<Pair<String, File>>() {
            @Override public void onNext(Pair<String, File> value) { done.add(value); }
            @Override public void onError(Throwable error) { throw new AssertionError(error); }
            @Override public void onComplete() { completed[0] = true; }
        }, chunks, new Ref.IntRef(), Arrays.asList("part 0", "part 1", "part 2"));

        listener.onDone("2");
        listener.onDone("0");
        assertFalse(completed[0]);
        listener.onDone("1");

        assertTrue(completed[0]);
        assertEquals(new Pair<>("2", new File("chunk2.mp3")), done.get(0));
        done.sort(new NumericKeyComparator<>());
        assertEquals(Arrays.asList("0", "1", "2"), Arrays.asList(done.get(0).getFirst(), done.get(1).getFirst(), done.get(2).getFirst()));
        assertEquals(new File("chunk1.mp3"), done.get(1).getSecond());
    }

    @Test
    public void chunkTenComesAfterChunkNine() {
        File f = new File("x");
        assertTrue(new NumericKeyComparator<>().compare(new Pair<>("10", f), new Pair<>("9", f)) > 0);
    }
}
