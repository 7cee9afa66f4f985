// Stand-in name: androidx.core's AccessibilityNodeInfoCompat as app.broadcast.control2's
// AccessibilityCollections reads it: nodeInfo is the platform node it wraps (unwrap()).
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityInfoHolder {
    public final AccessibilityNodeInfo nodeInfo;

    public AccessibilityInfoHolder(AccessibilityNodeInfoCompat info) {
        this.nodeInfo = info.unwrap();
    }
}
