/*
 * Inflates the layout through data binding in onCreateView and calls the subclass's initialize
 * once the view exists. It clears the binding when the view is destroyed. The view model is
 * resolved lazily from Koin by class on first access. firstVisibleRun is a private flag that only
 * its getter and setter touch.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import kotlin.reflect.KClass

/**
 * A fragment that binds its layout and takes its view model from Koin. The binding is null while
 * there is no view.
 */
abstract class BaseFragment<VM : ViewModel, B : ViewDataBinding>(
    @LayoutRes private val layoutId: Int,
    viewModelClass: KClass<VM>
) : Fragment() {
    var binding: B? = null
        private set
    val viewModel: VM by viewModelForClass(viewModelClass)
    private var firstVisibleRun = false

    abstract fun initialize(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view tree be collected while the fragment lives on.
        // Any later use of binding sees null.
        binding = null
    }

    fun hasFirstVisibleRun() = firstVisibleRun

    fun setFirstVisibleRun(firstVisibleRun: Boolean) {
        this.firstVisibleRun = firstVisibleRun
    }
}
