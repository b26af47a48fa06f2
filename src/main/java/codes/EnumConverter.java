package codes;

import com.dradedex.mrga.store.entities.HistoryEntity.VisitType;

/**
 * Room type converter: a history entry's VisitType <-> its stored code.
 */
public final class EnumConverter {

    public EnumConverter() {
    }

    public EnumConverter(int flags) {
    }

    public int toCode(VisitType type) {
        return type.getCode();
    }

    public VisitType fromCode(int code) {
        for (VisitType type : VisitType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        throw new IllegalArgumentException("Could not recognize type");
    }
}
