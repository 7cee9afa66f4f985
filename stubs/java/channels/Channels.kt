// Stand-in names: kotlinx.coroutines.channels' BufferOverflow and ProducerScope under invented names
// (app.flow.collect.CallbackFlowProducer); ProducerCoroutine, kotlinx's internal producer coroutine, is
// read only as the ProducerScope it is.
package channels

typealias BufferOverflow = kotlinx.coroutines.channels.BufferOverflow
typealias ProducerScope = kotlinx.coroutines.channels.ProducerScope<Any?>
typealias ProducerCoroutine = kotlinx.coroutines.channels.ProducerScope<Any?>
