/*
 * Immutable word and URL pair, compared, hashed and printed by both fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class WordLink {
  public final String url;
  public final String word;
  public WordLink(String word, String url) {
    super();
    this.word = word;
    this.url = url;
  }
  public final boolean equals(Object o) {
    if(this == o) {
      return true;
    }
    if(!(o instanceof WordLink)) {
      return false;
    }
    WordLink other = (WordLink)o;
    String word = other.word;
    if(!Intrinsics.areEqual(this.word, word)) {
      return false;
    }
    if(!Intrinsics.areEqual(this.url, other.url)) {
      return false;
    }
    return true;
  }
  public final int hashCode() {
    // Both strings have hashCode called directly, so neither may be null when hashed, although
    // equals accepts nulls.
    int h = this.word.hashCode() * 31;
    return this.url.hashCode() + h;
  }
  public final String toString() {
    // Printed under the label QzWord, not the class name.
    StringBuilder sb = new StringBuilder("QzWord(word=");
    sb.append(this.word);
    sb.append(", url=");
    sb.append(this.url);
    sb.append(")");
    return sb.toString();
  }
}
