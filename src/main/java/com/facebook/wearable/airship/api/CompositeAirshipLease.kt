/*
 * Keeps a queue of blocks and runs them all once, in the order added, on dispose. chain and
 * dispose lock the same deque, and chain is refused after disposal.
 */
package com.facebook.wearable.airship.api

import java.util.concurrent.atomic.AtomicBoolean

class CompositeAirshipLease private constructor(block: () -> Unit) : AirshipLease {
  companion object {
    fun create(block: () -> Unit): CompositeAirshipLease {
      return CompositeAirshipLease(block)
    }
  }

  private val blocks: ArrayDeque<() -> Unit> = ArrayDeque<() -> Unit>().apply { addFirst(block) }
  private val disposed = AtomicBoolean(false)

  private val isDisposed
    get() = disposed.get()

  override fun chain(block: () -> Unit): Boolean {
    return synchronized(this.blocks) {
      when {
        this.isDisposed ->
            // it is already gone
            false
        else -> {
          this.blocks.addLast(block)
          true
        }
      }
    }
  }

  override fun dispose() {
    synchronized(this.blocks) {
      // compareAndSet makes repeated dispose calls, including the one from finalize, drain the
      // queue only once.
      if (disposed.compareAndSet(false, true)) {
        while (this.blocks.isNotEmpty()) {
          val theBlock = this.blocks.removeFirst()
          // Blocks run under the lock; if one throws, the later blocks stay unrun and the lease is
          // still marked disposed.
          theBlock.invoke()
        }
      }
    }
  }

  fun finalize() {
    dispose()
  }
}
