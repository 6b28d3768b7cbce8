/*
 * Immutable record of an id, a name and num, plus province, city and county ids and names.
 * getCount exposes num under a second name. equals and hashCode cover all nine fields, so two
 * instances sharing an id but differing in num or any region field are unequal.
 */
package app.model;

import androidx.emoji2.text.DataClassSupport;
import kotlin.jvm.internal.Intrinsics;

public final class SqFz {
	public final int id;
	public final String name;
	public final int num;

	/** num, the member count, as the community rail reads it. */
	public final int getCount() {
		return num;
	}
	// 省份
	public final int provinceId;
	public final String province;
	// 城市
	public final int cityId;
	public final String city;
	// 区县
	public final int countyId;
	public final String county;

	/**
	 * No argument is checked. name, province and city go to the helpers in hashCode, while county
	 * is dereferenced directly and so must be non-null.
	 */
	public SqFz(int id, String name, int num, int provinceId, String province, int cityId, String city, int countyId, String county) {
		this.id = id;
		this.name = name;
		this.num = num;
		this.provinceId = provinceId;
		this.province = province;
		this.cityId = cityId;
		this.city = city;
		this.countyId = countyId;
		this.county = county;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SqFz)) {
			return false;
		}
		SqFz sqFz = (SqFz) obj;
		if (this.id != sqFz.id) {
			return false;
		}
		if (!Intrinsics.areEqual(this.name, sqFz.name)) {
			return false;
		}
		if (this.num != sqFz.num) {
			return false;
		}
		if (this.provinceId != sqFz.provinceId) {
			return false;
		}
		if (!Intrinsics.areEqual(this.province, sqFz.province)) {
			return false;
		}
		if (this.cityId != sqFz.cityId) {
			return false;
		}
		if (!Intrinsics.areEqual(this.city, sqFz.city)) {
			return false;
		}
		if (this.countyId != sqFz.countyId) {
			return false;
		}
		if (!Intrinsics.areEqual(this.county, sqFz.county)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Fields enter in declaration order with 31 passed at each step. county's own hash is
		// added last.
		return this.county.hashCode() + DataClassSupport.hashInt(this.countyId, DataClassSupport.hashString(DataClassSupport.hashInt(this.cityId, DataClassSupport.hashString(DataClassSupport.hashInt(this.provinceId, DataClassSupport.hashInt(this.num, DataClassSupport.hashString(Integer.hashCode(this.id) * 31, 31, this.name), 31), 31), 31, this.province), 31), 31, this.city), 31);
	}

	@Override
	public final String toString() {
		// Fields are listed in declaration order. getCount adds nothing here, since it only
		// returns num.
		StringBuilder sb = new StringBuilder("SqFz(id=");
		sb.append(this.id);
		sb.append(", name=");
		sb.append(this.name);
		sb.append(", num=");
		sb.append(this.num);
		sb.append(", provinceId=");
		sb.append(this.provinceId);
		sb.append(", province=");
		sb.append(this.province);
		sb.append(", cityId=");
		sb.append(this.cityId);
		sb.append(", city=");
		sb.append(this.city);
		sb.append(", countyId=");
		sb.append(this.countyId);
		sb.append(", county=");
		return DataClassSupport.finishWithString(sb, this.county, ")");
	}
}
