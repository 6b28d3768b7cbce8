package app.ui

import cn.velbedex.ui.LgResumeFormActivity

/**
 * The choice chips of the resume form. Each field has a pair of kinds: the even kind tells whether
 * a key is the field's current value, the odd kind picks it. Kinds 0-13 serve the form's tag flows
 * (which re-mark themselves), kinds 14-27 the chips that setupSelectors binds, which are bound
 * again after a pick. Kind 28 takes the region picked in the area picker.
 */
class ResumeFormBinder(private val activity: LgResumeFormActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? {
        if (kind == 28) {
            activity.regionInfo = key as RegionInfo
            activity.regionView?.text = activity.getRegion()
            return Unit
        }
        key as String
        val field = if (kind < 14) FORM_FIELDS[kind / 2] else SELECTOR_FIELDS[(kind - 14) / 2]
        if (kind % 2 == 0) return key == current(field)
        pick(field, key)
        if (kind >= 14) LgResumeFormActivity.setupSelectors(activity)
        return Unit
    }

    private fun current(field: String): String = when (field) {
        "gender" -> activity.gender
        "salaryType" -> activity.salaryType.toString()
        "jobType" -> activity.category.toString()
        "workStatus" -> activity.workStatus.toString()
        "education" -> activity.education.toString()
        "experience" -> activity.experienceYears.toString()
        else -> activity.privacy.toString()
    }

    private fun pick(field: String, key: String) {
        val value = key.toIntOrNull() ?: 0
        when (field) {
            "gender" -> activity.gender = key
            "salaryType" -> activity.salaryType = value
            "jobType" -> activity.category = value
            "workStatus" -> activity.workStatus = value
            "education" -> activity.education = value
            "experience" -> activity.experienceYears = value
            else -> activity.privacy = value
        }
    }

    companion object {
        private val FORM_FIELDS = listOf("education", "experience", "privacy", "gender", "salaryType", "jobType", "workStatus")
        private val SELECTOR_FIELDS = listOf("gender", "jobType", "salaryType", "workStatus", "education", "experience", "privacy")
    }
}
