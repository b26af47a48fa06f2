/*
 * Orders CountrySource objects by sourceName using UiUtils.compare. Arguments that are not
 * CountrySource make the casts throw ClassCastException.
 */
package app.ui;

import com.dradedex.mrga.feature.assistant.localnews.countrysources.CountrySource;

import java.util.Comparator;

import feature.view.widgets.UiUtils;

public final class CountrySourceComparator<T> implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    return UiUtils.compare(((CountrySource) first).sourceName, ((CountrySource) second).sourceName);
  }
}
