package views

import android.content.Context
import android.content.Intent
import app.ui.NavHelpersKt
import cn.velbedex.ui.ShdActivity

/** Opens the edit form of brand [brandId]. */
fun openBrandEdit(context: Context, brandId: Int) = NavHelpersKt.openBrandForm(context, brandId)

/** Opens the public page of brand [brandId], titled [name]. */
fun openBrandHome(context: Context, brandId: Int, name: String) =
    context.startActivity(Intent(context, ShdActivity::class.java).putExtra("bid", brandId).putExtra("name", name))
