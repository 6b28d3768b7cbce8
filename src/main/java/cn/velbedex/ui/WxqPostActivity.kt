package cn.velbedex.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.api.ImageLoader
import app.model.PostFee
import app.model.TreeNode
import app.ui.ActivityCallbackHandler
import app.ui.MultiActionClickListener
import app.ui.PostClickListener
import app.ui.PostDetailLoadTask
import app.ui.PostPaymentCheckTask
import app.ui.RegionLoadTask2
import app.ui.UrlRouter
import app.ui.loadPostMeta
import cn.velbedex.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** 发布/编辑微信群（id）：名称、分类、地区、介绍、二维码、付费发布。 */
class WxqPostActivity : BaseActivity() {
    @JvmField var groupId = 0
    @JvmField var nameInput: EditText? = null
    val etTitle: EditText get() = nameInput!!
    lateinit var etIntro: EditText
    lateinit var etWeixin: EditText
    lateinit var etKouling: EditText
    lateinit var etMust: EditText
    lateinit var etAddr: EditText
    lateinit var submit: TextView
    lateinit var feeView: TextView
    lateinit var regionView: TextView
    lateinit var qrImage: ImageView
    @JvmField var categoryView: TextView? = null
    val tvCat: TextView get() = categoryView!!
    @JvmField var categories: List<TreeNode> = emptyList()
    @JvmField var feeList: List<PostFee> = emptyList()
    @JvmField var selectedFeeId = 0
    @JvmField var feeValue = 0.0
    @JvmField var provinceCode = 0
    @JvmField var cityCode = 0
    @JvmField var districtCode = 0
    @JvmField var categoryCode = 0
    @JvmField var feeCode = 0
    @JvmField var regionText = ""
    @JvmField var categoryName = ""
    @JvmField var pendingPayId = 0
    @JvmField var pendingPayOrder = ""
    var pendingPayUrl: String
        get() = pendingPayOrder
        set(v) { pendingPayOrder = v }
    @JvmField var submitting = false
    lateinit var pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wxq_post)
        groupId = intent.getIntExtra("id", 0)
        pickImageLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ActivityCallbackHandler(14, this)::onActivityResult)
        nameInput = findViewById(R.id.wxq_name)
        etIntro = findViewById(R.id.wxq_intro)
        etWeixin = findViewById(R.id.wxq_weixin)
        etKouling = findViewById(R.id.wxq_kouling)
        etMust = findViewById(R.id.wxq_must)
        etAddr = findViewById(R.id.wxq_addr)
        categoryView = findViewById(R.id.wxq_cat)
        regionView = findViewById(R.id.wxq_region)
        feeView = findViewById(R.id.wxq_fee)
        qrImage = findViewById(R.id.wxq_qr)
        submit = findViewById(R.id.wxq_submit)
        (findViewById<TextView>(R.id.wxq_title)).text = if (groupId > 0) "编辑微信群" else "发布微信群"
        findViewById<TextView>(R.id.wxq_back).setOnClickListener(PostClickListener(this, 0))
        qrImage.setOnClickListener(PostClickListener(this, 1))
        submit.setOnClickListener(PostClickListener(this, 2))
        categoryView?.setOnClickListener { pickCategory() }
        regionView.setOnClickListener { lifecycleScope.launch { RegionLoadTask2(this@WxqPostActivity).load() } }
        feeView.setOnClickListener { pickFee() }
        UrlRouter.setVisible(feeView, groupId == 0)
        lifecycleScope.launch {
            loadPostMeta()
            if (groupId > 0) PostDetailLoadTask(this@WxqPostActivity)()
        }
    }

    override fun onResume() {
        super.onResume()
        // 从支付页回来时查一次是否已付
        if (pendingPayId > 0) lifecycleScope.launch { PostPaymentCheckTask(this@WxqPostActivity)() }
    }

    private fun pickCategory() {
        if (categories.isEmpty()) return
        MaterialAlertDialogBuilder(this).setTitle("选择分类")
            .setItems(categories.map { it.label }.toTypedArray(), app.scan.DialogClickHandler(26, this)).show()
    }

    private fun pickFee() {
        if (feeList.isEmpty()) return
        val box = LinearLayout(this)
        box.orientation = LinearLayout.VERTICAL
        val dialogRef = Ref.ObjectRef<AlertDialog>()
        feeList.forEach { fee ->
            val row = TextView(this)
            row.setPadding(40, 30, 40, 30)
            row.text = fee.label + "  " + fee.formatPrice()
            row.setOnClickListener(MultiActionClickListener(this, fee, dialogRef, 99))
            box.addView(row)
        }
        dialogRef.element = AlertDialog.Builder(this).setTitle("置顶/发布费用").setView(box).show()
    }

    fun updateFeeText() {
        val fee = feeList.firstOrNull { it.day == selectedFeeId }
        feeView.text = if (fee == null) "免费发布" else fee.label + "  " + fee.formatPrice()
    }

    fun compressForUpload(uri: Uri): String? = ImageLoader.encodeThumbnailDataUrl(this, uri, 1280, 1900000)

    companion object {
        const val DEFAULT_ID = 0
        const val MARKER = 0

        @JvmStatic
        fun updateRegionText(activity: WxqPostActivity) {
            activity.regionView.text = activity.regionText.ifBlank { "选择地区" }
        }

        @JvmStatic
        fun showQrCode(activity: WxqPostActivity, url: String) {
            ImageLoader.showImageDefault(activity.qrImage, url)
        }

        /** 列表选择：点一项交给 onPick。 */
        @JvmStatic
        fun showPicker(ctx: Context, title: String, items: List<*>, onPick: Function1<Any?, Any?>) {
            val labels = items.map { (it as? TreeNode)?.label ?: it.toString() }
            MaterialAlertDialogBuilder(ctx).setTitle(title)
                .setItems(labels.toTypedArray()) { _, which -> onPick.invoke(items[which]) }.show()
        }
    }
}
