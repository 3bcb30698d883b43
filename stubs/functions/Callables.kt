// Stand-ins for Kotlin's function types of 1, 2 and 3 arguments (outside code), written from their callers.
package functions

typealias Callable1 = (Any?) -> Any?
typealias Callable2 = (Any?, Any?) -> Any?
typealias Callable3 = (Any?, Any?, Any?) -> Any?
