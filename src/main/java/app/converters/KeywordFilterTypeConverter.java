package app.converters;

import com.dradedex.mrga.feature.keywordsfilter.KeywordFilterType;

/**
 * Room type converter: KeywordFilterType <-> its stored int value.
 */
public final class KeywordFilterTypeConverter {

    public KeywordFilterTypeConverter() {
    }

    public KeywordFilterTypeConverter(int flags) {
    }

    public int toInt(KeywordFilterType type) {
        return type.getValue();
    }

    public KeywordFilterType fromInt(int value) {
        for (KeywordFilterType type : KeywordFilterType.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Could not recognize type");
    }
}
