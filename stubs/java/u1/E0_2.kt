// Stand-in name: Compose's Applier under the minified name the decompiled screens declare the
// composer's applier as (F0.I_2.a).
package u1

class E0_2(@JvmField val applier: androidx.compose.runtime.Applier<*>)
