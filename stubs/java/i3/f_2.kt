// Stand-in name: the purchase flow's (empty) subscription-update parameters, MultiActionTask kind 26.
package i3

class f_2(val kind: Int)
