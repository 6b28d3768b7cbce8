/*
 * Holds one set of partner requirements and renders it as a short readable line, besides value
 * equality over all eight fields. summary() walks the fields in declaration order and drops blank
 * or 「不限」 values and empty lists. It then labels what remains and joins the pieces with " · ".
 */
package app.model;

import androidx.emoji2.text.DataClassSupport;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import app.util.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class JyWant {
	public final String sexLabel;
	public final String age;
	public final String height;
	public final String education;
	/**
	 * marry and markingType are read with isEmpty() in summary, so both must be non-null lists.
	 */
	public final List marry;
	public final List markingType;
	// 区域
	public final String region;
	// 是否要求有照片
	public final boolean avatar;

	public JyWant(String sexLabel, String age, String height, String education, ArrayList marry, ArrayList markingType, String region, boolean avatar) {
		this.sexLabel = sexLabel;
		this.age = age;
		this.height = height;
		this.education = education;
		this.marry = marry;
		this.markingType = markingType;
		this.region = region;
		this.avatar = avatar;
	}

	/** 拼出要求摘要，跳过空值与「不限」 */
	public final String summary() {
		// The order of the add calls fixes the order of the output. Example: sexLabel 女, age
		// 25-30, height and education 不限, both lists empty, region blank and avatar true give "女 ·
		// 年龄 25-30 · 要求有照片". With nothing set, the result is an empty string.
		List parts = new ArrayList();
		String sexLabel = this.sexLabel;
		// sexLabel is added bare, while age, height and education each get a label prefix.
		if (!StringUtils.isBlank(sexLabel) && !sexLabel.equals("不限")) {
			parts.add(sexLabel);
		}
		String age = this.age;
		if (!StringUtils.isBlank(age) && !age.equals("不限")) {
			parts.add("年龄 " + age);
		}
		String height = this.height;
		if (!StringUtils.isBlank(height) && !height.equals("不限")) {
			parts.add("身高 " + height);
		}
		String education = this.education;
		if (!StringUtils.isBlank(education) && !education.equals("不限")) {
			parts.add("学历 " + education);
		}
		if (!this.marry.isEmpty()) {
			// Entries are joined with 「、」, with no prefix, suffix or length limit, so the
			// truncation text is never used.
			parts.add("婚姻 " + CollectionsKt.joinToString(this.marry, "、", "", "", -1, "...", null));
		}
		if (!this.markingType.isEmpty()) {
			parts.add("交往 " + CollectionsKt.joinToString(this.markingType, "、", "", "", -1, "...", null));
		}
		String region = this.region;
		// region is dropped only when blank; a region of 「不限」 is kept as it is.
		if (!StringUtils.isBlank(region)) {
			parts.add(region);
		}
		if (this.avatar) {
			parts.add("要求有照片");
		}
		return CollectionsKt.joinToString(parts, " · ", "", "", -1, "...", null);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof JyWant)) {
			return false;
		}
		JyWant jyWant = (JyWant) obj;
		if (!Intrinsics.areEqual(this.sexLabel, jyWant.sexLabel)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.age, jyWant.age)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.height, jyWant.height)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.education, jyWant.education)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.marry, jyWant.marry)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.markingType, jyWant.markingType)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.region, jyWant.region)) {
			return false;
		}
		if (this.avatar != jyWant.avatar) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// sexLabel is dereferenced directly, so it must be non-null. avatar contributes through
		// Boolean.hashCode as the last term.
		return Boolean.hashCode(this.avatar) + DataClassSupport.hashString(DataClassSupport.hashList(this.markingType, DataClassSupport.hashList(this.marry, DataClassSupport.hashString(DataClassSupport.hashString(DataClassSupport.hashString(this.sexLabel.hashCode() * 31, 31, this.age), 31, this.height), 31, this.education), 31), 31), 31, this.region);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("JyWant(sexLabel=");
		sb.append(this.sexLabel);
		sb.append(", age=");
		sb.append(this.age);
		sb.append(", height=");
		sb.append(this.height);
		sb.append(", education=");
		sb.append(this.education);
		sb.append(", marry=");
		sb.append(this.marry);
		sb.append(", markingtype=");
		sb.append(this.markingType);
		sb.append(", region=");
		sb.append(this.region);
		sb.append(", avatar=");
		return DataClassSupport.finishWithBoolean(sb, this.avatar, ")");
	}
}
