/*
 * A DefaultBase event carrying the data of an OPML import as its payload.
 */
package app.ui;

import app.opml.OpmlImportData;

public final class ResultEvent extends DefaultBase {
    public final OpmlImportData payload;

    public ResultEvent(OpmlImportData payload) {
        super();
        this.payload = payload;
    }
}
