/*
 * Builds a store-service form from server JSON and keeps readers for the values to submit. reload
 * shows a loading hint and runs loadStoreService, which passes the JSON on to renderStore.
 * renderStore draws one labelled control per field, records a reader per key in inputs, and lists
 * required keys in requiredKeys. onActivityResult uploads a picked image for the key held in
 * pendingUploadField. tel, busy, selectedValues and pendingData are shared with the helper
 * classes.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.ActionClickListener4
import app.ui.DetailActionHandler
import app.ui.DialogClickListener
import app.ui.StoreServiceClickListener
import app.ui.StoreServiceLookup
import app.ui.UploadStoreImageTask
import app.ui.ViewClickDispatcher
import app.ui.binding.ToolbarBinding
import app.ui.loadStoreService
import cn.velbedex.R
import kotlinx.coroutines.launch
import org.json.JSONObject

/** 商家服务申请表（type, id, title）：按接口给的字段画表单，图片上传，提交后需支付则进收银台。 */
class StoreServiceActivity : BaseActivity() {
    lateinit var box: LinearLayout
    var type = ""
    var targetId = 0
    @JvmField var busy = false
    @JvmField var tel = ""
    @JvmField var pendingUploadField = ""
    /**
     * Insertion order follows the form. Each reader returns its control's value at call time, not
     * the value it had at render time.
     */
    @JvmField val inputs = LinkedHashMap<String, () -> String>()
    @JvmField val requiredKeys = ArrayList<String>()
    @JvmField val selectedValues = HashMap<String, Any?>()
    @JvmField val pendingData = HashMap<String, Any?>()
    /**
     * Image field rows by field key, filled by renderStore.
     */
    val imageViews = HashMap<String, TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_service)
        box = findViewById(R.id.store_box)
        type = intent.getStringExtra("type") ?: ""
        targetId = intent.getIntExtra("id", 0)
        val toolbar = ToolbarBinding.bind(findViewById(R.id.bar))
        (toolbar.titleView as TextView).text = intent.getStringExtra("title") ?: "商家服务"
        toolbar.backButton.setOnClickListener(StoreServiceClickListener(this, 0))
        findViewById<TextView>(R.id.store_submit).setOnClickListener(StoreServiceClickListener(this, 1))
        // onCreate ends by loading, so the form starts as the hint alone.
        reload()
    }

    fun reload() {
        box.removeAllViews()
        // The hint stays until renderStore clears box.
        box.addView(createHint("加载中…"))
        lifecycleScope.launch { loadStoreService(this@StoreServiceActivity) }
    }

    fun createHint(text: String): View = TextView(this).apply {
        this.text = text
        setPadding(0, 16, 0, 16)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // All four conditions must hold, so a cancelled pick, another request code or no pending
        // field changes nothing.
        if (requestCode == 7301 && resultCode == RESULT_OK && uri != null && pendingUploadField.isNotBlank()) {
            // The key is copied first, so the upload keeps its field even if pendingUploadField
            // changes before the coroutine runs.
            val key = pendingUploadField
            lifecycleScope.launch { UploadStoreImageTask(this@StoreServiceActivity, uri, key).run() }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
        const val MARKER = 0
        const val ZERO_VALUE = 0
        const val classInit = 0

        /** 表单：tip 说明、tel 商家电话、fields（key,label,type=text/textarea/number/select/image,required,options）、links。 */
        @JvmStatic
        fun renderStore(activity: StoreServiceActivity, json: JSONObject) {
            // The form may arrive wrapped in "data" or at the top level.
            val data = json.optJSONObject("data") ?: json
            activity.box.removeAllViews()
            // inputs and requiredKeys are rebuilt on each render, so a reload does not keep old
            // fields in them.
            activity.inputs.clear()
            activity.requiredKeys.clear()
            activity.tel = data.optString("tel")
            // "desc" is used when "tip" is blank.
            val tip = data.optString("tip").ifBlank { data.optString("desc") }
            if (tip.isNotBlank()) activity.box.addView(activity.createHint(tip))
            val fields = data.optJSONArray("fields")
            // A missing fields array gives zero iterations, and entries that are not objects are
            // skipped.
            for (i in 0 until (fields?.length() ?: 0)) {
                val f = fields!!.optJSONObject(i) ?: continue
                // key falls back to "name" and label to "title".
                val key = f.optString("key").ifBlank { f.optString("name") }
                val label = f.optString("label").ifBlank { f.optString("title") }
                // required may be 1 or true; any other value leaves the field optional.
                if (f.optInt("required") == 1 || f.optBoolean("required")) activity.requiredKeys.add(key)
                activity.box.addView(TextView(activity).apply { text = label })
                when (f.optString("type")) {
                    "select", "radio" -> {
                        val keys = ArrayList<String>()
                        val labels = ArrayList<String>()
                        val options = f.optJSONArray("options")
                        for (j in 0 until (options?.length() ?: 0)) {
                            val o = options!!.optJSONObject(j)
                            // A plain string option serves as both key and label. An object uses
                            // value, else key, and label, else name. So ["A",
                            // {"value":"2","label":"B"}] gives keys [A, 2] and labels [A, B].
                            if (o == null) options.optString(j).let { keys.add(it); labels.add(it) }
                            else { keys.add(o.optString("value", o.optString("key"))); labels.add(o.optString("label", o.optString("name"))) }
                        }
                        val tv = TextView(activity).apply { text = "请选择"; setPadding(0, 12, 0, 12) }
                        tv.setOnClickListener(DialogClickListener(labels, activity, label, keys, key, tv))
                        // The reader looks up the chosen value when it is called.
                        activity.inputs[key] = { StoreServiceLookup(activity, key, 0).invoke() as String }
                        activity.box.addView(tv)
                    }
                    "image", "pic" -> {
                        val tv = TextView(activity).apply { text = "点击上传"; setPadding(0, 12, 0, 12) }
                        tv.setOnClickListener(ActionClickListener4(activity, 11, key))
                        activity.imageViews[key] = tv
                        activity.inputs[key] = { StoreServiceLookup(activity, key, 1).invoke() as String }
                        activity.box.addView(tv)
                    }
                    else -> {
                        val et = EditText(activity)
                        et.setText(f.optString("value"))
                        et.hint = f.optString("placeholder")
                        // number switches to numeric input, and textarea gets at least three
                        // lines. Any other type, unknown ones included, is a one-line text field
                        // prefilled from "value".
                        if (f.optString("type") == "number") et.inputType = InputType.TYPE_CLASS_NUMBER
                        if (f.optString("type") == "textarea") et.minLines = 3
                        // Text is trimmed when it is read.
                        activity.inputs[key] = { et.text.toString().trim() }
                        activity.box.addView(et)
                    }
                }
            }
            val links = data.optJSONArray("links")
            // Links come after all fields, each as one row showing its title.
            for (i in 0 until (links?.length() ?: 0)) {
                val link = links!!.optJSONObject(i) ?: continue
                val tv = TextView(activity).apply { text = link.optString("title"); setPadding(0, 12, 0, 12) }
                tv.setOnClickListener(ViewClickDispatcher(DetailActionHandler(link, 8, activity), 0))
                activity.box.addView(tv)
            }
        }
    }
}
