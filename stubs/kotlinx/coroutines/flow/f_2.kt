// Stands in for kotlinx.coroutines' FlowCollector (a type only).
package kotlinx.coroutines.flow

interface f_2<in T>
