/*
 * Passes a grid card's type name, title, url, description, subtitle and ServiceApp list unchanged
 * to its parent; any value may be null.
 */
package com.braritro.market.model;

import android.support.annotation.Nullable;

import java.util.List;

final class AutoValue_GridCard extends $$AutoValue_GridCard {
    AutoValue_GridCard(@Nullable String entityTypeName, @Nullable String title, @Nullable String url,
                       @Nullable String description, @Nullable String subTitle,
                       @Nullable List<ServiceApp> entities) {
        super(entityTypeName, title, url, description, subTitle, entities);
    }
}
