/*
 * A RelativeLayout that lists special character packs as tags and reports taps. Construction
 * inflates the hashtag layout, registers the view as the tag click listener, and starts a
 * background load of the pack list from CharacterManager. The list is applied on the main thread,
 * with each item labelled by its string resource. A tap sends the item to dataCallbackEvent in a
 * map under specialCharacterPackNo, and onCloseClick dismisses materialDialog.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import callback.DataCallback
import app.databinding.AbstractHashtagBinding
import logging.Logger
import com.meldatro.apps.simplespecialcharacters.R
import com.meldatro.apps.simplespecialcharacters.manager.CharacterManager
import com.greenfrvr.hashtagview.HashtagView
import common.utils.AppUtils
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.afollestad.materialdialogs.MaterialDialog
import java.util.HashMap

open class SpecialCharacterPackView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : RelativeLayout(context, attrs, defStyleAttr), HashtagView.TagsClickListener {

    var binding: AbstractHashtagBinding? = null
        private set
    /**
     * Set from outside; onCloseClick dismisses it when it is present.
     */
    var materialDialog: MaterialDialog? = null
    /**
     * Receives one map for each tag tap.
     */
    var dataCallbackEvent: DataCallback? = null

    init {
        inflateLayout(context)
    }

    fun inflateLayout(context: Context){
        binding = DataBindingUtil.inflate<AbstractHashtagBinding>(LayoutInflater.from(context), R.layout.abstract_hashtag, this, true)
        // hand this view to the layout as binding variable 4
        binding?.setVariable(4, this)
        setupLayout()
        setupHashtagView()

        loadSpecialCharacterPacks()
    }

    fun setupLayout() {

    }

    fun setupHashtagView() {
        // The view itself is the listener, so taps arrive in onItemClicked.
        binding?.hashtagView?.addOnTagClickListener(this)
    }

    fun loadSpecialCharacterPacks() {
        getSpecialCharacterInfo()
    }

    private fun getSpecialCharacterInfo() {
        // A new scope on each call reads the list on the IO dispatcher. It is not cancelled when
        // the view detaches.
        CoroutineScope(Dispatchers.IO).launch {
            val specialCharacterPackList = CharacterManager.getCharacterPackList(context)
            Logger.debug("specialCharacterPackList : $specialCharacterPackList")

            withContext(Dispatchers.Main) {
                // Clearing first lets a repeated load replace the tags instead of adding to them.
                binding?.hashtagView?.removeAll()
                // Each item is cast to String and used as a resource name for its label. A null
                // list throws here, on the main thread.
                binding?.hashtagView?.setData(specialCharacterPackList!!, { item -> AppUtils.getStringResource(context, item as String) } )
            }
        }
    }

    override fun onItemClicked(obj: Any?) {
        // The clicked item itself is sent, under the key specialCharacterPackNo.
        val data= HashMap<String, Any?>()
        data.put("specialCharacterPackNo", obj)
        dataCallbackEvent?.onDataCallback(data)
    }

    fun onCloseClick(v : View){
        materialDialog?.dismiss()
    }
}
