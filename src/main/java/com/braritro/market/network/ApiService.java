/*
 * Declares the market's endpoints for Retrofit, which turns each method into a request on a path
 * relative to the base address. @GET methods send their arguments as query parameters,
 * @FormUrlEncoded ones as form fields and @Multipart ones as parts. Each call comes back as an
 * RxJava Observable of the Result envelope, so a refusal still arrives as a Result that is not a
 * success, and callers check it before reading its data. List endpoints page with a page number
 * plus firstItem, lastItem or lastId markers. Retrofit leaves a null @Query or @Field out of the
 * request, so passing null for a marker simply omits it.
 */
package com.braritro.market.network;

import com.braritro.market.account.UserSession;
import com.braritro.market.model.Message;
import com.braritro.market.model.AppForum;
import com.braritro.market.model.ServiceApp;
import retrofit2.http.Query;
import com.braritro.market.model.LikeResult;
import com.braritro.market.model.FeedReply;
import com.braritro.market.model.Entity;
import com.braritro.market.model.Feed;
import com.braritro.market.model.UserProfile;
import com.braritro.market.model.PatchInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import rx.Observable;

/**
 * The market's HTTP JSON API. Every answer is a {@link Result}; requests that need a user carry the
 * session's token in the X-Token header.
 */
public interface ApiService {

    /**
     * Takes no arguments; the account returned is the one the request's token belongs to.
     */
    @GET("v1/account/info")
    Observable<Result<UserSession>> getAccountInfo();

    @GET("v1/search/hotKeywords")
    Observable<Result<List<String>>> getHotSearchKeywords();

    // App pages

    @GET("v1/apk/forum")
    Observable<Result<AppForum>> getAppForum(@Query("packageName") String packageName, @Query("type") int type,
                                             @Query("analysisData") String analysisData);

    /**
     * Full details of one app, looked up by package name rather than by apk id.
     */
    @GET("v1/apk/detail")
    Observable<Result<ServiceApp>> getServiceApp(@Query("packageName") String packageName);

    /**
     * One endpoint both follows and unfollows, chosen by the follow number; users have separate
     * follow and unfollow calls below.
     */
    @FormUrlEncoded
    @POST("v1/apk/follow")
    Observable<Result<Map<String, String>>> followApp(@Field("id") String id, @Field("follow") int follow);

    /**
     * Pages with lastId where the other lists use lastItem, and orders by the sort string.
     */
    @GET("v1/apk/comments")
    Observable<Result<List<Feed>>> getAppCommentList(@Query("id") String id, @Query("sort") String sort,
                                                    @Query("page") int page, @Query("lastId") String lastId);

    /**
     * The answer is a list of integers rather than a single value.
     */
    @FormUrlEncoded
    @POST("v1/apk/rate")
    Observable<Result<List<Integer>>> rateApp(@Field("id") String apkId, @Field("rating") int rating);

    @FormUrlEncoded
    @POST("v1/apk/fetchGift")
    Observable<Result<String>> fetchGift(@Field("id") String giftId);

    // User space and user lists

    @GET("v1/user/space")
    Observable<Result<UserProfile>> getUserProfile(@Query("uid") String uidOrUserName);

    /**
     * Follow and unfollow are separate POSTs that take only the uid and answer with an integer.
     */
    @FormUrlEncoded
    @POST("v1/user/follow")
    Observable<Result<Integer>> followUser(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("v1/user/unfollow")
    Observable<Result<Integer>> unfollowUser(@Field("uid") String uid);

    /**
     * feedType picks which of the user's feeds to list; a null one is left out of the query.
     */
    @GET("v1/user/feedList")
    Observable<Result<List<Entity>>> getUserFeedList(@Query("uid") String uid, @Query("feedType") String feedType,
                                                     @Query("page") int page, @Query("lastItem") String lastItem);

    @GET("v1/user/replyList")
    Observable<Result<List<Entity>>> getUserReplyList(@Query("uid") String uid, @Query("page") int page,
                                                      @Query("lastItem") String lastItem);

    @GET("v1/user/followAppList")
    Observable<Result<List<Entity>>> getUserFollowAppList(@Query("uid") String uid, @Query("page") int page);

    /**
     * Pages with both firstItem and lastItem, unlike the followed-app list above, which sends the
     * page number only.
     */
    @GET("v1/user/followForumList")
    Observable<Result<List<Entity>>> getUserFollowAppForumList(@Query("uid") String uid, @Query("page") int page,
                                                               @Query("firstItem") String firstItem,
                                                               @Query("lastItem") String lastItem);

    @GET("v1/user/albumList")
    Observable<Result<List<Entity>>> getUserAlbumList(@Query("uid") String uid, @Query("page") int page,
                                                      @Query("lastItem") String lastItem);

    @GET("v1/user/ratingList")
    Observable<Result<List<Entity>>> getUserRatingList(@Query("uid") String uid, @Query("page") int page);

    @GET("v1/user/developerAppList")
    Observable<Result<List<Entity>>> getDeveloperAppList(@Query("uid") String uid, @Query("page") int page);

    @Multipart
    @POST("v1/user/avatar")
    Observable<Result<String>> uploadAvatar(@Part MultipartBody.Part image);

    // Feeds and replies

    @FormUrlEncoded
    @POST("v1/feed/like")
    Observable<Result<LikeResult>> likeFeed(@Field("id") String feedId);

    @FormUrlEncoded
    @POST("v1/feed/unlike")
    Observable<Result<LikeResult>> unlikeFeed(@Field("id") String feedId);

    /**
     * Not tied to a user: only the paging arguments are sent.
     */
    @GET("v1/feed/editorChoice")
    Observable<Result<List<Entity>>> getEditorChoiceFeeds(@Query("page") int page, @Query("firstItem") String firstItem,
                                                         @Query("lastItem") String lastItem);

    @GET("v1/feed/feedAndReplyList")
    Observable<Result<List<Entity>>> getFeedAndReplyList(@Query("uid") String uid, @Query("page") int page,
                                                        @Query("firstItem") String firstItem, @Query("lastItem") String lastItem);

    @GET("v1/feed/hotReplyList")
    Observable<Result<List<FeedReply>>> getFeedHotReplyList(@Query("id") String feedId, @Query("page") int page,
                                                           @Query("firstItem") String firstItem, @Query("lastItem") String lastItem);

    /**
     * GET on the same path that replyToReply POSTs to, so the method alone tells fetching a reply
     * apart from writing one.
     */
    @GET("v1/feed/reply")
    Observable<Result<FeedReply>> getFeedReply(@Query("id") String replyId);

    @GET("v1/feed/replyList")
    Observable<Result<List<FeedReply>>> getFeedReplies(@Query("id") String replyId, @Query("page") int page,
                                                      @Query("firstItem") String firstItem, @Query("lastItem") String lastItem);

    /**
     * Reply likes answer with a string, where feed likes answer with a LikeResult.
     */
    @FormUrlEncoded
    @POST("v1/feed/likeReply")
    Observable<Result<String>> likeReply(@Field("id") String replyId);

    @FormUrlEncoded
    @POST("v1/feed/unlikeReply")
    Observable<Result<String>> unlikeReply(@Field("id") String replyId);

    /**
     * Feed favorites answer with an integer, and the album favorites below do the same.
     */
    @FormUrlEncoded
    @POST("v1/feed/favorite")
    Observable<Result<Integer>> favoriteFeed(@Field("id") String feedId);

    @FormUrlEncoded
    @POST("v1/feed/unfavorite")
    Observable<Result<Integer>> unfavoriteFeed(@Field("id") String feedId);

    /**
     * Deleting a feed and deleting a reply are separate endpoints, both keyed by id.
     */
    @FormUrlEncoded
    @POST("v1/feed/delete")
    Observable<Result<String>> deleteFeed(@Field("id") String feedId);

    @FormUrlEncoded
    @POST("v1/feed/deleteReply")
    Observable<Result<String>> deleteFeedReply(@Field("id") String replyId);

    @FormUrlEncoded
    @POST("v1/feed/reply")
    Observable<Result<FeedReply>> replyToReply(@Field("id") String replyId, @Field("message") String message);

    // Posting

    @Multipart
    @POST("v1/post/uploadImage")
    Observable<Result<String>> uploadImage(@Part("type") RequestBody type, @Part MultipartBody.Part image);

    /**
     * pic is a single form field, so every picture of the feed travels in one string; tid names
     * the target the feed is posted to.
     */
    @FormUrlEncoded
    @POST("v1/post/feed")
    Observable<Result<Feed>> postFeed(@Field("type") String feedType, @Field("tid") String targetId,
                                    @Field("message") String message, @Field("pic") String pictureUrls);

    /**
     * title, url, logo and description line up with ShareFeedInfo's getters, one form field each.
     */
    @FormUrlEncoded
    @POST("v1/post/share")
    Observable<Result<Feed>> postShareFeed(@Field("type") String feedType, @Field("title") String title,
                                         @Field("url") String url, @Field("logo") String logo,
                                         @Field("description") String description,
                                         @Field("message") String message, @Field("pic") String pictureUrls);

    /**
     * alsoReply is sent as a number, not a boolean, so callers pass an int flag.
     */
    @FormUrlEncoded
    @POST("v1/post/forward")
    Observable<Result<Feed>> forwardFeed(@Field("id") String feedId, @Field("message") String message,
                                       @Field("alsoReply") int alsoReply);

    // Search, photos, notifications and chat

    @GET("v1/search/appForum")
    Observable<Result<List<Entity>>> searchAppForum(@Query("q") String keyword, @Query("type") String listType,
                                                    @Query("page") int page, @Query("firstItem") String firstItem,
                                                    @Query("lastItem") String lastItem);

    /**
     * Sits under the notification path although it lists likes, and pages like the feed lists.
     */
    @GET("v1/notification/likeList")
    Observable<Result<List<Entity>>> getFeedLikeList(@Query("page") int page, @Query("firstItem") String firstItem,
                                                     @Query("lastItem") String lastItem);

    @GET("v1/message/list")
    Observable<Result<List<Message>>> getMessageList(@Query("page") int page, @Query("firstItem") String firstItem,
                                                     @Query("lastItem") String lastItem);

    /**
     * Pages a chat with one user by page and lastItem only, without firstItem.
     */
    @GET("v1/message/chat")
    Observable<Result<List<Message>>> getChatMessages(@Query("uid") String uid, @Query("page") int page,
                                                      @Query("lastItem") String lastItem);

    /**
     * Answers with a single Message rather than a list.
     */
    @FormUrlEncoded
    @POST("v1/message/send")
    Observable<Result<Message>> sendMessage(@Field("uid") String uid, @Field("message") String message);

    // Albums

    @Multipart
    @POST("v1/album/addItem")
    Observable<Result<Integer>> addAlbumItem(@PartMap Map<String, RequestBody> fields, @Part MultipartBody.Part logo);

    /**
     * data is the new order as one JSON string, such as Gson's output for a list of
     * SimpleAlbumItem:
     * [{"packageName":"a.b","displayOrder":0},{"packageName":"c.d","displayOrder":1}].
     */
    @FormUrlEncoded
    @POST("v1/album/sortItems")
    Observable<Result<String>> sortAlbumItems(@Field("id") String albumId, @Field("data") String json);

    /**
     * Album likes answer with a LikeResult, as feed likes do.
     */
    @FormUrlEncoded
    @POST("v1/album/like")
    Observable<Result<LikeResult>> likeAlbum(@Field("id") String albumId);

    @FormUrlEncoded
    @POST("v1/album/unlike")
    Observable<Result<LikeResult>> unlikeAlbum(@Field("id") String albumId);

    @FormUrlEncoded
    @POST("v1/album/favorite")
    Observable<Result<Integer>> favoriteAlbum(@Field("id") String albumId);

    @FormUrlEncoded
    @POST("v1/album/unfavorite")
    Observable<Result<Integer>> unfavoriteAlbum(@Field("id") String albumId);

    // Installed apps and upgrades

    /**
     * apps is a JSON array of {packageName, versionCode, apkMd5}; patch 1 asks for patches from the
     * installed apks where the server has them.
     */
    @FormUrlEncoded
    @POST("v1/upgrade/check")
    Observable<Result<List<PatchInfo>>> checkForUpgrade(@Field("apps") String apps, @Field("patch") int patch);
}
