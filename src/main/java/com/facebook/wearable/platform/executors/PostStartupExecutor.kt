package com.facebook.wearable.platform.executors

import java.util.concurrent.Executor

/**
 * PostStartupExecutor manages task execution with awareness of app startup state.
 *
 * This executor:
 * - Defers tasks until app startup is complete by default
 * - Allows explicit control over execution timing
 * - Maintains task order and execution context
 * - Coordinates with PostStartupManager for startup awareness
 */
class PostStartupExecutor : Executor {
  private val executor: Executor
  private var started = false
  /**
   * Stays null while nothing is pending and is created on the first deferred task.
   */
  private var runnableList: MutableList<Runnable>? = null

  override fun execute(command: Runnable) {
    val alreadyStarted: Boolean =
        synchronized(this) {
          if (started) {
            true
          } else {
            if (runnableList == null) {
              runnableList = mutableListOf()
            }
            runnableList?.add(command)
            false
          }
        }
    if (!alreadyStarted) {
      return
    }
    // The task runs outside the lock, so the delegate executor is never called while holding this
    // monitor.
    executor.execute(command)
  }

  fun start() {

    // Tasks submitted while a batch runs unlocked go into a new list. started is set only when the
    // list is found empty, so every deferred task reaches the executor before any direct one.
    while (true) {
          val list: MutableList<Runnable> =
              synchronized(this) {
                val pending = runnableList ?: run {
                  started = true
                  return
                }
                runnableList = null
                pending
              }

          list.forEach {
            executor.execute(it)
          }
      }
  }


  constructor(executor: Executor) : this(executor, PostStartupManager.getInstance())

  constructor(executor: Executor, postStartupManager: PostStartupManager) {
    this.executor = executor
    // listen returns true when startup has already finished; otherwise the manager calls start()
    // later.
    if (postStartupManager.listen(this)) {
      start()
    }
  }
}
