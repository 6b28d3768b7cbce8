/*
 * Immutable pair of an image string and a text string, compared and hashed by both.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SqSlide {

	public final String img;
	public final String text;

	/**
	 * Accessor for img alongside the public field; both yield the same reference.
	 */
	public final String getImg() { return img; }

	public SqSlide(String img, String text) {
		this.img = img;
		this.text = text;
	}

	@Override
	public final String toString() {
		return "SqSlide(img=" + this.img + ", text=" + this.text + ")";
	}

	@Override
	public final int hashCode() {
		// Both strings must be non-null to hash, as the constructor checks neither.
		return (this.img.hashCode() * 31) + this.text.hashCode();
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SqSlide)) {
			return false;
		}
		SqSlide slide = (SqSlide) other;
		return Intrinsics.areEqual(this.img, slide.img) && Intrinsics.areEqual(this.text, slide.text);
	}
}
