/*
 * Converts Event objects to and from JSON with Moshi, using property adapters looked up once in
 * the constructor. fromJson reads properties in any order into locals. An explicit null for one of
 * the six required properties fails at once, while an absent one is reported only after the object
 * closes. A bitmask records which of the two optional strings appeared, and it picks either the
 * eight-argument constructor or a reflective call to Event's defaults-aware constructor, which
 * fills in the ones left out. toJson writes all eight properties in a fixed order.
 */
package com.dradedex.mrga.feature.assistant.events;

import app.network.SafeWriter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import java.util.Set;

public final class EventJsonAdapter extends JsonAdapter<Event> {
    /**
     * Looked up on the first use of the defaults path and then cached. It is volatile so a
     * constructor stored by one thread is seen by others; two threads racing on the first lookup
     * each store the same constructor.
     */
    public volatile Constructor<Event> constructorRef;
    /**
     * The order fixes the indices selectName returns: 0 id, 1 title, 2 sortOrder, 3 subtitle, 4
     * startDate, 5 endDate, 6 description, 7 countryIds. The switch in fromJson depends on these
     * numbers, so any reordering needs matching case changes.
     */
    public final JsonReader.Options options = JsonReader.Options.of("id", "title", "sortOrder", "subtitle", "startDate", "endDate", "description", "countryIds");
    /**
     * Built for the primitive int type and shared by id and sortOrder.
     */
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<List<Integer>> listOfIntAdapter;
    /**
     * Used for subtitle and description, whose null values fromJson keeps; title uses
     * stringAdapter, whose null result fromJson rejects.
     */
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<String> stringAdapter;
    /**
     * A single Date adapter reads both startDate and endDate, in whatever format the Moshi
     * instance has registered for Date.
     */
    public final JsonAdapter<Date> dateAdapter;


    public EventJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // No qualifier annotations, so each lookup gets Moshi's plain adapter for the type; the
        // trailing name is only used for diagnostics.
        Set<java.lang.annotation.Annotation> empty = Util.NO_ANNOTATIONS;
        JsonAdapter adapter = moshi.adapter(Integer.TYPE, empty, "id");
        this.intAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, empty, "title");
        this.stringAdapter = adapter2;
        this.nullableStringAdapter = moshi.adapter(String.class, empty, "subtitle");
        this.dateAdapter = moshi.adapter(Date.class, empty, "startDate");
        this.listOfIntAdapter = moshi.adapter(Types.newParameterizedType(List.class, Integer.class), empty, "countryIds");
    }

    @Override
    public Event fromJson(JsonReader reader) {
        // The whole body sits in a try so checked exceptions from reading and from reflection pass
        // through rethrow unchanged, since this override declares none.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Integer num = null;
            Integer num2 = null;
            String str = null;
            String str2 = null;
            Date date = null;
            Date date2 = null;
            String str3 = null;
            // Bitmask of constructor parameters still to be defaulted, with all bits set at the
            // start. Reading subtitle clears bit 3 (value 8) and reading description clears bit 6
            // (value 64), matching their parameter positions.
            int i = -1;
            List<Integer> list = null;
            while (true) {
                // list2 and i2 hold the state from the previous pass. Each case writes list and i
                // back before continuing, so at loop exit list2 and i2 hold the final list and
                // mask.
                List<Integer> list2 = list;
                int i2 = i;
                if (reader.hasNext()) {
                    switch (reader.selectName(this.options)) {
                        // Unknown property: its name and value are both skipped, so extra fields
                        // do not break parsing.
                        case -1:
                            reader.skipName();
                            reader.skipValue();
                            list = list2;
                            i = i2;
                            continue;
                        case 0:
                            // A repeated key simply overwrites the earlier value.
                            Integer valueOf = this.intAdapter.fromJson(reader);
                            if (valueOf != null) {
                                list = list2;
                                i = i2;
                                num = valueOf;
                                continue;
                            } else {
                                throw Util.unexpectedNull("id", "id", reader);
                            }
                        case 1:
                            String str4 = this.stringAdapter.fromJson(reader);
                            if (str4 != null) {
                                list = list2;
                                i = i2;
                                str = str4;
                                continue;
                            } else {
                                throw Util.unexpectedNull("title", "title", reader);
                            }
                        case 2:
                            Integer valueOf2 = this.intAdapter.fromJson(reader);
                            if (valueOf2 != null) {
                                list = list2;
                                i = i2;
                                num2 = valueOf2;
                                continue;
                            } else {
                                throw Util.unexpectedNull("sortOrder", "sortOrder", reader);
                            }
                        case 3:
                            list = list2;
                            str2 = this.nullableStringAdapter.fromJson(reader);
                            // Bit 3 is cleared even when the value read was null, so a present
                            // null subtitle is passed as null rather than replaced by the default.
                            i = i2 & -9;
                            continue;
                        case 4:
                            Date date3 = this.dateAdapter.fromJson(reader);
                            if (date3 != null) {
                                list = list2;
                                i = i2;
                                date = date3;
                                continue;
                            } else {
                                throw Util.unexpectedNull("startDate", "startDate", reader);
                            }
                        case 5:
                            Date date4 = this.dateAdapter.fromJson(reader);
                            if (date4 != null) {
                                list = list2;
                                i = i2;
                                date2 = date4;
                                continue;
                            } else {
                                throw Util.unexpectedNull("endDate", "endDate", reader);
                            }
                        case 6:
                            list = list2;
                            str3 = this.nullableStringAdapter.fromJson(reader);
                            // With both optional fields present, -1 & -9 & -65 gives -73.
                            i = i2 & -65;
                            continue;
                        case 7:
                            List<Integer> fromJson = this.listOfIntAdapter.fromJson(reader);
                            if (fromJson == null) {
                                throw Util.unexpectedNull("countryIds", "countryIds", reader);
                            } else {
                                list = fromJson;
                                i = i2;
                                continue;
                            }
                        // Not reached with these eight names, since selectName returns only their
                        // indices or -1.
                        default:
                            i = i2;
                            list = list2;
                            continue;
                    }
                } else {
                    // Required-field checks come after the closing brace so every key has been
                    // seen first. The first absent field, in parameter order, is the one reported.
                    reader.endObject();
                    // Both optional properties were read, so the primary constructor can be used
                    if (i2 == -73) {
                        if (num != null) {
                            int intValue = num.intValue();
                            if (str == null) {
                                throw Util.missingProperty("title", "title", reader);
                            } else if (num2 != null) {
                                int intValue2 = num2.intValue();
                                if (date == null) {
                                    throw Util.missingProperty("startDate", "startDate", reader);
                                } else if (date2 == null) {
                                    throw Util.missingProperty("endDate", "endDate", reader);
                                } else if (list2 != null) {
                                    return new Event(intValue, str, intValue2, str2, date, date2, str3, list2);
                                } else {
                                    throw Util.missingProperty("countryIds", "countryIds", reader);
                                }
                            } else {
                                throw Util.missingProperty("sortOrder", "sortOrder", reader);
                            }
                        } else {
                            throw Util.missingProperty("id", "id", reader);
                        }
                    } else {
                        // Defaults path: subtitle, description or both were absent, so the
                        // synthetic constructor that takes the mask and the marker is needed.
                        Constructor<Event> constructor = this.constructorRef;
                        if (constructor == null) {
                            // The parameter list is the eight properties, then the int mask, then
                            // Moshi's marker class, which ends the Kotlin defaults constructor.
                            constructor = Event.class.getDeclaredConstructor(new Class[]{Integer.TYPE, String.class, Integer.TYPE, String.class, Date.class, Date.class, String.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                            this.constructorRef = constructor;
                            Intrinsics.checkNotNullExpressionValue(constructor, "Event::class.java.getDec\u2026his.constructorRef = it }");
                        }
                        // Slot 9 is left for the marker argument, which is passed as null.
                        Object[] objArr = new Object[10];
                        if (num != null) {
                            objArr[0] = Integer.valueOf(num.intValue());
                            if (str == null) {
                                throw Util.missingProperty("title", "title", reader);
                            }
                            objArr[1] = str;
                            if (num2 != null) {
                                objArr[2] = Integer.valueOf(num2.intValue());
                                // A null here is harmless: while bit 3 is still set, the
                                // constructor uses the default instead.
                                objArr[3] = str2;
                                if (date == null) {
                                    throw Util.missingProperty("startDate", "startDate", reader);
                                }
                                objArr[4] = date;
                                if (date2 == null) {
                                    throw Util.missingProperty("endDate", "endDate", reader);
                                }
                                objArr[5] = date2;
                                objArr[6] = str3;
                                if (list2 == null) {
                                    throw Util.missingProperty("countryIds", "countryIds", reader);
                                }
                                objArr[7] = list2;
                                // The mask tells the constructor which parameters to replace with
                                // defaults. For example, if only subtitle was present the mask is
                                // -1 & -9 = -9, and bit 6 stays set, so description gets its
                                // default.
                                objArr[8] = Integer.valueOf(i2);
                                Event newInstance = constructor.newInstance(new Object[]{objArr[0], objArr[1], objArr[2], objArr[3], objArr[4], objArr[5], objArr[6], objArr[7], objArr[8], null});
                                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                                return newInstance;
                            }
                            throw Util.missingProperty("sortOrder", "sortOrder", reader);
                        }
                        throw Util.missingProperty("id", "id", reader);
                    }
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Event event) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Event is refused; callers who need null output must wrap this adapter with
        // nullSafe.
        if (event != null) {
            writer.beginObject();
            writer.name("id");
            // writer.name is not called for title here. The string "title" is passed to
            // SafeWriter.writeTo together with id and intAdapter, and the same is done with
            // "subtitle" after sortOrder.
            SafeWriter.writeTo(event.id, this.intAdapter, writer,"title");
            this.stringAdapter.toJson(writer, event.title);
            writer.name("sortOrder");
            SafeWriter.writeTo(event.sortOrder, this.intAdapter, writer,"subtitle");
            this.nullableStringAdapter.toJson(writer, event.subtitle);
            writer.name("startDate");
            this.dateAdapter.toJson(writer, event.startDate);
            writer.name("endDate");
            this.dateAdapter.toJson(writer, event.endDate);
            writer.name("description");
            this.nullableStringAdapter.toJson(writer, event.description);
            writer.name("countryIds");
            this.listOfIntAdapter.toJson(writer, event.countryIds);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // The capacity is only a size hint; the result is always the fixed label
        // GeneratedJsonAdapter(Event).
        StringBuilder sb = new StringBuilder(36);
        sb.append("GeneratedJsonAdapter(Event)");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
