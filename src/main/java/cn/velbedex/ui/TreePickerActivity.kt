package cn.velbedex.ui

/**
 * 多级分类选择页的结果键：选中的各级 id（IntArray）与名称（ArrayList<String>），
 * BrandFormActivity 从返回的 Intent 中读取。
 */
class TreePickerActivity : BaseActivity() {

    companion object {
        const val EXTRA_SELECTED_IDS = "selected_ids"
        const val EXTRA_SELECTED_LABELS = "selected_labels"
    }
}
