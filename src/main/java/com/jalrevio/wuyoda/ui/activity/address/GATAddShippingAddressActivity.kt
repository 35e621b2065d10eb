/*
 * Collects a shipping address with recipient, phone, ID number and two ID card photos, then
 * submits it through CoreEngineKt.instance.add_address. Province, city and county come either from
 * an area picker dialog fed by getProvinceList or from a point picked on AddressMapActivity
 * through pickAddressLauncher. Both routes write the same three-entry selectedAreas list, which
 * the save step reads by index. Each photo tap passes a permission check, a camera or album choice
 * and a background JPEG compression, and the compressed path is kept in idCardFrontPath or
 * idCardReversePath. On success the screen broadcasts ADD_ADDRESS locally and, when started with
 * checkAddress, returns the new address_id.
 */
package com.jalrevio.wuyoda.ui.activity.address

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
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
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.size
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GATAddShippingAddressActivity : BaseActivity() {
    /**
     * Province, city and county sit at indexes 0, 1 and 2. The list starts empty and is filled by
     * the area dialog or the map result. Save reads all three indexes, so the list must hold at
     * least three entries by the time the field checks pass.
     */
    private var selectedAreas = mutableListOf<SelectAreaListData>()
    /**
     * Absolute path of the compressed front photo. It stays empty until a compression succeeds,
     * and the save step treats empty as missing, which flags the front image and blocks the
     * request.
     */
    private var idCardFrontPath = ""
    /**
     * Same as the front path, but for the reverse side of the ID card.
     */
    private var idCardReversePath = ""
    /**
     * Compression jobs run in this main-thread scope, so the path assignments happen on the main
     * thread. The scope is cancelled in onDestroy, so a job that finishes late stores nothing once
     * the activity is gone.
     */
    private val compressScope = MainScope()

    override fun onDestroy() {
        compressScope.cancel()
        super.onDestroy()
    }

    override fun getLayoutId2() = R.layout.activity_add_shipping_address

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // One listener serves every clickable view and dispatches on the clicked view's id. Ids
        // with no branch are ignored.
        val onClickListener = View.OnClickListener {
            when (it.id) {
                R.id.toolbar_return -> finish()
                R.id.idCardFront -> checkPermissionAndSelectPic(findViewById(R.id.idCardFront))
                R.id.idCardReverse -> checkPermissionAndSelectPic(findViewById(R.id.idCardReverse))
                R.id.locationImg -> {
                    val v1 = findViewById<AppCompatTextView>(R.id.receivingAddressContent).text.toString()
                    val v2 = findViewById<AppCompatEditText>(R.id.houseNumberContent).text
                    // The map query is the current area text joined directly to the house number,
                    // with no separator. For example, an area text followed by "12B" becomes a
                    // single string ending in 12B.
                    pickAddressLauncher.launch(v1 + v2)
                }
                // The province list is fetched on every tap. The picker opens only for a non-null
                // response with code 200; otherwise the tap has no visible effect.
                R.id.receivingAddressContent -> CoreEngineKt.instance.getProvinceList(object : RequestCallback<SelectAreaListEntity> {
                    override fun b(result: SelectAreaListEntity?) {
                        if (result != null && result.code == 200) {
                            CustomDialog.showAreaPickerDialog(this@GATAddShippingAddressActivity, result.data, object : RequestCallback<List<SelectAreaListData>> {
                                override fun b(areas: List<SelectAreaListData>?) {
                                    if (areas != null) {
                                        //保存选中的省市区
                                        selectedAreas = areas.toMutableList()
                                        // This reads indexes 0 to 2, so the dialog is relied on to
                                        // return at least three areas. They replace whatever an
                                        // earlier map result stored.
                                        findViewById<AppCompatTextView>(R.id.receivingAddressContent).setText(String.format(getString(R.string.address_3_s), areas[0].name, areas[1].name, areas[2].name))
                                    }
                                }
                            })
                        }
                    }
                })
                R.id.save -> {
                    val fields = arrayOf<TextView>(
                        findViewById(R.id.receivingAddressContent),
                        findViewById(R.id.houseNumberContent),
                        findViewById(R.id.consigneeContent),
                        findViewById(R.id.phoneContent),
                        findViewById(R.id.idNumberContent)
                    )
                    // validateFieldsByTag decides whether the five text fields pass. If they pass,
                    // the photo checks follow; if not, the form scrolls back to the top instead.
                    if (CommonUtils.validateFieldsByTag(*fields)) {
                        // Background level 0 shows a photo as present and level 1 marks it
                        // missing. Both levels are refreshed on every valid save, so a photo
                        // flagged earlier is cleared once its path has been set.
                        findViewById<AppCompatImageView>(R.id.idCardFront).background.setLevel(if (idCardFrontPath.isNotEmpty()) 0 else 1)
                        findViewById<AppCompatImageView>(R.id.idCardReverse).background.setLevel(if (idCardReversePath.isNotEmpty()) 0 else 1)
                        // The request goes out only when both compressed paths exist. The preview
                        // appears before compression ends, so a save tapped in that gap counts the
                        // photo as missing.
                        if (idCardFrontPath.isNotEmpty() && idCardReversePath.isNotEmpty()) {
                            // Consignee and name are both read from the consignee field. is_buy is
                            // "1" when the default checkbox is ticked, and the two photo arguments
                            // are the local file paths produced by compression.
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
                                zipcode = "",
                                callback = object : RequestCallback<AddAddressEntity> {
                                    override fun b(result: AddAddressEntity?) {
                                        if (result != null) {
                                            if (result.code == 200) {
                                                ToastUnits.showShortToast(result.msg)
                                                // Screens listening for ADD_ADDRESS are notified
                                                // before this one finishes.
                                                LocalBroadcastManager.getInstance(this@GATAddShippingAddressActivity).sendBroadcast(Intent("ADD_ADDRESS"))
                                                // Only callers that set checkAddress receive
                                                // RESULT_OK with address_id taken from result.data.
                                                // Otherwise the activity finishes without setting a
                                                // result.
                                                if (intent.getBooleanExtra("checkAddress", false)) {
                                                    setResult(Activity.RESULT_OK,Intent().putExtra("address_id",result.data))
                                                }
                                                finish()
                                            } else {
                                                ToastUnits.showShortToast(result.msg)
                                            }
                                        } else {
                                            // A null result counts as a request failure and shows
                                            // a fixed string instead of a server message.
                                            ToastUnits.showShortResToast(R.string.kodkgrwq)
                                        }
                                    }
                                })
                        } else {
                            // Reached when the text fields pass but at least one photo path is
                            // still empty.
                            ToastUnits.showShortResToast(R.string.kddodpdkgtyuhgfr)
                        }
                    } else {
                        // Brings the top of the form back into view after a failed field check.
                        findViewById<NestedScrollView>(R.id.addressScroll).smoothScrollTo(0, 0)
                    }
                }
            }
        }
        findViewById<SimpleToolbar>(R.id.toolbar).setOnClickListener(onClickListener)
        findViewById<AppCompatImageView>(R.id.idCardFront).setOnClickListener(onClickListener)
        findViewById<AppCompatImageView>(R.id.idCardReverse).setOnClickListener(onClickListener)
        findViewById<AppCompatTextView>(R.id.save).setOnClickListener(onClickListener)
        findViewById<AppCompatTextView>(R.id.receivingAddressContent).setOnClickListener(onClickListener)
        findViewById<AppCompatImageView>(R.id.locationImg).setOnClickListener(onClickListener)
        findViewById<AppCompatTextView>(R.id.addressIdNumberTitle).setText(R.string.id_number)
        findViewById<AppCompatTextView>(R.id.submitPhotoTitle).setText(R.string.submit_your_photo)
        findViewById<AppCompatTextView>(R.id.submitPhotoSubtitle).setText(R.string.must_match_id_card_number)
        findViewById<AppCompatEditText>(R.id.idNumberContent).setHint(R.string.demo_number)
    }

    /**
     * All setup happens in initView; nothing is loaded here.
     */
    override fun initData(savedInstanceState: Bundle?) {}

    // 输入为查询地址，输出为地图页选中的POI对象
    class AddressPickContract : ActivityResultContract<String, AddressPoiPoi?>() {
        /**
         * Opens AddressMapActivity with the query under the area extra.
         */
        override fun createIntent(context: android.content.Context, input: String): android.content.Intent {
            return android.content.Intent(context, AddressMapActivity::class.java)
                .putExtra("area", input)
        }

        /**
         * The result code is not checked. Any returned intent with a non-empty address_json string
         * is parsed by GsonUtils.c into AddressPoiPoi, while a missing or empty string, including
         * a return with no data, yields null.
         */
        override fun parseResult(resultCode: Int, intent: android.content.Intent?): AddressPoiPoi? {
            val jsonStr = intent?.getStringExtra("address_json")
            return if (jsonStr.isNullOrEmpty()) null else GsonUtils.c(jsonStr, AddressPoiPoi::class.java) as AddressPoiPoi
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. A null POI leaves the form unchanged.
     */
    private val pickAddressLauncher = registerForActivityResult(AddressPickContract()) { poi ->
        if (poi != null) {
            // 更新选中的省市区
            if (selectedAreas.isEmpty()) {
                // 初始化3个项（对应省、市、区）
                selectedAreas.add(SelectAreaListData("", poi.pname)) // 省
                selectedAreas.add(SelectAreaListData("", poi.cityname)) // 市
                selectedAreas.add(SelectAreaListData("", poi.adname))   // 区
            } else {
                // 覆盖已有项
                selectedAreas[0] = SelectAreaListData("", poi.pname)
                selectedAreas[1] = SelectAreaListData("", poi.cityname)
                selectedAreas[2] = SelectAreaListData("", poi.adname)
            }
            // 更新界面
            val receivingAddressContent = findViewById<AppCompatTextView>(R.id.receivingAddressContent)
            receivingAddressContent.text = String.format(
                getString(R.string.address_3_s),
                selectedAreas[0],
                selectedAreas[1],
                selectedAreas[2]
            )
            // The POI name replaces the house-number field, so any text typed there earlier is
            // lost.
            findViewById<AppCompatEditText>(R.id.houseNumberContent).setText(poi.name)
        }
    }

    /**
     * Before a photo is picked, the camera permission and both storage permissions must all be
     * granted.
     */
    private fun checkPermissionAndSelectPic(view: AppCompatImageView) {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // If all are already held, the picker opens at once with no dialog.
        val isAllPermissionsGranted = PermissionHelper.a(this, permissions)
        if (isAllPermissionsGranted) {
            selectPic(view)
        } else {
            // Otherwise an explanation dialog comes first. Only an explicit true from it leads to
            // the system request, and a refusal at either step ends the flow silently.
            CustomDialog.showPrivacyDialog(this, R.string.apservicgtyhjkm,object : RequestCallback<Boolean> {
                    override fun b(result: Boolean?) {
                        if (result == true) {
                            PermissionHelper.b(
                                this@GATAddShippingAddressActivity,
                                permissions,
                                object : PermissionHelper.a_2 {
                                    override fun a(isAllGranted: Boolean) {
                                        if (isAllGranted) selectPic(view)
                                    }
                                }
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Offers a camera or album choice and routes both sources into one callback. That callback
     * previews the image and stores a compressed copy for the tapped view.
     */
    private fun selectPic(view: AppCompatImageView) {
        CustomDialog.showSelectDialog(this, object : RequestCallback<Int> {
            override fun b(id: Int?) {
                // 设置选择器参数
                PicturePicker.h(this@GATAddShippingAddressActivity.getString(R.string.zhoebvamdo))
                PicturePicker.i(false)
                PicturePicker.j(73, 43)
                val callback = object : PicturePicker.a_2 {
                    override fun a(result: String?, path: String?) {
                        // Only a success result with a non-null path continues. Anything else,
                        // including an album result without a real path, is dropped.
                        if (TextUtils.equals("success", result) && path != null) {
                            compressScope.launch {
                                val selectPicFile = withContext(Dispatchers.IO) {
                                    try {
                                        // Compressor writes a JPEG copy, lowering quality to aim
                                        // for at most 1024 * 1024 = 1,048,576 bytes, and returns
                                        // that copy's absolute path.
                                        Compressor.compress(this@GATAddShippingAddressActivity, File(path!!)) {
                                            format(Bitmap.CompressFormat.JPEG)
                                            size(1024L * 1024)
                                        }.absolutePath
                                    } catch (e: Exception) {
                                        // Any compression failure yields null, and the return
                                        // below then leaves the stored path unchanged.
                                        null
                                    }
                                } ?: return@launch
                                // The target path is chosen by comparing the passed view with the
                                // two ID card views. A view that matches neither stores nothing.
                                if (view == findViewById<AppCompatImageView>(R.id.idCardFront)) {
                                    idCardFrontPath = selectPicFile
                                } else if (view == findViewById<AppCompatImageView>(R.id.idCardReverse)) {
                                    idCardReversePath = selectPicFile
                                }
                            }
                            // The preview loads from the original, uncompressed path right away,
                            // without waiting for compression.
                            GlideEngine.a.h(view, path!!)
                        }
                    }
                }
                // The id clicked in the dialog selects the source. Ids other than photograph and
                // albumSelection do nothing.
                when (id!!) {
                    // Camera capture through PicturePicker reports back through the same callback.
                    R.id.photograph -> PicturePicker.a(this@GATAddShippingAddressActivity, callback)
                    //仅加载本地图片
                    R.id.albumSelection -> PictureSelector.create(this@GATAddShippingAddressActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                // Only the first selected item's realPath is used. A null list or
                                // a null path reaches the callback as null and is skipped there.
                                val path = result?.get(0)?.realPath
                                callback.a("success", path)
                            }

                            // Cancelling the gallery leaves both paths and both previews as they
                            // were.
                            override fun onCancel() {
                            }
                        })
                }
            }
        })
    }
}
