// Stand-in for kotlinx.coroutines' BufferOverflow (outside code), written from its callers.
package buffers

typealias OverflowMode = kotlinx.coroutines.channels.BufferOverflow
