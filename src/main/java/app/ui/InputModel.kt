package app.ui

/**
 * The input layout's variable; the layout binds none of its members.
 */
class InputModel
