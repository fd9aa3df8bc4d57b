/*
 * Loads the bundled raw character resource once as a JSON tree and serves parts of it. Pack names
 * come from the characterPackList key, and each pack's characters come from the key equal to the
 * pack name. loadCharacterJson caches the tree in a singleton field, so every later call shares
 * one parse. fillCharacterList wraps one pack's characters as recycler list items.
 */
package com.meldatro.apps.simplespecialcharacters.manager

import android.content.Context
import com.meldatro.apps.simplespecialcharacters.R
import com.meldatro.apps.simplespecialcharacters.data.CharacterData
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import common.utils.AppUtils
import common.utils.JsonMapper
import helper.ObjectUtils
import recycler.ListItem
import java.io.InputStream

object CharacterManager {
    private var characterJson : JsonNode? = null

    fun loadCharacterJson(context: Context?): JsonNode? {
        // Parses only when nothing is cached. With a null context and no cache it returns null,
        // and the callers then return their empty lists.
        if(ObjectUtils.isEmpty(characterJson) && context != null) {
            val inputStream: InputStream? = context.resources?.openRawResource(R.raw.character)
            val characterJsonString = AppUtils.appUtilsHelper.readStreamToString(inputStream!!)
            characterJson = JsonMapper.instance.get()?.readTree(characterJsonString)
        }

        return characterJson
    }

    fun getCharacterList(context: Context?, characterPackName : String?) : ArrayList<CharacterData>? {
        val characterList = arrayListOf<CharacterData>()
        if(context == null)
            return characterList

        val characterJsonData : JsonNode? = loadCharacterJson(context)

        // hasNonNull is false for a missing key or a JSON null. Otherwise the subtree is turned
        // back into a string and read again as a list of CharacterData; the result is null if the
        // mapper instance is absent.
        return if(characterJsonData?.hasNonNull(characterPackName) == true) {
            JsonMapper.instance.get()?.readValue<ArrayList<CharacterData>>(characterJsonData[characterPackName].toString(), object : TypeReference<ArrayList<CharacterData>>(){})
        } else {
            characterList
        }
    }

    fun getCharacterPackList(context: Context?) : ArrayList<String>? {
        val characterPackList = arrayListOf<String>()
        if(context == null)
            return characterPackList

        val characterJsonData : JsonNode? = loadCharacterJson(context)

        // Same path as getCharacterList, but under the fixed characterPackList key, read as plain
        // strings.
        return if(characterJsonData?.hasNonNull("characterPackList") == true) {
            JsonMapper.instance.get()?.readValue<ArrayList<String>>(characterJsonData["characterPackList"].toString(), object : TypeReference<ArrayList<String>>(){})
        } else {
            characterPackList
        }
    }

    /**
     * Clears returnList first, so it ends holding only the chosen pack, wrapped in order with 0 as
     * the second argument to create.
     */
    fun fillCharacterList(context: Context?, returnList : MutableList<Any>, characterPackNo : String) : MutableList<Any> {
        returnList.clear()

        val list = getCharacterList(context, characterPackNo)
        // Needs a non-null list from getCharacterList; a pack with no entry gives an empty list
        // and adds nothing.
        for (i in 0 until list?.size!!) {
            returnList.add(ListItem.Factory.create(list[i], 0))
        }

        return returnList
    }
}
