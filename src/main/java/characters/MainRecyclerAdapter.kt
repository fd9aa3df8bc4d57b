/*
 * Binds every row to the character_item layout through one CharacterViewHolder, whatever its view
 * type. Each row gets its character, a click handler that selects that character in the shared
 * MainViewModel, and the view model as presenter. Callers fill items directly.
 */
package characters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CharacterItemBinding
import com.bumptech.glide.RequestManager
import com.meldatro.apps.simplespecialcharacters.R
import com.meldatro.apps.simplespecialcharacters.data.CharacterData
import handlers.CharacterClickHandler
import recycler.ListItem

/**
 * Shows ListItems; view type 0 is a character.
 */
class MainRecyclerAdapter(private val mainViewModel: MainViewModel, private val requestManager: RequestManager) :
    RecyclerView.Adapter<MainRecyclerAdapter.CharacterViewHolder>() {

    /**
     * The list is typed Any, but getItemViewType and onBindViewHolder cast each entry to ListItem,
     * so any other object throws ClassCastException.
     */
    val items: MutableList<Any> = mutableListOf()

    class CharacterViewHolder(val binding: CharacterItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = (items[position] as ListItem).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CharacterViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.character_item, parent, false)
    )

    override fun onBindViewHolder(holder: CharacterViewHolder, position: Int) {
        val character = (items[position] as ListItem).data as CharacterData?
        holder.binding.setCharacter(character)
        holder.binding.setClickHandler(CharacterClickHandler(mainViewModel, character))
        holder.binding.setPresenter(mainViewModel)
        // Applies the bindings now, so a recycled row never shows the previous character for a
        // frame.
        holder.binding.executePendingBindings()
    }
}
