package com.braritro.market.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * Base of the items the server lists side by side: feeds, replies, apps, app forums, albums and
 * history entries. Each item names its kind in "entityType"; lists pick their row layout by it,
 * and Gson reads a value declared as Entity (e.g. in a List&lt;Entity&gt;) into the class its kind
 * names.
 */
@JsonAdapter(Entity.Json.class)
public abstract class Entity {
    public static final String TYPE_FEED = "feed";
    public static final String TYPE_FEED_REPLY = "feedReply";
    public static final String TYPE_APK = "apk";
    public static final String TYPE_APP_FORUM = "appForum";
    public static final String TYPE_ALBUM = "album";
    public static final String TYPE_HISTORY = "history";

    private String entityType;

    protected Entity() {
    }

    /**
     * Subclasses pass their own kind, so an item built here or read from a document without the
     * key still has one.
     */
    protected Entity(String entityType) {
        this.entityType = entityType;
    }

    public String getEntityType() {
        return entityType;
    }

    /**
     * The class an entity of the given kind is read as, or null for a kind no list holds.
     */
    public static Class<? extends Entity> classOf(String entityType) {
        if (entityType == null) {
            return null;
        }
        switch (entityType) {
            case TYPE_FEED:
                return Feed.class;
            case TYPE_FEED_REPLY:
                return FeedReply.class;
            case TYPE_APK:
                return ServiceApp.class;
            case TYPE_APP_FORUM:
                return AppForum.class;
            case TYPE_ALBUM:
                return Album.class;
            case TYPE_HISTORY:
                return UserHistory.class;
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{entityType=" + entityType + "}";
    }

    /**
     * Reads an Entity as the class its "entityType" names and writes it as its own class. Only
     * values declared as Entity come here; subclasses are read and written field by field.
     */
    static final class Json implements JsonDeserializer<Entity>, JsonSerializer<Entity> {
        @Override
        public Entity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            if (!json.isJsonObject()) {
                throw new JsonParseException("Entity is not an object: " + json);
            }
            JsonElement type = json.getAsJsonObject().get("entityType");
            Class<? extends Entity> cls = classOf(type == null || type.isJsonNull() ? null : type.getAsString());
            if (cls == null) {
                throw new JsonParseException("Unknown entity type: " + type);
            }
            return context.deserialize(json, cls);
        }

        @Override
        public JsonElement serialize(Entity src, Type typeOfSrc, JsonSerializationContext context) {
            return context.serialize(src, src.getClass());
        }
    }
}
