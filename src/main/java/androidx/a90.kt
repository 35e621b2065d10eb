package androidx

import android.text.style.CharacterStyle

/** A part of a text and the span to put on each of its occurrences (d90.applySpans). */
class a90(val text: String, val style: CharacterStyle)
