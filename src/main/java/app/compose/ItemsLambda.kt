/*
 * A one-argument lambda whose classId picks what it does. With 0 it passes chat's value as a Float
 * to c, with 1 it fills a lazy list with every entry of chat's list, and with any other id it
 * fills the list with at most 100 entries. Both list cases add a placeholder when the list is
 * empty.
 */
package app.compose

import app.live.ui.AppScreens
import app.live.ui.DeviceListItemLambda
import app.live.ui.ListIndexAccessFunction

class ItemsLambda(
    chat: F0.Y0_2,
    @JvmField val classId: Int
) : Function1<Any?, Any?> {

    @JvmField
    val chat: F0.Y0_2 = chat

    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> (p1 as c1.I_2).c((chat.value as Number).toFloat())

            1 -> {
                val lazyColumn = p1 as j0.f_2
                val items = chat
                if ((items.value as List<*>).isEmpty()) {
                    // The placeholder goes in first, and b is still called afterwards with a size
                    // of 0.
                    j0.f_2.a(lazyColumn, AppScreens.emptyListPlaceholder)
                }
                val value = items.value as List<*>
                val keySelector = o0.d0_2(13)
                val size = value.size
                val keyFactory = PairLambda(9, keySelector, value)
                val contentType = ListIndexAccessFunction(value, 3)
                val itemContent = DeviceListItemLambda(value, 0)
                lazyColumn.b(size, keyFactory, contentType, P0.p_2(802480018, itemContent, true))
            }

            else -> {
                val lazyColumn = p1 as j0.f_2
                val items = chat
                if ((items.value as List<*>).isEmpty()) {
                    j0.f_2.a(lazyColumn, AppScreens.emptyRecentPlaceholder)
                }
                // Only the first 100 entries are shown.
                val list = G7.m_2.P(items.value as List<*>, 100)
                val size = list.size
                val contentType = ListIndexAccessFunction(list, 4)
                val itemContent = DeviceListItemLambda(list, 1)
                lazyColumn.b(size, null, contentType, P0.p_2(802480018, itemContent, true))
            }
        }
        return F7.o.a
    }
}
