/*
 * Runs one of two requests on the stored c.g_2 loader when invoked. Case 0 builds an e.j_2 request
 * object and hands it to loader.b, and any other caseIndex passes a fixed JSON asset name to
 * loader.b instead.
 */
package app.live.ui;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;

import kotlin.jvm.functions.Function0;

public final class RegistrationStepAction implements Function0 {
    public final int caseIndex;
    public final c.g_2 loader;

    public RegistrationStepAction(c.g_2 animationLoader, int i) {
        this.caseIndex = i;
        this.loader = animationLoader;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                int i = Build.VERSION.SDK_INT;
                // getPickImagesMaxLimit is reached only on API 33 or later, or where the extension
                // level reported for API 30 is at least 2; the || skips the SdkExtensions query on
                // API 33 and up.
                if (i >= 33 || SdkExtensions.getExtensionVersion(30) >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                if (i >= 33 || SdkExtensions.getExtensionVersion(30) >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                // Field a is written twice, so the request handed to loader.b carries f.e_2.a in a
                // and f.c_2.a in b.
                e.j_2 animationRequest = new e.j_2();
                animationRequest.a = f.d_2.a;
                if (i >= 33 || SdkExtensions.getExtensionVersion(30) >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                animationRequest.a = f.e_2.a;
                animationRequest.b = f.c_2.a;
                this.loader.b(animationRequest);
                break;
            default:
                this.loader.b("Streamwears-creator-progress.json");
                break;
        }
        return F7.o.a;
    }
}
