/*
 * Immutable publish settings: a topic source string, a topic count and an ad configuration, with
 * getters that expose the first two under alternate names.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class PublishConfig {
  public final PublishAdCfg ad;
  public final int topicCount;
  public final String topicSource;
  /**
   * topicSource and ad are rejected when null, so hashCode can dereference both; topicCount is
   * stored as given, including zero or negative values.
   */
  public PublishConfig(String topicSource, int topicCount, PublishAdCfg ad) {
    super();
    Intrinsics.checkNotNullParameter(topicSource, "topicSource");
    Intrinsics.checkNotNullParameter(ad, "ad");
    this.topicSource = topicSource;
    this.topicCount = topicCount;
    this.ad = ad;
  }
  /* TopicLoader reads the topic source as the type ("qz" or threads) and the topic count as count. */
  public String getType() {
    return topicSource;
  }
  public int getCount() {
    return topicCount;
  }
  public final boolean equals(Object o) {
    if(this == o) {
      return true;
    }
    if(!(o instanceof PublishConfig)) {
      return false;
    }
    PublishConfig other = (PublishConfig)o;
    String topicSource = other.topicSource;
    if(!Intrinsics.areEqual(this.topicSource, topicSource)) {
      return false;
    }
    if(this.topicCount != other.topicCount) {
      return false;
    }
    if(!Intrinsics.areEqual(this.ad, other.ad)) {
      return false;
    }
    return true;
  }
  public final int hashCode() {
    // Combined as the topicSource hash times 31, then topicCount folded in through w_2.b, then the
    // ad hash added.
    int h = this.topicSource.hashCode() * 31;
    int h1 = w_2.b(this.topicCount, h, 31);
    return this.ad.hashCode() + h1;
  }
  public final String toString() {
    // Printed under the label PublishCfg.
    return "PublishCfg(topicSource=" + this.topicSource + ", topicCount=" + this.topicCount + ", ad=" + this.ad + ")";
  }
}
