/*
 * Holds the selection that CharacterClickHandler writes and MainFragment observes.
 */
package characters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meldatro.apps.simplespecialcharacters.data.CharacterData

class MainViewModel : ViewModel() {
    /**
     * The character clicked last.
     */
    val selectedCharacter = MutableLiveData<CharacterData>()
}
