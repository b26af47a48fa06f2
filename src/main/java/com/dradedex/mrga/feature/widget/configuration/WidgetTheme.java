package com.dradedex.mrga.feature.widget.configuration;

import com.dradedex.mrga.feature.web.Theme;
import com.dradedex.mrga.feature.web.WebServerService;

import errors.NoWhenBranchMatchedException;

/**
 * Stored by name. Each constant maps to one shared theme object in WebServerService.
 */
public enum WidgetTheme {
    Light,
    Dark,
    Sepia,
    Black;

    /** The colours of this theme (the widgets take their background, text and accent colours from it). */
    public final Theme get() {
        return toWebTheme();
    }

    /** The same as {@link #toWebTheme()} (the widget preview's name for it). */
    public final Theme toTheme() {
        return toWebTheme();
    }

    public final Theme toWebTheme() {
        switch (this) {
            case Light:
                return WebServerService.lightTheme;
            case Dark:
                return WebServerService.darkTheme;
            case Sepia:
                return WebServerService.sepiaTheme;
            case Black:
                return WebServerService.blackTheme;
            default:
                // Not reached while every constant has a case. A new constant needs a case here,
                // or toWebTheme throws.
                throw new NoWhenBranchMatchedException();
        }
    }
}
