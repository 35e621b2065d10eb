package androidx

import android.text.style.CharacterStyle

/** A part of a text and the span to put on each of its occurrences (CommonUtils.applySpans). */
class SpanText(val text: String, val style: CharacterStyle)
