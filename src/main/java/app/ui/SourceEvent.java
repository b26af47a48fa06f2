/*
 * Carries a selected FilterSelection, and builds its superclass with a null argument.
 */
package app.ui;

import app.search.handlers.FilterSelection;

public final class SourceEvent extends DefaultBase {
  public final FilterSelection source;

  public SourceEvent(final FilterSelection source) {
    super(null);
    this.source = source;
  }
}
