/*
 * Shows toasts through one shared Toast whose custom layout is inflated on the first call and
 * reused afterwards. Each show helper calls prepareToast first, which restyles the layout's text
 * view for the chosen ShowType, and then sets the text and duration and shows the toast. Any
 * exception while showing is caught and dropped, so a toast that cannot be shown is skipped
 * without notice.
 */
package com.jalrevio.wuyoda.utils

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.CommonUtils
import androidx.core.content.ContextCompat

import com.jalrevio.wuyoda.config.ProjectApplication
import com.moor.imkf.R

/**
 * 描述 该类主要用于处理吐司的统一和个性化
 */
object ToastUnits {

    /**
     * This is created once in prepareToast and reused by every call. It is internal so the
     * property-reference classes in this package can reach it.
     */
    @SuppressLint("StaticFieldLeak")

    internal lateinit    var toast: Toast

    /**
     * This is the content view of the inflated layout. Only prepareToast assigns it, so it must
     * run before the text is set.
     */
    private lateinit   var textView: AppCompatTextView






    /**
     * 该方法主要为了封装 吐司布局 和 加载吐司自定义布局 设置数据
     */
    @SuppressLint("InflateParams")

    fun prepareToast(showType: ShowType, drawableId: Int?) {
        // The toast is built only on the first call, and later calls reuse the same toast and
        // view.
        if (!this::toast.isInitialized) {
            // The empty text is a placeholder, because the show helpers set the real text
            // afterwards.
            toast = Toast.makeText(ProjectApplication.instance, "", Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            // The layout is inflated with a null parent because the toast owns the view rather
            // than a view group.
            val view = LayoutInflater.from(ProjectApplication.instance).inflate(R.layout.view_toast, null)
            textView = view.findViewById(R.id.content)
            toast.view = view
        }
        // Every branch resets both the icon and the text size, so a previous style does not carry
        // over. For example, a Wish toast has a top icon at 18sp, and a following Basics toast
        // removes the icon and returns to 14sp.
        when (showType) {
            ShowType.Basics -> {
                textView.setCompoundDrawables(null, null, null, null)//显示效果正常的Toast
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
            ShowType.Wish -> {
                // A null drawableId falls back to the success icon. The icon is placed above the
                // text.
                val drawable = ContextCompat.getDrawable(ProjectApplication.instance, drawableId?:R.drawable.ic_toast_success)
                textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                textView.setCompoundDrawablePadding(CommonUtils.dpToPx( 8))
            }
            ShowType.Delete -> {
                // A null drawableId falls back to the delete icon.
                val drawable = ContextCompat.getDrawable(ProjectApplication.instance, drawableId?:R.drawable.ic_toast_delete)
                textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                textView.setCompoundDrawablePadding( CommonUtils.dpToPx(  6))
            }
            ShowType.AddressDelete -> {

                textView.setCompoundDrawables(null, null, null, null)//显示效果正常的Toast
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)

            }
        }
    }


    /**
     * Basics shows plain 14sp text, Wish shows an icon with 18sp text, Delete shows an icon with
     * 14sp text, and AddressDelete shows plain 18sp text.
     */
    enum class ShowType {

        Basics,

        Wish,

        Delete,

        AddressDelete ;
    }

    /**
     * Toast 展示资源
     */
    fun showShortResToast  (@StringRes resource: Int,showType: ShowType = ShowType.Basics,drawableId: Int? = null ) {
        // A duration of 0 matches Toast.LENGTH_SHORT, and 1 matches LENGTH_LONG.
        showResToast(resource, 0,showType,drawableId)
    }

    fun showShortToast( text: CharSequence,showType: ShowType = ShowType.Basics,drawableId: Int? = null ) {
        showTextToast( text, 0,showType,drawableId)
    }
    fun showLongToast(  text: CharSequence,showType: ShowType = ShowType.Basics,drawableId: Int? = null) {
        showTextToast( text, 1,showType,drawableId)
    }


    fun showTextToast( text: CharSequence, duration: Int,showType: ShowType,drawableId: Int?) {
        try {
            prepareToast(showType,drawableId)
            textView.text = text
            toast.duration =  duration
            toast.show()
        } catch (e: Exception) {
        }
    }

    fun showResToast(@StringRes resource: Int, duration: Int,showType: ShowType ,drawableId: Int?) {
        // A resource id of 0 means no string, so the method returns before the toast is prepared.
        if (resource == 0) {
            return
        }
        try {
            prepareToast(showType, drawableId)
            textView.setText(resource)
            toast.duration = duration
            toast.show()
        } catch (e: Exception) {
        }
    }

}
