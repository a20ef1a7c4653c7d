package com.braritro.market.model;

/**
 * The latest private message of a conversation. messageUid and the messageUser* fields are the
 * other party's; fromUid is the sender and uid the receiver of this message. uKey identifies the
 * message and is the paging key.
 */
public class Message extends Entity {
    public static final String TYPE_MESSAGE = "message";

    private String uKey;
    private String uid;
    private String fromUid;
    private String fromUserAvatar;
    private String messageUid;
    private String messageUserName;
    private String messageUserAvatar;
    private String message;
    private long dateLine;
    private int isNew;

    private Message() {
        super(TYPE_MESSAGE);
    }

    public String getUKey() {
        return uKey;
    }

    public String getUid() {
        return uid;
    }

    public String getFromUid() {
        return fromUid;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public String getMessageUid() {
        return messageUid;
    }

    public String getMessageUserName() {
        return messageUserName;
    }

    public String getMessageUserAvatar() {
        return messageUserAvatar;
    }

    public String getMessage() {
        return message;
    }

    public long getDateLine() {
        return dateLine;
    }

    /**
     * Above zero until the signed-in user has read the message.
     */
    public int getIsNew() {
        return isNew;
    }

    /**
     * A message the other party did not send is one the signed-in user sent.
     */
    public boolean isSentFromMe() {
        return fromUid != null && !fromUid.equals(messageUid);
    }

    /**
     * Starts from a copy of every field of source.
     */
    public static Builder builder(Message source) {
        return new Builder(source);
    }

    public static class Builder {
        private final Message message;

        private Builder(Message source) {
            message = ModelUtils.copy(source, Message.class);
        }

        public Builder setIsNew(int isNew) {
            message.isNew = isNew;
            return this;
        }

        public Message build() {
            return ModelUtils.copy(message, Message.class);
        }
    }
}
