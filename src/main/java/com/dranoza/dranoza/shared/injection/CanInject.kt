package com.dranoza.dranoza.shared.injection

/**
 * A host (activity or application) that can fill the @Inject fields of the objects it holds, e.g.
 * a dialog fragment asks its activity with `(context as CanInject).inject(this)`.
 */
interface CanInject {
    fun inject(target: Any)
}
