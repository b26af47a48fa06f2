package dates;

import java.util.Date;

/**
 * Room type converter: Date <-> epoch milliseconds.
 */
public final class DateConverter {

    public DateConverter() {
    }

    public DateConverter(int flags) {
    }

    public Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }
}
