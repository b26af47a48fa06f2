package com.dradedex.mrga;

import app.logging.ForwardingLogSink;
import logging.LogSinkConfig;

// A log sink that never reports anything as loggable.
public final class NoOpReportSender extends ForwardingLogSink {

    public NoOpReportSender(LogSinkConfig config) {
        super(config);
    }

    /**
     * The answer ignores both level and tag, so no config value changes it.
     */
    @Override
    public boolean isLoggable(int level, String tag) {
        return false;
    }
}
