package app.api

import android.widget.ImageView
import android.widget.TextView

/* Shorthands the detail screens use to fill image and text views. */
fun ImageView.showImage(url: String, placeholder: Int = cn.velbedex.R.drawable.img_placeholder) = ImageLoader.showImageDefault(this, url, placeholder)

fun ImageView.showAvatar(url: String) = ImageLoader.loadAvatar(this, url)

fun TextView.setRichText(html: String, plain: String) = RichTextUtils.setRichText(this, html, plain)
