/*
 * Checks that Gson turns a mixed server list into the Entity subclass each entityType names, and
 * fails on an unknown type. It also checks that the models Intents carry come back whole from a
 * Parcel. LIST is the shared fixture; the Parcel test reads it again and sends each entity through
 * roundTrip.
 */
package com.braritro.market.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
    /** A server list as the API sends it: a feed with a reply, a reply to a feed, an app with a gift. */
    static final String LIST = "["
            + "{\"entityType\":\"feed\",\"id\":\"11\",\"uid\":\"1002\",\"userName\":\"bob\",\"message\":\"hi\",\"likeNum\":2,"
            + "\"replyNum\":1,\"userAction\":{\"like\":0,\"favorite\":0},\"replyRows\":[{\"entityType\":\"feedReply\","
            + "\"id\":\"21\",\"feedId\":\"11\",\"uid\":\"1003\",\"message\":\"yo\"}]},"
            + "{\"entityType\":\"feedReply\",\"id\":\"22\",\"feedId\":\"11\",\"uid\":\"1002\",\"likeNum\":4,\"pic\":\"http://h/p.png\","
            + "\"userAction\":{\"like\":1},\"replyFeed\":{\"id\":\"11\",\"uid\":\"1002\",\"username\":\"bob\",\"message\":\"hi\"}},"
            + "{\"entityType\":\"apk\",\"id\":\"31\",\"packageName\":\"a.app\",\"appName\":\"A\",\"giftRows\":[{\"entityType\":\"gift\","
            + "\"entityTypeId\":1,\"title\":\"礼包\",\"id\":\"41\",\"feed_id\":\"0\",\"apk_id\":\"31\",\"apk_name\":\"a.app\","
            + "\"apk_title\":\"A\",\"apk_logo\":\"l\",\"type\":1,\"giftExpires\":0,\"is_require_installed\":1,\"isGet\":0}]}]";

    static List<Entity> read(String json) {
        // The anonymous TypeToken keeps the List<Entity> element type, which List.class would
        // lose.
        return new Gson().fromJson(json, new TypeToken<List<Entity>>() {}.getType());
    }

    @Test
    public void serverListIsReadAsTheClassEachEntityTypeNames() {
        List<Entity> entities = read(LIST);
        Feed feed = (Feed) entities.get(0);
        assertEquals("11", feed.getId());
        assertEquals("21", feed.getReplyRows().get(0).getId());

        FeedReply reply = (FeedReply) entities.get(1);
        assertEquals(Entity.TYPE_FEED_REPLY, reply.getEntityType());
        // userAction like 1 reads as hasLike true.
        assertTrue(reply.hasLike());
        // The nested replyFeed spells its key username, unlike the feed's userName.
        assertEquals("bob", reply.getReplyFeed().getUserName());

        ServiceApp app = (ServiceApp) entities.get(2);
        Gift gift = app.getGiftRows().get(0);
        // The gift uses snake_case keys such as apk_id, unlike the camelCase keys around it, and
        // they still reach getApkId.
        assertEquals("31", gift.getApkId());
        // is_require_installed 1 and isGet 0 read as true and false.
        assertTrue(gift.isRequireInstalled());
        assertEquals(false, gift.isGet());

        // An unknown entityType must throw JsonParseException rather than give some default
        // entity.
        try {
            read("[{\"entityType\":\"nothing\"}]");
            fail();
        } catch (JsonParseException expected) {
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> T roundTrip(T value) throws Exception {
        Parcel parcel = Parcel.obtain();
        // writeParcelable stores the class name before the fields; the position is rewound to 0 so
        // reading starts at the beginning, and the value's class loader finds that class.
        parcel.writeParcelable(value, 0);
        parcel.setDataPosition(0);
        return (T) parcel.readParcelable(value.getClass().getClassLoader());
    }

    @Test
    public void whatIntentsCarrySurvivesTheParcel() throws Exception {
        List<Entity> entities = read(LIST);
        Feed feed = roundTrip((Feed) entities.get(0));
        // Nested reply rows survive the parcel too.
        assertEquals("yo", feed.getReplyRows().get(0).getMessage());
        FeedReply reply = roundTrip((FeedReply) entities.get(1));
        assertEquals(4, reply.getLikeNum());
        assertEquals("hi", reply.getReplyFeed().getMessage());
        ServiceApp app = roundTrip((ServiceApp) entities.get(2));
        assertEquals("礼包", app.getGiftRows().get(0).getTitle());

        MobileApp mobileApp = roundTrip(MobileApp.newBuilder().packageName("a.app").versionCode(3).build());
        assertEquals(3, mobileApp.getVersionCode());
        UserProfile profile = roundTrip(new Gson().fromJson("{\"uid\":\"1002\",\"feedNum\":5}", UserProfile.class));
        assertEquals(5, profile.getFeedNum());
        ImageUrl url = roundTrip(ImageUrl.create("s", "c"));
        // ImageUrl compares by value, so a fresh create equals the copy.
        assertEquals(ImageUrl.create("s", "c"), url);
        // A null compressed url stays null.
        assertNull(roundTrip(ImageUrl.create("s", null)).getCompressedUrl());
    }
}
