package androidx

import android.view.View

/** A part of a text to colour, and to make clickable when extra is given (CommonUtils.createColoredText). */
class ColoredText(val text: String, val color: Int, val extra: View.OnClickListener? = null)
