/*
 * Gives ReportActivity readable names for the generic fields of ItemLocalBinding, one per view of
 * the report form: target box, intro texts, type, name, phone, content and picture rows, and the
 * submit button. Each property reads its field on every access. Where the field is declared wider,
 * the cast makes a view of another type fail with ClassCastException at that read.
 */
package cn.velbedex.ui

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.BarBinding
import app.ui.binding.ItemLocalBinding

/*
 * ReportActivity's names for the views of its binding (ItemLocalBinding built by its last
 * constructor from res/layout/activity_report.xml, whose fields follow the ids in name order).
 */
val ItemLocalBinding.bar: BarBinding get() = root as BarBinding
/**
 * Names here come from unrelated field names (btnSubmit reads actComment), so check this mapping
 * before renaming either side.
 */
val ItemLocalBinding.btnSubmit: TextView get() = actComment
val ItemLocalBinding.contentLabel: TextView get() = actPraise
val ItemLocalBinding.contentReq: TextView get() = actTel
val ItemLocalBinding.inputContent: EditText get() = replyList as EditText
val ItemLocalBinding.inputName: EditText get() = rzCompany as EditText
val ItemLocalBinding.inputTel: EditText get() = rzPerson as EditText
val ItemLocalBinding.introBox: LinearLayout get() = menu
val ItemLocalBinding.introDesc: TextView get() = author
val ItemLocalBinding.introTips: TextView get() = body
val ItemLocalBinding.nameLabel: TextView get() = full
val ItemLocalBinding.nameReq: TextView get() = leaf
val ItemLocalBinding.picsHint: TextView get() = likeText as TextView
val ItemLocalBinding.picsLabel: TextView get() = lxr as TextView
val ItemLocalBinding.picsReq: TextView get() = place as TextView
val ItemLocalBinding.targetBox: LinearLayout get() = replyBox
val ItemLocalBinding.targetTitle: TextView get() = stamp as TextView
val ItemLocalBinding.targetUrl: TextView get() = time as TextView
val ItemLocalBinding.telLabel: TextView get() = topBadge as TextView
val ItemLocalBinding.telReq: TextView get() = topTime as TextView
/**
 * The view at tagRow must be this package's FlowLayout, or the cast fails.
 */
val ItemLocalBinding.typeFlow: FlowLayout get() = tagRow as FlowLayout
val ItemLocalBinding.typeLabel: TextView get() = typeRow as TextView
val ItemLocalBinding.typeReq: TextView get() = avatar as TextView
