package app.network;

import com.squareup.moshi.f_2;

import jsonio.JsonOutput;

public final class SafeWriter {
    public static void writeTo(int id, f_2 adapter, JsonOutput writer, String s) {
        adapter.f(writer, id);
        writer.value(s);
    }
}
