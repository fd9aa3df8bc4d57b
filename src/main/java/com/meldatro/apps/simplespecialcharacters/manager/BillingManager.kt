/*
 * Caches in-app and subscription product details that are stored as JSON strings in preferences.
 * getPlayStoreBillingInfo must run before the maps hold data; until then both are empty. It reads
 * the PLAY_STORE_IN_APP_BILLING_INFO and PLAY_STORE_SUBS_BILLING_INFO keys and parses each into a
 * map from string key to ProductDetailsData. Outside this object, only the in-app map can be read.
 */
package com.meldatro.apps.simplespecialcharacters.manager

import android.content.Context
import com.meldatro.apps.simplespecialcharacters.data.ProductDetailsData
import com.fasterxml.jackson.core.type.TypeReference
import common.utils.AppUtils
import common.utils.JsonMapper
import logging.Logger
import helper.ObjectUtils

object BillingManager {

    /**
     * Becomes null if the JSON mapper instance is absent, because readValue is reached through a
     * safe call.
     */
    private var inventoryProductMap: HashMap<String, ProductDetailsData>? = hashMapOf()
    private var subsInventoryProductMap: HashMap<String, ProductDetailsData>? = hashMapOf()

    fun getInventoryProductMap(): HashMap<String, ProductDetailsData>? {
        return inventoryProductMap
    }

    fun getPlayStoreBillingInfo(context : Context?) {
        //인앱 정보
        val playStoreInAppBillingInfo = AppUtils.appUtilsHelper.getPreferenceString(context,"PLAY_STORE_IN_APP_BILLING_INFO", "")
        Logger.info("playStoreInAppBillingInfo : $playStoreInAppBillingInfo")
        // An empty stored string leaves the previous map untouched, so a later call with nothing
        // stored keeps earlier results.
        if(!ObjectUtils.isEmpty(playStoreInAppBillingInfo)) {
            inventoryProductMap = JsonMapper.instance.get()?.readValue<HashMap<String, ProductDetailsData>>(playStoreInAppBillingInfo, object : TypeReference<HashMap<String, ProductDetailsData>>(){})
        }
        Logger.info("inventoryProductMap : $inventoryProductMap")

        //구독 정보
        val playStoreSubsBillingInfo = AppUtils.appUtilsHelper.getPreferenceString(context,"PLAY_STORE_SUBS_BILLING_INFO", "")
        Logger.info("playStoreSubsBillingInfo : $playStoreSubsBillingInfo")

        if(!ObjectUtils.isEmpty(playStoreSubsBillingInfo)) {
            subsInventoryProductMap = JsonMapper.instance.get()?.readValue<HashMap<String, ProductDetailsData>>(playStoreSubsBillingInfo, object : TypeReference<HashMap<String, ProductDetailsData>>(){})
        }
        Logger.info("subsInventoryProductMap : $subsInventoryProductMap")
    }
}
