/*
 * Sets the web_view_activity layout with this activity as its variable, shows the TITLE extra in
 * the title text and loads the URL extra in the web view. The toolbar's back click and
 * onClickClose both finish the activity.
 */
package com.meldatro.apps.simplespecialcharacters.ui.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.WebViewActivityBinding
import com.meldatro.apps.simplespecialcharacters.R

/**
 * Shows the web page at the intent's URL under the intent's title.
 */
class WebViewActivity : AppCompatActivity() {
    /**
     * Extra keys that callers such as MainFragment use to pass the page title and URL.
     */
    companion object {
        const val TITLE = "title"
        const val URL = "url"
    }

    private var binding: WebViewActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.web_view_activity)
        binding?.setActivity(this)
        binding?.titleText?.text = intent.getStringExtra(TITLE)
        binding?.toolbar?.setDisplayHomeAsUpEnabled(true)
        binding?.toolbar?.onBackClickListener = View.OnClickListener { finish() }
        binding?.webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // The progress bar is hidden when the first page finishes, and nothing here shows
                // it again for later loads.
                binding?.progressBar?.visibility = View.GONE
            }
        }
        binding?.webView?.loadUrl(intent.getStringExtra(URL) ?: "")
    }

    fun onClickClose(view: View) {
        finish()
    }
}
