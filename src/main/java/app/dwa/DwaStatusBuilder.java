/*
 * Builds DwaStatus messages. Every setter calls copyOnWrite before delegating to the matching
 * static setter on DwaStatus, and the getters read straight from the builder's current instance,
 * so they show the values set so far.
 */
package app.dwa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DwaStatusBuilder
    extends GeneratedMessageLite.Builder<DwaStatus, DwaStatusBuilder>
    implements MessageLiteOrBuilder {

  /**
   * UNRECOGNIZED throws IllegalArgumentException before anything is stored; any other value stores
   * its code.
   */
  public final void setDwaCompatibilityStatus(DwaCompatibility dwaCompatibility) {
    copyOnWrite();
    DwaStatus.setDwaCompatibilityStatus((DwaStatus) this.instance, dwaCompatibility);
  }

  public final void setDwaLaunchStatus(DwaLaunchStatus dwaLaunchStatus) {
    copyOnWrite();
    DwaStatus.setDwaLaunchStatus((DwaStatus) this.instance, dwaLaunchStatus);
  }

  public final void setDefaultDwaVersionCode() {
    copyOnWrite();
    DwaStatus.setDefaultDwaVersionCode((DwaStatus) this.instance);
  }

  public final void setDwaVersionName(String dwaVersionName) {
    copyOnWrite();
    DwaStatus.setDwaVersionName((DwaStatus) this.instance, dwaVersionName);
  }

  public final void setSessionId(String sessionId) {
    copyOnWrite();
    DwaStatus.setSessionId((DwaStatus) this.instance, sessionId);
  }

  /**
   * UNRECOGNIZED throws IllegalArgumentException; SUCCESS stores 0, the same as leaving the status
   * unset.
   */
  public final void setStatus(ResultCode resultCode) {
    copyOnWrite();
    DwaStatus.setStatus((DwaStatus) this.instance, resultCode);
  }

  /** Writes the given version code; setDefaultDwaVersionCode() writes 1. */
  public final void setDefaultDwaVersionCode(long dwaVersionCode) {
    copyOnWrite();
    DwaStatus.setDwaVersionCode((DwaStatus) this.instance, dwaVersionCode);
  }

  // The getters let Kotlin set the fields as properties (builder.sessionId = ...).
  public final long getDefaultDwaVersionCode() {
    return ((DwaStatus) this.instance).getDwaVersionCode();
  }

  /**
   * A stored number outside 0, 1, 2 and 4 reads back as UNRECOGNIZED.
   */
  public final DwaLaunchStatus getDwaLaunchStatus() {
    return ((DwaStatus) this.instance).getDwaLaunchStatus();
  }

  public final String getSessionId() {
    return ((DwaStatus) this.instance).getSessionId();
  }

  public final ResultCode getStatus() {
    return ((DwaStatus) this.instance).getStatus();
  }

  /**
   * Receives DwaStatus's default instance from its dynamicMethod; any other message type fails the
   * cast with ClassCastException.
   */
  public DwaStatusBuilder(GeneratedMessageLite generatedMessageLite) {
    super((DwaStatus) generatedMessageLite);
  }
}
