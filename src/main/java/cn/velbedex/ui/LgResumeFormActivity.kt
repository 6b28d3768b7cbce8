/*
 * Runs a form for creating or editing a gig-work resume and, when started with a positive "lid"
 * extra, for saving it and submitting it to that listing. onCreate inflates the layout and labels
 * the bar and post button by mode. It sends users who are not logged in to LoginActivity, and
 * otherwise shows the progress view and launches loadResume in lifecycleScope. fillForm rebuilds
 * every section inside lgSlot from option metadata and a JSON record, and stores each input and
 * tag flow on the activity's fields. setupSelectors binds chips on those flows, so it finds
 * nothing to bind until fillForm has run. buildPayload reads the same fields back into a string
 * map whose keys match the record's JSON keys.
 */
package cn.velbedex.ui

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import app.ui.ActivityCallbacks
import app.ui.LgResumeClickAction
import app.ui.loadResume
import app.ui.RegionInfo
import app.ui.ResumeFormBinder
import app.ui.ResumeSubmitClickHandler
import cn.velbedex.ui.addClickableField
import cn.velbedex.ui.addImageRow
import cn.velbedex.ui.addRequiredField
import cn.velbedex.ui.addTagFlow
import cn.velbedex.ui.addTextField
import cn.velbedex.ui.bindFilterChips
import app.ui.setVisible
import app.ui.UrlRouter.showToast

import app.api.AppPrefs
import app.api.ThemeColors

import kotlinx.coroutines.launch

import app.model.LgMeta
import app.model.ValueLabel
import cn.velbedex.ui.getString
import model.tipLines
import cn.velbedex.ui.wrapLayout

import org.json.JSONObject

import app.filter.PhotoPickerHolder

class LgResumeFormActivity : BaseActivity() {
  lateinit var binding: PhotoPickerHolder
  /**
   * Read from the "lid" extra; a positive value switches the labels to submit mode, adds the
   * submit tip line and is sent back as "lid".
   */
  var resumeId = 0
  /**
   * When positive, fillForm adds the notice that saving overwrites the single stored resume.
   */
  var hasExistingResume = 0
  /**
   * Set by fillForm from the record's "sex" value, empty when absent, and sent unchanged as "sex".
   */
  @JvmField
  var gender = ""
  var avatarUrl = ""
  var category = 0
  @JvmField
  var loading = false

  @JvmField
  var nameInput: EditText? = null
  @JvmField
  var salaryInput: EditText? = null
  var positionInput: EditText? = null
  @JvmField
  var phoneInput: EditText? = null
  var emailInput: EditText? = null
  var birthYearInput: EditText? = null
  var birthYearMonthInput: EditText? = null
  var regionView: TextView? = null
  var titleInput: EditText? = null
  @JvmField
  var introInput: EditText? = null
  var workHistoryInput: EditText? = null
  var educationHistoryInput: EditText? = null
  var genderFlow: FlowLayout? = null
  var salaryTypeFlow: FlowLayout? = null
  var jobTypeFlow: FlowLayout? = null
  var workStatusFlow: FlowLayout? = null
  var educationFlow: FlowLayout? = null
  var experienceFlow: FlowLayout? = null
  var privacyFlow: FlowLayout? = null
  var avatarContainer: LinearLayout? = null
  /**
   * fillForm clears this list and seeds it with the stored picture URL; buildPayload sends only
   * the first entry, or an empty string when the list is empty.
   */
  val avatarPaths = ArrayList<String>()
  /**
   * Stays null until a record with a positive "rid" is loaded, and buildPayload then sends 0 for
   * all three region ids.
   */
  var regionInfo: RegionInfo? = null
  var birthYear = 0
  /**
   * Starts at 2, and fillForm falls back to 2 whenever the record's "salary_type" is missing or
   * not positive.
   */
  var salaryType = 2
  var workStatus = 0
  var education = 0
  var experienceYears = 0
  var privacy = 0
  @JvmField
  var resumeOptions = LgMeta()
  /**
   * Fallback text for getRegion, assigned by fillForm from its region argument.
   */
  var defaultRegion = ""
  /**
   * Registered as a property initializer, so registration happens while the activity is being
   * constructed, before it can reach STARTED as the Activity Result API requires.
   */
  @JvmField
  val pickAvatarLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ActivityCallbacks(6, this)::onActivityResult)

  /**
   * With regionInfo null, or with names that join to blank text, this returns defaultRegion;
   * otherwise it returns the joined names.
   */
  fun getRegion(): String = (regionInfo?.joinNames().orEmpty()).ifBlank { defaultRegion }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Prefs are initialised before isLoggedIn is queried below.
    AppPrefs.init(this)
    binding = PhotoPickerHolder.inflateLgForm(layoutInflater)
    setContentView(binding.root)
    val p = ThemeColors.palette
    ThemeColors.applyThemeTints(binding.root)
    // A missing extra yields 0, which selects the save-only labels below.
    resumeId = intent.getIntExtra("lid", 0)
    binding.bar.actionButton.text = if (resumeId > 0) "投递简历" else "我的求职简历"
    binding.bar.backButton.setOnClickListener(ResumeSubmitClickHandler(this, 0))
    binding.bar.btnAction.setVisible(false)
    binding.btnPost.text = if (resumeId > 0) "保存并投递" else "保存简历"
    binding.btnPost.setOnClickListener(ResumeSubmitClickHandler(this, 1))
    // The not-logged-in path returns before loading starts, so fillForm never runs and every input
    // field stays null.
    if (!AppPrefs.isLoggedIn()) {
      showToast(this, "请先登录")
      startActivity(Intent(this, LoginActivity::class.java))
      finish()
      return
    }
    // The progress view is shown before the coroutine starts; lifecycleScope cancels the load if
    // the activity is destroyed first.
    binding.lgProgress.setVisible(true)
    lifecycleScope.launch { loadResume() }
  }

  /* The submit job's names: the binding, the payload built from this form, and a retry that submits again. */
  val b: PhotoPickerHolder get() = binding
  /**
   * Delegates to the companion builder and passes the label as the name and the weight as the
   * salary.
   */
  fun buildPayload(label: String, weight: Float): Map<String, String> = buildPayload(this, label, weight)
  /**
   * Replays the same submit handler the post button uses, with the button as the clicked view.
   */
  fun onSubmit() = ResumeSubmitClickHandler(this, 1).onClick(binding.btnPost)

  companion object {
    // Every value is sent as text, and inputs that were never built read as empty strings. For
    // example, a salary of 3000f becomes "3000.0", and a null regionInfo yields "0" for rid,
    // subrid and subsubrid.
    @JvmStatic
    fun buildPayload(activity: LgResumeFormActivity, name: String, salary: Float): Map<String, String> {
      return mapOf(
        Pair("name", name),
        Pair("sex", activity.gender),
        Pair("salary", salary.toString()),
        Pair("salary_type", activity.salaryType.toString()),
        Pair("tel", readText(activity.phoneInput)),
        Pair("rid", (activity.regionInfo?.rid ?: 0).toString()),
        Pair("subrid", (activity.regionInfo?.subrid ?: 0).toString()),
        Pair("subsubrid", (activity.regionInfo?.subsubrid ?: 0).toString()),
        Pair("intro", readText(activity.introInput)),
        Pair("cat", activity.category.toString()),
        Pair("pos", readText(activity.positionInput)),
        Pair("work_jl", readText(activity.workHistoryInput)),
        Pair("e_experience", readText(activity.educationHistoryInput)),
        Pair("email", readText(activity.emailInput)),
        Pair("ymd", readText(activity.birthYearMonthInput)),
        Pair("year", readText(activity.birthYearInput)),
        Pair("work_status", activity.workStatus.toString()),
        Pair("xueli", activity.education.toString()),
        Pair("nianxian", activity.experienceYears.toString()),
        Pair("privacy", activity.privacy.toString()),
        Pair("title", readText(activity.titleInput)),
        Pair("pic", activity.avatarPaths.firstOrNull().orEmpty()),
        Pair("lid", activity.resumeId.toString()),
      )
    }

    @JvmStatic
    fun fillForm(activity: LgResumeFormActivity, meta: LgMeta, json: JSONObject?, region: String) {
      val binding = activity.binding
      // Clearing the slot first means a repeated fill rebuilds the sections instead of appending a
      // second copy.
      binding.lgSlot.removeAllViews()
      activity.gender = json.getString("sex", "")
      activity.category = json?.optInt("cat", 0) ?: 0
      // The positive check decides the value. For example, a "salary_type" of 3 stays 3, while a
      // missing key reads as 0 and becomes 2.
      activity.salaryType = json?.optInt("salary_type", 0).let { if ((json?.optInt("salary_type", 0) ?: 0) > 0) json?.optInt("salary_type", 0) ?: 0 else 2 }
      activity.workStatus = json?.optInt("work_status", 0) ?: 0
      activity.education = json?.optInt("xueli", 0) ?: 0
      activity.experienceYears = json?.optInt("nianxian", 0) ?: 0
      activity.privacy = json?.optInt("privacy", 0) ?: 0
      activity.birthYear = json?.optInt("year", 0) ?: 0
      activity.defaultRegion = region
      activity.avatarUrl = json.getString("pic", "")
      // Clearing before re-adding keeps repeated fills from stacking duplicate picture entries.
      activity.avatarPaths.clear()
      if (activity.avatarUrl.isNotBlank()) activity.avatarPaths.add(activity.avatarUrl)
      // regionInfo is replaced only when the record has a positive "rid"; otherwise any earlier
      // value is kept.
      if ((json?.optInt("rid", 0) ?: 0) > 0) {
        activity.regionInfo = RegionInfo(rid = json?.optInt("rid", 0) ?: 0, subrid = json?.optInt("subrid", 0) ?: 0, subsubrid = json?.optInt("subsubrid", 0) ?: 0)
      }
      val generalLayout = binding.lgSlot.wrapLayout("姓名", true)
      activity.nameInput = generalLayout.addTextField("招聘方联系您时展示", json.getString("name", ""), maxLength = 50)
      generalLayout.addRequiredField("性别", true)
      activity.genderFlow = generalLayout.addTagFlow(genderOptions, ResumeFormBinder(activity, 6), ResumeFormBinder(activity, 7))
      generalLayout.addRequiredField("期望月薪", true)
      // A missing salary reads as 0.0 and is shown as "0". For example, 3000.0 shows "3000", while
      // 12.5 keeps its decimal part.
      val salary = json?.optDouble("salary", 0.0) ?: 0.0
      // Whole amounts are shown without a decimal part
      activity.salaryInput = generalLayout.addTextField("填写数字金额", if (salary % 1.0 == 0.0) salary.toLong().toString() else salary.toString(), isNumber = true, maxLength = 10)
      generalLayout.addRequiredField("计价方式", false)
      activity.salaryTypeFlow = generalLayout.addTagFlow(meta.salaryType, ResumeFormBinder(activity, 8), ResumeFormBinder(activity, 9))
      generalLayout.addRequiredField("期望岗位", false)
      activity.positionInput = generalLayout.addTextField("例如：收银、配送、家教", json.getString("pos", ""), maxLength = 100)
      generalLayout.addRequiredField("零工类型", false)
      activity.jobTypeFlow = generalLayout.addTagFlow(meta.types, ResumeFormBinder(activity, 10), ResumeFormBinder(activity, 11))
      generalLayout.addRequiredField("求职状态", false)
      activity.workStatusFlow = generalLayout.addTagFlow(meta.workStatus, ResumeFormBinder(activity, 12), ResumeFormBinder(activity, 13))

      val contactLayout = binding.lgSlot.wrapLayout("所在地区", true)
      // getRegion is evaluated here, after regionInfo and defaultRegion were assigned above, so
      // moving those assignments below this line would show stale text.
      activity.regionView = contactLayout.addClickableField(activity.getRegion(), "请选择省 / 市 / 区县", LgResumeClickAction(activity, 1))
      contactLayout.addRequiredField("联系电话", true)
      activity.phoneInput = contactLayout.addTextField("手机号或 区号-座机号", json.getString("tel", ""), isPhone = true, maxLength = 50)
      contactLayout.addRequiredField("邮箱", false)
      activity.emailInput = contactLayout.addTextField("选填", json.getString("email", ""), maxLength = 60)
      contactLayout.addRequiredField("出生年月", false)
      activity.birthYearMonthInput = contactLayout.addTextField("例如 1995-06", json.getString("ymd", ""), maxLength = 20)
      contactLayout.addRequiredField("出生年份", false)
      // A year of 0 leaves the field empty so that only the hint appears.
      activity.birthYearInput = contactLayout.addTextField("用于计算年龄", if (activity.birthYear > 0) activity.birthYear.toString() else "", isNumber = true, maxLength = 4)
      contactLayout.addRequiredField("学历", false)
      activity.educationFlow = contactLayout.addTagFlow(meta.xueli, ResumeFormBinder(activity, 0), ResumeFormBinder(activity, 1))
      contactLayout.addRequiredField("工作经验", false)
      activity.experienceFlow = contactLayout.addTagFlow(meta.workNx, ResumeFormBinder(activity, 2), ResumeFormBinder(activity, 3))

      val introLayout = binding.lgSlot.wrapLayout("自我介绍", true)
      activity.introInput = introLayout.addTextField("你会什么、能做什么、什么时候有空", json.getString("intro", ""), maxLength = 2000, minLines = 6)
      introLayout.addRequiredField("工作经历", false)
      activity.workHistoryInput = introLayout.addTextField("每段一行：时间 + 单位 + 岗位", json.getString("work_jl", ""), maxLength = 3000, minLines = 4)
      introLayout.addRequiredField("教育经历", false)
      activity.educationHistoryInput = introLayout.addTextField("时间 + 学校 + 专业", json.getString("e_experience", ""), maxLength = 3000, minLines = 3)
      introLayout.addRequiredField("是否公开展示", false)
      activity.privacyFlow = introLayout.addTagFlow(publicOptions, ResumeFormBinder(activity, 4), ResumeFormBinder(activity, 5))
      introLayout.addRequiredField("头像", false)
      activity.avatarContainer = introLayout.addImageRow(activity.avatarPaths, 1, LgResumeClickAction(activity, 0))
      introLayout.addRequiredField("简历标题", false)
      activity.titleInput = introLayout.addTextField("留空自动用「姓名的求职简历」", json.getString("title", ""), maxLength = 100)

      // Base tip lines come from tipLines, and the conditional notices below are appended to them.
      // The tip view is hidden when no lines remain.
      val rules = tipLines(binding.tipSource, meta.quota.tipText())
      // The job name comes from the "job" extra and is empty when that extra is absent.
      if (activity.resumeId > 0) rules.add("保存后会用这份简历投递「${activity.intent.getStringExtra("job").orEmpty()}」")
      if (meta.reviewResume) rules.add("简历需管理员审核通过才会公开")
      if (activity.hasExistingResume > 0) rules.add("每位用户只保留一份简历，保存会覆盖原有内容")
      binding.lgTip.text = rules.joinToString("\n")
      binding.lgTip.setVisible(rules.isNotEmpty())
    }

    // Chips are built from resumeOptions rather than from fillForm's meta argument, and any flow
    // that is still null is skipped by the safe calls.
    @JvmStatic
    fun setupSelectors(activity: LgResumeFormActivity) {
      activity.genderFlow?.bindFilterChips(toChoices(genderOptions), ResumeFormBinder(activity, 14), ResumeFormBinder(activity, 15))
      activity.jobTypeFlow?.bindFilterChips(toChoices(activity.resumeOptions.types), ResumeFormBinder(activity, 16), ResumeFormBinder(activity, 17))
      activity.salaryTypeFlow?.bindFilterChips(toChoices(activity.resumeOptions.salaryType), ResumeFormBinder(activity, 18), ResumeFormBinder(activity, 19))
      activity.workStatusFlow?.bindFilterChips(toChoices(activity.resumeOptions.workStatus), ResumeFormBinder(activity, 20), ResumeFormBinder(activity, 21))
      activity.educationFlow?.bindFilterChips(toChoices(activity.resumeOptions.xueli), ResumeFormBinder(activity, 22), ResumeFormBinder(activity, 23))
      activity.experienceFlow?.bindFilterChips(toChoices(activity.resumeOptions.workNx), ResumeFormBinder(activity, 24), ResumeFormBinder(activity, 25))
      activity.privacyFlow?.bindFilterChips(toChoices(publicOptions), ResumeFormBinder(activity, 26), ResumeFormBinder(activity, 27))
    }

    @JvmField
    val genderOptions = listOf(ValueLabel("1", "男"), ValueLabel("2", "女"))

    @JvmField
    val publicOptions = listOf(ValueLabel("0", "公开展示"), ValueLabel("1", "隐藏简历"))

    /** The choice lists under the name the click actions read. */
    @JvmField
    val ENTRIES = genderOptions

    // Keeps the list order and pairs each value with its label; the list is presized to the
    // input's length.
    @JvmStatic
    fun toChoices(list: List<ValueLabel>): ArrayList<Pair<String, String>> =
      list.mapTo(ArrayList<Pair<String, String>>(list.size)) { Pair(it.value, it.label) }

    // A null input or null text reads as an empty string, and surrounding whitespace is trimmed
    // before sending.
    @JvmStatic
    fun readText(input: EditText?) = input?.text?.toString()?.trim().orEmpty()
  }
}
