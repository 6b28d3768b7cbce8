/*
 * Record, in final fields, for one service listing: provider identity, ratings and counts, fees,
 * categories and areas, pictures, timestamps, contact and phone-unlock state, place names and
 * coordinates. The constructor rejects null for every String and List argument, so every reference
 * field can be read afterwards without null checks. buildInfoLine turns grade, order count, rating
 * and distance into one display line. equals, hashCode and toString walk all fields in declaration
 * order. A field added later must go into the constructor and all three methods, or equal objects
 * could hash or print differently.
 */
package app.model;

import androidx.emoji2.text.DataClassHelpers;
import app.util.collect.ArrayUtilsKt;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.util.StringUtils;

public final class DjServiceInfo {
    public final int lid;
    public final int uid;
    public final String username;
    public final String avatar;
    public final String name;
    public final String title;
    public final String summary;
    public final String grade;
    public final int jiedan;
    public final int serviceNum;
    public final int qiangdan;
    /**
     * A double; buildInfoLine shows it only when it is strictly above 0.0.
     */
    public final double pinfen;
    public final int jingyan;
    /**
     * platformFee and openTelPrice are doubles, compared in equals with Double.compare rather than
     * ==.
     */
    public final double platformFee;
    public final double openTelPrice;
    public final int paymentDays;
    /**
     * cats, areas and pics are raw Lists. Their elements are compared and hashed through the
     * elements' own equals and hashCode.
     */
    public final List cats;
    public final List areas;
    public final String address;
    public final int views;
    public final int recom;
    public final String pic;
    public final List pics;
    public final boolean top;
    /**
     * addtime and updatetime are plain ints, kept apart from the preformatted time string; nothing
     * here converts between them.
     */
    public final int addtime;
    public final int updatetime;
    public final String time;
    public final String distance;
    public final String url;
    public final String content;
    public final String contentHtml;
    public final String lxr;
    public final String tel;
    public final String telFull;
    public final boolean telOk;
    public final String telPrice;
    public final String telTip;
    public final boolean telUnlocked;
    public final String wechat;
    public final String sfSex;
    public final int wanted;
    public final String typeidsName;
    public final String areaIdsName;
    public final String province;
    public final String city;
    public final String district;
    public final String verify;
    public final String spaceUrl;
    /**
     * lat and lng are the last two fields folded into the hash, and lng is added without a final
     * multiply.
     */
    public final double lat;
    public final double lng;

    public DjServiceInfo(
            int lid,
            int uid,
            String username,
            String avatar,
            String name,
            String title,
            String summary,
            String grade,
            int jiedan,
            int serviceNum,
            int qiangdan,
            double pinfen,
            int jingyan,
            double platformFee,
            double openTelPrice,
            int paymentDays,
            List cats,
            List areas,
            String address,
            int views,
            int recom,
            String pic,
            List pics,
            boolean top,
            int addtime,
            int updatetime,
            String time,
            String distance,
            String url,
            String content,
            String contentHtml,
            String lxr,
            String tel,
            String telFull,
            boolean telOk,
            String telPrice,
            String telTip,
            boolean telUnlocked,
            String wechat,
            String sfSex,
            int wanted,
            String typeidsName,
            String areaIdsName,
            String province,
            String city,
            String district,
            String verify,
            String spaceUrl,
            double lat,
            double lng) {
        // Each check fails at construction with the parameter's name in the exception. A missing
        // value is therefore caught where the object is built, not where it is first read.
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(summary, "summary");
        Intrinsics.checkNotNullParameter(grade, "grade");
        Intrinsics.checkNotNullParameter(cats, "cats");
        Intrinsics.checkNotNullParameter(areas, "areas");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(pic, "pic");
        Intrinsics.checkNotNullParameter(pics, "pics");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(distance, "distance");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(contentHtml, "contentHtml");
        Intrinsics.checkNotNullParameter(lxr, "lxr");
        Intrinsics.checkNotNullParameter(tel, "tel");
        Intrinsics.checkNotNullParameter(telFull, "telFull");
        Intrinsics.checkNotNullParameter(telPrice, "telPrice");
        Intrinsics.checkNotNullParameter(telTip, "telTip");
        Intrinsics.checkNotNullParameter(wechat, "wechat");
        Intrinsics.checkNotNullParameter(sfSex, "sfSex");
        Intrinsics.checkNotNullParameter(typeidsName, "typeidsName");
        Intrinsics.checkNotNullParameter(areaIdsName, "areaIdsName");
        Intrinsics.checkNotNullParameter(province, "province");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(district, "district");
        Intrinsics.checkNotNullParameter(verify, "verify");
        Intrinsics.checkNotNullParameter(spaceUrl, "spaceUrl");
        // Numeric and boolean arguments get no checks, so zero or negative counts, prices and
        // coordinates are stored as they are.
        this.lid = lid;
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.name = name;
        this.title = title;
        this.summary = summary;
        this.grade = grade;
        this.jiedan = jiedan;
        this.serviceNum = serviceNum;
        this.qiangdan = qiangdan;
        this.pinfen = pinfen;
        this.jingyan = jingyan;
        this.platformFee = platformFee;
        this.openTelPrice = openTelPrice;
        this.paymentDays = paymentDays;
        this.cats = cats;
        this.areas = areas;
        this.address = address;
        this.views = views;
        this.recom = recom;
        this.pic = pic;
        this.pics = pics;
        this.top = top;
        this.addtime = addtime;
        this.updatetime = updatetime;
        this.time = time;
        this.distance = distance;
        this.url = url;
        this.content = content;
        this.contentHtml = contentHtml;
        this.lxr = lxr;
        this.tel = tel;
        this.telFull = telFull;
        this.telOk = telOk;
        this.telPrice = telPrice;
        this.telTip = telTip;
        this.telUnlocked = telUnlocked;
        this.wechat = wechat;
        this.sfSex = sfSex;
        this.wanted = wanted;
        this.typeidsName = typeidsName;
        this.areaIdsName = areaIdsName;
        this.province = province;
        this.city = city;
        this.district = district;
        this.verify = verify;
        this.spaceUrl = spaceUrl;
        this.lat = lat;
        this.lng = lng;
    }

    /** 等级、接单数、评分（>0 时）与距离，去掉空项后以 " · " 连接 */
    public final String buildInfoLine() {
        // Unlike the rating below, jiedan gets no zero check before its text part is built.
        String jiedanText = DataClassHelpers.finishWithInt(new StringBuilder(), this.jiedan, "单");
        // The rating is shown only when strictly positive. For example, 4.8 becomes "4.8分" and 5.0
        // becomes "5.0分", following Java's double-to-string form. 0.0, negative values and NaN all
        // give "", which the blank filter then drops.
        String str = this.pinfen > 0.0 ? this.pinfen + "分" : "";
        // The array indices fix the display order: grade, order-count text, rating, then distance.
        String[] strArr = new String[4];
        strArr[0] = this.grade;
        strArr[1] = jiedanText;
        strArr[2] = str;
        strArr[3] = this.distance;
        Iterable parts = ArrayUtilsKt.asList2(strArr);
        // Collects only the non-blank parts, so the join below never yields doubled or dangling
        // separators. With an empty rating, for example, three parts remain, joined by two
        // separators.
        ArrayList arrayList = new ArrayList();
        for (Object next : parts) {
            // The cast holds because every element comes from the String array above. grade and
            // distance cannot be null here because of the constructor checks.
            if (!StringUtils.isBlank((String) next)) {
                arrayList.add(next);
            }
        }
        // A limit of -1 means no truncation, so the "..." marker is never applied. If every part
        // were blank, the result would be the empty string.
        return CollectionsKt.joinToString(arrayList, " · ", "", "", -1, "...", null);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DjServiceInfo)) {
            return false;
        }
        DjServiceInfo djServiceInfo = (DjServiceInfo) obj;
        // Fields are compared in declaration order, and the check stops at the first difference.
        // Doubles use Double.compare, so two NaN ratings count as equal, while 0.0 and -0.0 do
        // not.
        if (this.lid != djServiceInfo.lid || this.uid != djServiceInfo.uid || !Intrinsics.areEqual(this.username, djServiceInfo.username) || !Intrinsics.areEqual(this.avatar, djServiceInfo.avatar) || !Intrinsics.areEqual(this.name, djServiceInfo.name) || !Intrinsics.areEqual(this.title, djServiceInfo.title) || !Intrinsics.areEqual(this.summary, djServiceInfo.summary) || !Intrinsics.areEqual(this.grade, djServiceInfo.grade) || this.jiedan != djServiceInfo.jiedan || this.serviceNum != djServiceInfo.serviceNum || this.qiangdan != djServiceInfo.qiangdan || Double.compare(this.pinfen, djServiceInfo.pinfen) != 0 || this.jingyan != djServiceInfo.jingyan || Double.compare(this.platformFee, djServiceInfo.platformFee) != 0 || Double.compare(this.openTelPrice, djServiceInfo.openTelPrice) != 0 || this.paymentDays != djServiceInfo.paymentDays || !Intrinsics.areEqual(this.cats, djServiceInfo.cats) || !Intrinsics.areEqual(this.areas, djServiceInfo.areas) || !Intrinsics.areEqual(this.address, djServiceInfo.address) || this.views != djServiceInfo.views || this.recom != djServiceInfo.recom || !Intrinsics.areEqual(this.pic, djServiceInfo.pic) || !Intrinsics.areEqual(this.pics, djServiceInfo.pics) || this.top != djServiceInfo.top || this.addtime != djServiceInfo.addtime || this.updatetime != djServiceInfo.updatetime || !Intrinsics.areEqual(this.time, djServiceInfo.time) || !Intrinsics.areEqual(this.distance, djServiceInfo.distance) || !Intrinsics.areEqual(this.url, djServiceInfo.url) || !Intrinsics.areEqual(this.content, djServiceInfo.content) || !Intrinsics.areEqual(this.contentHtml, djServiceInfo.contentHtml) || !Intrinsics.areEqual(this.lxr, djServiceInfo.lxr) || !Intrinsics.areEqual(this.tel, djServiceInfo.tel) || !Intrinsics.areEqual(this.telFull, djServiceInfo.telFull) || this.telOk != djServiceInfo.telOk || !Intrinsics.areEqual(this.telPrice, djServiceInfo.telPrice) || !Intrinsics.areEqual(this.telTip, djServiceInfo.telTip) || this.telUnlocked != djServiceInfo.telUnlocked || !Intrinsics.areEqual(this.wechat, djServiceInfo.wechat) || !Intrinsics.areEqual(this.sfSex, djServiceInfo.sfSex) || this.wanted != djServiceInfo.wanted || !Intrinsics.areEqual(this.typeidsName, djServiceInfo.typeidsName) || !Intrinsics.areEqual(this.areaIdsName, djServiceInfo.areaIdsName) || !Intrinsics.areEqual(this.province, djServiceInfo.province) || !Intrinsics.areEqual(this.city, djServiceInfo.city) || !Intrinsics.areEqual(this.district, djServiceInfo.district) || !Intrinsics.areEqual(this.verify, djServiceInfo.verify) || !Intrinsics.areEqual(this.spaceUrl, djServiceInfo.spaceUrl) || Double.compare(this.lat, djServiceInfo.lat) != 0 || Double.compare(this.lng, djServiceInfo.lng) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash starts from lid times 31, and each later step folds in the next field with
        // multiplier 31. Every field hashed here must also be compared in equals, or equal objects
        // could get different hashes.
        int lidHash = Integer.hashCode(this.lid) * 31;
        // The nested calls read inside out: uid is folded in first, then username, avatar, name,
        // title, summary and grade, with the outermost call last.
        int gradeHash = DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addIntHash(this.uid,
                lidHash, 31), 31, this.username), 31, this.avatar), 31, this.name), 31, this.title), 31, this.summary), 31, this.grade);
        int jiedanHash = DataClassHelpers.addIntHash(this.jiedan, gradeHash, 31);
        int serviceNumHash = DataClassHelpers.addIntHash(this.serviceNum, jiedanHash, 31);
        int qiangdanHash = DataClassHelpers.addIntHash(this.qiangdan, serviceNumHash, 31);
        // Double fields go through UiHelper.hashDouble instead of the int helper, at the same
        // position they hold in declaration order.
        int pinfenHash = UiHelper.hashDouble(this.pinfen, qiangdanHash, 31);
        int jingyanHash = DataClassHelpers.addIntHash(this.jingyan, pinfenHash, 31);
        int platformFeeHash = UiHelper.hashDouble(this.platformFee, jingyanHash, 31);
        int openTelPriceHash = UiHelper.hashDouble(this.openTelPrice, platformFeeHash, 31);
        int paymentDaysHash = DataClassHelpers.addIntHash(this.paymentDays, openTelPriceHash, 31);
        int catsHash = DataClassHelpers.addListHash(this.cats, paymentDaysHash, 31);
        // areas is folded in before address, matching the field order.
        int addressHash = DataClassHelpers.addStringHash(DataClassHelpers.addListHash(this.areas, catsHash, 31), 31, this.address);
        int viewsHash = DataClassHelpers.addIntHash(this.views, addressHash, 31);
        int picHash = DataClassHelpers.addStringHash(DataClassHelpers.addIntHash(this.recom, viewsHash, 31), 31, this.pic);
        // The pics list is folded in before the top flag, following declaration order.
        int topHash = DataClassHelpers.addBooleanHash(DataClassHelpers.addListHash(this.pics, picHash, 31), 31, this.top);
        int addtimeHash = DataClassHelpers.addIntHash(this.addtime, topHash, 31);
        // This chain covers updatetime through sfSex. The booleans telOk and telUnlocked sit
        // between the string fields exactly where they fall in declaration order.
        int sfSexHash = DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addBooleanHash(DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addBooleanHash(DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addIntHash(this.updatetime,
                addtimeHash, 31), 31, this.time), 31, this.distance), 31, this.url), 31, this.content), 31, this.contentHtml), 31, this.lxr), 31, this.tel), 31, this.telFull), 31, this.telOk), 31, this.telPrice), 31, this.telTip), 31, this.telUnlocked),
                31, this.wechat), 31, this.sfSex);
        // This chain covers wanted through spaceUrl, which ends the reference fields.
        int spaceUrlHash = DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addStringHash(DataClassHelpers.addIntHash(this.wanted,
                sfSexHash, 31), 31, this.typeidsName), 31, this.areaIdsName), 31, this.province), 31, this.city), 31, this.district), 31, this.verify), 31, this.spaceUrl);
        int latHash = UiHelper.hashDouble(this.lat, spaceUrlHash, 31);
        // lng is added directly without the final multiply. Every class here closes its hash the
        // same way for its last field.
        return Double.hashCode(this.lng) + latHash;
    }

    public final String toString() {
        // The label is "DjSrv(", not the class name. The output lists every field, including the
        // full content and contentHtml texts, so it can be long.
        StringBuilder sb = new StringBuilder("DjSrv(lid=");
        sb.append(this.lid);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", grade=");
        sb.append(this.grade);
        sb.append(", jiedan=");
        sb.append(this.jiedan);
        sb.append(", serviceNum=");
        sb.append(this.serviceNum);
        sb.append(", qiangdan=");
        sb.append(this.qiangdan);
        sb.append(", pinfen=");
        sb.append(this.pinfen);
        sb.append(", jingyan=");
        sb.append(this.jingyan);
        sb.append(", platformFee=");
        sb.append(this.platformFee);
        sb.append(", openTelPrice=");
        sb.append(this.openTelPrice);
        sb.append(", paymentDays=");
        sb.append(this.paymentDays);
        sb.append(", cats=");
        sb.append(this.cats);
        sb.append(", areas=");
        sb.append(this.areas);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", views=");
        sb.append(this.views);
        sb.append(", recom=");
        sb.append(this.recom);
        sb.append(", pic=");
        sb.append(this.pic);
        sb.append(", pics=");
        sb.append(this.pics);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", addtime=");
        sb.append(this.addtime);
        sb.append(", updatetime=");
        sb.append(this.updatetime);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", contentHtml=");
        sb.append(this.contentHtml);
        sb.append(", lxr=");
        sb.append(this.lxr);
        sb.append(", tel=");
        sb.append(this.tel);
        sb.append(", telFull=");
        sb.append(this.telFull);
        sb.append(", telOk=");
        sb.append(this.telOk);
        sb.append(", telPrice=");
        sb.append(this.telPrice);
        sb.append(", telTip=");
        sb.append(this.telTip);
        sb.append(", telUnlocked=");
        sb.append(this.telUnlocked);
        sb.append(", wechat=");
        sb.append(this.wechat);
        sb.append(", sfSex=");
        sb.append(this.sfSex);
        sb.append(", wanted=");
        sb.append(this.wanted);
        sb.append(", typeidsName=");
        sb.append(this.typeidsName);
        sb.append(", areaIdsName=");
        sb.append(this.areaIdsName);
        sb.append(", province=");
        sb.append(this.province);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", district=");
        sb.append(this.district);
        sb.append(", verify=");
        sb.append(this.verify);
        sb.append(", spaceUrl=");
        sb.append(this.spaceUrl);
        sb.append(", lat=");
        sb.append(this.lat);
        sb.append(", lng=");
        sb.append(this.lng);
        sb.append(")");
        return sb.toString();
    }
}
