// Stand-in name: the R8-merged lazy-list content lambda D0.o0_2 is the first commit's
// app.compose.ItemsLambda (kind 2: the live chat sheet's rows, DeviceListItemLambda kind 1).
package D0

typealias o0_2 = app.compose.ItemsLambda
