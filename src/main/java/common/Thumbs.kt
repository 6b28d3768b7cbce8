package common

import android.widget.ImageView
import app.api.ImageLoader

/** Shows a picture picked for upload as a thumbnail tile, as the publish screens' picture strips do. */
fun ImageView.loadThumb(path: String) = ImageLoader.showImageDefault(this, path, 0, 28)
