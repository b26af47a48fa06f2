/*
 * Records SQL parameter bindings into a BindingQuery instead of executing anything. Each bind call
 * writes a type code into bindingTypes at index i (1 null, 2 long, 3 double, 4 string, 5 blob) and
 * stores the value in the matching typed array at the same index. Indices must fit the arrays, and
 * close does nothing.
 */
package app.dispatch;

import sqlite.SqliteProgram;

public class BindingWriter implements SqliteProgram {
    public final BindingQuery bindings;

    public BindingWriter(BindingQuery bindingQuery) {
        this.bindings = bindingQuery;
    }

    @Override
    public void bindNull(int i) {
        // Only the type code changes here; a value left at this index by an earlier bind stays in
        // its typed array.
        this.bindings.bindingTypes[i] = 1;
    }

    @Override
    public void bindDouble(int i, double d) {
        BindingQuery query = this.bindings;
        query.bindingTypes[i] = 3;
        query.doubleBindings[i] = d;
    }

    @Override
    public void bindLong(int i, long j) {
        BindingQuery query = this.bindings;
        query.bindingTypes[i] = 2;
        query.longBindings[i] = j;
    }

    @Override
    public void bindBlob(int i, byte[] bArr) {
        BindingQuery query = this.bindings;
        query.bindingTypes[i] = 5;
        query.blobBindings[i] = bArr;
    }

    @Override
    public void close() {
    }

    @Override
    public void bindString(int i, String str) {
        BindingQuery query = this.bindings;
        query.bindingTypes[i] = 4;
        query.stringBindings[i] = str;
    }
}
