package com.calridor.guidehdfree2021;

import android.app.Application;

import com.calridor.guidehdfree2021.adutils.ApiRest;
import com.calridor.guidehdfree2021.adutils.AppUtility;
import com.calridor.guidehdfree2021.adutils.Constant;
import com.calridor.guidehdfree2021.adutils.GlobalSettingModel;
import com.parse.Parse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Connects Parse to the backend named in the string resources, and fetches the app settings
 * (forced update and ad counter) that the screens read through AppUtility.
 */
public class GuideApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_app_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(getString(R.string.parse_server_url))
                .build());

        ApiRest apiRest = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiRest.class);
        apiRest.getSetting(getPackageName()).enqueue(new Callback<GlobalSettingModel>() {
            @Override
            public void onResponse(Call<GlobalSettingModel> call, Response<GlobalSettingModel> response) {
                // An error answer has no body and leaves the stored values as they are.
                GlobalSettingModel setting = response.body();
                if (setting == null) {
                    return;
                }
                AppUtility.setInt(GuideApplication.this, Constant.FORCEFULLY_UPDATE, setting.getForcefullyUpdate());
                AppUtility.setString(GuideApplication.this, Constant.FORCEFULLY_UPDATE_PKG, setting.getForcefullyUpdatePkg());
                AppUtility.setString(GuideApplication.this, Constant.COUNTER, setting.getCounter());
            }

            @Override
            public void onFailure(Call<GlobalSettingModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
