package com.dradedex.mrga.feature.widget.configuration;

import com.dradedex.mrga.feature.web.Theme;
import com.dradedex.mrga.feature.web.WebServerService;

import kotlin.NoWhenBranchMatchedException;

public enum WidgetTheme {
    Light,
    Dark,
    Sepia,
    Black;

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
                throw new NoWhenBranchMatchedException();
        }
    }
}
