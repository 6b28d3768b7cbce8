/*
 * Immutable record of an author's uid, username and avatar that compares, hashes and prints by all
 * three fields; equals checks uid first, then the two strings with null-tolerant comparison.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class AuthorInfo {
  public final String avatar;
  public final int uid;
  public final String username;
  public AuthorInfo(int uid, String username, String avatar) {
    super();
    this.uid = uid;
    this.username = username;
    this.avatar = avatar;
  }
  public final boolean equals(Object o) {
    if(this == o) {
      return true;
    }
    if(!(o instanceof AuthorInfo)) {
      return false;
    }
    AuthorInfo other = (AuthorInfo)o;
    int uid = other.uid;
    if(this.uid != uid) {
      return false;
    }
    if(!Intrinsics.areEqual(this.username, other.username)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.avatar, other.avatar)) {
      return false;
    }
    return true;
  }
  public final int hashCode() {
    // The avatar's own hashCode is called directly, so avatar must be non-null whenever an
    // AuthorInfo is hashed, even though the constructor does not check it.
    int h = w_2.c(Integer.hashCode(this.uid) * 31, 31, this.username);
    return this.avatar.hashCode() + h;
  }
  public final String toString() {
    StringBuilder sb = new StringBuilder("ShdAuthor(uid=");
    sb.append(this.uid);
    sb.append(", username=");
    sb.append(this.username);
    sb.append(", avatar=");
    return w_2.m(sb, this.avatar, ")");
  }
}
