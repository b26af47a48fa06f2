/*
 * Pairs a tag with whether it is selected, for use in a keyed list.
 */
package app.tags;

import app.ui.sheet.Keyed;

import com.dradedex.mrga.store.entities.TagEntity;

import java.lang.StringBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class TagListItem implements Keyed {
  public final TagEntity entity;
  /**
   * Mutable and part of both equals and hashCode, so changing it changes the result of both.
   */
  public boolean selected;

  public TagListItem(TagEntity tagEntity, boolean selected) {
    this.entity = tagEntity;
    this.selected = selected;
  }

  /**
   * The key is the tag id alone, while equals also compares selected. An item and its toggled copy
   * therefore share a key but are not equal.
   */
  @Override
  public Object key() {
    return Long.valueOf(this.entity.id);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TagListItem)) {
      return false;
    }
    TagListItem tagListItem = (TagListItem) obj;
    if (!Intrinsics.areEqual(this.entity, tagListItem.entity)) {
      return false;
    }
    return this.selected == tagListItem.selected;
  }

  @Override
  public int hashCode() {
    // Agrees with equals: for an entity hash of 5, a selected item gives 156 and an unselected one
    // gives 155.
    return ((this.entity.hashCode() * 31) + (this.selected ? 1 : 0));
  }

  @Override
  public String toString() {
    // The output reads like TagsListItem(entity=..., isSelected=true).
    StringBuilder builder = new StringBuilder("TagsListItem(entity=");
    builder.append(this.entity);
    builder.append(", isSelected=");
    return builder.append(this.selected).append(')').toString();
  }

  /** Whether the tag is selected (the name the Kotlin callers read: {@code isSelected}). */
  public boolean isSelected() {
    return selected;
  }

  /** The tag (the name the Kotlin callers read: {@code tag}). */
  public TagEntity getTag() {
    return entity;
  }
}
