/*
 * Shows the user's invitation code on this screen. initData calls loadInvitation, whose callback
 * stores the code in invitationCode, writes it to invite_code and sets a bitmap from QrCodeUtils.a
 * on both qr_code and big_qr_code. initView wires one shared click listener that closes the
 * screen, copies the shown code to the clipboard, or shows and hides big_qr_code. It also adds a
 * long press on big_qr_code that saves a bitmap built from invitationCode, so the saved image
 * reflects the code only after the load callback has run.
 */
package com.jalrevio.wuyoda.ui.activity.user

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.QrCodeUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.MyInvitationEntity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.gyf.immersionbar.ImmersionBar

/**
 * Description： 推广
 */
class PromotionActivity : BaseActivity() {
    override fun getLayoutId2(): Int {
        return R.layout.activity_promotion
    }

    /**
     * Only the loadInvitation callback assigns this. The long-press save handler builds its bitmap
     * from this field rather than from the text view.
     */
    var invitationCode = ""
    override fun initData(savedInstanceState: Bundle?) {

        loadInvitation()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        // One listener object serves every clickable view registered below and picks its action by
        // view id, so a new clickable view needs both a branch here and a setOnClickListener call.
        val listener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                when (view.id) {
                    R.id.toolbar, R.id.toolbar_return -> {
                        finish()
                    }

                    // Copies whatever invite_code currently displays. After a successful load that
                    // matches invitationCode.
                    R.id.invite_copy -> {
                        val clip = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        val clipData = ClipData.newPlainText(
                            "Label",
                            findViewById<AppCompatTextView>(R.id.invite_code).text.toString()
                        )
                        clip.setPrimaryClip(clipData)
                        ToastUnits.showShortResToast(R.string.copy_success)
                    }

                    // Tapping the small image reveals big_qr_code, and tapping big_qr_code hides
                    // it again, so the two ids toggle an enlarged view.
                    R.id.qr_code -> {
                        findViewById<AppCompatImageView>(R.id.big_qr_code).visibility = View.VISIBLE
                    }

                    R.id.big_qr_code -> {
                        findViewById<AppCompatImageView>(R.id.big_qr_code).visibility = View.GONE
                    }
                }
            }
        }
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(listener)
        findViewById<AppCompatTextView>(R.id.invite_copy).setOnClickListener(listener)
        findViewById<AppCompatImageView>(R.id.qr_code).setOnClickListener(listener)
        findViewById<AppCompatImageView>(R.id.big_qr_code).setOnClickListener(listener)
        //保存二维码图片
        findViewById<AppCompatImageView>(R.id.big_qr_code)
            .setOnLongClickListener(object : View.OnLongClickListener {
                // The bitmap is rebuilt from invitationCode at the size of qr_code as it is laid
                // out at the moment of the long press.
                override fun onLongClick(view: View): Boolean {
                    CommonUtils.saveImageWithTimestamp(
                        this@PromotionActivity,
                        QrCodeUtils.a(
                            invitationCode,
                            findViewById<AppCompatImageView>(R.id.qr_code).width,
                            findViewById<AppCompatImageView>(R.id.qr_code).height,
                        )
                    )
                    // Returning true consumes the long press, so the click listener on the same
                    // view does not also fire and hide the image.
                    return true
                }
            })

    }


    /**
     * 邀请码分享
     */
    private fun loadInvitation() {
        CoreEngineKt.instance.loadMyInvitation(object : RequestCallback<MyInvitationEntity> {
            override fun b(entity: MyInvitationEntity?) {
                val response = entity
                // A null entity leaves invitationCode, the text and both images exactly as they
                // were.
                if (response != null) {
                    invitationCode = response.data.invitation
                    val inviteCode = findViewById<AppCompatTextView>(R.id.invite_code)
                    inviteCode.text = response.data.invitation
                    // Both images receive a bitmap sized from qr_code's width and height as they
                    // are when this callback runs.
                    findViewById<AppCompatImageView>(R.id.qr_code).setImageBitmap(
                        QrCodeUtils.a(
                            response.data.invitation,
                            findViewById<AppCompatImageView>(R.id.qr_code).width,
                            findViewById<AppCompatImageView>(R.id.qr_code).height
                        )
                    )

                    findViewById<AppCompatImageView>(R.id.big_qr_code).setImageBitmap(
                        QrCodeUtils.a(
                            response.data.invitation,
                            findViewById<AppCompatImageView>(R.id.qr_code).width,
                            findViewById<AppCompatImageView>(R.id.qr_code).height
                        )
                    )
                }
            }
        })
    }
}
