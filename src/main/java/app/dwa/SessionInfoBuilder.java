/*
 * Builds SessionInfo messages; setSessionId copies the instance on write and stores the id, and a
 * null id throws NullPointerException.
 */
package app.dwa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionInfoBuilder
    extends GeneratedMessageLite.Builder<SessionInfo, SessionInfoBuilder>
    implements MessageLiteOrBuilder {

  public final void setSessionId(String sessionId) {
    copyOnWrite();
    SessionInfo.setSessionId((SessionInfo) this.instance, sessionId);
  }

  public SessionInfoBuilder(GeneratedMessageLite generatedMessageLite) {
    super((SessionInfo) generatedMessageLite);
  }
}
