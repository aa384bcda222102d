/*
 * Keeps the number and the unit apart, so either setter rebuilds the whole text:
 * setNumberString("12") then setPostfixString("km") shows "12km", and a unit set first shows alone
 * until a number comes.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A number shown with an optional unit after it ([setPostfixString]). */
class NumberTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var number: String = ""
    private var postfix: String = ""

    fun setNumberString(number: String) {
        this.number = number
        text = number + postfix
    }

    fun setPostfixString(postfix: String) {
        this.postfix = postfix
        text = number + postfix
    }
}
