/*
 * Builds a gift entry by passing all thirty-six constructor values, unchanged and in the order
 * received, to the $$AutoValue_Gift constructor.
 */
package com.braritro.market.model;

import android.support.annotation.Nullable;

final class AutoValue_Gift extends $$AutoValue_Gift {
    AutoValue_Gift(@Nullable String entityTypeName, String entityType, int entityTypeId, String title,
                   @Nullable String useCount, @Nullable String totalCount, @Nullable String giftData,
                   @Nullable String giftCard, String id, @Nullable String parentId, String feedId,
                   String apkId, String apkName, String apkTitle, String apkLogo, @Nullable String pieId,
                   @Nullable String pieName, @Nullable String uid, @Nullable String userName,
                   @Nullable String author, int type, @Nullable String label, @Nullable String tags,
                   @Nullable String description, @Nullable String content,
                   @Nullable String relatedPackages, @Nullable String extraData,
                   @Nullable String giftUseable, int giftExpires, @Nullable String giftIntro,
                   @Nullable String giftUsed, @Nullable String dateline, @Nullable Integer status,
                   @Nullable Integer requireInstalled, @Nullable Integer get,
                   @Nullable String extraAnalysisData) {
        // Most of these arguments are String, so two swapped neighbours would still compile.
        super(entityTypeName, entityType, entityTypeId, title, useCount, totalCount, giftData, giftCard,
                id, parentId, feedId, apkId, apkName, apkTitle, apkLogo, pieId, pieName, uid, userName,
                author, type, label, tags, description, content, relatedPackages, extraData, giftUseable,
                giftExpires, giftIntro, giftUsed, dateline, status, requireInstalled, get,
                extraAnalysisData);
    }
}
