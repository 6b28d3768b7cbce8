/*
 * Immutable record of one logistics entry. It holds a numeric timestamp alongside ready-made date
 * text, the carrier, the tracking number, the status text and a link. Nothing here converts
 * between time and dateText. Both are stored as given, so they can disagree if the caller builds
 * them from different sources.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.emoji2.text.w_2;
import java.util.Objects;

/**
 * 物流信息
 */
public final class ScoWuliu {
    public final long time; // 时间戳
    @NonNull
    public final String dateText; // 日期文本
    @NonNull
    public final String company; // 物流公司
    @NonNull
    public final String number; // 物流单号
    @NonNull
    public final String info; // 物流信息
    @NonNull
    public final String url; // 跳转链接

    public ScoWuliu(long time, @NonNull String dateText, @NonNull String company,
                    @NonNull String number, @NonNull String info, @NonNull String url) {
        this.time = time;
        this.dateText = dateText;
        this.company = company;
        this.number = number;
        this.info = info;
        this.url = url;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScoWuliu)) {
            return false;
        }
        ScoWuliu other = (ScoWuliu) o;
        // time is a long compared with ==; the five strings use Objects.equals.
        return time == other.time
                && Objects.equals(dateText, other.dateText)
                && Objects.equals(company, other.company)
                && Objects.equals(number, other.number)
                && Objects.equals(info, other.info)
                && Objects.equals(url, other.url);
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits of time before the value seeds the hash.
        // Timestamps that differ only in their high bits therefore still give different seeds.
        int result = w_2.c(w_2.c(w_2.c(w_2.c(Long.hashCode(time) * 31, 31, dateText), 31, company), 31, number),
                31, info);
        return url.hashCode() + result;
    }

    @Override
    public final String toString() {
        return w_2.m(new StringBuilder("ScoWuliu(time=").append(time).append(", dateText=").append(dateText)
                .append(", company=").append(company).append(", number=").append(number).append(", info=")
                .append(info).append(", url="), url, ")");
    }
}
