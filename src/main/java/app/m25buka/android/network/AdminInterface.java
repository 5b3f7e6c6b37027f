/*
 * Declares the admin API's Retrofit endpoints for settings, font files, pages, tags, attributes
 * and attribute values. Each endpoint returns a Call that the caller executes, and every path is
 * relative to the api_base_url string resource.
 */
package app.m25buka.android.network;

import android.content.Context;

import app.m25buka.android.R;
import app.m25buka.android.network.models.AttributeValues;
import app.m25buka.android.network.response.GetAllPagesResponseList;
import app.m25buka.android.network.response.settingsResponse.SettingsResponse;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.*;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.*;

import support.AttributeHolder;

public interface AdminInterface {
    @GET("settings") Call<SettingsResponse> getSettings();
    @GET("fonts/{name}") Call<ResponseBody> getFont(@Path("name") String name);
    @GET("pages") Call<GetAllPagesResponseList> getPages();
    @GET("tags") Call<List<AttributeHolder>> getTags(@Query("page") int page, @Query("per_page") int perPage);
    @GET("attributes") Call<List<AttributeHolder>> getAttributes(@Query("page") int page, @Query("per_page") int perPage, @Query("search") String search);
    @GET("attributes/{id}/values") Call<AttributeValues> getAttributeValues(@Path("id") int id);

    /**
     * Builds a new Retrofit client on every call, so each caller holds its own instance. Gson maps
     * the JSON bodies, and Retrofit requires the base URL to end in a slash.
     */
    static AdminInterface create(Context context) {
        return new Retrofit.Builder().baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create()).build().create(AdminInterface.class);
    }
}
