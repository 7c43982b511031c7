package com.calridor.guidehdfree2021.adutils;

import com.google.gson.annotations.SerializedName;

/**
 * Response of ApiRest.getSetting: the values stored under the Constant keys of the same names.
 */
public class GlobalSettingModel {

    @SerializedName(Constant.FORCEFULLY_UPDATE)
    int forcefullyUpdate;

    @SerializedName(Constant.FORCEFULLY_UPDATE_PKG)
    String forcefullyUpdatePkg;

    @SerializedName(Constant.COUNTER)
    String counter;

    public int getForcefullyUpdate() {
        return forcefullyUpdate;
    }

    public String getForcefullyUpdatePkg() {
        return forcefullyUpdatePkg;
    }

    public String getCounter() {
        return counter;
    }
}
