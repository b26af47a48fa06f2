package app.dispatch;

import listener.ListenerType;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CursorQuery implements b_2
{
    public ListenerType listener;
}
