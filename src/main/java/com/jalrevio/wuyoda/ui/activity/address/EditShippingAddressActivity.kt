/*
 * Edits an existing shipping address: the form is filled from a JSON extra, the user can change
 * the region through an area dialog or a map screen, replace the two ID card images, and save. The
 * region is kept as three SelectAreaListData entries in areaList, which both pickers overwrite and
 * the save handler reads by index 0 to 2. A picked image goes through a permission dialog and a
 * source dialog, then background JPEG compression whose output path lands in frontPath or
 * reversePath. pendingCompressions keeps Save disabled until every compression has finished. A
 * successful save sends a MODIFY_ADDRESS local broadcast and closes the screen.
 */
package com.jalrevio.wuyoda.ui.activity.address

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContract
import androidx.RequestCallback
import androidx.CommonUtils
import androidx.PermissionHelper
import androidx.PicturePicker
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import androidx.GlideEngine
import androidx.GsonUtils

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.AddressListData
import com.jalrevio.wuyoda.entity.AddressPoiPoi
import com.jalrevio.wuyoda.entity.BasicsEntity
import com.jalrevio.wuyoda.entity.SelectAreaListData
import com.jalrevio.wuyoda.entity.SelectAreaListEntity
import com.jalrevio.wuyoda.utils.ToastUnits
import com.jalrevio.wuyoda.view.CustomDialog
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.size

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditShippingAddressActivity: BaseActivity() {

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. A null result, which AddressPickerContract returns when no
     * address_json came back, leaves the form unchanged. Otherwise the POI's province, city and
     * district replace the three region entries and the POI name fills the house number field.
     */
    private val pickerLauncher = registerForActivityResult(AddressPickerContract()) { poi ->
        poi?.let {
            // After initData the list already has three entries, so the overwrite branch is the
            // usual one. The add branch covers a list that is still empty.
            if (areaList.isEmpty()) {
                areaList.add(SelectAreaListData("", it.pname))
                areaList.add(SelectAreaListData("", it.cityname))
                areaList.add(SelectAreaListData("", it.adname))
            } else {
                areaList[0] = SelectAreaListData("", it.pname)
                areaList[1] = SelectAreaListData("", it.cityname)
                areaList[2] = SelectAreaListData("", it.adname)
            }
            findViewById<AppCompatTextView>(R.id.receivingAddressContent).text =
                String.format(getString(R.string.address_3_s), areaList[0], areaList[1], areaList[2])
            findViewById<AppCompatEditText>(R.id.houseNumberContent).setText(it.name)
        }
    }

    /**
     * Holds province, city and district in that order. Save reads the name of entries 0, 1 and 2,
     * so the list needs at least three entries before Save is pressed. Only the name argument of
     * each entry is filled; the first argument is left empty.
     */
    private var areaList = mutableListOf<SelectAreaListData>()

    override fun getLayoutId2(): Int {
        return R.layout.activity_edit_shipping_address
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The address to edit arrives as a string extra named json, and the result of GsonUtils.c
        // is cast to AddressListData before its fields fill the form.
        val addressListData = GsonUtils.c(intent.getStringExtra("json"), AddressListData::class.java) as AddressListData
        findViewById<AppCompatEditText>(R.id.consigneeContent).setText(addressListData.consignee)
        findViewById<AppCompatEditText>(R.id.phoneContent).setText(addressListData.mobile)
        findViewById<AppCompatTextView>(R.id.receivingAddressContent).text =
            String.format(getString(R.string.address_3_s), addressListData.province, addressListData.city, addressListData.county)
        findViewById<AppCompatEditText>(R.id.houseNumberContent).setText(addressListData.address)
        // The checkbox is ticked only when is_buy equals 1, and save writes it back as the string
        // 1 or 0.
        findViewById<AppCompatCheckBox>(R.id.defaultCheckbox).isChecked = addressListData.is_buy == 1
        findViewById<AppCompatEditText>(R.id.idNumberContent).setText(addressListData.card)
        findViewById<AppCompatEditText>(R.id.zipCodeContent).setText(addressListData.zipcode)
        // Seeds areaList from the stored region so that Save works even when neither picker is
        // used.
        areaList.add(SelectAreaListData("", addressListData.province))
        areaList.add(SelectAreaListData("", addressListData.city))
        areaList.add(SelectAreaListData("", addressListData.county))
        // The stored ID card images are only displayed here. frontPath and reversePath stay empty
        // until a new image is compressed.
        GlideEngine.h(findViewById(R.id.idCardFront), addressListData.front_ID)
        GlideEngine.h(findViewById(R.id.idCardReverse), addressListData.reverse_ID)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // One listener serves every clickable view registered below and branches on the clicked
        // view's id.
        val listener = View.OnClickListener {
            when (it.id) {
                R.id.idCardFront -> {
                    val imageView = findViewById<AppCompatImageView>(R.id.idCardFront)
                    checkPermissionAndPick(imageView)
                }

                R.id.idCardReverse -> {
                    val imageView = findViewById<AppCompatImageView>(R.id.idCardReverse)
                    checkPermissionAndPick(imageView)
                }

                R.id.save -> {
                    val views = arrayOf<TextView>(
                        findViewById<AppCompatTextView>(R.id.receivingAddressContent),
                        findViewById<AppCompatEditText>(R.id.houseNumberContent),
                        findViewById<AppCompatEditText>(R.id.zipCodeContent),
                        findViewById<AppCompatEditText>(R.id.consigneeContent),
                        findViewById<AppCompatEditText>(R.id.phoneContent),
                        findViewById<AppCompatEditText>(R.id.idNumberContent)
                    )

                    // The request is sent only when CommonUtils.validateFieldsByTag accepts the six fields. Otherwise the
                    // form scrolls back to the top.
                    if (CommonUtils.validateFieldsByTag(*views)) {
                        // uid comes from the address_uid extra, or an empty string when it is
                        // absent. The consignee text is sent as both consignee and name, and the
                        // region comes from areaList rather than from the displayed text.
                        CoreEngineKt.instance.modifyAddress(
                            uid = intent.getStringExtra("address_uid")?:"",
                            consignee = findViewById<AppCompatEditText>(R.id.consigneeContent).text.toString(),
                            province = areaList[0].name,
                            city = areaList[1].name,
                            county = areaList[2].name,
                            address = findViewById<AppCompatEditText>(R.id.houseNumberContent).text.toString(),
                            mobile = findViewById<AppCompatEditText>(R.id.phoneContent).text.toString(),
                            is_buy = if (findViewById<AppCompatCheckBox>(R.id.defaultCheckbox).isChecked) "1" else "0",
                            name = findViewById<AppCompatEditText>(R.id.consigneeContent).text.toString(),
                            card = findViewById<AppCompatEditText>(R.id.idNumberContent).text.toString(),
                            front_ID = frontPath,
                            reverse_ID = reversePath,
                            zipcode = findViewById<AppCompatEditText>(R.id.zipCodeContent).text.toString(),
                            callback = object : RequestCallback<BasicsEntity> {
                                override fun b(resultState: BasicsEntity?) {
                                    // A null response shows the generic error toast. Any non-null
                                    // response shows its msg, and only code 200 also broadcasts
                                    // MODIFY_ADDRESS locally and closes the screen.
                                    if (resultState != null) {
                                        ToastUnits.showShortToast(resultState.msg)
                                        if (resultState.code == 200) {
                                            LocalBroadcastManager.getInstance(this@EditShippingAddressActivity).sendBroadcast(Intent("MODIFY_ADDRESS"))
                                            finish()
                                        }
                                    } else {
                                        ToastUnits.showShortResToast(R.string.un_error)
                                    }
                                }
                            })
                    } else {
                        findViewById<NestedScrollView>(R.id.addressScroll).smoothScrollTo(0, 0)
                    }

                }

                R.id.deleteFront -> {
                    // With the path cleared, the next save sends an empty value for this side.
                    frontPath = ""
                    findViewById<AppCompatImageView>(R.id.idCardFront).setImageDrawable(null)
                }

                R.id.deleteReverse -> {
                    reversePath = ""
                    findViewById<AppCompatImageView>(R.id.idCardReverse).setImageDrawable(null)
                }

                R.id.toolbar_return -> finish()
                R.id.locationImg -> {
                    val address = findViewById<AppCompatTextView>(R.id.receivingAddressContent).text.toString()
                    // The current region text plus the house number is passed as the area extra to
                    // AddressMapActivity, and the result comes back through pickerLauncher.
                    pickerLauncher.launch(address+findViewById<AppCompatEditText>(R.id.houseNumberContent).text)
                }

                R.id.receivingAddressContent -> {
                    // The province list is fetched first. The area dialog opens only when the
                    // response is non-null with code 200; otherwise nothing happens.
                    CoreEngineKt.instance.getProvinceList(object: RequestCallback<SelectAreaListEntity> {
                        override fun b(resultState: SelectAreaListEntity?) {
                            if (resultState != null && resultState.code == 200) {
                                CustomDialog.showAreaPickerDialog(this@EditShippingAddressActivity,resultState.data,object : RequestCallback<List<SelectAreaListData>>{
                                    override fun b(resultState: List<SelectAreaListData>?) {
                                        if (resultState != null) {
                                            // The dialog's list replaces areaList wholesale, and
                                            // the text shows the names of its first three entries.
                                            areaList = resultState.toMutableList()
                                            findViewById<AppCompatTextView>(R.id.receivingAddressContent).text =
                                                String.format(getString(R.string.address_3_s), resultState[0].name, resultState[1].name, resultState[2].name)
                                        }
                                    }
                                })
                            }
                        }

                    })
                }
            }
        }

        // Clicks from the toolbar use the same listener, whose R.id.toolbar_return branch finishes
        // the screen.
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(listener)
        findViewById<AppCompatImageView>(R.id.idCardFront).setOnClickListener(listener)
        findViewById<AppCompatImageView>(R.id.idCardReverse).setOnClickListener(listener)
        findViewById<AppCompatTextView>(R.id.save).setOnClickListener(listener)
        findViewById<AppCompatImageView>(R.id.deleteFront).setOnClickListener(listener)
        findViewById<AppCompatImageView>(R.id.deleteReverse).setOnClickListener(listener)
        findViewById<AppCompatTextView>(R.id.receivingAddressContent).setOnClickListener(listener)
        findViewById<AppCompatImageView>(R.id.locationImg).setOnClickListener(listener)
    }

    /**
     * When PermissionHelper.a returns false for camera and storage, an explanation dialog comes
     * first and the request follows only after the user agrees. Otherwise picking starts directly.
     * In both routes the target image view is carried along, so the result lands on the right card
     * side.
     */
    private fun checkPermissionAndPick(imageView: AppCompatImageView) {
        if (!PermissionHelper.a(this, arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
            )) {
            CustomDialog.showPrivacyDialog(
                this@EditShippingAddressActivity,
                R.string.camera_permission,
                CameraPermissionCallback(imageView)
            )
        } else {
            pickPicture(imageView)
        }
    }

    /**
     * Keeps the image view across the dialog and the permission request. A null or false answer
     * from the dialog ends the flow with no request.
     */
    inner class CameraPermissionCallback(
        private val view: AppCompatImageView
    ) : RequestCallback<Boolean> {
        override fun b(resultState: Boolean?) {
            if (resultState == true) {
                PermissionHelper.b(
                    this@EditShippingAddressActivity,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    ),
                    PermissionGrantCallback()
                )
            }
        }

        inner class PermissionGrantCallback : PermissionHelper.a_2 {
            /**
             * Picking continues only when granted; a denial just ends the flow.
             */
            override fun a(granted: Boolean) {
                if (granted) {
                    pickPicture(view)
                }
            }
        }
    }

    /**
     * The source dialog answers with the id of the chosen option, which PicSourceChoiceCallback
     * handles.
     */
    private fun pickPicture(view: AppCompatImageView) {
        CustomDialog.showSelectDialog(
            this,
            PicSourceChoiceCallback(view)
        )
    }

    inner class PicSourceChoiceCallback(private val view: AppCompatImageView) : RequestCallback<Int> {
        override fun b(resultState: Int?) {
            // Configure the image picker before opening it
            PicturePicker.h(getString(R.string.edit_shipping_address_id_card_title))
            PicturePicker.i(false)
            PicturePicker.j(73, 43)

            val callback: PicturePicker.a_2 = PicPathCallback()
            // The chosen id must be non-null. photograph opens PicturePicker.a, albumSelection
            // opens the gallery for images only, and any other id does nothing. Both routes end in
            // the same PicPathCallback.
            when(resultState!!) {
                R.id.photograph -> PicturePicker.a(this@EditShippingAddressActivity, callback)
                R.id.albumSelection -> PictureSelector.create(this@EditShippingAddressActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine)
                    .forResult(PicSelectResultCallback(callback))
            }
        }

        inner class PicSelectResultCallback(private val callback: PicturePicker.a_2) : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Only the first selected item is used. A null list passes a null path, which the
                // path callback skips.
                val media = result?.get(0)
                // Reporting success here lets gallery picks share the camera route's path
                // handling.
                callback.a("success", media?.realPath)
            }

            /**
             * Cancelling leaves the image, the stored path and the Save state as they were.
             */
            override fun onCancel() {

            }
        }

        inner class PicPathCallback : PicturePicker.a_2 {
            override fun a(status: String?, path: String?) {
                if (TextUtils.equals("success", status) && path != null) {
                    var mPath = ""
                    // Save stays disabled while any compression is running.
                    val save = findViewById<AppCompatTextView>(R.id.save)
                    // Example: picking front and then reverse quickly raises the count to 2. The
                    // first finish drops it to 1 and Save stays disabled, and the second drops it
                    // to 0 and enables Save.
                    pendingCompressions++
                    save.isEnabled = false
                    // Compress the picked image to JPEG in the background and remember its path
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            withContext(Dispatchers.IO) {
                                mPath = Compressor.compress(this@EditShippingAddressActivity, File(path!!)) {
                                    format(Bitmap.CompressFormat.JPEG)
                                    // Compressor's size constraint caps the output file at
                                    // 1,048,576 bytes, which is 1 MiB.
                                    size(1_048_576)
                                }.absolutePath
                            }
                        } catch (e: Exception) {
                            ToastUnits.showShortResToast(R.string.un_error)
                            // The finally block still runs before this return, so the counter and
                            // the Save state recover, but the stored path for this side is not
                            // updated.
                            return@launch
                        } finally {
                            pendingCompressions--
                            save.isEnabled = pendingCompressions == 0
                        }

                        // The view passed in is compared with the two card views to decide which
                        // path receives the compressed file.
                        if (view == findViewById<AppCompatImageView>(R.id.idCardFront)) {
                            frontPath = mPath
                        } else if (view == findViewById<AppCompatImageView>(R.id.idCardReverse)) {
                            reversePath = mPath
                        }
                    }

                    // The preview shows the original file at once, before compression completes.
                    GlideEngine.h(view, path!!)
                }
            }
        }
    }

    class AddressPickerContract : ActivityResultContract<String, AddressPoiPoi?>() {
        override fun createIntent(
            context: Context,
            input: String
        ): Intent = Intent(context, AddressMapActivity::class.java).putExtra("area", input)

        /**
         * resultCode is not consulted. A missing or empty address_json yields null; otherwise the
         * GsonUtils.c result is cast to AddressPoiPoi.
         */
        override fun parseResult(resultCode: Int, result: Intent?): AddressPoiPoi? {
            return if (result?.getStringExtra("address_json").isNullOrEmpty().not()) {
                GsonUtils.c(result?.getStringExtra("address_json") ?: "", AddressPoiPoi::class.java) as AddressPoiPoi
            } else null
        }
    }

    /**
     * Compressed file paths sent as front_ID and reverse_ID on save. Each is empty until an image
     * is compressed, and empty again after a delete.
     */
    private var frontPath: String = ""
    private var reversePath: String = ""
    /**
     * Raised when a compression starts and lowered in its finally block, so failed compressions
     * count down too.
     */
    private var pendingCompressions = 0
}
