/*
 * An immutable record of a gift entry with thirty-six properties. Eight are required strings
 * (entityType, title, id, feedId, apkId, apkName, apkTitle, apkLogo) and three are primitive ints
 * (entityTypeId, type, giftExpires). The other twenty-five are nullable, and three of those are
 * boxed Integers. The constructor enforces the required values, and toString, equals and hashCode
 * all walk the properties in declaration order. Several getters carry Gson @SerializedName keys
 * that differ from the Java property names, and two of those getters are protected.
 */
package com.braritro.market.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Because the class is abstract, it can only be instantiated through a subclass that calls its
 * package-private constructor.
 */
abstract class $$AutoValue_Gift extends Gift {

  @Nullable
  private final String entityTypeName;

  /**
   * This field is required: the constructor throws before assigning a null, so equals and hashCode
   * call methods on it with no null check.
   */
  private final String entityType;

  /**
   * This is a primitive int, so a missing value cannot be told apart from 0. The same is true of
   * type and giftExpires.
   */
  private final int entityTypeId;

  private final String title;

  @Nullable
  private final String useCount;

  @Nullable
  private final String totalCount;

  @Nullable
  private final String giftData;

  @Nullable
  private final String giftCard;

  private final String id;

  @Nullable
  private final String parentId;

  private final String feedId;

  private final String apkId;

  private final String apkName;

  private final String apkTitle;

  private final String apkLogo;

  @Nullable
  private final String pieId;

  @Nullable
  private final String pieName;

  @Nullable
  private final String uid;

  @Nullable
  private final String userName;

  @Nullable
  private final String author;

  private final int type;

  @Nullable
  private final String label;

  @Nullable
  private final String tags;

  @Nullable
  private final String description;

  @Nullable
  private final String content;

  @Nullable
  private final String relatedPackages;

  @Nullable
  private final String extraData;

  @Nullable
  private final String giftUseable;

  private final int giftExpires;

  @Nullable
  private final String giftIntro;

  @Nullable
  private final String giftUsed;

  @Nullable
  private final String dateline;

  /**
   * Unlike the three int fields, this is boxed, so null stays distinct from 0 in equals. The same
   * is true of requireInstalled and get.
   */
  @Nullable
  private final Integer status;

  @Nullable
  private final Integer requireInstalled;

  @Nullable
  private final Integer get;

  @Nullable
  private final String extraAnalysisData;

  /**
   * Arguments are positional and follow field order, thirty-six in all. Swapping two adjacent
   * String arguments still compiles and silently stores each value in the other's field, so call
   * sites must match this order exactly.
   */
  $$AutoValue_Gift(
      @Nullable String entityTypeName,
      String entityType,
      int entityTypeId,
      String title,
      @Nullable String useCount,
      @Nullable String totalCount,
      @Nullable String giftData,
      @Nullable String giftCard,
      String id,
      @Nullable String parentId,
      String feedId,
      String apkId,
      String apkName,
      String apkTitle,
      String apkLogo,
      @Nullable String pieId,
      @Nullable String pieName,
      @Nullable String uid,
      @Nullable String userName,
      @Nullable String author,
      int type,
      @Nullable String label,
      @Nullable String tags,
      @Nullable String description,
      @Nullable String content,
      @Nullable String relatedPackages,
      @Nullable String extraData,
      @Nullable String giftUseable,
      int giftExpires,
      @Nullable String giftIntro,
      @Nullable String giftUsed,
      @Nullable String dateline,
      @Nullable Integer status,
      @Nullable Integer requireInstalled,
      @Nullable Integer get,
      @Nullable String extraAnalysisData) {
    // Nullable arguments are stored as given. Each required argument is checked right before its
    // own assignment, so the first null in parameter order sets the message. For example, a null
    // id together with a null apkLogo gives "Null id".
    this.entityTypeName = entityTypeName;
    if (entityType == null) {
      throw new NullPointerException("Null entityType");
    }
    this.entityType = entityType;
    this.entityTypeId = entityTypeId;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.useCount = useCount;
    this.totalCount = totalCount;
    this.giftData = giftData;
    this.giftCard = giftCard;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.parentId = parentId;
    if (feedId == null) {
      throw new NullPointerException("Null feedId");
    }
    this.feedId = feedId;
    if (apkId == null) {
      throw new NullPointerException("Null apkId");
    }
    this.apkId = apkId;
    if (apkName == null) {
      throw new NullPointerException("Null apkName");
    }
    this.apkName = apkName;
    if (apkTitle == null) {
      throw new NullPointerException("Null apkTitle");
    }
    this.apkTitle = apkTitle;
    if (apkLogo == null) {
      throw new NullPointerException("Null apkLogo");
    }
    this.apkLogo = apkLogo;
    this.pieId = pieId;
    this.pieName = pieName;
    this.uid = uid;
    this.userName = userName;
    this.author = author;
    this.type = type;
    this.label = label;
    this.tags = tags;
    this.description = description;
    this.content = content;
    this.relatedPackages = relatedPackages;
    this.extraData = extraData;
    this.giftUseable = giftUseable;
    this.giftExpires = giftExpires;
    this.giftIntro = giftIntro;
    this.giftUsed = giftUsed;
    this.dateline = dateline;
    this.status = status;
    this.requireInstalled = requireInstalled;
    this.get = get;
    this.extraAnalysisData = extraAnalysisData;
  }

  @Override
  @Nullable
  public String getEntityTypeName() {
    return entityTypeName;
  }

  @Override
  public String getEntityType() {
    return entityType;
  }

  @Override
  public int getEntityTypeId() {
    return entityTypeId;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  @Nullable
  public String getUseCount() {
    return useCount;
  }

  @Override
  @Nullable
  public String getTotalCount() {
    return totalCount;
  }

  /**
   * The key "gift_data" lives in the annotation, not in the method name. Renaming the getter
   * leaves this key as written.
   */
  @Override
  @SerializedName(value = "gift_data")
  @Nullable
  public String getGiftData() {
    return giftData;
  }

  @Override
  @SerializedName(value = "gift_card")
  @Nullable
  public String getGiftCard() {
    return giftCard;
  }

  @Override
  public String getId() {
    return id;
  }

  /**
   * Like gift_data and gift_card, this key is snake_case while the Java name is camelCase.
   * feed_id, apk_id, apk_name, apk_title, apk_logo and pie_id follow the same pattern.
   */
  @Override
  @SerializedName(value = "parent_id")
  @Nullable
  public String getParentId() {
    return parentId;
  }

  @Override
  @SerializedName(value = "feed_id")
  public String getFeedId() {
    return feedId;
  }

  @Override
  @SerializedName(value = "apk_id")
  public String getApkId() {
    return apkId;
  }

  @Override
  @SerializedName(value = "apk_name")
  public String getApkName() {
    return apkName;
  }

  @Override
  @SerializedName(value = "apk_title")
  public String getApkTitle() {
    return apkTitle;
  }

  @Override
  @SerializedName(value = "apk_logo")
  public String getApkLogo() {
    return apkLogo;
  }

  @Override
  @SerializedName(value = "pie_id")
  @Nullable
  public String getPieId() {
    return pieId;
  }

  @Override
  @Nullable
  public String getPieName() {
    return pieName;
  }

  @Override
  @Nullable
  public String getUid() {
    return uid;
  }

  @Override
  @SerializedName(value = "user_name")
  @Nullable
  public String getUserName() {
    return userName;
  }

  @Override
  @Nullable
  public String getAuthor() {
    return author;
  }

  @Override
  public int getType() {
    return type;
  }

  @Override
  @Nullable
  public String getLabel() {
    return label;
  }

  @Override
  @Nullable
  public String getTags() {
    return tags;
  }

  @Override
  @Nullable
  public String getDescription() {
    return description;
  }

  @Override
  @Nullable
  public String getContent() {
    return content;
  }

  @Override
  @Nullable
  public String getRelatedPackages() {
    return relatedPackages;
  }

  @Override
  @Nullable
  public String getExtraData() {
    return extraData;
  }

  @Override
  @Nullable
  public String getGiftUseable() {
    return giftUseable;
  }

  @Override
  public int getGiftExpires() {
    return giftExpires;
  }

  @Override
  @Nullable
  public String getGiftIntro() {
    return giftIntro;
  }

  @Override
  @Nullable
  public String getGiftUsed() {
    return giftUsed;
  }

  /**
   * Here the annotation repeats the property name, so the key and the Java name match.
   */
  @Override
  @SerializedName(value = "dateline")
  @Nullable
  public String getDateline() {
    return dateline;
  }

  @Override
  @Nullable
  public Integer getStatus() {
    return status;
  }

  /**
   * Because this getter is protected, outside this package only subclasses can read the raw
   * nullable value. Its serialized key "is_require_installed" differs from the property name.
   */
  @Override
  @SerializedName(value = "is_require_installed")
  @Nullable
  protected Integer getRequireInstalled() {
    return requireInstalled;
  }

  /**
   * This getter is also protected and is serialized under "isGet". A null here is distinct from 0
   * in equals.
   */
  @Override
  @SerializedName(value = "isGet")
  @Nullable
  protected Integer getGet() {
    return get;
  }

  @Override
  @Nullable
  public String getExtraAnalysisData() {
    return extraAnalysisData;
  }

  /**
   * Lists all thirty-six properties in declaration order. A null field prints as the text null,
   * and required and optional fields use the same form.
   */
  @Override
  public String toString() {
    return "Gift{"
        + "entityTypeName=" + entityTypeName + ", "
        + "entityType=" + entityType + ", "
        + "entityTypeId=" + entityTypeId + ", "
        + "title=" + title + ", "
        + "useCount=" + useCount + ", "
        + "totalCount=" + totalCount + ", "
        + "giftData=" + giftData + ", "
        + "giftCard=" + giftCard + ", "
        + "id=" + id + ", "
        + "parentId=" + parentId + ", "
        + "feedId=" + feedId + ", "
        + "apkId=" + apkId + ", "
        + "apkName=" + apkName + ", "
        + "apkTitle=" + apkTitle + ", "
        + "apkLogo=" + apkLogo + ", "
        + "pieId=" + pieId + ", "
        + "pieName=" + pieName + ", "
        + "uid=" + uid + ", "
        + "userName=" + userName + ", "
        + "author=" + author + ", "
        + "type=" + type + ", "
        + "label=" + label + ", "
        + "tags=" + tags + ", "
        + "description=" + description + ", "
        + "content=" + content + ", "
        + "relatedPackages=" + relatedPackages + ", "
        + "extraData=" + extraData + ", "
        + "giftUseable=" + giftUseable + ", "
        + "giftExpires=" + giftExpires + ", "
        + "giftIntro=" + giftIntro + ", "
        + "giftUsed=" + giftUsed + ", "
        + "dateline=" + dateline + ", "
        + "status=" + status + ", "
        + "requireInstalled=" + requireInstalled + ", "
        + "get=" + get + ", "
        + "extraAnalysisData=" + extraAnalysisData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Gift is accepted, and the other side is read through its getters. That includes the
    // protected getRequireInstalled and getGet, which are reachable here because both classes are
    // in the same package.
    if (o instanceof Gift) {
      Gift that = (Gift) o;
      // Required strings and ints are compared directly, because the constructor has already
      // excluded null for the strings. Each nullable value matches only when both sides are null
      // or its equals holds; for the Integers that means Integer.equals, so 3 equals 3 but null
      // does not equal 0.
      return (this.entityTypeName == null ? that.getEntityTypeName() == null : this.entityTypeName.equals(that.getEntityTypeName()))
           && (this.entityType.equals(that.getEntityType()))
           && (this.entityTypeId == that.getEntityTypeId())
           && (this.title.equals(that.getTitle()))
           && (this.useCount == null ? that.getUseCount() == null : this.useCount.equals(that.getUseCount()))
           && (this.totalCount == null ? that.getTotalCount() == null : this.totalCount.equals(that.getTotalCount()))
           && (this.giftData == null ? that.getGiftData() == null : this.giftData.equals(that.getGiftData()))
           && (this.giftCard == null ? that.getGiftCard() == null : this.giftCard.equals(that.getGiftCard()))
           && (this.id.equals(that.getId()))
           && (this.parentId == null ? that.getParentId() == null : this.parentId.equals(that.getParentId()))
           && (this.feedId.equals(that.getFeedId()))
           && (this.apkId.equals(that.getApkId()))
           && (this.apkName.equals(that.getApkName()))
           && (this.apkTitle.equals(that.getApkTitle()))
           && (this.apkLogo.equals(that.getApkLogo()))
           && (this.pieId == null ? that.getPieId() == null : this.pieId.equals(that.getPieId()))
           && (this.pieName == null ? that.getPieName() == null : this.pieName.equals(that.getPieName()))
           && (this.uid == null ? that.getUid() == null : this.uid.equals(that.getUid()))
           && (this.userName == null ? that.getUserName() == null : this.userName.equals(that.getUserName()))
           && (this.author == null ? that.getAuthor() == null : this.author.equals(that.getAuthor()))
           && (this.type == that.getType())
           && (this.label == null ? that.getLabel() == null : this.label.equals(that.getLabel()))
           && (this.tags == null ? that.getTags() == null : this.tags.equals(that.getTags()))
           && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
           && (this.content == null ? that.getContent() == null : this.content.equals(that.getContent()))
           && (this.relatedPackages == null ? that.getRelatedPackages() == null : this.relatedPackages.equals(that.getRelatedPackages()))
           && (this.extraData == null ? that.getExtraData() == null : this.extraData.equals(that.getExtraData()))
           && (this.giftUseable == null ? that.getGiftUseable() == null : this.giftUseable.equals(that.getGiftUseable()))
           && (this.giftExpires == that.getGiftExpires())
           && (this.giftIntro == null ? that.getGiftIntro() == null : this.giftIntro.equals(that.getGiftIntro()))
           && (this.giftUsed == null ? that.getGiftUsed() == null : this.giftUsed.equals(that.getGiftUsed()))
           && (this.dateline == null ? that.getDateline() == null : this.dateline.equals(that.getDateline()))
           && (this.status == null ? that.getStatus() == null : this.status.equals(that.getStatus()))
           && (this.requireInstalled == null ? that.getRequireInstalled() == null : this.requireInstalled.equals(that.getRequireInstalled()))
           && (this.get == null ? that.getGet() == null : this.get.equals(that.getGet()))
           && (this.extraAnalysisData == null ? that.getExtraAnalysisData() == null : this.extraAnalysisData.equals(that.getExtraAnalysisData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in the same order as equals, so equal gifts get equal hashes. A null field
    // XORs in 0 and leaves h unchanged until the next multiply. For example, with entityTypeName
    // null the first step gives 1 * 1000003 ^ 0 = 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (entityTypeName == null) ? 0 : entityTypeName.hashCode();
    h *= 1000003;
    h ^= entityType.hashCode();
    h *= 1000003;
    // Int fields are XOR-ed in as their own value, with no hashCode call needed.
    h ^= entityTypeId;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= (useCount == null) ? 0 : useCount.hashCode();
    h *= 1000003;
    h ^= (totalCount == null) ? 0 : totalCount.hashCode();
    h *= 1000003;
    h ^= (giftData == null) ? 0 : giftData.hashCode();
    h *= 1000003;
    h ^= (giftCard == null) ? 0 : giftCard.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (parentId == null) ? 0 : parentId.hashCode();
    h *= 1000003;
    h ^= feedId.hashCode();
    h *= 1000003;
    h ^= apkId.hashCode();
    h *= 1000003;
    h ^= apkName.hashCode();
    h *= 1000003;
    h ^= apkTitle.hashCode();
    h *= 1000003;
    h ^= apkLogo.hashCode();
    h *= 1000003;
    h ^= (pieId == null) ? 0 : pieId.hashCode();
    h *= 1000003;
    h ^= (pieName == null) ? 0 : pieName.hashCode();
    h *= 1000003;
    h ^= (uid == null) ? 0 : uid.hashCode();
    h *= 1000003;
    h ^= (userName == null) ? 0 : userName.hashCode();
    h *= 1000003;
    h ^= (author == null) ? 0 : author.hashCode();
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    h ^= (label == null) ? 0 : label.hashCode();
    h *= 1000003;
    h ^= (tags == null) ? 0 : tags.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (content == null) ? 0 : content.hashCode();
    h *= 1000003;
    h ^= (relatedPackages == null) ? 0 : relatedPackages.hashCode();
    h *= 1000003;
    h ^= (extraData == null) ? 0 : extraData.hashCode();
    h *= 1000003;
    h ^= (giftUseable == null) ? 0 : giftUseable.hashCode();
    h *= 1000003;
    h ^= giftExpires;
    h *= 1000003;
    h ^= (giftIntro == null) ? 0 : giftIntro.hashCode();
    h *= 1000003;
    h ^= (giftUsed == null) ? 0 : giftUsed.hashCode();
    h *= 1000003;
    h ^= (dateline == null) ? 0 : dateline.hashCode();
    h *= 1000003;
    // An Integer's hashCode is its int value, so a status of 3 mixes in 3. A null status mixes in
    // 0, the same as a stored 0, so those two states can share a hash even though equals tells
    // them apart.
    h ^= (status == null) ? 0 : status.hashCode();
    h *= 1000003;
    h ^= (requireInstalled == null) ? 0 : requireInstalled.hashCode();
    h *= 1000003;
    h ^= (get == null) ? 0 : get.hashCode();
    h *= 1000003;
    h ^= (extraAnalysisData == null) ? 0 : extraAnalysisData.hashCode();
    // The repeated multiplies wrap around in int arithmetic. Equal gifts hash alike, but distinct
    // gifts can still collide.
    return h;
  }

}
