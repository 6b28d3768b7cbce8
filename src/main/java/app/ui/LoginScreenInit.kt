/*
 * Loads the config, forcing a fresh fetch. If no config is obtained it returns and leaves the
 * login page untouched. Otherwise it switches the theme palette, tints the root layout, binds the
 * login section, and wires three text entries to one listener class.
 */
package app.ui

import android.widget.TextView
import app.api.ApiService
import app.api.ThemeColors
import app.model.AppConfig
import cn.velbedex.ui.LoginActivity

/**
 * 拉取配置后应用主题、绑定登录页并设置各入口的点击事件；配置获取失败时不做处理。
 */
internal suspend fun loginScreenInit(activity: LoginActivity) {
	var cfg: AppConfig? = null
	try {
		// Every exception is swallowed and treated like a null config.
		cfg = ApiService.instance.loadConfig(true)
	} catch (e: Exception) {}
	if (cfg == null) return

	val palette = ThemeColors.palette
	// The palette must be set before applyThemeTints so the tints use the new theme.
	ThemeColors.setPalette(cfg.theme)
	val binding = activity.binding
	val root = binding.rootLayout
	ThemeColors.applyThemeTints(root)
	activity.bindLoginPage(cfg.login)

	val subtitleText = binding.subtitleText
	// All three listeners share the same config and differ only by the index 0, 1 or 2.
	val onClickListener = LoginClickListener2(activity, cfg, 0)
	(subtitleText as TextView).setOnClickListener(onClickListener)
	val authorText = binding.authorText
	val onClickListener2 = LoginClickListener2(activity, cfg, 1)
	authorText.setOnClickListener(onClickListener2)
	val kindText = binding.kindText
	val onClickListener3 = LoginClickListener2(activity, cfg, 2)
	(kindText as TextView).setOnClickListener(onClickListener3)
}
