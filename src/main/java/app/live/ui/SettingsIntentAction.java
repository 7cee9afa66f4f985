/*
 * Opens one destination chosen by kind: kind 0 opens a support web page, 1 Bluetooth settings, 2
 * sound settings, 3 schedules an update check, and any other value opens this app's notification
 * settings. Each path then returns F7.o.a.
 */
package app.live.ui;

import app.updates.UpdateHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class SettingsIntentAction implements Function0 {
   public final int kind;
   public final Context context;

   public SettingsIntentAction(Context context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // This launch has no catch around it, so a failure to start the activity propagates to
            // the caller.
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://castwell.example/support/")));
            break;
         case 1:
            // A failure to open the settings screen is caught and passed to A4.e6_2.a instead of
            // being thrown, so the callback still returns normally.
            try {
               this.context.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
            } catch (Throwable error) {
               A4.e6_2.a(error);
            }

            return F7.o.a;
         case 2:
            try {
               this.context.startActivity(new Intent("android.settings.SOUND_SETTINGS"));
            } catch (Throwable error) {
               A4.e6_2.a(error);
            }

            return F7.o.a;
         case 3:
            UpdateHelper.scheduleUpdateCheck(this.context, true);
            break;
         default:
            // The package extra names this app, so the notification settings screen that opens is
            // this app's own.
            this.context.startActivity((new Intent("android.settings.APP_NOTIFICATION_SETTINGS")).putExtra("android.provider.extra.APP_PACKAGE", this.context.getPackageName()));
      }

      return F7.o.a;
   }
}
