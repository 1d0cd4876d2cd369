package com.elterel.hy.wsl.txedu.application;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The school server's requests; each answers the body as a string.
 */
public interface ApiService {

    /** A list of a TRecyclerView: the request its holder names, with the list's params. */
    @GET("{name}")
    Observable<String> getList(@Path("name") String name, @QueryMap Map<String, String> params);

    /** The user's documents of one type (e.g. "todolist_out") as a JSON list; empty when none. */
    @GET("DocumentHandler.ashx")
    Observable<String> getDocument(@Query("type") String type, @Query("userId") String userId);
}
