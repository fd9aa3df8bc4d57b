package webview

/**
 * The web view screen's variable; the layout binds none of its members.
 */
class WebViewState
