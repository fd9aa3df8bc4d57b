/*
 * Shows one character pack as a four-column grid inside a parent fragment. newInstance stores the
 * position and pack number in the arguments, and initialize reads them back before wiring the
 * observer and the list. The first setup loads the pack's characters on an IO coroutine and hands
 * them to the adapter on the main thread. The adapter shares the parent fragment's MainViewModel,
 * and the scroll listener shows or hides an arrow view depending on how far the grid has scrolled.
 */
package characters

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.simplespecialcharacters.R
import com.meldatro.apps.simplespecialcharacters.data.CharacterData
import com.meldatro.apps.simplespecialcharacters.manager.CharacterManager
import com.bumptech.glide.Glide
import common.utils.AppUtils
import constants.ArgumentKeys
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scrolling.ScrollHelper
import decoration.SpacingItemDecoration
import base.BaseFragment
import app.databinding.AbstractScrollListBinding

class CharacterListFragment : BaseFragment<MainViewModel, AbstractScrollListBinding>(R.layout.fragment_character_list, MainViewModel::class) {
    companion object {

        /**
         * Both values go into the arguments bundle so that initialize can read them back under the
         * same ArgumentKeys, even after the fragment is recreated.
         */
        fun newInstance(
            position: Int,
            characterPackNo: String,
        ): CharacterListFragment {

            return CharacterListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ArgumentKeys.positionKey(), position)
                    putString(ArgumentKeys.characterPackNoKey(), characterPackNo)
                }
            }
        }
    }

    /**
     * Scoped to the parent fragment, so every page created under the same parent gets the same
     * MainViewModel instance.
     */
    private val mainViewModel: MainViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val adapter: MainRecyclerAdapter by lazy { MainRecyclerAdapter(this.mainViewModel, Glide.with(this)) }

    private var characterPackNo: String = ""

    /**
     * Stays -1 when the arguments carry no position key.
     */
    private var selectedPosition: Int = -1

    private fun prepareUi() {
    }

    private fun prepareState() {
    }

    private fun observeCharacters() {
        // 선택된 문자열
        viewModel.selectedCharacter.observe(this) { characterData: CharacterData? ->

            Logger.debug("특수문자 : " + characterData?.text)
        }
    }

    private fun setUpAll() {
        setupRecyclerView()
        onFirstVisible()
    }

    /**
     * Arguments are read before setUpAll because the load it starts uses characterPackNo. A
     * present pack key must hold a non-null string, since the !! throws otherwise.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        arguments?.apply {

            if (containsKey(ArgumentKeys.positionKey())) {
                this@CharacterListFragment.selectedPosition = this.getInt(ArgumentKeys.positionKey())
            }

            if (containsKey(ArgumentKeys.characterPackNoKey())) {
                this@CharacterListFragment.characterPackNo = this.getString(ArgumentKeys.characterPackNoKey())!!
            }
        }

        prepareState()
        prepareUi()
        observeCharacters()
        setUpAll()
    }


    /**
     * The first-visible flag is set before the coroutine launches, so a call made while the load
     * is still running does not start a second load.
     */
    private fun onFirstVisible() {
        Logger.debug("firstVisibleCall")

        if (!hasFirstVisibleRun()) {
            setFirstVisibleRun(true)

            CoroutineScope(Dispatchers.IO).launch {

                // Fills a new list off the main thread; the adapter's list takes it, and the adapter
                // is told, only on the main thread.
                val items = CharacterManager.fillCharacterList(context, mutableListOf(), this@CharacterListFragment.characterPackNo)

                // Items are appended to the adapter's existing list rather than replacing it, and
                // the progress bar is hidden only after the adapter has been notified.
                withContext(Dispatchers.Main) {
                    this@CharacterListFragment.adapter.items.addAll(items)
                    this@CharacterListFragment.adapter.notifyDataSetChanged()
                    this@CharacterListFragment.binding?.progressBar?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * onResume is rerun only for a hint that arrives while the fragment is already resumed; an
     * earlier hint leaves resuming to the normal lifecycle.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser && this.isResumed) {
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()
    }


    private fun setupRecyclerView() {

        binding?.recyclerView?.apply {
            this.setHasFixedSize(true)
            this.adapter = this@CharacterListFragment.adapter
            this.layoutManager = GridLayoutManager(this.context, 4, RecyclerView.VERTICAL, false)
            (this.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // For example, once items exist, a position whose view type is 1 takes all 4 spans
                // and fills its own row, while any other type takes 1 span, so four of them share
                // a row. Before any item exists, every position gets 1 span.
                override fun getSpanSize(position: Int): Int {

                    // 뷰 타입 1은 한 줄 전체(4칸) 차지
                    if (this@apply.adapter?.itemCount!! > 0) {
                        val adapter = this@apply.adapter as MainRecyclerAdapter
                        return when (adapter.getItemViewType(position)) {
                            1 -> 4
                            else -> 1
                        }
                    }
                    return 1
                }
            }

            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val layoutManager = this@apply.layoutManager as GridLayoutManager

                    // Position 0 hides the arrow and any later position shows it. When nothing is
                    // visible, the call returns RecyclerView.NO_POSITION (-1), which matches
                    // neither branch and leaves the arrow as it was.
                    when (val position = layoutManager.findFirstVisibleItemPosition()) {
                        0 -> this@CharacterListFragment.binding?.scrollArrowView?.setVisibleArrow(View.GONE)
                        in 1..Int.MAX_VALUE -> {

                            this@CharacterListFragment.binding?.scrollArrowView?.setVisibleArrow(View.VISIBLE)
                        }
                    }
                }
            })

            // The same toPx result for 4f sets both the gap between items and the padding on every
            // side of the list.
            this.addItemDecoration(SpacingItemDecoration(AppUtils.appUtilsHelper.toPx(this.context, 4f)))
            this.setPadding(AppUtils.appUtilsHelper.toPx(this.context, 4f), AppUtils.appUtilsHelper.toPx(this.context, 4f), AppUtils.appUtilsHelper.toPx(this.context, 4f), AppUtils.appUtilsHelper.toPx(this.context, 4f))
            this.setHasFixedSize(true)
        }
    }

    /**
     * Does nothing when the binding or its recycler view is absent.
     */
    private fun scrollToPosition(position: Int) {
        val recyclerView = binding?.recyclerView
        if (recyclerView != null) {
            ScrollHelper.scroll(recyclerView, position)
        }
    }
}
