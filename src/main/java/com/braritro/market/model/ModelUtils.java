package com.braritro.market.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Helpers the models share: their JSON form (which is also what their parcels and copies carry)
 * and the addresses derived from a picture.
 */
final class ModelUtils {
    static final Gson GSON = new Gson();

    private ModelUtils() {
    }

    /**
     * A parcel holds the model's JSON document, so every nested model travels with it without
     * being Parcelable itself.
     */
    static void writeJson(Parcel dest, Object value, Class<?> type) {
        dest.writeString(GSON.toJson(value, type));
    }

    static <T> Parcelable.Creator<T> jsonCreator(final Class<T> type) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return GSON.fromJson(in.readString(), type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                return (T[]) Array.newInstance(type, size);
            }
        };
    }

    /**
     * A copy that shares nothing with the source, for builders to change.
     */
    static <T> T copy(T source, Class<T> type) {
        return GSON.fromJson(GSON.toJsonTree(source, type), type);
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * The address of a smaller rendition of a picture: the server scales to the "size" query
     * parameter ("xs", "s", "sq", "m") and serves the original when it ignores it. An empty pic
     * stays as it is.
     */
    static String sizedPic(String pic, String size) {
        if (isEmpty(pic)) {
            return pic;
        }
        return pic + (pic.indexOf('?') >= 0 ? "&" : "?") + "size=" + size;
    }

    /**
     * Gson form of an abstract value class with a final AutoValue_ subclass: the document is read
     * into and written from that subclass field by field, under the keys that the generated
     * getters declare with @SerializedName (e.g. "apk_id" for apkId) and the property name
     * otherwise. Reading goes round the constructor, so it does not check required properties.
     */
    static final class AutoValueJson implements JsonDeserializer<Object>, JsonSerializer<Object> {
        private static final Map<Class<?>, Map<String, String>> KEYS = new ConcurrentHashMap<>();

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            Class<?> impl = implOf(TypeToken.get(typeOfT).getRawType());
            Map<String, String> properties = new HashMap<>();
            for (Map.Entry<String, String> e : keysOf(impl).entrySet()) {
                properties.put(e.getValue(), e.getKey());
            }
            JsonObject renamed = new JsonObject();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                String property = properties.get(e.getKey());
                renamed.add(property != null ? property : e.getKey(), e.getValue());
            }
            return context.deserialize(renamed, impl);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
            Map<String, String> keys = keysOf(src.getClass());
            JsonObject renamed = new JsonObject();
            for (Map.Entry<String, JsonElement> e : context.serialize(src, src.getClass()).getAsJsonObject().entrySet()) {
                String key = keys.get(e.getKey());
                renamed.add(key != null ? key : e.getKey(), e.getValue());
            }
            return renamed;
        }

        /**
         * FeedReply.ReplyFeed is made by AutoValue_FeedReply_ReplyFeed, Gift by AutoValue_Gift.
         */
        private static Class<?> implOf(Class<?> base) {
            String pkg = base.getPackage().getName();
            String name = base.getName().substring(pkg.length() + 1).replace('$', '_');
            try {
                return Class.forName(pkg + ".AutoValue_" + name);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("No AutoValue class for " + base, e);
            }
        }

        /**
         * Property name to JSON key, for each getter in the class chain that declares one.
         */
        private static Map<String, String> keysOf(Class<?> impl) {
            Map<String, String> keys = KEYS.get(impl);
            if (keys == null) {
                keys = new HashMap<>();
                for (Class<?> c = impl; c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Method m : c.getDeclaredMethods()) {
                        SerializedName name = m.getAnnotation(SerializedName.class);
                        if (name != null) {
                            keys.put(propertyOf(m.getName()), name.value());
                        }
                    }
                }
                KEYS.put(impl, keys);
            }
            return keys;
        }

        private static String propertyOf(String getter) {
            String p = getter.startsWith("get") ? getter.substring(3)
                    : getter.startsWith("is") ? getter.substring(2) : getter;
            return Character.toLowerCase(p.charAt(0)) + p.substring(1);
        }
    }
}
