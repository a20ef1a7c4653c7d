/*
 * An immutable holder for a grid card: five optional strings and an optional list of ServiceApp
 * entries, with getters, toString, and field-by-field equals and hashCode. No argument is checked,
 * so every property, including the list, can be null. The constructor keeps the list reference it
 * is given, so later changes made through another reference to that list show up in getEntities,
 * equals and hashCode.
 */
package com.braritro.market.model;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_GridCard extends GridCard {

  @Nullable
  private final String entityTypeName;

  @Nullable
  private final String title;

  @Nullable
  private final String url;

  @Nullable
  private final String description;

  @Nullable
  private final String subTitle;

  @Nullable
  private final List<ServiceApp> entities;

  $$AutoValue_GridCard(
      @Nullable String entityTypeName,
      @Nullable String title,
      @Nullable String url,
      @Nullable String description,
      @Nullable String subTitle,
      @Nullable List<ServiceApp> entities) {
    this.entityTypeName = entityTypeName;
    this.title = title;
    this.url = url;
    this.description = description;
    this.subTitle = subTitle;
    this.entities = entities;
  }

  @Override
  @Nullable
  public String getEntityTypeName() {
    return entityTypeName;
  }

  @Override
  @Nullable
  public String getTitle() {
    return title;
  }

  @Override
  @Nullable
  public String getUrl() {
    return url;
  }

  @Override
  @Nullable
  public String getDescription() {
    return description;
  }

  @Override
  @Nullable
  public String getSubTitle() {
    return subTitle;
  }

  @Override
  @Nullable
  public List<ServiceApp> getEntities() {
    return entities;
  }

  @Override
  public String toString() {
    return "GridCard{"
        + "entityTypeName=" + entityTypeName + ", "
        + "title=" + title + ", "
        + "url=" + url + ", "
        + "description=" + description + ", "
        + "subTitle=" + subTitle + ", "
        + "entities=" + entities
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any GridCard whose six values match is equal. entities is compared with List.equals, which
    // requires the same elements in the same order, and a null list equals only another null list,
    // not an empty one.
    if (o instanceof GridCard) {
      GridCard that = (GridCard) o;
      return (this.entityTypeName == null ? that.getEntityTypeName() == null : this.entityTypeName.equals(that.getEntityTypeName()))
           && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
           && (this.url == null ? that.getUrl() == null : this.url.equals(that.getUrl()))
           && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
           && (this.subTitle == null ? that.getSubTitle() == null : this.subTitle.equals(that.getSubTitle()))
           && (this.entities == null ? that.getEntities() == null : this.entities.equals(that.getEntities()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Every field is nullable, so each step maps null to 0. A card whose fields are all null
    // hashes to 1000003 multiplied into h six times, with int wraparound.
    int h = 1;
    h *= 1000003;
    h ^= (entityTypeName == null) ? 0 : entityTypeName.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (subTitle == null) ? 0 : subTitle.hashCode();
    h *= 1000003;
    // List.hashCode combines the element hashes in order, so reordering entries usually changes
    // the result even when the same elements are present.
    h ^= (entities == null) ? 0 : entities.hashCode();
    return h;
  }

}
