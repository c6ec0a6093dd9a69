package com.dranoza.dranoza.shared.injection

/**
 * The application as the root of the object graph: services that the system creates get their
 * @Inject fields through `(application as ObjectGraphRoot).objectGraph.inject(this)`.
 */
interface ObjectGraphRoot {
    val objectGraph: CanInject
}
