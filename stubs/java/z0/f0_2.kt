// Stand-in name read by ChatPreviewLambda's kind 3 (R8-merged library code that no app caller
// constructs; no file says what it is): the type only.
package z0

interface f0_2
