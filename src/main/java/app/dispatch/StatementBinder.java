/*
 * Routes parameter bindings either into a SQLiteProgram or into a List, based on a mode fixed at
 * construction. Each binding method switches on mode: mode 0 records the value in the list held by
 * target, and every other mode casts target to SQLiteProgram and calls the matching bind or close.
 * The shown constructor sets mode 1 and stores the program as target.
 */
package app.dispatch;

import android.database.sqlite.SQLiteProgram;

import java.util.List;

import m1.e_2;

public class StatementBinder implements e_2
{
    public final int mode;
    public Object target;

    public StatementBinder(SQLiteProgram program)
    {
        this.mode = 1;
        this.target = program;
    }

    @Override
    public void b0(int index, byte[] value)
    {
        switch (this.mode)
        {
            default:
                ((SQLiteProgram)this.target).bindBlob(index, value);
                break;
            case 0:
                setListValue(index, value);
        }
    }

    @Override
    public void H(int index, double value)
    {
        switch (this.mode)
        {
            default:
                ((SQLiteProgram)this.target).bindDouble(index, value);
                break;
            case 0:
                setListValue(index, Double.valueOf(value));
        }
    }

    // Stores the value at the 1-based index, growing the list with nulls as needed
    public void setListValue(int index, Object value)
    {
        // Converts to a 0-based position: binding index 3 on an empty list adds nulls at positions
        // 0, 1 and 2, then sets position 2 to the value.
        index--;
        if (index >= ((List)this.target).size())
        {
            for (int i = ((List)this.target).size(); i <= index; i++)
            {
                ((List)this.target).add(null);
            }
        }
        ((List)this.target).set(index, value);
    }

    @Override
    public void X(int index, long value)
    {
        switch (this.mode)
        {
            default:
                ((SQLiteProgram)this.target).bindLong(index, value);
                break;
            case 0:
                setListValue(index, Long.valueOf(value));
        }
    }

    @Override
    public void F(int index)
    {
        switch (this.mode)
        {
            default:
                ((SQLiteProgram)this.target).bindNull(index);
                break;
            case 0:
                // A null value still occupies an explicit slot, so the list grows to cover this
                // index.
                setListValue(index, null);
        }
    }

    @Override
    public void t(int index, String value)
    {
        switch (this.mode)
        {
            default:
                ((SQLiteProgram)this.target).bindString(index, value);
                break;
            case 0:
                setListValue(index, value);
        }
    }
    @Override
    public void close()
    {
        switch (this.mode)
        {
            default:
                ((SQLiteProgram)this.target).close();
                break;
            // In list mode there is nothing to release, so close does nothing.
            case 0:
        }
    }
}
