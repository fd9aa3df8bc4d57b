package handlers

import android.view.View
import characters.MainViewModel
import com.meldatro.apps.simplespecialcharacters.data.CharacterData

/**
 * A click on a character's item selects that character.
 */
class CharacterClickHandler(private val mainViewModel: MainViewModel, private val character: CharacterData?) {
    fun onItemClick(view: View) {
        mainViewModel.selectedCharacter.value = character
    }
}
