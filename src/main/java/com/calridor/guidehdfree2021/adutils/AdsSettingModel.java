package com.calridor.guidehdfree2021.adutils;

/**
 * Response type of ApiRest.getAdsSettings. The ad networks are stand-ins, so nothing reads it.
 */
public class AdsSettingModel {
}
