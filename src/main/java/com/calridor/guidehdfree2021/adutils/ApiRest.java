/*
 * Retrofit declarations for two form-encoded POST calls, each sending the app's package name and
 * returning the general or the ads settings model.
 */
package com.calridor.guidehdfree2021.adutils;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiRest {

    @FormUrlEncoded
    @POST(Constant.SETTING)
    Call<GlobalSettingModel> getSetting(
            @Field("package_name") String packageName
    );

    @FormUrlEncoded
    @POST(Constant.ADS_SETTING)
    Call<AdsSettingModel> getAdsSettings(
            @Field("package_name") String packageName
    );
}
