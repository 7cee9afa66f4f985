// Stand-in names: material3's LocalColorScheme under the invented name a decompiled screen reads it
// by (app.chat.preview.AccountKey.localAccount, through I_2.j), giving AccountInfo, whose color is
// the scheme's error colour (the form's message line).
package app.chat.preview

import F0.I_2

object AccountKey {
    @JvmField val localAccount = I_2.Local { c -> AccountInfo((C0.W_2.a.read(c) as C0.V_2).w) }
}

class AccountInfo(@JvmField val color: Long)
