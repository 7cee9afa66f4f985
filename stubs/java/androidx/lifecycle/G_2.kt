// Stand-in name: lifecycle's MutableLiveData under its minified name (app.broadcast.control2.executeTraced).
package androidx.lifecycle

typealias G_2 = MutableLiveData<Any?>
