/*
 * An immutable value that holds one reply entry as six strings. The constructor rejects a null id,
 * uid, userName or message with a NullPointerException and allows pic and url to be null. The
 * getters return the stored references. toString, equals and hashCode all read the same six
 * fields, so two replies with equal field values behave as the same key in hash-based maps and
 * sets.
 */
package com.braritro.market.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_FeedReply_ReplyFeed extends FeedReply.ReplyFeed {

  private final String id;

  private final String uid;

  private final String userName;

  private final String message;

  @Nullable
  private final String pic;

  @Nullable
  private final String url;

  $$AutoValue_FeedReply_ReplyFeed(
      String id,
      String uid,
      String userName,
      String message,
      @Nullable String pic,
      @Nullable String url) {
    // Each required argument is checked just before it is assigned, so a null in any of the four
    // throws and the constructor returns no object.
    if (id == null) {
      throw new NullPointerException("Null id");
    } else {
      this.id = id;
    }
    if (uid == null) {
      throw new NullPointerException("Null uid");
    } else {
      this.uid = uid;
    }
    if (userName == null) {
      throw new NullPointerException("Null userName");
    } else {
      this.userName = userName;
    }
    if (message == null) {
      throw new NullPointerException("Null message");
    } else {
      this.message = message;
    }
    this.pic = pic;
    this.url = url;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getUid() {
    return uid;
  }

  /**
   * The serialized name is "username", which differs from the camelCase property name userName.
   */
  @Override
  @SerializedName("username")
  public String getUserName() {
    return userName;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  @Nullable
  public String getPic() {
    return pic;
  }

  @Override
  @Nullable
  public String getUrl() {
    return url;
  }

  @Override
  public String toString() {
    return "ReplyFeed{"
        + "id=" + id + ", "
        + "uid=" + uid + ", "
        + "userName=" + userName + ", "
        + "message=" + message + ", "
        + "pic=" + pic + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FeedReply.ReplyFeed is accepted, not only this class, and the other side's values are
    // read through its getters. pic and url count as equal when both are null, and a null never
    // equals a non-null string.
    if (o instanceof FeedReply.ReplyFeed) {
      FeedReply.ReplyFeed that = (FeedReply.ReplyFeed) o;
      return (this.id.equals(that.getId()))
           && (this.uid.equals(that.getUid()))
           && (this.userName.equals(that.getUserName()))
           && (this.message.equals(that.getMessage()))
           && (this.pic == null ? that.getPic() == null : this.pic.equals(that.getPic()))
           && (this.url == null ? that.getUrl() == null : this.url.equals(that.getUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying h by 1000003 and then XOR-ing in the field's hash. A
    // null pic or url contributes 0, but the multiply still runs, so each field's position still
    // affects the result.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= uid.hashCode();
    h *= 1000003;
    h ^= userName.hashCode();
    h *= 1000003;
    h ^= message.hashCode();
    h *= 1000003;
    h ^= (pic == null) ? 0 : pic.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    return h;
  }

}
