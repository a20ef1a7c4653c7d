package com.braritro.market.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;

import java.util.List;

/**
 * A card of apps laid out in a grid, with a title and an optional link.
 */
@JsonAdapter(ModelUtils.AutoValueJson.class)
public abstract class GridCard {
    @Nullable
    public abstract String getEntityTypeName();

    @Nullable
    public abstract String getTitle();

    @Nullable
    public abstract String getUrl();

    @Nullable
    public abstract String getDescription();

    @Nullable
    public abstract String getSubTitle();

    @Nullable
    public abstract List<ServiceApp> getEntities();
}
