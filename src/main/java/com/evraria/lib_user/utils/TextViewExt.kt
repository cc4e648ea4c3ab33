/*
 * Turns plain text into clickable spanned text for a TextView, with one span per key that is
 * found.
 */
package com.evraria.lib_user.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Shows [text] in [defaultColor]; each key part gets its colour resource and runs its action on a tap. */
fun TextView.setHighlightedText(text: String, parts: List<Pair<String, Pair<Int, () -> Unit>>>, defaultColor: Int) {
    setTextColor(defaultColor)
    val span = SpannableString(text)
    parts.forEach { (key, value) ->
        val start = text.indexOf(key)
        // Only the first occurrence of a key gets a span, and a key missing from text is skipped;
        // for 请阅读《用户协议》 the key 《用户协议》 spans 3 to 9.
        if (start < 0) return@forEach
        val color = ContextCompat.getColor(context, value.first)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = value.second()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                // ClickableSpan underlines by default; this removes the underline and uses the
                // resource colour instead.
                ds.isUnderlineText = false
            }
        }, start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = span
    // Without LinkMovementMethod, taps never reach the spans.
    movementMethod = LinkMovementMethod.getInstance()
}
