/*
 * Immutable profile record holding a uid, username, avatar, monolog text, a sections list, an
 * album list, a view count and regdate. Instances compare and hash by all eight fields, so two
 * profiles built separately with the same content are equal and hash alike. The constructor
 * rejects null for every reference field, and equals and hashCode rely on those fields being set.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** 用户资料 */
public final class JyProfile {
    public final int uid;
    public final String username, avatar, monolog;
    public final List<JySection> sections;
    /**
     * Raw List, unlike sections, so its element type is not fixed here and any objects pass
     * through equals and toString.
     */
    public final List album;
    public final int view, regdate;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof JyProfile) {
            // && short-circuits, so later fields are compared only while earlier ones match. Each
            // reference field goes through Intrinsics.areEqual, and the ints are compared with ==.
            if (this.uid == ((JyProfile)o).uid && Intrinsics.areEqual(this.username, ((JyProfile)o).username)) {
                if (Intrinsics.areEqual(this.avatar, ((JyProfile)o).avatar) && Intrinsics.areEqual(this.monolog, ((JyProfile)o).monolog) && Intrinsics.areEqual(this.sections, ((JyProfile)o).sections) && Intrinsics.areEqual(this.album, ((JyProfile)o).album) && this.view == ((JyProfile)o).view && this.regdate == ((JyProfile)o).regdate) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Hash order follows the constructor: uid, then username, avatar and monolog, then
        // sections and album, then view and regdate. Reordering these steps changes every hash
        // value, while equals would still give the same result.
        final int withStrings = w_2.c(w_2.c(w_2.c(Integer.hashCode(this.uid) * 31, 31, this.username), 31, this.avatar), 31, this.monolog);
        final int withSections = w_2.f(this.sections, withStrings, 31);
        final int withAlbum = w_2.f(this.album, withSections, 31);
        return Integer.hashCode(this.regdate) + w_2.b(this.view, withAlbum, 31);
    }
    
    /**
     * Each of the five reference arguments is passed to Intrinsics.checkNotNullParameter with its own name before any field
     * is set. The three ints are taken as given.
     */
    public JyProfile(final int uid, final String username, final String avatar, final String monolog, final List sections, final List album, final int view, final int regdate) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(monolog, "monolog");
        Intrinsics.checkNotNullParameter(sections, "sections");
        Intrinsics.checkNotNullParameter(album, "album");
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.monolog = monolog;
        this.sections = sections;
        this.album = album;
        this.view = view;
        this.regdate = regdate;
    }
    
    @Override
    public final String toString() {
        return w_2.l(new StringBuilder("JyProfile(uid=").append(this.uid).append(", username=").append(this.username).append(", avatar=").append(this.avatar).append(", monolog=").append(this.monolog).append(", sections=").append(this.sections).append(", album=").append(this.album).append(", view=").append(this.view).append(", regdate="), this.regdate, ")");
    }
}
