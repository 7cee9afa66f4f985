/*
 * Builds BundleInfo messages; setSessionId copies the instance on write, then stores the id, and a
 * null id throws NullPointerException.
 */
package app.dwa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BundleInfoBuilder
    extends GeneratedMessageLite.Builder<BundleInfo, BundleInfoBuilder>
    implements MessageLiteOrBuilder {

  public final void setSessionId(String sessionId) {
    copyOnWrite();
    BundleInfo.setSessionId((BundleInfo) this.instance, sessionId);
  }

  public BundleInfoBuilder(GeneratedMessageLite generatedMessageLite) {
    super((BundleInfo) generatedMessageLite);
  }
}
