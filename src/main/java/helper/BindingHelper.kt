package helper

import app.ui.InputModel

object BindingHelper {
    /**
     * The input layout's variable must be an InputModel or null.
     */
    @JvmStatic
    fun check(variable: Any?) {
        require(variable == null || variable is InputModel) { "Expected an InputModel, got ${variable!!.javaClass.name}" }
    }
}
