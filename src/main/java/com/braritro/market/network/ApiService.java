package com.braritro.market.network;

import com.braritro.market.account.UserSession;

import java.util.List;

import retrofit2.http.GET;
import rx.Observable;

/**
 * The market's HTTP JSON API. Every answer is a {@link Result}; requests that need a user carry the
 * session's token in the X-Token header.
 */
public interface ApiService {

    @GET("v1/account/info")
    Observable<Result<UserSession>> getAccountInfo();

    @GET("v1/search/hotKeywords")
    Observable<Result<List<String>>> getHotSearchKeywords();
}
