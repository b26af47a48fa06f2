package app.tts;

import android.content.Context;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;

import app.settings.tts.TtsInitListener;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import relays.FileQueue;
import com.jakewharton.rxrelay3.BehaviorRelay;

import java.io.File;

/**
 * Wraps TextToSpeech with a queue of texts and a stream of audio files, one per text, joined from
 * its chunks.
 */
public final class TtsEngineManager {
    public final SharedPreferences prefs;
    public final TextToSpeech tts;
    public final BehaviorRelay<String> textQueue = BehaviorRelay.create();
    public final CompositeDisposable speechLock = new CompositeDisposable();
    public final FileQueue<File> fileQueue = new FileQueue<>();

    public TtsEngineManager(Context context, SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
        // The engine package is read from "tts_engine"; null selects the system default engine.
        this.tts = new TextToSpeech(context, new TtsInitListener(this), sharedPreferences.getString("tts_engine", null));
    }

    /** The texts to speak (the queue that the engine reads once it is ready). */
    public final BehaviorRelay<String> textToSpeak = textQueue;

    /** Disposables of the synthesis runs (the chunk files and their merging). */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** The speech engine. */
    public TextToSpeech getTtobj() {
        return tts;
    }

    /** Queues a text to be spoken: once the engine is ready it is synthesized into an audio file. */
    public void synthesize(String text) {
        textQueue.accept(text);
    }

    /**
     * The audio files synthesized from the queued texts, one for each text: the engine writes a text in
     * chunks (as long as it takes them), and the chunks of a text are joined into one file.
     */
    public io.reactivex.Observable<File> newOutput() {
        // Each subscriber subscribes to fileQueue on its own, and disposing the subscriber
        // disposes that subscription.
        return io.reactivex.Observable.create(emitter -> {
            io.reactivex.rxjava3.disposables.Disposable files = fileQueue.subscribe(file -> {
                File joined = null;
                synchronized (receivedChunks) {
                    receivedChunks.add(file);
                    // Chunks are collected until the current text's count is reached. That text's
                    // count is then dropped, and the next text's count becomes expected, or 1 if
                    // nothing is queued.
                    if (receivedChunks.size() >= expectedChunks) {
                        // A copy is passed because receivedChunks is cleared right after.
                        joined = joinChunks(new java.util.ArrayList<>(receivedChunks));
                        receivedChunks.clear();
                        pendingChunkCounts.poll();
                        Integer next = pendingChunkCounts.peek();
                        expectedChunks = next != null ? next : 1;
                    }
                }
                // Emitting outside the lock keeps subscriber code from running while chunk
                // bookkeeping is held.
                if (joined != null) {
                    emitter.onNext(joined);
                }
            }, emitter::onError);
            emitter.setCancellable(files::dispose);
        });
    }

    /** How many chunks the engine writes for a text (it takes at most getMaxSpeechInputLength() characters at once). */
    static int chunkCount(String text) {
        int max = TextToSpeech.getMaxSpeechInputLength();
        // Ceiling division, never below 1. For example, with a limit of 4000, a 9000-character
        // text gives (9000 + 3999) / 4000 = 3 chunks, and an empty text gives 1.
        return Math.max(1, (text.length() + max - 1) / max);
    }

    /** Joins the chunks' audio files in order: WAV files into one WAV file, other files one after the other. */
    static File joinChunks(java.util.List<File> chunks) throws java.io.IOException {
        // A single chunk is returned as the same file, not copied.
        if (chunks.size() == 1) {
            return chunks.get(0);
        }
        java.util.List<byte[]> parts = new java.util.ArrayList<>();
        for (File chunk : chunks) {
            parts.add(java.nio.file.Files.readAllBytes(chunk.toPath()));
        }
        File target = File.createTempFile("tts", ".wav");
        try (java.io.OutputStream out = new java.io.FileOutputStream(target)) {
            // Only the first part is checked. All parts are treated as the same format, and the
            // first part's header is reused.
            if (isWav(parts.get(0))) {
                java.io.ByteArrayOutputStream samples = new java.io.ByteArrayOutputStream();
                for (byte[] part : parts) {
                    int start = wavDataStart(part);
                    samples.write(part, start, part.length - start);
                }
                int headerLength = wavDataStart(parts.get(0));
                byte[] header = java.util.Arrays.copyOf(parts.get(0), headerLength);
                java.nio.ByteBuffer fields = java.nio.ByteBuffer.wrap(header).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                // The RIFF size at offset 4 counts everything after its first 8 bytes, and the
                // data size is the 4 bytes before the samples. For example, a 44-byte header with
                // 1000 sample bytes gives 1036 and 1000.
                fields.putInt(4, headerLength - 8 + samples.size());
                fields.putInt(headerLength - 4, samples.size());
                out.write(header);
                samples.writeTo(out);
            } else {
                for (byte[] part : parts) {
                    out.write(part);
                }
            }
        }
        return target;
    }

    static boolean isWav(byte[] bytes) {
        // Checks for "RIFF" at offset 0 and "WAVE" at offset 8.
        return bytes.length >= 12 && bytes[0] == 'R' && bytes[1] == 'I' && bytes[2] == 'F' && bytes[3] == 'F'
                && bytes[8] == 'W' && bytes[9] == 'A' && bytes[10] == 'V' && bytes[11] == 'E';
    }

    /** Where the samples of a WAV file start: after the header of its "data" chunk. */
    static int wavDataStart(byte[] wav) {
        java.nio.ByteBuffer fields = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // Chunks start after the 12-byte RIFF header. Each has a 4-byte id and a 4-byte
        // little-endian size, plus one pad byte when the size is odd.
        int position = 12;
        while (position + 8 <= wav.length) {
            int size = fields.getInt(position + 4);
            if (wav[position] == 'd' && wav[position + 1] == 'a' && wav[position + 2] == 't' && wav[position + 3] == 'a') {
                return position + 8;
            }
            position += 8 + size + (size & 1);
        }
        // With no data chunk, the canonical 44-byte header length is used, capped at the file
        // length.
        return Math.min(44, wav.length);
    }

    /** Stops the synthesis and frees the engine. */
    public void release() {
        // Both subscription groups are cleared before stop and shutdown. After shutdown this
        // engine can't be used again.
        speechLock.clear();
        disposables.clear();
        tts.stop();
        tts.shutdown();
    }

    /** How many chunk files the text being synthesized makes, and those received so far. */
    private volatile int expectedChunks = 1;
    private final java.util.List<File> receivedChunks = new java.util.ArrayList<>();
    /** The chunk counts of the queued texts not yet joined, in order. */
    private final java.util.ArrayDeque<Integer> pendingChunkCounts = new java.util.ArrayDeque<>();

    {
        // Every queued text adds its run of chunks after the runs queued before it
        disposables.add(textQueue.subscribe(text -> {
            // Field initializers run in textual order, so this block must stay after the fields it
            // uses.
            synchronized (receivedChunks) {
                pendingChunkCounts.add(chunkCount(text));
                // The head of the queue stays expected, so queueing a new text doesn't change the
                // count while an earlier text's chunks are pending.
                expectedChunks = pendingChunkCounts.peek();
            }
        }));
    }
}
