/*
 * Shows a web page inside the app, loaded from the String in the "EXTRA_URL" extra, with
 * JavaScript and DOM storage on. The web view client keeps network links inside the view and hands
 * any other scheme to an external app through ACTION_VIEW. After each page loads, the activity
 * title follows the page title. Back first steps through the web view history before leaving the
 * activity. start and launch in the Launcher companion both build the intent.
 */
package com.torroro.words.util.urlviewer

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.torroro.words.R
import unnamed.BaseActivity
import unnamed.NavigationIcon
import unnamed.ViewIds
import unnamed.getColorFromRes
import unnamed.initToolbar
import unnamed.setStatusBarBackgroundResource
import unnamed.setStatusBarIconsColorDelegate

class WebViewActivity : BaseActivity() {

    override fun onBackPressed() {
        val webView: WebView = findViewById(ViewIds.webview)

        // Back walks the page history first, and only when none is left does the activity take its
        // normal back action.
        if (webView.canGoBack()) webView.goBack()
        else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_webview)

        setupToolbar()

        setupWebView()
    }

    private fun setupToolbar() {
        setStatusBarBackgroundResource(R.color.grey_100)
        setStatusBarIconsColorDelegate(this, true)
        val toolbar: Toolbar = findViewById(ViewIds.toolbar)
        initToolbar(toolbar, NavigationIcon.BACK, true)
        toolbar.setTitleTextAppearance(this, R.style.Text_Medium_S20)
        toolbar.navigationIcon
            ?.setColorFilter(getColorFromRes(R.color.grey_dark), PorterDuff.Mode.SRC_ATOP)
        toolbar.setTitleTextColor(getColorFromRes(R.color.grey_dark))
        // The light status bar flag exists from API 23 on; it is OR-ed in so that other UI flags
        // are kept, and it gives dark icons on the light grey bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window.decorView
            decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webView: WebView = findViewById(ViewIds.webview)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {

            // Non-network links are handed to an external app instead of the web view
            private fun Uri.handleUrl(): Boolean {
                // Returning false lets the web view load http and https links itself.
                if (URLUtil.isNetworkUrl(toString())) return false
                val intent = Intent(Intent.ACTION_VIEW, this)
                // When no app handles the scheme, the exception is ignored; true is still
                // returned, so the web view does not try to load the link either.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
                return true
            }

            // Used on API 24 and up, while older versions call the String overload below; both
            // route through handleUrl.
            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return request.url.handleUrl()
            }

            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                return uri.handleUrl()
            }

            override fun onPageFinished(view: WebView, url: String) {
                title = view.title
            }
        }

        // The cast throws if the extra is missing, and start stores a String, so
        // getSerializableExtra returns it as one.
        webView.loadUrl(intent.getSerializableExtra("EXTRA_URL") as String)
    }

    companion object Launcher {
        @JvmStatic
        fun start(context: Context, url: String) {
            val starter = Intent(context, WebViewActivity::class.java)
                .putExtra("EXTRA_URL", url)

            context.startActivity(starter)
        }

        /** The same as start, under the name CustomTabsHelper calls. */
        @JvmStatic
        fun launch(context: Context, url: String) = start(context, url)
    }
}
