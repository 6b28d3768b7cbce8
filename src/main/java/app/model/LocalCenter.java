/*
 * Immutable personal-center record holding user identity, avatar and bg, two verification flags, a
 * pill label with its link, settings and admin links, a notice flag, stats, a gg list with its
 * title, vip and store blocks, a storeAt value, a tool list and a web URL. equals and hashCode
 * cover all nineteen instance fields in one shared order, and toString prints them in that same
 * order. A static MenuParser is created once when the class initialises and is shared by every
 * caller.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/** 个人中心。 */
public final class LocalCenter {
   public final boolean notice, companyVerified, personalVerified;
   public final int storeAt, uid;
   public final List<LocalGg> gg;
   public final List<LocalStat> stats;
   public final List<LocalTool> tools;
   public final String avatar, bg, ggTitle, pillName, username, webUrl;
   public final DiyLink adminLink;
   public final DiyLink setLink, pillLink;
   public final LocalStore store;
   public final LocalVip vip;
   /**
    * Created in the static initialiser and not tied to any LocalCenter instance, so every reader
    * sees the same parser object.
    */
   public static final MenuParser PARSER;
   
   @Override
   public final boolean equals(final Object o) {
     if (this == o) {
         return true;
      }
      if (!(o instanceof LocalCenter)) {
         return false;
      }
      final LocalCenter other = (LocalCenter)o;
      // uid and username are compared first. The remaining seventeen fields are tested in one
      // chained condition, and any mismatch there returns false.
      if (this.uid != other.uid || !Intrinsics.areEqual(this.username, other.username)) {
         return false;
      } else if (!Intrinsics.areEqual(this.avatar, other.avatar) || !Intrinsics.areEqual(this.bg, other.bg) || this.personalVerified != other.personalVerified || this.companyVerified != other.companyVerified || !Intrinsics.areEqual(this.pillName, other.pillName) || !Intrinsics.areEqual(this.pillLink, other.pillLink) || !Intrinsics.areEqual(this.setLink, other.setLink) || this.notice != other.notice || !Intrinsics.areEqual(this.stats, other.stats) || !Intrinsics.areEqual(this.ggTitle, other.ggTitle) || !Intrinsics.areEqual(this.gg, other.gg) || !Intrinsics.areEqual(this.vip, other.vip) || !Intrinsics.areEqual(this.store, other.store) || this.storeAt != other.storeAt || !Intrinsics.areEqual(this.tools, other.tools) || !Intrinsics.areEqual(this.adminLink, other.adminLink) || !Intrinsics.areEqual(this.webUrl, other.webUrl)) {
         return false;
      }
      return true;
   }
     
     @Override
     public final int hashCode() {
        int hash = w_2.c(w_2.d(w_2.d(w_2.c(w_2.c(w_2.c(Integer.hashCode(this.uid) * 31, 31, this.username), 31, this.avatar), 31, this.bg), 31, this.personalVerified), 31, this.companyVerified), 31, this.pillName);
        // pillLink.hashCode() is called directly. This relies on the constructor's
        // checkNotNullParameter on pillLink, and the same holds for setLink and adminLink below.
        hash = (this.pillLink.hashCode() + hash) * 31;
        hash = w_2.d((this.setLink.hashCode() + hash) * 31, 31, this.notice);
        // Each step folds the next field into hash in the same order equals uses. Adding a field
        // means inserting it at the matching position here, in equals and in toString.
        hash = w_2.c(w_2.f(this.stats, hash, 31), 31, this.ggTitle);
        hash = w_2.f(this.gg, hash, 31);
        // vip, store and webUrl may be null, so they are hashed null-safely. The constructor checks
        // only the three links with checkNotNullParameter.
        hash = (Objects.hashCode(this.vip) + hash) * 31;
        hash = (Objects.hashCode(this.store) + hash) * 31;
        hash = w_2.b(this.storeAt, hash, 31);
        hash = w_2.f(this.tools, hash, 31);
        hash = (this.adminLink.hashCode() + hash) * 31;
        return Objects.hashCode(this.webUrl) + hash;
     }
     
     /**
      * Only the three DiyLink parameters are checked for null before assignment. The strings,
      * lists, vip and store are stored as given, and the ArrayList arguments become the List
      * fields directly.
      */
     public LocalCenter(int uid, String username, String avatar, String bg, boolean personalVerified, boolean companyVerified, String pillName, DiyLink pillLink, DiyLink setLink, boolean notice, ArrayList stats, String ggTitle, ArrayList gg, LocalVip vip, LocalStore store, int storeAt, ArrayList tools, DiyLink adminLink, String webUrl) {
        Intrinsics.checkNotNullParameter(pillLink, "pillLink");
        Intrinsics.checkNotNullParameter(setLink, "setLink");
        Intrinsics.checkNotNullParameter(adminLink, "adminLink");
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.bg = bg;
        this.personalVerified = personalVerified;
        this.companyVerified = companyVerified;
        this.pillName = pillName;
        this.pillLink = pillLink;
        this.setLink = setLink;
        this.notice = notice;
        this.stats = stats;
        this.ggTitle = ggTitle;
        this.gg = gg;
        this.vip = vip;
        this.store = store;
        this.storeAt = storeAt;
        this.tools = tools;
        this.adminLink = adminLink;
        this.webUrl = webUrl;
     }

     @Override
     public final String toString() {
      return w_2.m(new StringBuilder("LocalCenter(uid=").append(this.uid).append(", username=").append(this.username)
              .append(", avatar=").append(this.avatar).append(", bg=").append(this.bg).append(", personalVerified=")
              .append(this.personalVerified).append(", companyVerified=").append(this.companyVerified)
              .append(", pillName=").append(this.pillName).append(", pillLink=").append(this.pillLink)
              .append(", setLink=").append(this.setLink).append(", notice=").append(this.notice)
              .append(", stats=").append(this.stats).append(", ggTitle=").append(this.ggTitle).append(", gg=").append(this.gg)
              .append(", vip=").append(this.vip).append(", store=").append(this.store).append(", storeAt=").append(this.storeAt)
              .append(", tools=").append(this.tools).append(", adminLink=").append(this.adminLink)
              .append(", webUrl="), this.webUrl, ")");
    }
     
    static {
        // Runs once when LocalCenter is first initialised, before any static access to PARSER.
        PARSER = new MenuParser();
    }
}
