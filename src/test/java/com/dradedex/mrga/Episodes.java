package com.dradedex.mrga;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Test helper: podcast episodes as the players get them, WAV files of a quiet tone. */
public final class Episodes {

    private Episodes() {
    }

    /** A WAV file (16-bit mono PCM at 8 kHz) of the given length. */
    public static byte[] wav(int seconds) {
        int rate = 8000;
        int dataSize = rate * 2 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes()).putInt(dataSize);
        for (int i = 0; i < rate * seconds; i++) {
            wav.putShort((short) (Math.sin(i * 2 * Math.PI * 440 / rate) * 2000));
        }
        return wav.array();
    }
}
