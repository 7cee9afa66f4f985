// Stand-in name: the R8-merged key factory D0.N_2(8, keySelector, list) is app.compose.PairLambda's
// key factory (kind 9 there; kind 8 here, the live directory's rows).
package D0

typealias N_2 = app.compose.PairLambda
