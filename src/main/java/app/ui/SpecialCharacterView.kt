/*
 * Hosts a data-bound form panel that lets the user build text by inserting character snippets at
 * the cursor and then copy it to the clipboard. Construction runs the init block, which inflates
 * the layout, binds this view into it, then installs the touch handler and the input listeners, in
 * that order. settingCharacterUI stores the chosen data and posts insertion of its text. The click
 * handlers copy the text, close the panel, or move it to the top, center or bottom by swapping
 * RelativeLayout rules. All methods share binding, which stays null until inflation assigns it.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.meldatro.apps.simplespecialcharacters.R
import app.databinding.FormBinding
import callback.DataCallback
import com.meldatro.apps.simplespecialcharacters.data.CharacterData
import common.utils.AppUtils
import logging.Logger
import tracking.ActivityTracker
import helper.ObjectUtils

class SpecialCharacterView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), View.OnTouchListener {
    var dataCallbackEvent: DataCallback? = null
    var characterData: CharacterData? = null
    var binding: FormBinding? = null
        private set

    fun onInflate() {

    }

    fun inflateLayout(context: Context?) {
        binding = DataBindingUtil.inflate<FormBinding>(LayoutInflater.from(context), R.layout.form, this, true)
        // Binds this view as the layout's click listener variable
        binding?.setVariable(4, this)
        onInflate()
        setupTouchListener()

        initialize()
    }

    fun setupTouchListener() {
        binding?.contentLayout?.setOnTouchListener(this)
    }

    /**
     * Returning true for the content panel consumes its touches so they go no further. Touches on
     * any other view return false and proceed normally.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (view == binding?.contentLayout) {
            return true // Consume the touch event
        }
        return false
    }

    fun initialize() {
        setupListeners()
    }

    /**
     * editText and addText must be non-null, because each reaches a !! and throws otherwise.
     * Example: with the cursor at 3 and an addText of length 2, the text goes in at index 3 and
     * the cursor moves to 5. settingCharacterUI passes binding.input, so the caret is read from
     * and set on the same field.
     */
    fun insertText(editText: EditText?, addText: String?) {
        val selection = editText?.selectionStart!!
        Logger.debug("selection : $selection")
        Logger.debug("addText : $addText")

        editText.getText()?.insert(selection, addText)
        Logger.debug("text : ${editText.getText()}")
        binding?.input?.setSelection(selection + addText?.length!!)
        binding?.input?.requestFocus()
    }

    fun onCloseClick(v: View) {
        removeSpecialCharacterView()
    }

    fun onCopyClick(v: View) {
        val text = binding?.input?.text.toString()
        if (!ObjectUtils.isEmpty(text)) {
            AppUtils.copyToClipboard(context, text)
            AppUtils.showToast(context, context.getString(R.string.copied))
        }
    }

    /**
     * The activity is finished only when there was text to copy; empty input does nothing.
     */
    fun onCopyAndFinishClick(v: View) {
        val text = binding?.input?.text.toString()
        if (!ObjectUtils.isEmpty(text)) {
            AppUtils.copyToClipboard(context, text)
            AppUtils.showToast(context, context.getString(R.string.copied))
            ActivityTracker.currentActivity()?.finish()
        }
    }

    /**
     * The other two vertical rules are removed before one is added, so exactly one vertical
     * placement holds. Any other view leaves the rules unchanged. Reassigning layoutParams makes
     * the panel lay out again.
     */
    fun updateLayoutPosition(v: View) {
        val contentLayoutParams = binding?.contentLayout?.layoutParams as LayoutParams

        if (v == binding?.topButton) {
            contentLayoutParams.removeRule(CENTER_VERTICAL)
            contentLayoutParams.removeRule(ALIGN_PARENT_BOTTOM)
            contentLayoutParams.addRule(ALIGN_PARENT_TOP)
        } else if (v == binding?.centerButton) {
            contentLayoutParams.removeRule(ALIGN_PARENT_TOP)
            contentLayoutParams.removeRule(ALIGN_PARENT_BOTTOM)
            contentLayoutParams.addRule(CENTER_VERTICAL)
        } else if (v == binding?.bottomButton) {
            contentLayoutParams.removeRule(ALIGN_PARENT_TOP)
            contentLayoutParams.removeRule(CENTER_VERTICAL)
            contentLayoutParams.addRule(ALIGN_PARENT_BOTTOM)
        }
        binding?.contentLayout?.layoutParams = contentLayoutParams
    }

    /**
     * The parent must be a ConstraintLayout holding a child tagged specialCharacterView, or a cast
     * throws. The tagged child is removed, whichever view it is.
     */
    fun removeSpecialCharacterView() {
        val rootView = parent as ConstraintLayout
        val specialCharacterView = rootView.findViewWithTag<View>("specialCharacterView") as SpecialCharacterView
        rootView.removeView(specialCharacterView)
    }

    fun setupListeners() {
        binding?.input?.addTextChangedListener(NoOpTextWatcher())

        // Gaining focus requests a fresh layout pass, and losing it clears focus again.
        binding?.input?.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding?.input?.requestLayout()
            } else {
                binding?.input?.clearFocus()
            }
        }

        // The end icon empties the input.
        binding?.inputLayout?.setEndIconOnClickListener { v: View? -> binding?.input?.text?.clear() }
    }

    fun settingCharacterUI(cd:CharacterData?) {
        characterData = cd

        val characterText = cd?.text
        Logger.debug("characterText : $characterText")

        // With zero delay, the insertion is queued on the main thread and runs after the current
        // message rather than inside this call.
        Handler(Looper.getMainLooper()).postDelayed({
            insertText(binding?.input, characterText)
        }, 0)

    }

    /**
     * Every callback is empty, so registering this watcher leaves the text unaffected.
     */
    class NoOpTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * This block runs after the property initializers above, so binding is still null when
     * inflateLayout starts.
     */
    init {
        inflateLayout(context)
    }
}
