/*
 * Shows an AI answer, passed as the "responseText" argument, in a WebView page that HTML-escapes
 * it, bolds asterisk-wrapped spans and loads MathJax to typeset math. onViewCreated wires the back
 * button and five emoji feedback buttons, then builds and loads the page; onReviewSubmitted needs
 * the binding that onCreateView sets.
 */
package com.example.scientific.calculator.ui.fragments

import analytics.Analytics
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebViewClient
import databinding.AiResponseBinding
import app.ui.base2.AiResponseFeedbackListener
import app.ui.base2.HiltAiResponseBaseFragment
import app.ui.base2.NavigateBackAction
import extensions.hide
import utils.setOnClickAction as setClickListener
import utils.showToast

class AiResponseFragment : HiltAiResponseBaseFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AiResponseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AiResponseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchBackBtn.setClickListener(NavigateBackAction(this))
        // The five emoji buttons get indices 0 to 4 in order, the only thing telling their
        // listeners apart.
        binding.emoji1.setOnClickListener(AiResponseFeedbackListener(this,0))
        binding.emoji2.setOnClickListener(AiResponseFeedbackListener(this,1))
        binding.emoji3.setOnClickListener(AiResponseFeedbackListener(this,2))
        binding.emoji4.setOnClickListener(AiResponseFeedbackListener(this,3))
        binding.emoji5.setOnClickListener(AiResponseFeedbackListener(this,4))
        Analytics.logEvent("response_text")
        // A missing argument gives an empty paragraph. Escaping runs before the bold step, so
        // markup in the answer shows as text while inserted <b> tags work; the match is non-greedy
        // and stops at line breaks, so "*a* and *b*" gives two bold spans.
        val responseText = arguments?.getString("responseText") ?: ""
        // Text wrapped in *asterisks* is shown in bold
        val htmlData = """
        <html>
        <head>
            <style>
                body {
                    color: white;
                }
                .MJX-TEX {
                    background-color: color(srgb 0 0 0 / 0.04);
                    padding: 5px;
                    border-radius: 5px;
                    display: inline-block;
                }
            </style>
            <script src="https://polyfill.io/v3/polyfill.min.js?features=es6"></script>
            <script id="MathJax-script" async
                    src="https://cdn.jsdelivr.net/npm/mathjax@3/es5/tex-mml-chtml.js">
            </script>
        </head>
        <body>
            <h1>Solution</h1>
            <p>${TextUtils.htmlEncode(responseText).replace("\\*(.*?)\\*".toRegex(), "<b>$1</b>")}</p>
        </body>
        </html>
    """.trimIndent()

        // The MathJax script in the page only runs with JavaScript on.
        binding.webView.settings.javaScriptEnabled = true
        // Lets the fragment's background show behind the page's white text.
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.webViewClient = WebViewClient()
        // With a null base URL, both scripts load from their absolute addresses.
        binding.webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
    }

    /**
     * Logs "response_" plus source, e.g. "response_good" for "good", then hides the rating row.
     */
    fun onReviewSubmitted(source: String) {
        Analytics.logEvent("response_$source")
        binding.rateUsAiResponse.hide()
        requireActivity().showToast("Thanks for submitting review")
    }

    private companion object{
        const val ZERO = 0
    }
}
