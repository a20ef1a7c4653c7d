/*
 * Describes a gift offered with an app, read from server data through ModelUtils.AutoValueJson,
 * with each property declared as an abstract getter. Properties marked @Nullable may be missing
 * from the data. @SerializedName maps the snake_case keys that the server sends onto the getter
 * names. The two numeric flags are kept behind protected getters, and the public boolean getters
 * read them. Parcels go through ModelUtils helpers keyed on Gift.class.
 */
package com.braritro.market.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A gift (e.g. a game code) offered with an app. The server sends is_require_installed and isGet
 * as numbers; isRequireInstalled and isGet read them as flags.
 */
@JsonAdapter(ModelUtils.AutoValueJson.class)
public abstract class Gift implements Parcelable {
    @Nullable
    public abstract String getEntityTypeName();

    public abstract String getEntityType();

    public abstract int getEntityTypeId();

    public abstract String getTitle();

    @Nullable
    public abstract String getUseCount();

    @Nullable
    public abstract String getTotalCount();

    /**
     * The key in the data is "gift_data", not the name of the getter.
     */
    @SerializedName(value = "gift_data")
    @Nullable
    public abstract String getGiftData();

    @SerializedName(value = "gift_card")
    @Nullable
    public abstract String getGiftCard();

    public abstract String getId();

    @SerializedName(value = "parent_id")
    @Nullable
    public abstract String getParentId();

    @SerializedName(value = "feed_id")
    public abstract String getFeedId();

    @SerializedName(value = "apk_id")
    public abstract String getApkId();

    @SerializedName(value = "apk_name")
    public abstract String getApkName();

    @SerializedName(value = "apk_title")
    public abstract String getApkTitle();

    @SerializedName(value = "apk_logo")
    public abstract String getApkLogo();

    @SerializedName(value = "pie_id")
    @Nullable
    public abstract String getPieId();

    @Nullable
    public abstract String getPieName();

    @Nullable
    public abstract String getUid();

    @SerializedName(value = "user_name")
    @Nullable
    public abstract String getUserName();

    @Nullable
    public abstract String getAuthor();

    /**
     * Primitive int, unlike getStatus, which is a nullable Integer.
     */
    public abstract int getType();

    @Nullable
    public abstract String getLabel();

    @Nullable
    public abstract String getTags();

    @Nullable
    public abstract String getDescription();

    @Nullable
    public abstract String getContent();

    @Nullable
    public abstract String getRelatedPackages();

    @Nullable
    public abstract String getExtraData();

    @Nullable
    public abstract String getGiftUseable();

    public abstract int getGiftExpires();

    @Nullable
    public abstract String getGiftIntro();

    @Nullable
    public abstract String getGiftUsed();

    /**
     * Kept as the server's string, with no conversion to a number.
     */
    @SerializedName(value = "dateline")
    @Nullable
    public abstract String getDateline();

    @Nullable
    public abstract Integer getStatus();

    /**
     * Protected so that callers use isRequireInstalled, which turns a missing value into false.
     */
    @SerializedName(value = "is_require_installed")
    @Nullable
    protected abstract Integer getRequireInstalled();

    @SerializedName(value = "isGet")
    @Nullable
    protected abstract Integer getGet();

    @Nullable
    public abstract String getExtraAnalysisData();

    /**
     * Whether the gift can only be fetched with the app installed.
     */
    public boolean isRequireInstalled() {
        // null gives false and 0 gives false; any positive number, such as 1, gives true, and a
        // negative number gives false.
        Integer requireInstalled = getRequireInstalled();
        return requireInstalled != null && requireInstalled > 0;
    }

    /**
     * Whether the signed-in user has fetched the gift already.
     */
    public boolean isGet() {
        // Same rule as isRequireInstalled: only a non-null value above 0 counts as fetched, so a
        // missing isGet reads as not fetched.
        Integer get = getGet();
        return get != null && get > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with ModelUtils.writeJson for Gift.class; CREATOR reads it back with the
        // matching helper for the same class.
        ModelUtils.writeJson(dest, this, Gift.class);
    }

    public static final Parcelable.Creator<Gift> CREATOR = ModelUtils.jsonCreator(Gift.class);
}
