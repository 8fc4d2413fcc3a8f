package app.wrap

import app.host.HostComponent

/** Wraps a host [component] for the user picked by [tag]. */
class TaggedWrapper(@JvmField val component: HostComponent, @JvmField val tag: Int)
