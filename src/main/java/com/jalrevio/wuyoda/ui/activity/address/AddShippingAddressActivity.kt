/*
 * Runs a form that builds a shipping address, with an ID card front and back photo, and submits
 * it. The area comes either from a province dialog, which stores picked entries in selectedAreas,
 * or from AddressMapActivity through AddressMapContract, which overwrites the first three entries.
 * Each photo goes through a chain: permission check, then the privacy dialog when needed, then the
 * source dialog, then gallery or camera, then compression, which finally sets idCardFrontPath or
 * idCardReversePath. Save reads all three shared fields, so it goes through only after an area and
 * both compressed photos exist.
 */
package com.jalrevio.wuyoda.ui.activity.address

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.RequestCallback
import androidx.core.widget.NestedScrollView
import androidx.CommonUtils
import androidx.PermissionHelper
import androidx.PicturePicker
import com.luck.picture.lib.basic.PictureSelector
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import androidx.GlideEngine
import androidx.GsonUtils
import com.briveria.toolbar.SimpleToolbar
import com.jalrevio.wuyoda.R
import com.jalrevio.wuyoda.base.BaseActivity
import com.jalrevio.wuyoda.core.CoreEngineKt
import com.jalrevio.wuyoda.entity.AddAddressEntity
import com.jalrevio.wuyoda.entity.AddressPoiPoi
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

class AddShippingAddressActivity : BaseActivity() {

    /**
     * Path of the compressed JPEG for the front photo. It stays empty until a compression
     * finishes, and save refuses to submit while it is empty. It is sent as front_ID.
     */
    private var idCardFrontPath = ""
    /**
     * Path of the compressed JPEG for the back photo, with the same empty-until-compressed rule.
     * It is sent as reverse_ID.
     */
    private var idCardReversePath = ""

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * registration before the activity starts. The callback receives what AddressMapContract
     * parsed; a null result, meaning no address_json came back, leaves the form untouched.
     */
    private val addressPicker = registerForActivityResult(AddressMapContract()) {
        if (it != null) {
            // The first map pick appends three entries. Later picks replace indices 0 to 2, so the
            // list never grows past what is already there. Ids are blank here, and only the names
            // from the POI are kept.
            if (selectedAreas.isEmpty()) {
                selectedAreas.add(SelectAreaListData("", it.pname))
                selectedAreas.add(SelectAreaListData("", it.cityname))
                selectedAreas.add(SelectAreaListData("", it.adname))
            } else {
                selectedAreas[0] = SelectAreaListData("", it.pname)
                selectedAreas[1] = SelectAreaListData("", it.cityname)
                selectedAreas[2] = SelectAreaListData("", it.adname)
            }

            // Writes the three area entries into the address_3_s template on the area label.
            findViewById<AppCompatTextView>(R.id.receivingAddressContent).text =
                String.format(
                    getString(R.string.address_3_s),
                    selectedAreas[0],
                    selectedAreas[1],
                    selectedAreas[2]
                )

            // The POI name goes into the house number field, which save later sends as address.
            findViewById<AppCompatEditText>(R.id.houseNumberContent).setText(it.name)
        }
    }

    /**
     * Layout inflated for this screen.
     */
    override fun getLayoutId2(): Int = R.layout.activity_add_shipping_address

    /**
     * One click listener is shared by six views and dispatches on the id of the clicked view.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        val clickListener = View.OnClickListener { v ->
            when (v.id) {
                R.id.toolbar_return -> finish()
                R.id.idCardFront -> {
                    checkPermissionAndSelectPic(findViewById(R.id.idCardFront))
                }
                R.id.idCardReverse -> {
                    checkPermissionAndSelectPic(findViewById(R.id.idCardReverse))
                }
                R.id.receivingAddressContent -> {
                    // The province list is fetched again on every tap. The area dialog opens only
                    // for a non-null reply with code 200; any other reply is dropped without a
                    // message.
                    CoreEngineKt.instance.getProvinceList(object : RequestCallback<SelectAreaListEntity> {
                        override fun b(content: SelectAreaListEntity?) {
                            if (content != null) {
                                if (content.code == 200) {
                                    CustomDialog.showAreaPickerDialog(
                                        this@AddShippingAddressActivity,
                                        content.data,
                                        object : RequestCallback<List<SelectAreaListData>> {
                                            override fun b(content: List<SelectAreaListData>?) {
                                                if (content != null) {
                                                    // The dialog's list replaces selectedAreas, ids
                                                    // included. The label and save both read indices 0,
                                                    // 1 and 2, so the list needs at least three entries.
                                                    selectedAreas = content.toMutableList()

                                                    findViewById<AppCompatTextView>(R.id.receivingAddressContent).text =
                                                        String.format(
                                                            getString(R.string.address_3_s),
                                                            content[0].name,
                                                            content[1].name,
                                                            content[2].name
                                                        )

                                                }
                                            }
                                        })
                                }
                            }
                        }
                    })
                }
                // The map screen gets the label text and house number joined with no separator.
                // For example, a label "P C D" and house number "12" give "P C D12" as the area
                // extra.
                R.id.locationImg -> {
                    addressPicker.launch(findViewById<AppCompatTextView>(R.id.receivingAddressContent).text.toString() + findViewById<AppCompatEditText>(
                        R.id.houseNumberContent
                    ).text)
                }
                R.id.save -> {
                    // Order matters only for the validator; these six views are all checked
                    // together before anything else happens.
                    val objects = arrayOf<TextView>(
                        findViewById(R.id.receivingAddressContent),
                        findViewById(R.id.houseNumberContent),
                        findViewById(R.id.zipCodeContent),
                        findViewById(R.id.consigneeContent),
                        findViewById(R.id.phoneContent),
                        findViewById(R.id.idNumberContent)
                    )
                    // The photo and save checks run only when CommonUtils.validateFieldsByTag returns true for these six
                    // fields.
                    if (CommonUtils.validateFieldsByTag(*objects)) {
                        // Level 1 marks an ID card photo that is still missing
                        findViewById<ImageView>(R.id.idCardFront).background.level =
                            if (idCardFrontPath.isNotEmpty()) 0 else 1
                        findViewById<ImageView>(R.id.idCardReverse).background.level =
                            if (idCardReversePath.isNotEmpty()) 0 else 1
                        // Both photo paths must be non-empty. Otherwise the please_tag_pic toast
                        // appears and the highlight levels set just above show which photo is
                        // missing.
                        if (idCardFrontPath.isNotEmpty() && idCardReversePath.isNotEmpty()) {
                            // The consignee text is sent as both consignee and name. Province,
                            // city and county are the names at indices 0, 1 and 2, and is_buy is
                            // "1" when the default checkbox is ticked, else "0".
                            CoreEngineKt.instance.add_address(
                                consignee = findViewById<AppCompatEditText>(R.id.consigneeContent).text.toString(),
                                province = selectedAreas[0].name,
                                city = selectedAreas[1].name,
                                county = selectedAreas[2].name,
                                address = findViewById<AppCompatEditText>(R.id.houseNumberContent).text.toString(),
                                mobile = findViewById<AppCompatEditText>(R.id.phoneContent).text.toString(),
                                is_buy = if (findViewById<AppCompatCheckBox>(R.id.defaultCheckbox).isChecked) "1" else "0",
                                name = findViewById<AppCompatEditText>(R.id.consigneeContent).text.toString(),
                                card = findViewById<AppCompatEditText>(R.id.idNumberContent).text.toString(),
                                front_ID = idCardFrontPath,
                                reverse_ID = idCardReversePath,
                                zipcode = findViewById<AppCompatEditText>(R.id.zipCodeContent).text.toString(),
                                callback = object : RequestCallback<AddAddressEntity> {
                                    override fun b(content: AddAddressEntity?) {
                                        if (content != null) {
                                            if (content.code == 200) {
                                                ToastUnits.showLongToast(content.msg)
                                                // Sent through LocalBroadcastManager, so only
                                                // receivers registered in this app's process hear
                                                // "ADD_ADDRESS".
                                                LocalBroadcastManager.getInstance(this@AddShippingAddressActivity).sendBroadcast(
                                                    Intent(
                                                        "ADD_ADDRESS"
                                                    )
                                                )

                                                // Only callers that passed checkAddress=true get
                                                // RESULT_OK with address_id taken from content.data.
                                                // Without the flag no result is set, so the caller
                                                // sees the default RESULT_CANCELED.
                                                if (intent.getBooleanExtra("checkAddress", false))
                                                    setResult(RESULT_OK,
                                                        Intent().putExtra("address_id", content.data)
                                                    )
                                                finish()
                                            } else {
                                                // A non-200 reply shows the server message and keeps
                                                // the form open for another try.
                                                ToastUnits.showLongToast(content.msg)
                                            }
                                        } else {
                                            // A null reply shows the generic request_fail toast
                                            // instead of a server message.
                                            ToastUnits.showResToast(R.string.request_fail, android.widget.Toast.LENGTH_LONG, ToastUnits.ShowType.Basics, null)
                                        }
                                    }
                                }
                            )
                        } else {
                            ToastUnits.showResToast(R.string.please_tag_pic, android.widget.Toast.LENGTH_LONG, ToastUnits.ShowType.Basics, null)
                        }
                    } else {
                        // Reached when CommonUtils.validateFieldsByTag returns false for the form fields.
                        findViewById<NestedScrollView>(R.id.addressScroll).smoothScrollTo(0, 0)
                    }
                }
            }
        }

        // The listener is attached here. Its when branch compares against the id of each of these
        // views.
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(clickListener)
        findViewById<AppCompatImageView>(R.id.idCardFront).setOnClickListener(clickListener)
        findViewById<AppCompatImageView>(R.id.idCardReverse).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.save).setOnClickListener(clickListener)
        findViewById<AppCompatTextView>(R.id.receivingAddressContent).setOnClickListener(clickListener)
        findViewById<AppCompatImageView>(R.id.locationImg).setOnClickListener(clickListener)
    }


    /**
     * When PermissionHelper.a returns false, the privacy dialog comes first. The picker opens only after the
     * user agrees and the permission request reports granted.
     */
    private fun checkPermissionAndSelectPic(view: AppCompatImageView) {
        // Camera plus read and write storage are checked together; the privacy dialog is skipped
        // only when PermissionHelper.a returns true.
        if (!PermissionHelper.a(
                this, arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
        ) {
            CustomDialog.showPrivacyDialog(
                this,
                R.string.system_permission_text,
                CameraPermissionCallback(view)
            )
            // Returning here keeps the picker closed. It is reached later only through
            // CameraPermissionCallback and PermissionResultCallback.
            return
        }
        selectPic(view)
    }

    /**
     * Carries the tapped ImageView through the permission chain, so the picked photo ends up on
     * the view the user tapped.
     */
    inner class CameraPermissionCallback(private val view: AppCompatImageView) :
        RequestCallback<Boolean> {
        override fun b(content: Boolean?) {
            // Null and false are treated alike, and no permission request is made.
            if (content == true) {
                PermissionHelper.b(
                    this@AddShippingAddressActivity, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    PermissionResultCallback()
                )
            }
        }

        /**
         * Inner to CameraPermissionCallback, so it reaches that callback's view without passing it
         * again.
         */
        inner class PermissionResultCallback : PermissionHelper.a_2 {
            override fun a(granted: Boolean) {
                // A denial ends the chain silently; the user must tap the photo again.
                if (granted) {
                    selectPic(view)
                }
            }
        }
    }

    private fun selectPic(view: AppCompatImageView) {
        // The source dialog reports the tapped option's id to SelectPicCallback, which keeps the
        // target view.
        CustomDialog.showSelectDialog(this, SelectPicCallback(view))
    }

    inner class SelectPicCallback(private val view: AppCompatImageView) :
        RequestCallback<Int> {
        override fun b(id: Int?) {
            PicturePicker.h(getString(R.string.select_pic_result))
            PicturePicker.i(false)
            PicturePicker.j(73, 43)
            // Gallery and camera share one ImageSelectCallback, so both sources go through the
            // same compress-and-store path.
            val select = ImageSelectCallback()
            // Ids other than albumSelection and photograph fall to else and open nothing.
            when (id!!) {
                R.id.albumSelection -> {
                    // The gallery is limited to images, with GlideEngine set as the image engine.
                    PictureSelector.create(this@AddShippingAddressActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine)
                        .forResult(PictureSelectCallback(select))
                }
                R.id.photograph -> {
                    PicturePicker.a(this@AddShippingAddressActivity, select)
                }
                else -> Unit
            }
        }

        inner class PictureSelectCallback(private val select: PicturePicker.a_2) :
            OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Only the first selected item's realPath is used. A null list or path reaches
                // ImageSelectCallback as null, which its result != null check then ignores.
                val path = result?.get(0)?.realPath
                select.a("success", path)
            }

            /**
             * Cancelling leaves the previous photo and path in place.
             */
            override fun onCancel() {}
        }

        inner class ImageSelectCallback : PicturePicker.a_2 {
            override fun a(flag: String?, result: String?) {
                if (TextUtils.equals("success", flag) && result != null) {
                    // Compression runs in the background, and the path fields are set only once it
                    // finishes. GlideEngine.h below runs at once with the uncompressed path. A save
                    // pressed in between still sees the previous path, possibly empty.
                    GlobalScope.launch(Dispatchers.Main) {
                        // Compression runs on the IO dispatcher. Any exception turns into null,
                        // and return@launch then leaves the stored path unchanged with no message.
                        val selectPicFile = withContext(Dispatchers.IO) {
                            try {
                                Compressor.compress(this@AddShippingAddressActivity, File(result)) {
                                    format(Bitmap.CompressFormat.JPEG)
                                    // Output is JPEG, and Compressor's size constraint reduces it
                                    // toward 1,048,576 bytes.
                                    size(1_048_576)
                                }.absolutePath
                            } catch (e: Exception) {
                                null
                            }
                        } ?: return@launch
                        // The target is matched by view identity against the two photo views. Any
                        // other view updates neither path.
                        when (view) {
                            findViewById<AppCompatImageView>(R.id.idCardFront) -> {
                                idCardFrontPath = selectPicFile
                            }
                            findViewById<AppCompatImageView>(R.id.idCardReverse) -> {
                                idCardReversePath = selectPicFile
                            }
                        }
                    }
                    // The preview shows the uncompressed original, even if the compression above
                    // later fails.
                    GlideEngine.h(view, result!!)
                }
            }
        }
    }

    /**
     * Shared by both area pickers and by save, in the order province, city and county at indices
     * 0, 1 and 2. It stays empty until one picker has filled it.
     */
    private var selectedAreas = mutableListOf<SelectAreaListData>()

    /**
     * Maps a search string to an AddressMapActivity launch, and that activity's reply to an
     * optional AddressPoiPoi.
     */
    class AddressMapContract : ActivityResultContract<String, AddressPoiPoi?>() {
        // The search text is passed under the "area" extra.
        override fun createIntent(context: Context, area: String): Intent {
            return Intent(
                context, AddressMapActivity::class.java
            ).putExtra("area", area)
        }

        // resultCode is not read. Only a missing or empty address_json yields null; otherwise the
        // JSON goes to GsonUtils.c and the result is cast to AddressPoiPoi.
        override fun parseResult(resultCode: Int, intent: Intent?): AddressPoiPoi? {
            return if (intent?.getStringExtra("address_json").isNullOrEmpty()) null else
                GsonUtils.c(
                    intent?.getStringExtra("address_json") ?: "",
                    AddressPoiPoi::class.java
                ) as AddressPoiPoi
        }
    }

    /**
     * Nothing is loaded here; all state is set up in initView and filled by the pickers.
     */
    override fun initData(savedInstanceState: Bundle?) {
    }


}
