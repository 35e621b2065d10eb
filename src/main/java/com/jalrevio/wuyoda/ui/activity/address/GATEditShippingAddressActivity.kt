/*
 * Lets the user edit an existing shipping address: the form is filled from the "json" extra, then
 * changed through a map pick, an area picker dialog, typed fields and two ID-card photos. The
 * province, city and county chosen by either picker live in selectedAreas, which must hold three
 * entries when save is pressed because the request reads indexes 0 to 2. Each picked photo passes
 * a permission step, a camera-or-album choice and a background JPEG compression, and the
 * compressed path is stored in frontPicPath or reversePicPath for the upload. Save is disabled
 * while any compression is still running, and a code 200 reply broadcasts MODIFY_ADDRESS and
 * closes the screen.
 */
package com.jalrevio.wuyoda.ui.activity.address

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.core.widget.NestedScrollView
import androidx.CommonUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.PermissionHelper
import androidx.PicturePicker
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import androidx.GlideEngine
import androidx.GsonUtils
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Screen that edits one saved address. It reads "json" for the current values and "address_uid"
 * for the address sent back on save.
 */
class GATEditShippingAddressActivity : BaseActivity() {
    /**
     * Gets the map pick result and writes its province, city and district names into the first
     * three slots of the area list. A null result, meaning no JSON came back, changes nothing.
     */
    private val addressPickLauncher = registerForActivityResult(AddressPickContract()) { poi ->
        poi?.let {
            // Holds the list object as it is now; if the area dialog later swaps in a new list,
            // this reference still points to the old one.
            val form = selectedAreas
            // An empty list gets three new entries, and a filled list has slots 0 to 2 replaced,
            // so either way the list ends with the picked names in order.
            if (form.isEmpty()) {
                form.add(SelectAreaListData("", it.pname))
                form.add(SelectAreaListData("", it.cityname))
                form.add(SelectAreaListData("", it.adname))
            } else {
                form[0] = SelectAreaListData("", it.pname)
                form[1] = SelectAreaListData("", it.cityname)
                form[2] = SelectAreaListData("", it.adname)
            }
            findViewById<AppCompatTextView>(R.id.receivingAddressContent).text =
                String.format(getString(R.string.address_3_s), form[0], form[1], form[2])
            // The picked place's name replaces whatever the house number field held.
            findViewById<AppCompatEditText>(R.id.houseNumberContent).setText(it.name)
        }
    }
    /**
     * Province, city and county in that order. It starts empty and gets three entries in initData;
     * either picker replaces them.
     */
    private var selectedAreas = mutableListOf<SelectAreaListData>()
    /**
     * Path of the compressed front photo to upload. It is empty until a compression finishes and
     * is set back to empty by the delete button.
     */
    private var frontPicPath = ""
    private var reversePicPath = ""
    /**
     * Count of compressions still running. Save is enabled only when it is zero.
     */
    private var pendingCompressions = 0


    /**
     * Opens AddressMapActivity with the current address text as the "area" extra and reads the
     * result back from "address_json".
     */
    private class AddressPickContract : ActivityResultContract<String, AddressPoiPoi?>() {
        override fun createIntent(context: Context, input: String): Intent =
            Intent(context, AddressMapActivity::class.java).putExtra("area", input)

        /**
         * resultCode is ignored; a missing or empty extra gives null, so backing out of the map
         * changes nothing.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): AddressPoiPoi? {
            val json = intent?.getStringExtra("address_json")
            return if (json.isNullOrEmpty()) null else GsonUtils.c(json, AddressPoiPoi::class.java) as AddressPoiPoi
        }
    }

    override fun getLayoutId2(): Int = R.layout.activity_edit_shipping_address

    override fun initData(savedInstanceState: Bundle?) {
        // The whole form is filled from this one extra, and the three area names are also copied
        // into selectedAreas so save works without any new pick.
        val data = GsonUtils.c(intent.getStringExtra("json"), AddressListData::class.java) as AddressListData
        findViewById<AppCompatEditText>(R.id.consigneeContent).setText(data.consignee)
        findViewById<AppCompatEditText>(R.id.phoneContent).setText(data.mobile)
        findViewById<AppCompatTextView>(R.id.receivingAddressContent).text =
            String.format(getString(R.string.address_3_s), data.province, data.city, data.county)
        findViewById<AppCompatEditText>(R.id.houseNumberContent).setText(data.address)
        // The checkbox is ticked only when is_buy equals 1; save sends it back as "1" or "0".
        findViewById<AppCompatCheckBox>(R.id.defaultCheckbox).isChecked = data.is_buy == 1
        findViewById<AppCompatEditText>(R.id.idNumberContent).setText(data.card)
        selectedAreas.add(SelectAreaListData("", data.province))
        selectedAreas.add(SelectAreaListData("", data.city))
        selectedAreas.add(SelectAreaListData("", data.county))
        GlideEngine.h(findViewById<AppCompatImageView>(R.id.idCardFront), data.front_ID)
        GlideEngine.h(findViewById<AppCompatImageView>(R.id.idCardReverse), data.reverse_ID)
    }

    /**
     * Every clickable view shares one listener, which chooses its action by view id.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar
            .with(this)
            .statusBarDarkFont(true)
            .init()
        val listener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v?.id) {
                    // Both photo slots take the same route and differ only in the image view
                    // passed along, which later decides which path field gets the result.
                    R.id.idCardFront -> requestPermissionsAndPick(
                        findViewById(
                            R.id.idCardFront
                        )
                    )

                    R.id.idCardReverse -> requestPermissionsAndPick(
                        findViewById(
                            R.id.idCardReverse
                        )
                    )

                    // Deleting clears both the stored path and the preview. With an empty path,
                    // save sends no front photo.
                    R.id.deleteFront -> {
                        frontPicPath = ""
                        findViewById<AppCompatImageView>(R.id.idCardFront).setImageDrawable(null)
                    }

                    R.id.deleteReverse -> {
                        reversePicPath = ""
                        findViewById<AppCompatImageView>(R.id.idCardReverse).setImageDrawable(null)
                    }

                    R.id.back -> finish()
                    // The map screen gets the area text and the house number joined with no
                    // separator, for example "GuangdongShenzhenNanshan" followed by "12 Road".
                    R.id.locationImg -> addressPickLauncher.launch(
                        findViewById<AppCompatTextView>(R.id.receivingAddressContent).text.toString() +
                                findViewById<AppCompatEditText>(R.id.houseNumberContent).text
                    )

                    // The area list is fetched again on every tap. The dialog opens only on code
                    // 200, and a null reply is ignored.
                    R.id.receivingAddressContent -> CoreEngineKt.instance
                        .getProvinceList(object : RequestCallback<SelectAreaListEntity> {
                            override fun b(result: SelectAreaListEntity?) {
                                result?.let {
                                    if (it.code == 200)
                                        CustomDialog.showAreaPickerDialog(
                                            this@GATEditShippingAddressActivity,
                                            it.data,
                                            object : RequestCallback<List<SelectAreaListData>> {
                                                override fun b(selectedList: List<SelectAreaListData>?) {
                                                    selectedList?.let {
                                                        // The dialog's selection replaces the list as a
                                                        // whole. The label reads indexes 0 to 2, so the
                                                        // selection needs at least three entries.
                                                        selectedAreas = it.toMutableList()
                                                        findViewById<AppCompatTextView>(R.id.receivingAddressContent).text =
                                                            String.format(
                                                                getString(R.string.address_3_s),
                                                                it[0].name,
                                                                it[1].name,
                                                                it[2].name
                                                            )
                                                    }
                                                }
                                            }
                                        )
                                }
                            }
                        }
                        )

                    R.id.save -> {
                        // These five views are the fields checked before sending. The ID photos
                        // are not among them, so empty photo paths do not block saving.
                        val editList = mutableListOf(
                            findViewById<AppCompatTextView>(R.id.receivingAddressContent),
                            findViewById<AppCompatEditText>(R.id.houseNumberContent),
                            findViewById<AppCompatEditText>(R.id.consigneeContent),
                            findViewById<AppCompatEditText>(R.id.phoneContent),
                            findViewById<AppCompatEditText>(R.id.idNumberContent)
                        )
                        // A missing "address_uid" extra is sent as an empty string. The area
                        // values come from selectedAreas, not from the label text.
                        if (CommonUtils.validateFieldsByTag(*editList.toTypedArray())) CoreEngineKt.instance.modifyAddress(
                            intent.getStringExtra("address_uid") ?: "",
                            findViewById<AppCompatEditText>(R.id.consigneeContent).text.toString(),
                            selectedAreas[0].name,
                            selectedAreas[1].name,
                            selectedAreas[2].name,
                            findViewById<AppCompatEditText>(R.id.houseNumberContent).text.toString(),
                            findViewById<AppCompatEditText>(R.id.phoneContent).text.toString(),
                            if (findViewById<AppCompatCheckBox>(R.id.defaultCheckbox).isChecked) "1" else "0",
                            findViewById<AppCompatEditText>(R.id.consigneeContent).text.toString(),
                            findViewById<AppCompatEditText>(R.id.idNumberContent).text.toString(),
                            frontPicPath,
                            reversePicPath,
                            "",
                            object : RequestCallback<BasicsEntity> {
                                override fun b(result: BasicsEntity?) {
                                    result?.let {
                                        ToastUnits.showShortToast(it.msg)
                                        // Only code 200 broadcasts and closes. Any other code
                                        // shows only the server message, and the form stays open
                                        // for another try.
                                        if (it.code == 200) {
                                            LocalBroadcastManager.getInstance(this@GATEditShippingAddressActivity)
                                                .sendBroadcast(
                                                    Intent("MODIFY_ADDRESS")
                                                )
                                            finish()
                                        }
                                    } ?: ToastUnits.showShortResToast(R.string.internet_error)
                                }
                            }
                        ) else findViewById<NestedScrollView>(R.id.addressScroll).smoothScrollTo(
                            0,
                            0
                        )
                    }
                }
            }
        }
        // The toolbar gets the same listener, so its back view reaches the R.id.back branch.
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(listener)
        findViewById<AppCompatImageView>(R.id.idCardFront).setOnClickListener(listener)
        findViewById<AppCompatImageView>(R.id.idCardReverse).setOnClickListener(listener)
        findViewById<AppCompatTextView>(R.id.save).setOnClickListener(listener)
        findViewById<AppCompatImageView>(R.id.deleteFront).setOnClickListener(listener)
        findViewById<AppCompatImageView>(R.id.deleteReverse).setOnClickListener(listener)
        findViewById<AppCompatTextView>(R.id.receivingAddressContent).setOnClickListener(listener)
        findViewById<AppCompatImageView>(R.id.locationImg).setOnClickListener(listener)
        findViewById<AppCompatTextView>(R.id.addressIdNumberTitle).setText(R.string.address_id_number_title)
        findViewById<AppCompatTextView>(R.id.submitPhotoTitle).setText(R.string.submission_photo)
        findViewById<AppCompatTextView>(R.id.submitPhotoSubtitle).setText(R.string.submission_photo_subtitle)
        findViewById<AppCompatEditText>(R.id.idNumberContent).hint =
            getString(R.string.fill_in_ID)
    }

    private fun requestPermissionsAndPick(view: AppCompatImageView) {
        // The same three permissions are asked in both places. On a true result the choice dialog
        // opens at once; otherwise the privacy dialog appears first with PermissionCallback.
        if (PermissionHelper.a(
                this,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
        ) startPictureSelector(view)
        else CustomDialog.showPrivacyDialog(
            this,
            R.string.permission_required,
            PermissionCallback(this, view)
        )
    }

    /**
     * Opens the camera-or-album choice, keeping the target image view for the result.
     */
    private fun startPictureSelector(view: AppCompatImageView) {
        CustomDialog.showSelectDialog(
            this,
            PicCallback(this, view)
        )
    }

    /**
     * Carries the activity and the target view through the permission flow so that a grant reaches
     * the same photo slot.
     */
    private class PermissionCallback(
        private val activity: GATEditShippingAddressActivity,
        private val view: AppCompatImageView
    ) : RequestCallback<Boolean> {
        override fun b(result: Boolean?) {
            // Only an explicit true from the privacy dialog goes on; false or null ends the flow
            // quietly.
            if (result == true) {
                PermissionHelper.b(
                    activity,
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    PermissionResultCallback(this)
                )
            }
        }

        private class PermissionResultCallback(
            private val callback: PermissionCallback
        ) : PermissionHelper.a_2 {
            /**
             * A denied grant does nothing, and the picker opens only when granted is true.
             */
            override fun a(granted: Boolean) {
                if (granted) {
                    callback.activity.startPictureSelector(callback.view)
                }
            }
        }
    }

    private class PicCallback(
        private val activity: GATEditShippingAddressActivity,
        private val view: AppCompatImageView
    ) : RequestCallback<Int> {
        /**
         * result is the id of the option chosen in the dialog. Ids other than photograph and
         * albumSelection open nothing.
         */
        override fun b(result: Int?) {
            PicturePicker.h(activity.getString(R.string.crop_picture_title))
            PicturePicker.i(false)
            PicturePicker.j(73, 43)
            val selectCallback = PathSelectCallback(this)
            when (result!!) {
                R.id.photograph -> PicturePicker.a(activity, selectCallback)
                // The album route wraps the same path callback, so both routes reach compression
                // in the same way.
                R.id.albumSelection -> PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine)
                    .forResult(SelectMediaCallback(selectCallback))
            }
        }

        private class PathSelectCallback(
            private val picCallback: PicCallback
        ) : PicturePicker.a_2 {
            /**
             * Only a "success" type with a non-null path goes on. A gallery pick with no media
             * therefore ends here.
             */
            override fun a(type: String?, path: String?) {
                if (TextUtils.equals("success", type) && path != null) {
                    // Save stays disabled while any compression is running.
                    val save = picCallback.activity.findViewById<AppCompatTextView>(R.id.save)
                    // Example: two photos picked quickly raise the count to 2. The first finish
                    // lowers it to 1 and save stays off; the second brings it to 0 and turns save
                    // back on.
                    picCallback.activity.pendingCompressions++
                    save.isEnabled = false
                    // Compress the picked image in the background and keep its path for the upload
                    GlobalScope.launch(Dispatchers.Main) {
                        // The compressed file's absolute path is the value of this try. On an
                        // exception the toast shows and the coroutine returns, so neither path
                        // field changes.
                        val selectPicFile = try {
                            // Compression runs on the IO dispatcher, while the code around it runs
                            // on the main one, so the counter and save button are only touched
                            // from main.
                            withContext(Dispatchers.IO) {
                                Compressor.compress(
                                    picCallback.activity,
                                    File(path)
                                ) {
                                    format(Bitmap.CompressFormat.JPEG)
                                    // Limits the output to 1_048_576 bytes, which is 1024 × 1024,
                                    // written as JPEG.
                                    size(1_048_576)
                                }.absolutePath
                            }
                        } catch (e: Exception) {
                            ToastUnits.showShortResToast(R.string.un_error)
                            return@launch
                        } finally {
                            // Because this runs on success and on failure, the count always drops
                            // and save cannot stay disabled after an error.
                            picCallback.activity.pendingCompressions--
                            save.isEnabled = picCallback.activity.pendingCompressions == 0
                        }
                        // The target view is compared with each slot's image view to choose which
                        // path field gets the compressed file.
                        when (picCallback.view) {
                            picCallback.activity.findViewById<AppCompatImageView>(R.id.idCardFront) -> picCallback.activity.frontPicPath =
                                selectPicFile

                            picCallback.activity.findViewById<AppCompatImageView>(R.id.idCardReverse) -> picCallback.activity.reversePicPath =
                                selectPicFile
                        }
                    }
                    // The preview shows the original file at once, before compression ends, while
                    // the upload uses the compressed path.
                    GlideEngine.h(picCallback.view, path!!)
                }

            }
        }

        private class SelectMediaCallback(
            private val callback: PicturePicker.a_2
        ) : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Only the first selected item is used, passed on with type "success". A null list
                // gives a null path, which the path callback drops.
                callback.a("success", result?.get(0)?.realPath)
            }

            /**
             * Cancelling the gallery does nothing, so the counter is not raised and save stays as
             * it was.
             */
            override fun onCancel() {}
        }
    }
}
