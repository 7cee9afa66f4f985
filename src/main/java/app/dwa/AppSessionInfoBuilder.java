/*
 * Builds AppSessionInfo messages. Each setter calls copyOnWrite first, so the builder changes its
 * own copy of the instance rather than one already handed out, then passes that copy to the
 * matching static setter on AppSessionInfo.
 */
package app.dwa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AppSessionInfoBuilder
    extends GeneratedMessageLite.Builder<AppSessionInfo, AppSessionInfoBuilder>
    implements MessageLiteOrBuilder {

  public final void setAppId(String appId) {
    copyOnWrite();
    AppSessionInfo.setAppId((AppSessionInfo) this.instance, appId);
  }

  public final void setDwaPackageName(String dwaPackageName) {
    copyOnWrite();
    AppSessionInfo.setDwaPackageName((AppSessionInfo) this.instance, dwaPackageName);
  }

  public final void setIsDevMode(boolean devMode) {
    copyOnWrite();
    AppSessionInfo.setIsDevMode((AppSessionInfo) this.instance, devMode);
  }

  /**
   * Stores the code of Platform.PLATFORM_ANDROID, which is 2; no other platform can be set through
   * this builder.
   */
  public final void setPlatformAndroid() {
    copyOnWrite();
    AppSessionInfo.setPlatformAndroid((AppSessionInfo) this.instance);
  }

  /**
   * A null version throws NullPointerException from the null check in
   * AppSessionInfo.setSdkVersion.
   */
  public final void setSdkVersion(String sdkVersion) {
    copyOnWrite();
    AppSessionInfo.setSdkVersion((AppSessionInfo) this.instance, sdkVersion);
  }

  public final void setSessionId(String sessionId) {
    copyOnWrite();
    AppSessionInfo.setSessionId((AppSessionInfo) this.instance, sessionId);
  }

  public final void setSessionName(String sessionName) {
    copyOnWrite();
    AppSessionInfo.setSessionName((AppSessionInfo) this.instance, sessionName);
  }

  /**
   * Only sets the flag to true; nothing here clears it.
   */
  public final void setUsesDam() {
    copyOnWrite();
    AppSessionInfo.setUsesDam((AppSessionInfo) this.instance);
  }

  public AppSessionInfoBuilder(GeneratedMessageLite generatedMessageLite) {
    super((AppSessionInfo) generatedMessageLite);
  }
}
