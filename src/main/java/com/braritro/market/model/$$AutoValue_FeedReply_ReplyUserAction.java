/*
 * An immutable holder for a single int like value, with value-based equality and a builder that
 * refuses to build until like has been set.
 */
package com.braritro.market.model;

abstract class $$AutoValue_FeedReply_ReplyUserAction extends FeedReply.ReplyUserAction {

  private final int like;

  $$AutoValue_FeedReply_ReplyUserAction(
      int like) {
    this.like = like;
  }

  @Override
  public int getLike() {
    return like;
  }

  @Override
  public String toString() {
    return "ReplyUserAction{"
        + "like=" + like
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeedReply.ReplyUserAction) {
      FeedReply.ReplyUserAction that = (FeedReply.ReplyUserAction) o;
      return (this.like == that.getLike());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Example: with like = 5, the steps give 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
    h ^= like;
    return h;
  }

  static final class Builder extends FeedReply.ReplyUserAction.Builder {
    /**
     * This is boxed so that null can mean the value was never set; a primitive int would default
     * to 0 and hide the missing call.
     */
    private Integer like;
    Builder() {
    }
    Builder(FeedReply.ReplyUserAction source) {
      this.like = source.getLike();
    }
    @Override
    public FeedReply.ReplyUserAction.Builder like(int like) {
      this.like = like;
      return this;
    }
    @Override
    public FeedReply.ReplyUserAction build() {
      // Calling build() on a fresh Builder() leaves like null, so missing becomes " like" and the
      // exception message reads "Missing required properties: like".
      String missing = "";
      if (this.like == null) {
        missing += " like";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FeedReply_ReplyUserAction(
          this.like);
    }
  }

}
