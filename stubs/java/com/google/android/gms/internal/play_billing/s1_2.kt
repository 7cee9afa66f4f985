// Stand-in read by app.session.RequestMonitor.logBillingEvent: a Play Billing log event. No app caller.
package com.google.android.gms.internal.play_billing

class s1_2
