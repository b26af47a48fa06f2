package app.tts;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.logging.Logs;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the synthesized chunks of a text (utterance id, audio file), puts them in the order of their ids
 * ({@link NumericKeyComparator}), joins them into one audio file and hands it to the player
 * ({@link TtsEngineManager#fileQueue}). WAV chunks are joined into one WAV file; other formats are appended.
 */
public final class SynthesisResultHandler extends Lambda<Unit> implements Function1<Object, Unit>, Consumer<Object> {
    public final TtsEngineManager manager;

    public SynthesisResultHandler(TtsEngineManager manager) {
        super(1);
        this.manager = manager;
    }

    @Override
    public Unit invoke(Object result) {
        accept(result);
        return Unit.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object result) {
        List<Pair<String, File>> chunks = new ArrayList<>();
        if (result instanceof List) {
            chunks.addAll((List<Pair<String, File>>) result);
        } else {
            chunks.add((Pair<String, File>) result);
        }
        Collections.sort(chunks, new NumericKeyComparator<>());
        try {
            File merged = File.createTempFile("tts", ".wav");
            merge(chunks, merged);
            manager.fileQueue.accept(merged);
        } catch (IOException e) {
            Logs.log("tts: cannot join the speech chunks: " + e);
        }
    }

    static void merge(List<Pair<String, File>> chunks, File target) throws IOException {
        List<byte[]> parts = new ArrayList<>();
        for (Pair<String, File> chunk : chunks) {
            parts.add(Files.readAllBytes(chunk.getSecond().toPath()));
        }
        try (OutputStream out = new FileOutputStream(target)) {
            if (!parts.isEmpty() && isWav(parts.get(0))) {
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                for (byte[] part : parts) {
                    int start = dataStart(part);
                    data.write(part, start, part.length - start);
                }
                byte[] first = parts.get(0);
                int headerLength = dataStart(first);
                byte[] header = java.util.Arrays.copyOf(first, headerLength);
                ByteBuffer buffer = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                buffer.putInt(4, headerLength - 8 + data.size());
                buffer.putInt(headerLength - 4, data.size());
                out.write(header);
                data.writeTo(out);
            } else {
                for (byte[] part : parts) {
                    out.write(part);
                }
            }
        }
    }

    static boolean isWav(byte[] bytes) {
        return bytes.length >= 12 && bytes[0] == 'R' && bytes[1] == 'I' && bytes[2] == 'F' && bytes[3] == 'F'
                && bytes[8] == 'W' && bytes[9] == 'A' && bytes[10] == 'V' && bytes[11] == 'E';
    }

    /** Where the samples of a WAV file start: after the "data" chunk's header. */
    static int dataStart(byte[] wav) {
        if (!isWav(wav)) {
            return 0;
        }
        ByteBuffer buffer = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        int position = 12;
        while (position + 8 <= wav.length) {
            int size = buffer.getInt(position + 4);
            if (wav[position] == 'd' && wav[position + 1] == 'a' && wav[position + 2] == 't' && wav[position + 3] == 'a') {
                return position + 8;
            }
            position += 8 + size + (size & 1);
        }
        return Math.min(44, wav.length);
    }
}
